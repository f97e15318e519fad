/*
 * Parcels a nullable sport type id and its name. The id is preceded by a 0/1 presence flag, so
 * null and a real id stay distinguishable.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class QRSportType(
    val sportTypeId: Int?,
    val sportType: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sportTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sportTypeId)
        }
        parcel.writeString(sportType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QRSportType> {
            override fun createFromParcel(parcel: Parcel): QRSportType {
                // The flag has to be read before anything else, because writeToParcel writes the
                // flag, then the optional id, then the name. For example, an id of 7 with the name
                // "x" writes 1, 7, "x", but a null id writes 0, "x".
                val t = parcel.readInt()

                return QRSportType(
                    if (t == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<QRSportType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
