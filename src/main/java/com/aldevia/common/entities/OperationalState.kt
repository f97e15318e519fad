/*
 * Serializable states paired with display names, looked up case-insensitively by name.
 */
package com.aldevia.common.entities

import kotlinx.serialization.Serializable

@Serializable
enum class OperationalState(val stateName: String) {
    Idle("Idle"),
    Active("Active"),
    Faulted("Faulted");

    companion object {
        fun getState(stateName: String): OperationalState  {
            // Unmatched names, such as "Broken", fall back to Idle rather than failing.
            return values().firstOrNull { it.stateName.equals(stateName, ignoreCase = true) } ?: Idle
        }
    }
}
