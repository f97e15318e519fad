/*
 * Holds a login id and an optional start string, and is serializable through
 * kotlinx.serialization. It is parcelable through a flag-then-long layout that the Creator reads
 * back in the same order.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * Login object model class.
 */
@Serializable
data class Login(val id: Long?, val startingAt: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(startingAt)
    }

    class Creator : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            // A 0 flag yields a null id without reading a long; otherwise the long follows, then
            // startingAt, matching writeToParcel.
            return Login(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Login> = Creator()
    }
}
