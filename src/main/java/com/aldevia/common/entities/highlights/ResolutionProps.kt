/*
 * Carries one video resolution's attributes, such as size, dimensions, cloud status and upload
 * progress, and can be converted with kotlinx.serialization or passed between Android components
 * as a Parcelable. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back in exactly that order, so the two must always be changed together.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ResolutionProps(
    val aspectRatio: String?,
    val fileSize: Double?,
    val height: Int?,
    val isOnCloud: Boolean?,
    val resolutionId: Int?,
    val resolutionName: String?,
    val uploadPercent: Double?,
    val videoId: Long?,
    val width: Int?
) : Parcelable {
    // Nullable non-string values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings get no presence flag because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(aspectRatio)
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fileSize)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (isOnCloud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so true becomes 1 then 1, false becomes 1 then 0,
            // and null is a single 0.
            parcel.writeInt(if (isOnCloud) 1 else 0)
        }
        if (resolutionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resolutionId)
        }
        // resolutionName sits between resolutionId and uploadPercent in the stream, and
        // createFromParcel reads it at that same position.
        parcel.writeString(resolutionName)
        if (uploadPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(uploadPercent)
        }
        if (videoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(videoId)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
    }

    /**
     * None of the fields hold file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolutionProps> = object : Parcelable.Creator<ResolutionProps> {
            override fun createFromParcel(parcel: Parcel): ResolutionProps {
                // Arguments are read positionally, and each conditional reads its flag before
                // reading a value only when the flag is nonzero. A single misordered read shifts
                // every later field.
                return ResolutionProps(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // This supplies a null-filled array when a Parcel reads an array of these objects.
            override fun newArray(size: Int): Array<ResolutionProps?> {
                return arrayOfNulls(size)
            }
        }
    }
}
