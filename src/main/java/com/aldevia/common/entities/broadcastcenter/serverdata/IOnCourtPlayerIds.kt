/*
 * Parcels a single nullable Int id. The value is written as a 0/1 flag followed by the int only
 * when it is present.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPlayerIds(
        val aldevia: Int?) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IOnCourtPlayerIds> = object : Parcelable.Creator<IOnCourtPlayerIds> {
            override fun createFromParcel(parcel: Parcel): IOnCourtPlayerIds {
                return IOnCourtPlayerIds(
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<IOnCourtPlayerIds?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * aldevia = 7 writes 1 and then 7, and null writes only 0. createFromParcel reads the second
     * int only after it sees a nonzero flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (aldevia == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(aldevia)
            }
        }
    }
}
