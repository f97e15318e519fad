/*
 * Carries a team label's nullable fields across Android parcels and serializes them with
 * kotlinx.serialization. writeToParcel and Creator.createFromParcel must stay in step, because the
 * parcel holds values in write order with no field names.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TeamLabel(
    val description: String?,
    val id: Int?,
    val identityName: String?,
    val identityType: String?,
    val logoUrl: String?,
    val name: String?,
    val aldeViaGroupId: Int?,
    val sessionId: Int?,
    val source: Source?,
    val sourceType: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // Each nullable Int is written as a flag followed, only when present, by its value. For
        // example, id 7 writes 1 then 7, while a null id writes only 0.
        if (id == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(id) }
        out.writeString(identityName)
        out.writeString(identityType)
        out.writeString(logoUrl)
        out.writeString(name)
        if (aldeViaGroupId == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(aldeViaGroupId) }
        if (sessionId == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(sessionId) }
        // The Source value goes inline after its flag, and Source.CREATOR reads it back from the
        // same position. Both sides must therefore use the same number of entries.
        if (source == null) out.writeInt(0)
        else { out.writeInt(1); source.writeToParcel(out, flags) }
        if (sourceType == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(sourceType) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamLabel> = Creator()
    }

    class Creator : Parcelable.Creator<TeamLabel> {
        override fun createFromParcel(parcel: Parcel): TeamLabel {
            // Arguments are read in exactly the order writeToParcel wrote them. Reordering either
            // side shifts every later field.
            return TeamLabel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Source.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TeamLabel?> {
            return arrayOfNulls(size)
        }
    }
}
