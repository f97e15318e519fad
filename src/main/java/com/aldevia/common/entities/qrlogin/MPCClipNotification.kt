/*
 * Wraps one clip URL as a Parcelable. writeToParcel stores only that string, and the Parcel
 * constructor reads it back. The !! throws NullPointerException if the slot read holds a null
 * string.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class MPCClipNotification(val clipUrl : String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clipUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPCClipNotification> {
        override fun createFromParcel(parcel: Parcel): MPCClipNotification {
            return MPCClipNotification(parcel)
        }

        override fun newArray(size: Int): Array<MPCClipNotification?> {
            return arrayOfNulls(size)
        }
    }

}
