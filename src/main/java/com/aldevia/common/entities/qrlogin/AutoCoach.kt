/*
 * Holds a coach's profile fields and passes them through an Android Parcel. writeToParcel and
 * CREATOR must agree on the order: four nullable strings, then userId as a presence flag that is
 * followed by the value only when one exists.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class AutoCoach(
    val email: String?,
    val firstName: String?,
    val joinDate: String?,
    val lastName: String?,
    val userId: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoCoach> {
            // A string written as null is read back as null, so every field stays nullable.
            override fun createFromParcel(parcel: Parcel): AutoCoach {
                return AutoCoach(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // presence flag first, then the value
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AutoCoach?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            writeString(firstName)
            writeString(joinDate)
            writeString(lastName)
            // Writing only 0 for null keeps it distinct from a real userId of 0, which is written
            // as 1 then 0.
            userId.let { intVal ->
                if (intVal == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(intVal)
                }
            }
        }
    }
}
