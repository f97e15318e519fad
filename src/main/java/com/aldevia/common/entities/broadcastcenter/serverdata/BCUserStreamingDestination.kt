/*
 * Parcels a streaming destination that exposes its connection data through IStreamingDestination.
 * Text goes through plain writeString. Each nullable number, flag or nested object is preceded by
 * a 0/1 presence int. Nested BCCdn and BCStreamingProfile values are written inline by their own
 * writeToParcel with no length prefix, so each nested reader must consume exactly what its writer
 * produced, or every field after it is misread. writeToParcel and createFromParcel must list
 * fields in the same order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.aldevia.common.entities.broadcastcenter.IStreamingDestination

data class BCUserStreamingDestination(
    override val cdn: BCCdn?,
    val cdnId: Int?,
    val createUserId: Int?,
    val deleteUserId: Int?,
    override val destinationName: String?,
    override val facilityId: Int?,
    override val id: Int?,
    val isDeleted: Boolean?,
    val overrideBitrate: Int?,
    override val priority: Int?,
    override val serverURL: String?,
    override val streamKey: String?,
    override val streamingProfile: BCStreamingProfile?,
    override val streamingProfileId: Int?

) : IStreamingDestination, Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cdn marker is the first int in the parcel; when it is 1, the BCCdn's own data
        // follows immediately, before the cdnId marker.
        if (cdn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cdn.writeToParcel(parcel, flags)
        }
        if (cdnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cdnId)
        }
        if (createUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createUserId)
        }
        if (deleteUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deleteUserId)
        }
        parcel.writeString(destinationName)
        if (facilityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facilityId)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // isDeleted = true writes 1 then 1, and the reader's != 0 maps the second int back to
        // true; null writes only 0.
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        if (overrideBitrate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overrideBitrate)
        }
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        // serverURL and streamKey need no presence flag because writeString and readString carry
        // null themselves.
        parcel.writeString(serverURL)
        parcel.writeString(streamKey)
        // A present profile writes 1 and then delegates to the profile's writer, mirroring the cdn
        // case; streamingProfileId follows as a separate flagged int.
        if (streamingProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streamingProfile.writeToParcel(parcel, flags)
        }
        if (streamingProfileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(streamingProfileId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCUserStreamingDestination> {
        /**
         * Arguments are evaluated left to right, so reads happen in constructor order, matching
         * the write order above. For example, a null cdn leaves only a 0, and the next readInt is
         * the cdnId marker. The profile is rebuilt through parcelize's parcelableCreator, which
         * looks up BCStreamingProfile's creator, while the cdn is read through
         * BCCdn.createFromParcel.
         */
        override fun createFromParcel(parcel: Parcel) = BCUserStreamingDestination(
            if (parcel.readInt() == 0) null else BCCdn.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<BCStreamingProfile>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<BCUserStreamingDestination?> {
            return arrayOfNulls(size)
        }
    }
}
