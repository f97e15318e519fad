/*
 * Identifies a user by id, name and type. It can travel as a Parcel, and with @Serializable it can
 * also go through kotlinx.serialization. The Parcel form is a long followed by two strings, read
 * back in that order.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserMinimalInfo(
    val id: Long,
    val userName: String,
    val type: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(userName)
        out.writeString(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMinimalInfo> {
            override fun createFromParcel(parcel: Parcel): UserMinimalInfo {
                val id = parcel.readLong()
                // The non-null assertion throws NullPointerException if the parcel holds null
                // here. This writer never does, because userName and type are non-null.
                val userName = parcel.readString()!!
                val type = parcel.readString()!!

                return UserMinimalInfo(id, userName, type)
            }

            override fun newArray(size: Int): Array<UserMinimalInfo?> = arrayOfNulls(size)
        }
    }
}
