/*
 * Holds optional home and away flags and round-trips them through a Parcel using a presence flag
 * before each value.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtAdvantage(
        val home: Boolean?,
        val away: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean takes one int (0) when null, or two ints (1, then 1 or 0) when set. For
        // example, home true with away null writes 1, 1, 0.
        if (home == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (home) 1 else 0)
        }
        if (away == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (away) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IOnCourtAdvantage> {
            override fun createFromParcel(parcel: Parcel): IOnCourtAdvantage {
                // Home's flag and value are read before away's, matching the order in which
                // writeToParcel wrote them.
                return IOnCourtAdvantage(
                        home = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        away = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IOnCourtAdvantage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
