/*
 * Holds a role's optional type id and name and parcels them, with a matching Creator that reads
 * them back in the order they were written.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class FacilityQrRole(

    val typeId: Int?,

    val typeName: String?,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag int tells the reader whether a typeId int follows: null is written as 0 alone,
        // and typeId 3 is written as 1 then 3.
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(typeName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<FacilityQrRole> {
        override fun createFromParcel(parcel: Parcel): FacilityQrRole = FacilityQrRole(
            typeId = if (parcel.readInt() == 0) null else parcel.readInt(),
            typeName = parcel.readString()
        )

        override fun newArray(size: Int): Array<FacilityQrRole?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityQrRole> = Creator()
    }
}
