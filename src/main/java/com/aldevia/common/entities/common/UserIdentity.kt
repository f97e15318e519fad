/*
 * Lets a user record travel through Android Parcels as well as kotlinx.serialization.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order, so both must be changed together. Nested activation and location
 * objects are written and read by their own parcel code. CREATOR is the entry point the framework
 * uses for unparceling.
 */
package com.aldevia.common.entities.common

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
data class UserIdentity(
    val accountActivation: AccountActivation?,
    val firstName: String?,
    val id: Long?,
    val internal: Boolean?,
    val lastName: String?,
    val location: UserLocation?,
    val picture: String?,
    val type: String?,
    val userName: String?
): Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountActivation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields follow the flag inline, so the reader must consume them
            // at this exact position.
            accountActivation.writeToParcel(parcel, flags)
        }
        // Strings take no flag because writeString and readString carry null themselves.
        parcel.writeString(firstName)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (internal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean follows its flag as an int: false writes 1 then 0, and readInt() != 0
            // restores false.
            parcel.writeInt(if (internal) 1 else 0)
        }
        parcel.writeString(lastName)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(picture)
        parcel.writeString(type)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserIdentity> = Creator()
    }

    class Creator : Parcelable.Creator<UserIdentity> {
        override fun createFromParcel(parcel: Parcel): UserIdentity {
            // A flag read as 0 yields null and skips the value, keeping later reads aligned.
            return UserIdentity(
                if (parcel.readInt() == 0) null else parcelableCreator<AccountActivation>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else UserLocation.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserIdentity?> {
            return arrayOfNulls(size)
        }
    }

}
