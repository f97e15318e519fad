/*
 * Serializable error body that reads its message from the capitalised JSON key "Message".
 */
package com.aldevia.common.networking.api.dto.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    @SerialName("Message")
    val message: String?
)
