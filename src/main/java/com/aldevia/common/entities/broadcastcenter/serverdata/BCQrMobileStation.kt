/*
 * Carries a mobile station's names, descriptions and optional numeric id across Android process
 * boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * one shared order, and the id is encoded as a flag plus a value so that null survives the round
 * trip.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCQrMobileStation(
    val computerName: String?,
    val description: String?,
    val id: Int?,
    val name: String?,
    val technicalDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(computerName)
            writeString(description)
            // A presence flag precedes the nullable id
            if (id == null) {
                // For id 7 the parcel gets 1 and then 7, while null gets a lone 0, so the reader
                // must check the flag before it reads any value.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
            writeString(technicalDescription)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCQrMobileStation> {
            override fun createFromParcel(parcel: Parcel): BCQrMobileStation {
                return BCQrMobileStation(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BCQrMobileStation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
