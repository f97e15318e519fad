/*
 * Parcelable region category holding an optional id, a name and a description, serialized field by
 * field.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMRegionCategory (
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
) : Parcelable {

    /**
     * This layout is also embedded inline inside VMRegion's parcel, so changing the field order
     * here changes VMRegion's format as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(technicalDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VMRegionCategory> {
        override fun createFromParcel(parcel: Parcel): VMRegionCategory {
            // Reads mirror writeToParcel: a flag Int, then the Long only when the flag is
            // non-zero, then two strings.
            return VMRegionCategory(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<VMRegionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
