/*
 * Serializable user type record: the JSON key "name" fills typeName, which defaults to an empty
 * string when the key is absent.
 */
package com.aldevia.common.networking.api.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTypeDTO(
    val id: Int,
    @SerialName("name")
    val typeName: String? = "",
)
