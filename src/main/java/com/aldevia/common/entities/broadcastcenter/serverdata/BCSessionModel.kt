/*
 * Carries a broadcast-center session's settings as a data class that kotlinx.serialization can
 * serialize and that Android can pass as a Parcelable. The hand-written Parcel format has a single
 * contract: writeToParcel writes fields in constructor order, and the private Parcel constructor
 * reads them back in that same order. Each nullable value is preceded by an int flag, 0 for null
 * and 1 for present. Booleans travel as 1 or 0 ints. The CREATOR companion sends Android's
 * unparceling through that constructor.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BCSessionModel(
    val stationId: Int,
    val sessionName: String,
    val sessionDescription: String,
    val sessionType: Int,
    val livestreamAccessLevel: Int?,
    val streamingPlatformProviderType: Int?,
    val saveToCloud: Boolean,
    val vodType: Int?,
    val enableSmartTracker: Boolean,
    val enableScoreboardOverlay: Boolean,
    val enableExternalLivestreaming: Boolean,
    val facilityStreamingDestinationId: Int?,
    val isDynamicStreamingDestination: Boolean,
    val userStreamingDestinationId: Int?,
    val utrPlayers: List<UtrPlayer>?,
    val multiStreamPriority: Int?,
) : Parcelable {

    /**
     * Reads must match writeToParcel exactly, so adding, removing or reordering a field means
     * changing both places. The `!!` on the two strings throws if the parcel holds a null string
     * there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.run {
            // The size is read only after the presence flag was 1, so an empty list arrives as
            // flag 1 and size 0, which stays distinct from null.
            val size = readInt()
            ArrayList<UtrPlayer>(size).apply {
                repeat(size) {
                    // Each player is rebuilt through UtrPlayer's own Parcelable creator, so its
                    // layout must match what UtrPlayer.writeToParcel produced.
                    add(parcelableCreator<UtrPlayer>().createFromParcel(this@run))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stationId)
        dest.writeString(sessionName)
        dest.writeString(sessionDescription)
        dest.writeInt(sessionType)
        // For example, livestreamAccessLevel 3 is written as 1 then 3, and null is written as a
        // single 0 with no value after it.
        if (livestreamAccessLevel == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(livestreamAccessLevel)
        }
        if (streamingPlatformProviderType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(streamingPlatformProviderType)
        }
        // Stored as 1 for true and 0 for false; the reader treats any non-zero int as true.
        dest.writeInt(if (saveToCloud) 1 else 0)
        if (vodType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vodType)
        }
        dest.writeInt(if (enableSmartTracker) 1 else 0)
        dest.writeInt(if (enableScoreboardOverlay) 1 else 0)
        dest.writeInt(if (enableExternalLivestreaming) 1 else 0)
        if (facilityStreamingDestinationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(facilityStreamingDestinationId)
        }
        dest.writeInt(if (isDynamicStreamingDestination) 1 else 0)
        if (userStreamingDestinationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userStreamingDestinationId)
        }
        // The list is written as a flag, then its size, then each player in list order.
        if (utrPlayers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(utrPlayers.size)
            utrPlayers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (multiStreamPriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(multiStreamPriority)
        }

    }

    /**
     * Returns 0, meaning the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCSessionModel> {
            override fun createFromParcel(parcel: Parcel): BCSessionModel {
                return BCSessionModel(parcel)
            }

            override fun newArray(size: Int): Array<BCSessionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
