/*
 * Holds one purchase record, with payment ids, court, user, schedule, state and an optional
 * Subscription. It is passed between Android components as a Parcel. writeToParcel writes each
 * nullable field as a flag followed by the value if present. The nested Creator reads them back in
 * the same sequence, so both methods must change together.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

/**
 * Highlights purchase entity model class.
 */

data class HighlightsPurchase(
    val id: Int?,
    val paymentIntentionId: String?,
    val clientSecret: String?,
    val liveCourtId: Int?,
    val userId: Int?,
    val priceId: String?,
    val connectedAccountId: String?,
    val scheduleId: Int?,
    val purchaseStateId: Int?,
    val purchaseStateName: String?,
    val isRecurring: Boolean?,
    val subscription: Subscription?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag 0 means null and no value follows; 1 means the Int follows, so an id of 7 is
        // written as 1, 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(paymentIntentionId)
        dest.writeString(clientSecret)
        if (liveCourtId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(liveCourtId)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(priceId)
        dest.writeString(connectedAccountId)
        if (scheduleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scheduleId)
        }
        if (purchaseStateId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(purchaseStateId)
        }
        dest.writeString(purchaseStateName)
        if (isRecurring == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean becomes two ints: true is 1, 1, false is 1, 0, and null is just 0. The
            // reader turns the second int back with != 0.
            dest.writeInt(if (isRecurring) 1 else 0)
        }
        if (subscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Subscription writes its own fields inline after the flag, so its layout must match
            // what Subscription.CREATOR reads back.
            subscription.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HighlightsPurchase> {
        override fun createFromParcel(source: Parcel): HighlightsPurchase {
            // Each flag readInt runs before its value readInt because arguments are evaluated in
            // order. The twelve arguments mirror the write sequence field for field.
            return HighlightsPurchase(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else Subscription.CREATOR.createFromParcel(
                    source
                )
            )
        }

        override fun newArray(size: Int): Array<HighlightsPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Kept as a static field so the Parcelable framework can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsPurchase> = Creator()
    }
}
