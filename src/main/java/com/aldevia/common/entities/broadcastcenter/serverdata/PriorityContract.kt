/*
 * Passes a priority contract record through an Android Parcel: five strings, two flagged grace-day
 * counts, a last-read string and a flagged cancellation Boolean. The nested Creator reads them
 * back in the same fixed order. Dates stay as strings, and nothing here parses them.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class PriorityContract(
        val clientName: String?,
        val priorityDescription: String?,
        val startDate: String?,
        val expirationDate: String?,
        val priorityInfo: String?,
        val graceDaysPastDueExpired: Int?,
        val graceDaysLicenseExpired: Int?,
        val lastReadOk: String?,
        val isCancelled: Boolean?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientName)
        parcel.writeString(priorityDescription)
        parcel.writeString(startDate)
        parcel.writeString(expirationDate)
        parcel.writeString(priorityInfo)
        if (graceDaysPastDueExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(graceDaysPastDueExpired)
        }
        if (graceDaysLicenseExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(graceDaysLicenseExpired)
        }
        parcel.writeString(lastReadOk)
        // The Boolean is written as an Int, so a flag of 1 is followed by 1 for true or 0 for
        // false, while null writes only 0.
        if (isCancelled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCancelled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<PriorityContract> {
        override fun createFromParcel(parcel: Parcel): PriorityContract {
            // Reads follow writeToParcel exactly: five strings, the past-due grace flag and value,
            // the license grace flag and value, lastReadOk, then the cancellation flag.
            return PriorityContract(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero stored value reads as true, so the 1 written for true comes
                        // back as true and 0 comes back as false.
                        parcel.readInt() != 0
                    }
            )
        }

        override fun newArray(size: Int): Array<PriorityContract?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriorityContract> = Creator()
    }
}
