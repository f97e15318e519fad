/*
 * Holds one camera angle of a live broadcast as a serializable record whose JSON keys are the
 * capitalized names given in each SerialName, and exposes it through IBroadcastVideo.
 */
package com.aldevia.common.entities.livestream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to null, zero or false, except
 * IsBroadcastAlive, which defaults to true.
 */
@Serializable
data class BroadcastAngle(
    @SerialName("StreamUrl")
    override var streamUrl: String? = null,

    @SerialName("BroadcastUrl")
    override var broadcastUrl: String? = null,

    @SerialName("PreviewStreamUrl")
    override var previewStreamUrl: String? = null,

    @SerialName("CourtDescription")
    override var courtDescription: String? = null,

    @SerialName("Name")
    override var name: String? = null,

    @SerialName("Thumbnail")
    override var thumbnail: String? = null,

    @SerialName("IsBroadcastAlive")
    override var isBroadcastAlive: Boolean = true,

    @SerialName("LiveBroadcastId")
    var liveBroadcastId: Long = 0,

    @SerialName("MobileStationId")
    var mobileStationId: Long = 0,

    @SerialName("LiveStationId")
    var liveStationId: Long = 0,

    @SerialName("ParentMobileStationId")
    var parentMobileStationId: Long = 0,

    @SerialName("ParentLiveStationId")
    var parentLiveStationId: Long = 0,

    @SerialName("CourtId")
    var courtId: Long = 0,

    @SerialName("ParentCourtId")
    var parentCourtId: Long = 0,

    @SerialName("Description")
    var description: String? = null,

    @SerialName("IsDisabled")
    var isDisabled: Boolean = false,

    @SerialName("Priority")
    var priority: Int = 0
) : IBroadcastVideo {
    /**
     * Computed on each read, so it always follows the current liveBroadcastId, including the 0
     * default.
     */
    override val id: Long
        get() = liveBroadcastId

    /**
     * Calls copy() with no arguments, giving a new instance whose fields all equal this one's;
     * reassigning a var on the copy leaves the original unchanged.
     */
    fun copyFromJava(): BroadcastAngle {
        return this.copy()
    }
}
