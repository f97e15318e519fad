/*
 * Holds a session's start and end times, id and login id, all nullable, and writes them to an
 * Android Parcel and reads them back in declaration order. Each field is a presence int, 0 for
 * null or 1, followed by the value only when present.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCSession(val endedAt: Long?,
        val id: Int?,
                     val loginId: Int?,
                     val startedAt: Long?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Times take a long after the flag and ids take an int. createFromParcel must read the
        // matching widths, or every later field shifts.
        if (endedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endedAt)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (loginId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loginId)
        }
        if (startedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCSession> {
        override fun createFromParcel(parcel: Parcel): BCSession {
            return BCSession(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<BCSession?> {
            return arrayOfNulls(size)
        }
    }
}
