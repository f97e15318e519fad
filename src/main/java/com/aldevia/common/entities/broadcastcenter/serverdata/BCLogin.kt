/*
 * Lets a login record with station, start and end values travel between Android components as a
 * Parcel. writeToParcel writes endedAt, id, startedAt and stationId in that order, and the private
 * constructor, reached via CREATOR, reads them back in the same order. Both ints carry a 0/1
 * presence flag, while the strings rely on Parcel's own null marker.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCLogin(
    val endedAt: String?,
    val id: Int?,
    val startedAt: String?,
    val stationId: Int?
) : Parcelable {
    // Nullable ints are stored behind a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endedAt)
        // A null id writes only 0, while id 42 writes 1 then 42.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(startedAt)
        if (stationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(stationId)
        }
    }

    class Creator : Parcelable.Creator<BCLogin> {
        override fun createFromParcel(parcel: Parcel): BCLogin {
            return BCLogin(parcel)
        }

        override fun newArray(size: Int): Array<BCLogin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BCLogin> = Creator()
    }
}
