package com.aldevia.common.entities.broadcastcenter.serverdata

import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import kotlinx.parcelize.Parcelize

/**
 * A streaming destination the facility owns, as opposed to BCUserStreamingDestination.
 */
@Parcelize
data class BCFacilityStreamingDestination(
    override val cdn: BCCdn?,
    val cdnId: Int?,
    val courtId: Int?,
    val deleteUserId: Int?,
    override val destinationName: String?,
    override val facilityId: Int?,
    override val id: Int?,
    val isDeleted: Boolean?,
    val isDynamicStreamKey: Boolean?,
    val isAldeViaNetwork: Boolean?,
    val isPreview: Boolean?,
    val overrideBitrate: Int?,
    override val priority: Int?,
    override val serverURL: String?,
    override val streamKey: String?,
    override val streamingProfile: BCStreamingProfile?,
    override val streamingProfileId: Int?
) : IStreamingDestination
