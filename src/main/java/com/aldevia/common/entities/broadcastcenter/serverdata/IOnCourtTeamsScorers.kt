/*
 * Moves a home count and an away count through an Android Parcel as two flagged nullable Ints,
 * which the nested Creator reads back in the same order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtTeamsScorers(
        val home: Int?,
        val away: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null is written as a lone 0, and a value like 3 becomes 1 then 3, so home = null, away =
        // 3 writes 0, 1, 3.
        if (home == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(home)
        }
        if (away == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(away)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtTeamsScorers> {
        override fun createFromParcel(parcel: Parcel): IOnCourtTeamsScorers {
            // The first flag and value are home and the next pair is away, matching writeToParcel.
            return IOnCourtTeamsScorers(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<IOnCourtTeamsScorers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtTeamsScorers> = Creator()
    }
}
