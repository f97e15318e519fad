/*
 * Parcels a nullable home Int and a nullable away Int, each preceded by a presence flag. Creator
 * reads flag then value in the same order writeToParcel wrote them.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPoints(val home: Int?, val away: Int?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (home == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(home)
        }
        if (away == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(away)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtPoints> {
        /**
         * Kotlin evaluates constructor arguments left to right, so home's flag and value are
         * consumed before away's. For example, home = 15 and away = null reads back from 1, 15, 0.
         */
        override fun createFromParcel(parcel: Parcel): IOnCourtPoints =
            IOnCourtPoints(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<IOnCourtPoints?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPoints> = Creator()
    }
}
