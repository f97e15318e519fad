/*
 * Holds a court role's id, type id and type names, and can be both kotlinx-serialized and passed
 * through Android parcels. Each nullable number is parcelled as a 0/1 presence marker, followed by
 * the value only when one is present, and CREATOR must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class CourtRole(
    val roleId: Long?,
    val typeId: Int?,
    val typeName: String?,
    val typeUIName: String?,
    val typeTechnicalDescription: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null roleId writes only the 0 marker, while a roleId of 5 writes 1 and then the long
        // 5.
        if (roleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(roleId)
        }
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(typeName)
        parcel.writeString(typeUIName)
        parcel.writeString(typeTechnicalDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourtRole> {
            override fun createFromParcel(parcel: Parcel) = CourtRole(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<CourtRole>(size)
        }
    }
}
