/*
 * Pairs a match URL with optional match data and flattens both into a Parcel, handing the nested
 * data to IOnCourtMatchData's own writer and CREATOR.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtData(
        val matchUrl: String?,
        val matchData: IOnCourtMatchData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it as null, so matchUrl needs no
        // separate presence flag.
        parcel.writeString(matchUrl)
        // The 1/0 flag tells the reader whether nested match data follows, so a null object is
        // never passed to CREATOR.
        if (matchData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            matchData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IOnCourtData> {
            override fun createFromParcel(parcel: Parcel): IOnCourtData {
                return IOnCourtData(
                        matchUrl = parcel.readString(),
                        matchData = if (parcel.readInt() == 0) null else IOnCourtMatchData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IOnCourtData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
