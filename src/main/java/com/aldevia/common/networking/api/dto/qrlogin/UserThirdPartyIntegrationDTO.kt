/*
 * Holds a user's third-party integration record as decoded from the network, and map() turns it
 * into the domain entity by copying every field unchanged and adding a type looked up from the
 * integration id.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only description and integrationId are declared non-nullable; every other field may decode as
 * null.
 */
@Serializable
data class UserThirdPartyIntegrationDTO(
    val description: String,
    val displayName: String?,
    val integrationId: Int,
    val isConnected: Boolean?,
    val isDisplayed: Boolean?,
    val name: String?,
    val sport: Int?,
    val userId: Long?,
    val wasDisconnected: Boolean?,
): KMMMappable<UserThirdPartyIntegration> {
    override fun map(): UserThirdPartyIntegration {
        // integrationType is not read from the payload but derived from integrationId.
        return UserThirdPartyIntegration(
            description = description,
            displayName = displayName,
            integrationId = integrationId,
            isConnected = isConnected,
            isDisplayed = isDisplayed,
            name = name,
            sport = sport,
            userId = userId,
            wasDisconnected = wasDisconnected,
            integrationType = UserThirdPartyIntegrationType.getTypeById(id = integrationId)
        )
    }
}
