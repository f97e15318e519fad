/*
 * Holds a streaming destination as decoded by kotlinx.serialization and converts it into the
 * BCUserStreamingDestination entity. Conversion copies the plain fields and hands the nested CDN
 * and streaming profile DTOs to their own map calls.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null in any field decodes without error.
 */
@Serializable
data class BCUserStreamingDestinationDTO(
    val cdn: BCCdnDTO?,
    val cdnId: Int?,
    val createUserId: Int?,
    val deleteUserId: Int?,
    val destinationName: String?,
    val facilityId: Int?,
    val id: Int?,
    val isDeleted: Boolean?,
    val overrideBitrate: Int?,
    val priority: Int?,
    val serverURL: String?,
    val streamKey: String?,
    val streamingProfile: BCStreamingProfileDTO?,
    val streamingProfileId: Int?
) : KMMMappable<BCUserStreamingDestination>{
    /**
     * Scalar fields pass through unchanged. A null cdn or streamingProfile stays null instead of
     * being mapped, so the entity may lack either nested object even when its id field is set.
     */
    override fun map(): BCUserStreamingDestination {
        return BCUserStreamingDestination(
            cdn = cdn?.map(),
            cdnId = cdnId,
            createUserId = createUserId,
            deleteUserId = deleteUserId,
            destinationName = destinationName,
            facilityId = facilityId,
            id = id,
            isDeleted = isDeleted,
            overrideBitrate = overrideBitrate,
            priority = priority,
            serverURL = serverURL,
            streamKey = streamKey,
            streamingProfile = streamingProfile?.map(),
            streamingProfileId = streamingProfileId
        )
    }
}
