/*
 * Describes a creation error tied to a live court id, with a numeric error type and an optional
 * description, and maps that number onto the ErrorType enum. It is parcelled as two longs and a
 * string, in a fixed order that CREATOR reads back the same way.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

class CreationModelErrorResponse(val liveCourtId: Long, val type: Long, val description: String?) : Parcelable {
    /**
     * Searches the enum values one by one; a code with no match, such as 7, falls back to Unknown,
     * while -1 maps to Undefined.
     */
    fun getErrorType(): ErrorType {
        return ErrorType.values().find { it.type == this.type } ?: ErrorType.Unknown
    }

    enum class ErrorType(val type: Long) {
        Unknown(0L),
        SameStationPeriodConflict(1L),
        SameDestinationPeriodConflict(2L),
        ClusterStationPeriodConflict(3L),
        Undefined(-1L)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(liveCourtId)
        parcel.writeLong(type)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreationModelErrorResponse> {
            override fun createFromParcel(parcel: Parcel) =
                CreationModelErrorResponse(parcel.readLong(), parcel.readLong(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CreationModelErrorResponse?>(size)
        }
    }
}
