/*
 * Parcels the home and away IOnCourtTeamsDataDetails with the same presence-flag scheme: 0 marks a
 * missing side, and 1 is followed by that side's inline data.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtTeamsData(
        val home: IOnCourtTeamsDataDetails?,
        val away: IOnCourtTeamsDataDetails?) : Parcelable {

    /**
     * Returns 0, declaring that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (home == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            home.writeToParcel(parcel, flags)
        }
        if (away == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            away.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtTeamsData> = object: Parcelable.Creator<IOnCourtTeamsData> {
            // Home is read first and away second, matching writeToParcel; swapping either order
            // could exchange the two teams or misalign the rest of the stream.
            override fun createFromParcel(parcel: Parcel): IOnCourtTeamsData {
                return IOnCourtTeamsData(
                        if (parcel.readInt() == 0) null else IOnCourtTeamsDataDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else  IOnCourtTeamsDataDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IOnCourtTeamsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
