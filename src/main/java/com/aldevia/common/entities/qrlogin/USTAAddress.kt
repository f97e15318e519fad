/*
 * Writes the three nullable address strings to a Parcel as city, state, country and reads them
 * back in that same order. Null values survive, because readString returns null for a null that
 * was written.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class USTAAddress(val city: String?, val state: String?, val country: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<USTAAddress> {
            override fun createFromParcel(parcel: Parcel): USTAAddress {
                // The read order must mirror the order used in writeToParcel, or the values come
                // back in the wrong fields.
                val city = parcel.readString()
                val state = parcel.readString()
                val country = parcel.readString()

                return USTAAddress(city, state, country)
            }

            override fun newArray(size: Int): Array<USTAAddress?> = arrayOfNulls(size)
        }
    }
}
