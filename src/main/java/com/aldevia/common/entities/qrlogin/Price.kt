/*
 * Moves a price record (id, nickname, currency, amount, facility list) across Android Parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The nullable
 * amount and the nullable list each get a 0/1 presence flag first. CREATOR rebuilds instances
 * through the constructor.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val id: String?,
    val nickname: String?,
    val currency: String?,
    val amount: Int?,
    val facilities: List<Facility>?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this == 0) { null } else { parcel.readInt() } },
        if (parcel.readInt() == 0) {
            null
        } else {
            val list = ArrayList<Facility>()
            parcel.readInt().let { size ->
                for (i in 0 until size) {
                    list.add(Facility.CREATOR.createFromParcel(parcel))
                }
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(currency)
        // A Parcel int cannot hold null, so 0 marks a missing value. For example, an amount of 500
        // writes 1 and then 500.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        if (facilities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written ahead of the items so the reader knows how many Facility entries
            // to read. An empty list writes 1 then 0 and reads back as an empty list, not as null.
            parcel.writeInt(facilities.size)
            facilities.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
