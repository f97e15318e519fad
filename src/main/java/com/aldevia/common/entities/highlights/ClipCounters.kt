/*
 * Wraps an optional highlight clip count for kotlinx.serialization and Android Parcels, writing a
 * presence-flag Int before the value so that null survives the parcel round trip.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClipCounters(
    val highlightsClipsCount: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipCounters> {
            // Reads the flag first; only a nonzero flag triggers the second readInt, matching
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): ClipCounters {
                return ClipCounters(
                    highlightsClipsCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClipCounters?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 3 writes 1 and then 3; null writes only 0.
        if (highlightsClipsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(highlightsClipsCount)
        }
    }

}
