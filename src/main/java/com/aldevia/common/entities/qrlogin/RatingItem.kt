/*
 * Parcels a rating record in which tennisNumber is the only non-null field. Each nullable Int or
 * Double is written as a 0/1 presence flag, followed by the value when it is present. Strings go
 * directly through writeString. The companion object itself serves as the CREATOR and delegates to
 * the Parcel constructor. That constructor must read the fields in the same order writeToParcel
 * writes them.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class RatingItem(
    val confidence: Int?,
    val ratingDate: String?,
    val tennisNumber: String,
    val type: String?,
    val gameZoneUpper: Double?,
    val gameZoneLower: Double?,
    val source: String?,
    val lastPlayed: String?,
    val updatedAt: String?
) : Parcelable {
    /**
     * The !! applied to tennisNumber throws if the Parcel holds a null string there, which
     * enforces the non-null declaration.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this == 0) { null } else { parcel.readInt() } },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().run { if (this == 0) { null } else { parcel.readDouble() } },
        parcel.readInt().run { if (this == 0) { null } else { parcel.readDouble() } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (confidence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confidence)
        }
        parcel.writeString(ratingDate)
        parcel.writeString(tennisNumber)
        parcel.writeString(type)
        // Each game-zone bound has its own flag, so one bound can be null while the other is
        // present. For example, an upper bound of 4.5 with a null lower bound writes 1, 4.5, 0.
        if (gameZoneUpper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gameZoneUpper)
        }
        if (gameZoneLower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gameZoneLower)
        }
        parcel.writeString(source)
        parcel.writeString(lastPlayed)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingItem> {
        override fun createFromParcel(parcel: Parcel): RatingItem {
            return RatingItem(parcel)
        }

        override fun newArray(size: Int): Array<RatingItem?> {
            return arrayOfNulls(size)
        }
    }
}
