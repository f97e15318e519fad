/*
 * Carries one analytic player's avatar record, both as a kotlinx-serializable class and as an
 * Android Parcelable. writeToParcel and the nested Creator must stay in step: Creator reads values
 * in exactly the order they are written, so adding or reordering a field means changing both.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticAvatar(
    val analyticPlayerId: Int,
    val analyticsInfo: String?,
    val fileName: String?,
    val id: Int?,
    val locationTypeId: Int?,
    val priority: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(analyticPlayerId)
        parcel.writeString(analyticsInfo)
        parcel.writeString(fileName)
        // Nullable ints are written as a presence flag followed by the value.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        locationTypeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(locationTypeId)
        } ?: parcel.writeInt(0)

        priority?.let {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnalyticAvatar> {
        override fun createFromParcel(parcel: Parcel): AnalyticAvatar {
            // Kotlin evaluates arguments left to right, so each flag read is followed by its
            // value; e.g. id null, locationTypeId 5, priority null is written as 0,1,5,0 and read
            // back as null, 5, null.
            return AnalyticAvatar(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnalyticAvatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticAvatar> = Creator()
    }
}
