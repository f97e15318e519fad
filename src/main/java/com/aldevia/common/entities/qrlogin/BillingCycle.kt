/*
 * Carries a billing period's start, end and cancel times, a cancel-at-period-end flag and an
 * interval, all of them nullable, and moves them across Android parcels. writeToParcel and CREATOR
 * must handle the fields in the same order, because a parcel stores values only and no field
 * names.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class BillingCycle(
    val currentPeriodStartAt: String?,
    val currentPeriodEndAt: String?,
    val currentPeriodCancelAt: String?,
    val cancelAtPeriodEnd: Boolean?,
    val interval: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPeriodStartAt)
        parcel.writeString(currentPeriodEndAt)
        parcel.writeString(currentPeriodCancelAt)
        // A leading 0/1 marks whether a value follows
        if (cancelAtPeriodEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelAtPeriodEnd) 1 else 0)
        }
        parcel.writeString(interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingCycle> {
            // Reads the fields back in write order, and the flag's marker decides whether a second
            // int is consumed: the pair 1, 0 gives false, while a lone 0 gives null and the next
            // read goes on to interval.
            override fun createFromParcel(parcel: Parcel) = BillingCycle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<BillingCycle>(size)
        }
    }
}
