/*
 * Carries one saved payment card's details across Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Nullable booleans and ints
 * travel as a presence flag followed by the value, while strings are written directly.
 */
package com.aldevia.common.entities.payment

import android.os.Parcel
import android.os.Parcelable

data class SavedUserCard(
    val defaultCard: Boolean?,
    val sourceKind: String?,
    val id: String?,
    val type: String?,
    val last4: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val brand: String?,
    val country: String?,
    val connectedAccountId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SavedUserCard> {
        override fun createFromParcel(parcel: Parcel): SavedUserCard {
            // Arguments are evaluated top to bottom, so each read consumes the parcel in exactly
            // the order writeToParcel wrote it.
            return SavedUserCard(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SavedUserCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a single 0 flag, and a value writes flag 1 then the value, so false becomes
        // 1, 0.
        if (defaultCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defaultCard) 1 else 0)
        }
        parcel.writeString(sourceKind)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(last4)
        // Same flag scheme as defaultCard, so expMonth 7 is written as 1, 7.
        if (expMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expMonth)
        }
        if (expYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expYear)
        }
        parcel.writeString(brand)
        parcel.writeString(country)
        parcel.writeString(connectedAccountId)
    }
}
