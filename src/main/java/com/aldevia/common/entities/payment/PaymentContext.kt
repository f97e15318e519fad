/*
 * Serializable value bundling a payment's facility, court, user and region fields.
 */
package com.aldevia.common.entities.payment

import kotlinx.serialization.Serializable

/**
 * isJoin lacks a default, so default Json decoding requires the key even when null.
 */
@Serializable
data class PaymentContext(
    val facilityName: String,
    val facilityId: Int,
    val liveCourtId: Int,
    val courtName: String,
    val type: String,
    val userId: Int,
    val country: String,
    val state: String,
    val isJoin: Boolean?,
)
