/*
 * Holds a serialized processing result (a command, its type, content, status and status details)
 * and maps it into a UserThirdPartyIntegrationProcessing entity. The nested command goes through
 * its own DTO's map, and every other field is copied as is, nulls included.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationProcessing
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only command, content and contentObject have defaults, so with default kotlinx.serialization
 * settings the other four keys must appear in the input, though their values may be null.
 */
@Serializable
data class UserThirdPartyIntegrationProcessingDTO(
    val command: UserThirdPartyIntegrationProcessingCommandDTO? = null,
    val commandType: String?,
    val content: String? = null,
    val contentObject: String? = null,
    val status: String?,
    val statusCode: Int?,
    val statusDescription: String?,
): KMMMappable<UserThirdPartyIntegrationProcessing> {
    override fun map(): UserThirdPartyIntegrationProcessing {
        return UserThirdPartyIntegrationProcessing(
            command = command?.map(),
            commandType = commandType,
            content = content,
            contentObject = contentObject,
            status = status,
            statusCode = statusCode,
            statusDescription = statusDescription
        )
    }
}
