/*
 * Combines an optional IOnCourtAdvantage and an optional IOnCourtPoints into one Parcelable. For
 * each, it writes a 0/1 flag and, when the value is present, delegates to that object's
 * writeToParcel. Creator reverses this through each type's CREATOR, advantage first and then
 * points.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPointsInfo(val advantage: IOnCourtAdvantage?, val points: IOnCourtPoints?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (advantage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested write shares this parcel and flags, so reading must consume the
            // advantage's data fully before the points flag.
            advantage.writeToParcel(out, flags)
        }
        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            points.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtPointsInfo> {
        override fun createFromParcel(parcel: Parcel): IOnCourtPointsInfo =
            IOnCourtPointsInfo(
                if (parcel.readInt() == 0) null else IOnCourtAdvantage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IOnCourtPoints.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<IOnCourtPointsInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPointsInfo> = Creator()
    }
}
