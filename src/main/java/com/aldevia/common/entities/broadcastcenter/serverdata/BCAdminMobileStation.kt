/*
 * Holds a mobile station's names and descriptions plus an optional id, and converts them to and
 * from an Android Parcel. Strings go through writeString and readString, which carry null on their
 * own, while the nullable id uses an int presence marker. The constructor reads in the same order
 * that writeToParcel writes.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCAdminMobileStation (
    val computerName: String?,
    val description: String?,
    val id: Int?,
    val name: String?,
    val technicalDescription: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(computerName)
        parcel.writeString(description)
        // a present id is written as a 1 marker followed by its value; a missing one as a single 0
        parcel.writeInt(id?.apply { parcel.writeInt(1) } ?: 0)
        parcel.writeString(name)
        parcel.writeString(technicalDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BCAdminMobileStation> {
        override fun createFromParcel(parcel: Parcel): BCAdminMobileStation {
            return BCAdminMobileStation(parcel)
        }

        override fun newArray(size: Int): Array<BCAdminMobileStation?> {
            return arrayOfNulls(size)
        }
    }
}
