/*
 * Carries a serialized command holding a requester id and, through map, turns it into a
 * UserThirdPartyIntegrationProcessingCommand entity with the id copied unchanged.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationProcessingCommand
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class UserThirdPartyIntegrationProcessingCommandDTO(
    val requesterId: Int,
): KMMMappable<UserThirdPartyIntegrationProcessingCommand> {
    override fun map(): UserThirdPartyIntegrationProcessingCommand {
        // No check is made on the id, so zero or negative values pass straight through.
        return UserThirdPartyIntegrationProcessingCommand(requesterId = requesterId)
    }
}
