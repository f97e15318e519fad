/*
 * Holds one video type entry with its display settings and flattens it into an Android Parcel
 * field by field. The CREATOR rebuilds it by reading the same fields in exactly the order
 * writeToParcel writes them, so any field added or reordered must change on both sides together.
 */
package com.aldevia.common.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ActivityVideoTypeItem(
    val videoType: ActivityVideoType,
    val isAppearsOnHighlightsTab: Boolean?,
    val priority: Int,
    val uiDisplayName: String?,
    val videoTypeName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in by name and is restored with valueOf, so both sides must agree on
        // constant names.
        parcel.writeString(videoType.name)
        // A null flag is written alone; otherwise a presence marker precedes the value.
        if (isAppearsOnHighlightsTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAppearsOnHighlightsTab) 1 else 0))
        }
        parcel.writeInt(priority)
        parcel.writeString(uiDisplayName)
        parcel.writeString(videoTypeName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityVideoTypeItem> =
            object : Parcelable.Creator<ActivityVideoTypeItem> {
                override fun createFromParcel(parcel: Parcel): ActivityVideoTypeItem {
                    // Reads in write order; for the flag a leading 0 yields null, otherwise the
                    // next int decides, e.g. 1 then 0 gives false.
                    return ActivityVideoTypeItem(
                        ActivityVideoType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ActivityVideoTypeItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
