/*
 * Carries a camera's id, index, name and type, usable with kotlinx.serialization and Android
 * Parcels. CREATOR rebuilds it by reading in the same order writeToParcel writes: id, index, name,
 * type.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CameraProperties(
    val id: Long,
    val index: Int?,
    val name: String?,
    val type: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraProperties> {
            override fun createFromParcel(parcel: Parcel): CameraProperties {
                // Each nullable Int is read as a presence flag, then its value only when the flag
                // is nonzero; a null index was written as a single 0.
                return CameraProperties(
                    id = parcel.readLong(),
                    index = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString(),
                    type = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CameraProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)

        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }

        parcel.writeString(name)
        // Uses the same flag scheme as index, so a type of 5 writes 1 and then 5.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

}
