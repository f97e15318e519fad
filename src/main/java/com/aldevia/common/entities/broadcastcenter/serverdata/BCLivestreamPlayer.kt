/*
 * Moves a livestream player's state between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in declaration order. The private parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. Nullable ints and booleans get a presence int before the value, strings and the URL
 * list use Parcel's own null handling, and enums travel as their names.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.LivestreamPlayerRoles
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType

/**
 * Every property is nullable, and each null comes back as null after a parcel round trip.
 */
data class BCLivestreamPlayer(
    val hashCode: String?,
    val isAllowedSaveToCloud: Boolean?,
    val isAutoDirectorAvailable: Boolean?,
    val isAutoDirectorEnabled: Boolean?,
    val isOpen: Boolean?,
    val isStreaming: Boolean?,
    val liveStationId: Int?,
    val mobileStationId: Int?,
    val roles: List<LivestreamPlayerRoles>?,
    val streamingPlatformProviderType: StreamingPlatformProviderType?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadServerUrls: List<String>?,
    val videoPlayerId: Int?
) : Parcelable {
    // Nullable values are stored behind a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> (0 until size).map { LivestreamPlayerRoles.valueOf(parcel.readString()!!) } },
        if (parcel.readInt() == 0) null else StreamingPlatformProviderType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hashCode)
        // A Boolean is written as true = 1, 1, false = 1, 0 and null = a single 0, and the reader
        // checks that first int before reading a value.
        if (isAllowedSaveToCloud == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isAllowedSaveToCloud) 1 else 0)
        }
        if (isAutoDirectorAvailable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoDirectorAvailable) 1 else 0)
        }
        if (isAutoDirectorEnabled == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoDirectorEnabled) 1 else 0)
        }
        if (isOpen == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isOpen) 1 else 0)
        }
        if (isStreaming == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isStreaming) 1 else 0)
        }
        // Ints use the same flag, so liveStationId 7 becomes 1, 7, and a real 0 can't be mistaken
        // for null.
        if (liveStationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(liveStationId)
        }
        if (mobileStationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mobileStationId)
        }
        // Roles are written as a flag, a count, then each enum name, so two roles A and B become
        // 1, 2, "A", "B". The reader rebuilds them with valueOf, which throws on a name with no
        // matching constant.
        if(roles != null) {
            dest.writeInt(1)
            dest.writeInt(roles.size)
            roles.forEach {
                dest.writeString(it.name)
            }
        } else dest.writeInt(0)
        // The reader rebuilds the provider type from its name with valueOf, so it depends on the
        // constant names matching.
        if(streamingPlatformProviderType != null) {
            dest.writeInt(1)
            dest.writeString(streamingPlatformProviderType.name)
        } else dest.writeInt(0)
        // These get no extra flag because Parcel writes its own null marker, and readString and
        // createStringArrayList return null for it.
        dest.writeString(streamingPlatformPullSource)
        dest.writeStringList(streamingPlatformUploadServerUrls)
        if (videoPlayerId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(videoPlayerId)
        }
    }

    /**
     * Rebuilds instances through the private parcel constructor, and newArray returns an all-null
     * array of the requested size.
     */
    class Creator : Parcelable.Creator<BCLivestreamPlayer> {
        override fun createFromParcel(parcel: Parcel): BCLivestreamPlayer {
            return BCLivestreamPlayer(parcel)
        }

        override fun newArray(size: Int): Array<BCLivestreamPlayer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCLivestreamPlayer> = Creator()
    }
}
