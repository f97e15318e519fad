/*
 * Parcels the schedule part of a user event: two optional ids and an optional session name. Each
 * nullable long is written as a 1 flag plus its value, or a lone 0. The constructor reads them
 * back in the same order.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class MPCUserEventSchedule(
    val scheduleId: Long?,
    val sessionId: Long?,
    val sessionName: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel. For scheduleId = 7 and sessionId = null, the parcel
     * holds 1, 7L, 0 and then the name string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scheduleId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: kotlin.run { parcel.writeInt(0) }
        sessionId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(sessionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPCUserEventSchedule> {
        override fun createFromParcel(parcel: Parcel): MPCUserEventSchedule {
            return MPCUserEventSchedule(parcel)
        }

        override fun newArray(size: Int): Array<MPCUserEventSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
