/*
 * Pairs a user id with a live court id for kotlinx serialization.
 */
package com.aldevia.common.entities.payment

import kotlinx.serialization.Serializable

@Serializable
data class ShortPaymentContext(
    val userId: Int,
    val liveCourtId: Int
)
