/*
 * Holds a player label whose identity, name, source and team fields are all nullable, and makes it
 * serializable and parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Nested Source and TeamLabel objects are written by their own writeToParcel and read back by
 * their own CREATOR.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PlayerLabel(
    val firstName: String?,
    val id: Int?,
    val lastName: String?,
    val name: String?,
    val aldeViaPlayerId: Int?,
    val source: Source?,
    val sourceType: Int?,
    val teamLabel: TeamLabel?,
    val teamLabelId: Int?
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means this class adds no special contents flags, such as file descriptors.
        return 0
    }

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings get no presence flag because writeString already records null.
        parcel.writeString(firstName)
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(lastName)
        parcel.writeString(name)
        if (aldeViaPlayerId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(aldeViaPlayerId)
        }
        if (source == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested Source writes its fields into this same parcel, so its CREATOR must
            // consume exactly those fields.
            source.writeToParcel(parcel, flags)
        }
        if (sourceType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sourceType)
        }
        if (teamLabel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            teamLabel.writeToParcel(parcel, flags)
        }
        if (teamLabelId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(teamLabelId)
        }
    }

    class Creator : Parcelable.Creator<PlayerLabel> {
        override fun createFromParcel(parcel: Parcel): PlayerLabel {
            // Kotlin evaluates these arguments left to right, which mirrors the write order. For
            // example, a null id was written as a single 0, so it reads back as null without
            // consuming a second int.
            return PlayerLabel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Source.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TeamLabel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayerLabel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerLabel> = Creator()
    }
}
