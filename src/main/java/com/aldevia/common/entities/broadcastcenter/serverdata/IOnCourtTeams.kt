/*
 * Bundles team data and team scorers and moves them through a Parcel by writing a presence int for
 * each, followed by that object's own parcel content when present. createFromParcel reads in the
 * same order and hands off to the nested CREATORs. Each nested type must therefore read back
 * exactly the ints it wrote, or the second field will be read from the wrong position in the
 * stream.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtTeams(
        val teamsData: IOnCourtTeamsData?,
        val teamsScorers: IOnCourtTeamsScorers?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (teamsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamsData.writeToParcel(parcel, flags)
        }
        if (teamsScorers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamsScorers.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtTeams> = object : Parcelable.Creator<IOnCourtTeams> {
            override fun createFromParcel(parcel: Parcel): IOnCourtTeams {
                return IOnCourtTeams(
                        if (parcel.readInt() == 0) null else IOnCourtTeamsData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtTeamsScorers.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IOnCourtTeams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
