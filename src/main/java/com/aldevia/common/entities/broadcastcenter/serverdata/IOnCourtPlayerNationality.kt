/*
 * Carries three nullable strings across an Android Parcel. writeToParcel writes them in field
 * order and the nested Creator reads them back in that same order, so reordering either side would
 * put values in the wrong fields.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPlayerNationality(val name: String?, val ioc: String?, val flag: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so no presence flag is needed
        // here.
        out.writeString(name)
        out.writeString(ioc)
        out.writeString(flag)
    }

    class Creator : Parcelable.Creator<IOnCourtPlayerNationality> {
        override fun createFromParcel(parcel: Parcel): IOnCourtPlayerNationality =
            IOnCourtPlayerNationality(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<IOnCourtPlayerNationality?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPlayerNationality> = Creator()
    }
}
