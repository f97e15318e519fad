/*
 * Serializable pair of a user id and an optional court id.
 */
package com.aldevia.common.entities.payment

import kotlinx.serialization.Serializable

@Serializable
data class SavedCard(
        val userId: Int,
        val courtId: Int?
)
