/*
 * Holds one video URL that can be encoded with kotlinx.serialization and also passed through
 * Android Parcels. The Parcel constructor reads the single string back from the same slot that
 * writeToParcel fills.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MPCClipBody(val videoUrl: String) : Parcelable {
    /**
     * The !! throws NullPointerException if the string read at this position is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPCClipBody> {
        override fun createFromParcel(parcel: Parcel): MPCClipBody {
            return MPCClipBody(parcel)
        }

        override fun newArray(size: Int): Array<MPCClipBody?> {
            return arrayOfNulls(size)
        }
    }
}
