/*
 * Describes a court by its court id and two station ids, all optional, and makes it an Android
 * Parcelable. Creator rebuilds it by reading flags and values in the same order that writeToParcel
 * emits them.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BndCourtModel(
        val courtId: Int?,
        val adminStationId: Int?,
        val qrStationId: Int?
) : Parcelable {

    /**
     * Each field takes one int when null and two when set, so a parcel holds between three and six
     * ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value.
        courtId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        adminStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        qrStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BndCourtModel> {
        override fun createFromParcel(parcel: Parcel): BndCourtModel {
            // Flag-value pairs are read left to right: the ints 1,7,0,1,3 yield courtId 7,
            // adminStationId null and qrStationId 3.
            return BndCourtModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<BndCourtModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BndCourtModel> = Creator()
    }
}
