/*
 * Parcels a user's admin flag and id. Each is written as a presence int (0 for null) followed by
 * its value, and the Parcel constructor reads them back in the same order. CREATOR rebuilds
 * instances for the platform.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BndSchedulerSessionUserSimple(
    val isAdmin: Boolean?,
    val userId: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isAdmin = true is written as 1 then 1, and null as a lone 0, so the userId that follows
        // starts at the right position.
        if (isAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdmin) 1 else 0)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BndSchedulerSessionUserSimple> {
            override fun createFromParcel(parcel: Parcel): BndSchedulerSessionUserSimple {
                return BndSchedulerSessionUserSimple(parcel)
            }

            override fun newArray(size: Int): Array<BndSchedulerSessionUserSimple?> {
                return arrayOfNulls(size)
            }
        }
    }
}
