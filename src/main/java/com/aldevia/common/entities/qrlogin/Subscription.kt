/*
 * Moves a subscription record through a Parcel. Nullable strings go in directly, because
 * writeString and readString keep null themselves. The three nested Parcelables are each preceded
 * by a 0/1 presence flag, and then their fields are written inline. CREATOR reads strings, flags
 * and nested objects in the same order, ending with connectedAccountId.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class Subscription(
    val id: String?,
    val status: String?,
    val billingCycle: BillingCycle?,
    val price: Price?,
    val facility: Facility?,
    val connectedAccountId: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(status)
        if (billingCycle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingCycle.writeToParcel(out, flags)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        if (facility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            facility.writeToParcel(out, flags)
        }
        out.writeString(connectedAccountId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                // No flag is needed here, because readString returns null where writeString was
                // given null.
                val id = parcel.readString()
                val status = parcel.readString()
                val billingCycle = if (parcel.readInt() == 0) {
                    null
                } else {
                    BillingCycle.CREATOR.createFromParcel(parcel)
                }
                val price = if (parcel.readInt() == 0) {
                    null
                } else {
                    Price.CREATOR.createFromParcel(parcel)
                }
                val facility = if (parcel.readInt() == 0) {
                    null
                } else {
                    Facility.CREATOR.createFromParcel(parcel)
                }
                // Read last because it was written after facility. Reading it earlier would take
                // bytes from the nested objects.
                val connectedAccountId = parcel.readString()

                return Subscription(
                    id,
                    status,
                    billingCycle,
                    price,
                    facility,
                    connectedAccountId
                )
            }

            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }
}
