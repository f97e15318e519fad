/*
 * Pairs an optional numeric id with an optional name and flattens both into a Parcel, and the
 * Creator reads them back in write order.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class Facility(
    val id: Int?,
    val name: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int cannot be null, so a 0/1 flag comes first: a null id is written as 0 alone, and
        // id 5 is written as 1 then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility = Facility(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            name = parcel.readString()
        )

        override fun newArray(size: Int): Array<Facility?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facility> = Creator()
    }
}
