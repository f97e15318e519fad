/*
 * Carries a player's rating record between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, because a Parcel holds no field names and any mismatch shifts every later read. Each
 * list is written as a count followed by its items, which RatingItem and USTAAddress serialize
 * themselves. The optional address list gets an extra presence flag before its count.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class WTNRatings(
    val uaid:String?,
    val tennisID:String?,
    val wtn:List<RatingItem>,
    val firstName:String?,
    val lastName:String?,
    val gender:String?,
    val birthday:String?,
    val addresses:List<USTAAddress>?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uaid)
        parcel.writeString(tennisID)
        parcel.writeInt(wtn.size)
        wtn.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        // Flag 0 marks null and 1 a present list, so an empty list comes back empty rather than
        // null.
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addresses.size)
            addresses.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<WTNRatings> = object :Parcelable.Creator<WTNRatings>{
            override fun createFromParcel(parcel: Parcel): WTNRatings {
                val uaid = parcel.readString()
                val tennisID = parcel.readString()
                val wtnSize = parcel.readInt()
                val wtn = mutableListOf<RatingItem>().apply {
                    // Reads as many items as the count written before them, so a count of 0 leaves
                    // the list empty.
                    for (i in 0 until wtnSize) {
                        this.add(RatingItem.CREATOR.createFromParcel(parcel))
                    }
                }
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val gender = parcel.readString()
                val birthday = parcel.readString()
                val addresses = if (parcel.readInt() == 0) null else {
                    val addressSize = parcel.readInt()
                    mutableListOf<USTAAddress>().apply {
                        for (i in 0 until addressSize) {
                            this.add(USTAAddress.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return WTNRatings(uaid, tennisID, wtn, firstName, lastName,
                    gender, birthday, addresses)
            }

            override fun newArray(size: Int): Array<WTNRatings?> {
                return arrayOfNulls(size)
            }

        }
    }
}
