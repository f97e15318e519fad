/*
 * Holds a facility streaming destination decoded by kotlinx.serialization, with every field
 * nullable, and converts it into the domain entity through map(), which also maps the nested CDN
 * and streaming profile objects.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

//Serializable classes

@Serializable
data class BCFacilityStreamingDestinationDTO (
    val cdn : BCCdnDTO? ,
    val cdnId : Int? ,
    val courtId : Int?,
    val deleteUserId : Int?,
    val destinationName : String?,
    val facilityId : Int?,
    val id : Int?,
    val isDeleted : Boolean?,
    val isDynamicStreamKey : Boolean?,
    val isAldeViaNetwork : Boolean?,
    val isPreview : Boolean?,
    val overrideBitrate : Int?,
    val priority : Int?,
    val serverURL : String?,
    val streamKey : String?,
    val streamingProfile : BCStreamingProfileDTO?,
    val streamingProfileId : Int?,
    ) : KMMMappable<BCFacilityStreamingDestination> {

    /**
     * Arguments are passed by position, so their order must match the entity constructor; swapping
     * neighbouring values of the same type, such as cdnId and courtId, would still compile.
     */
    override fun map(): BCFacilityStreamingDestination {
        // Nested objects are mapped only when present, so a null cdn or streamingProfile stays
        // null.
        return BCFacilityStreamingDestination(cdn?.map(), cdnId, courtId, deleteUserId, destinationName, facilityId, id, isDeleted, isDynamicStreamKey, isAldeViaNetwork, isPreview, overrideBitrate, priority, serverURL, streamKey, streamingProfile?.map(), streamingProfileId)
    }
}
