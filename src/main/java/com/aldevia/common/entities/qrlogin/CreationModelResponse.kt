/*
 * Holds the result of a creation request, which is a success flag plus an optional schedule and an
 * optional error, and carries it across Android Parcel boundaries. A hand-written writer and a
 * matching Creator handle the fields in the same order.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class CreationModelResponse(

    val ok: Boolean,
    val smartCourtSchedule: SmartCourtSchedule?,
    val error: CreationModelErrorResponse?

) : Parcelable {

    /**
     * Each nullable field is preceded by an int flag, 0 for null and 1 for present, so
     * createFromParcel knows whether a nested object follows. Reordering these writes without
     * changing the reader breaks decoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ok) 1 else 0)
        if (smartCourtSchedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            smartCourtSchedule.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CreationModelResponse> {
        override fun createFromParcel(parcel: Parcel): CreationModelResponse = CreationModelResponse(
            ok = parcel.readInt() != 0,
            smartCourtSchedule = if (parcel.readInt() == 0) null else parcelableCreator<SmartCourtSchedule>().createFromParcel(parcel),
            error = if (parcel.readInt() == 0) null else CreationModelErrorResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CreationModelResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationModelResponse> = Creator()
    }
}
