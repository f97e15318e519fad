/*
 * Holds home and away game counts for a set and parcels them as two flag-then-value pairs.
 * IOnCourtSet writes it inline in its own parcel, so this layout must match what IOnCourtSet's
 * reader expects at that position.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtSetGames(
        val home: Int?,
        val away : Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, home = 6 and away = null writes 1, 6, 0, which is three ints, because a null
     * side takes no value slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtSetGames> = object: Parcelable.Creator<IOnCourtSetGames> {
            override fun createFromParcel(parcel: Parcel): IOnCourtSetGames {
                return IOnCourtSetGames(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<IOnCourtSetGames?> {
                return arrayOfNulls(size)
            }
        }
    }
}
