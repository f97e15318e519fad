/*
 * Holds daily and weekly maintenance schedule values, each nullable, and converts them to and from
 * an Android Parcel. Every field is written as a presence int and then, if present, its value.
 * createFromParcel reads them back in declaration order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCShutdown(val dailyActivityTerminationTime: Long?,
        val dailyMaintenanceRestartTime: Long?,
        val morningActivityStartUpTime: Long?,
        val weeklyMaintenanceRestartDayOfWeek: Int?,
                      val weeklyMaintenanceRestartTime: Long?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dailyActivityTerminationTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dailyActivityTerminationTime)
        }
        if (dailyMaintenanceRestartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dailyMaintenanceRestartTime)
        }
        if (morningActivityStartUpTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(morningActivityStartUpTime)
        }
        // The day of week is the only int field here and the rest are longs. Reading it as a long
        // would misalign every later field.
        if (weeklyMaintenanceRestartDayOfWeek == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weeklyMaintenanceRestartDayOfWeek)
        }
        if (weeklyMaintenanceRestartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(weeklyMaintenanceRestartTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCShutdown> {
        override fun createFromParcel(parcel: Parcel): BCShutdown {
            // The argument order matches the write order. For a parcel holding only
            // weeklyMaintenanceRestartDayOfWeek = 3, the ints read are 0, 0, 0, 1, 3, 0, and the
            // result has just that field set.
            return BCShutdown(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<BCShutdown?> {
            return arrayOfNulls(size)
        }
    }
}
