/*
 * Flattens a user record into an Android Parcel and rebuilds it from one, reading fields back in
 * exactly the order they were written. Strings go straight to writeString. Each nullable Int or
 * Boolean is written as a presence int (0 for null, 1 otherwise), followed by its value only when
 * present. Because of this, writeToParcel and CREATOR.createFromParcel must stay in step field by
 * field.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCUser(
    val countryISO: String?,
    val countryId: Int?,
    val countryName: String?,
    val displayOrder: Int?,
    val firstName: String?,
    val isAdmin: Boolean?,
    val isMale: Boolean?,
    val lastName: String?,
    val userId: Int?,
    val utrPlayerId: Int?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryISO)
        // Example: countryId = 5 writes 1 then 5, while null writes only 0, and the reader then
        // skips reading a value.
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(countryName)
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
        parcel.writeString(firstName)
        if (isAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints: isAdmin = false writes 1 then 0, and the reader's != 0
            // turns the second int back into false.
            parcel.writeInt(if (isAdmin) 1 else 0)
        }
        if (isMale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMale) 1 else 0)
        }
        parcel.writeString(lastName)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (utrPlayerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(utrPlayerId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCUser> {
        /**
         * Kotlin evaluates these arguments left to right, so each read consumes the parcel in
         * constructor order. Reordering properties or writes without updating both sides shifts
         * every later value and misreads it.
         */
        override fun createFromParcel(parcel: Parcel) = BCUser(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<BCUser?> {
            return arrayOfNulls(size)
        }
    }
}
