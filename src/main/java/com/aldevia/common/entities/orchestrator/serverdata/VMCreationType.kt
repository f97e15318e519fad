/*
 * Parcelable value holding an optional id plus a name and a description, written to and rebuilt
 * from an Android Parcel field by field.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMCreationType(
        val id: Long?,
        val name: String?,
        val technicalDescription: String?
) : Parcelable {

        /**
         * Field order here is the parcel layout, and createFromParcel must read in the same order;
         * id=7 writes 1 then 7L, while a null id writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // writeString records null strings by itself, so these fields need no presence flag.
            parcel.writeString(name)
            parcel.writeString(technicalDescription)
    }

        override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VMCreationType> {
        override fun createFromParcel(parcel: Parcel): VMCreationType {
            return VMCreationType(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VMCreationType?> {
            return arrayOfNulls(size)
        }
    }
}
