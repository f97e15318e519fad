/*
 * Holds a broadcast-center streaming profile in serializable form, with every field nullable, and
 * converts it into the shared BCStreamingProfile entity through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCStreamingProfile
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Each property is nullable, so any field may be null, and it is handed on to the entity unchanged
 * with no defaults filled in.
 */
@Serializable
data class BCStreamingProfileDTO(
    val bitrate: Int?,
    val bitrateHighLimit: Int?,
    val bitrateLowLimit: Int?,
    val facilityId: Int?,
    val fps: Double?,
    val friendlyName: String?,
    val id: Long?,
    val isAvailable: Boolean?,
    val profileDescription: String?,
    val resolution: Int?,
) : KMMMappable<BCStreamingProfile> {
    /**
     * Arguments are passed by position, so their order must match BCStreamingProfile's
     * constructor; swapping same-typed fields such as bitrate and resolution would still compile
     * but mislabel the data.
     */
    override fun map() = BCStreamingProfile(
        bitrate, bitrateHighLimit, bitrateLowLimit, facilityId, fps, friendlyName, id, isAvailable, profileDescription, resolution,
    )
}
