/*
 * Holds the serialized shape of a broadcast-center livestream player and turns it into the
 * BCLivestreamPlayer entity. Decoding fills the DTO, and map() then builds the entity, converting
 * the integer codes for roles and provider type.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.LivestreamPlayerRoles
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCLivestreamPlayer
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null in any field decodes without failing and is passed on
 * to the entity.
 */
@Serializable
data class BCLivestreamPlayerDTO(
    val hashCode: String?,

    val isAllowedSaveToCloud: Boolean?,
    val isAutoDirectorAvailable: Boolean?,
    val isAutoDirectorEnabled: Boolean?,
    val isOpen: Boolean?,
    val isStreaming: Boolean?,
    val liveStationId: Int?,
    val mobileStationId: Int?,
    val roles: List<Int>?,

    val streamingPlatformProviderType: Int?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadServerUrls: List<String>?,

    val videoPlayerId: Int?,
) : KMMMappable<BCLivestreamPlayer> {
    /**
     * Most fields are copied unchanged. For roles, any id for which getRole returns null is
     * dropped, so three ids with one unmatched give two roles, and a null list stays null. The
     * provider type integer, possibly null, goes straight to toProviderType.
     */
    override fun map(): BCLivestreamPlayer {
        return BCLivestreamPlayer(
            hashCode = hashCode,
            isAllowedSaveToCloud = isAllowedSaveToCloud,
            isAutoDirectorAvailable = isAutoDirectorAvailable,
            isAutoDirectorEnabled = isAutoDirectorEnabled,
            isOpen = isOpen,
            isStreaming = isStreaming,
            liveStationId = liveStationId,
            mobileStationId = mobileStationId,
            roles = roles?.mapNotNull { LivestreamPlayerRoles.getRole(it) },

            streamingPlatformProviderType = StreamingPlatformProviderType.toProviderType(streamingPlatformProviderType),
            streamingPlatformPullSource = streamingPlatformPullSource,
            streamingPlatformUploadServerUrls = streamingPlatformUploadServerUrls,

            videoPlayerId = videoPlayerId
        )
    }
}
