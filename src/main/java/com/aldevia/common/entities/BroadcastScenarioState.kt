/*
 * Enumerates the two broadcast scenario states and resolves a state from its text name.
 */
package com.aldevia.common.entities

import kotlinx.serialization.Serializable

@Serializable
enum class BroadcastScenarioState(val stateName: String) {
    Inactive(stateName = "Inactive"),
    Active(stateName = "Active");

    companion object {
        fun getState(stateName: String): BroadcastScenarioState {
            for (state in BroadcastScenarioState.values()) {
                if (state.stateName.equals(stateName, true)) {
                    return state
                }
            }

            // Matching ignores case, so "ACTIVE" gives Active, and any unmatched name falls back
            // to Inactive.
            return Inactive
        }
    }
}
