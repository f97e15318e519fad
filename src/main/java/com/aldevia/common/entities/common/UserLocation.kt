/*
 * Holds nullable city, country and state names, serializable with kotlinx.serialization and
 * passable through Android Parcels.
 */
package com.aldevia.common.entities.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserLocation(
    val cityName: String?,
    val countryName: String?,
    val stateName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = Creator()
    }

    class Creator : Parcelable.Creator<UserLocation> {
        override fun createFromParcel(parcel: Parcel): UserLocation {
            // Reads the strings in the order writeToParcel writes them, so changing either order
            // alone would swap fields.
            return UserLocation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(countryName)
        parcel.writeString(stateName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
