/*
 * Holds a service type record with an optional id, a name and a technical description, and writes
 * it into an Android Parcel. The id goes first as an int flag: 1 when present, followed by the
 * long, or 0 when null. The two strings follow it.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMScheduleServiceType(
   val id: Long?,
   val name: String?,
   val technicalDescription: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(technicalDescription)
    }

    companion object CREATOR : Parcelable.Creator<VMScheduleServiceType> {
        override fun createFromParcel(parcel: Parcel): VMScheduleServiceType {
            var tmpId: Long? = null
            // Reading the long only after a non-zero flag keeps name and description lined up with
            // what writeToParcel wrote.
            if (parcel.readInt() != 0) {
                tmpId = parcel.readLong()
            }
            return VMScheduleServiceType(
               tmpId,
               parcel.readString(),
               parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<VMScheduleServiceType?> {
            return arrayOfNulls(size)
        }
    }
}
