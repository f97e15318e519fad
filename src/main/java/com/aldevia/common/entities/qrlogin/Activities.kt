/*
 * Holds one activity's settings in a form that kotlinx.serialization can serialize and that can be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Nullable ints are written with a presence flag, and booleans are written as ints. Participants
 * comes last and uses its own Parcelable code.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Activities(
    val liveCourtId: Int,
    val name: String,
    val description: String,
    val type: Int,
    val liveStreamingAccessLevel: Int?,
    val liveStreamingProviderType: Int?,
    val saveToCloud: Boolean,
    val videoOnDemandType: Int,
    val enableSmartTracker: Boolean,
    val enableScoreboardOverlay: Boolean,
    val enableExternalLivestreaming: Boolean,
    val participants: Participants
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(liveCourtId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(type)
        // A presence flag comes first: 0 means null and no value follows, otherwise 1 and then the
        // value, so a level of 3 writes 1, 3.
        if (liveStreamingAccessLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStreamingAccessLevel)
        }
        if (liveStreamingProviderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStreamingProviderType)
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (saveToCloud) 1 else 0)
        parcel.writeInt(videoOnDemandType)
        parcel.writeInt(if (enableSmartTracker) 1 else 0)
        parcel.writeInt(if (enableScoreboardOverlay) 1 else 0)
        parcel.writeInt(if (enableExternalLivestreaming) 1 else 0)
        // Participants is written inline with the same flags, and the reader rebuilds it through
        // parcelableCreator.
        participants.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activities> = Creator()
    }

    class Creator : Parcelable.Creator<Activities> {
        override fun createFromParcel(parcel: Parcel): Activities {
            // The arguments read fields in exact write order, and readString()!! throws if a null
            // string comes back.
            return Activities(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcelableCreator<Participants>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Activities?> {
            return arrayOfNulls(size)
        }
    }
}
