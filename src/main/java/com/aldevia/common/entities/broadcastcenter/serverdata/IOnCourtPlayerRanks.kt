/*
 * Moves two nullable Ints through a Parcel with a presence flag per field. writeToParcel emits 0
 * for null, or 1 followed by the value, and Creator reads the flag before deciding whether to read
 * a value.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPlayerRanks(val atpSingles: Int?, val tournamentSingles: Int?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is needed because writeInt cannot store null. For example, atpSingles = null
        // and tournamentSingles = 7 writes 0, 1, 7.
        if (atpSingles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(atpSingles)
        }
        if (tournamentSingles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tournamentSingles)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtPlayerRanks> {
        override fun createFromParcel(parcel: Parcel): IOnCourtPlayerRanks =
            IOnCourtPlayerRanks(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<IOnCourtPlayerRanks?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPlayerRanks> = Creator()
    }
}
