/*
 * Serializable card details, every field a string, including the number, expiry and CVV.
 */
package com.aldevia.common.entities

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseMethodToSave(
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvv: String,
    val country: String
)
