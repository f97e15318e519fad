/*
 * Carries one product price entry between Android components by flattening it into a Parcel. The
 * nested Creator rebuilds it and must read fields in exactly the order writeToParcel writes them.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

/**
 * Highlights pricing object model class.
 */
class HighlightsPricing(
    val productId: String?,
    val productName: String?,
    val priceId: String?,
    val priceName: String?,
    val facilityId: Int?,
    val amount: Int?,
    val currency: String?,
    val type: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(priceId)
        dest.writeString(priceName)
        // A nullable Int is written as a presence flag: 0 for null, or 1 followed by the value. So
        // a null facilityId takes one int and 42 takes two.
        if (facilityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(facilityId)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(currency)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<HighlightsPricing> {
        override fun createFromParcel(source: Parcel): HighlightsPricing {
            // Arguments are evaluated left to right, so each flag is read before its value;
            // reordering fields here or in writeToParcel shifts every later read.
            return HighlightsPricing(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<HighlightsPricing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsPricing> = Creator()
    }
}
