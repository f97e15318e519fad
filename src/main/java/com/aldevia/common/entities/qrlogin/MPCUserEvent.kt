/*
 * Carries a user event across Android Parcels: an id plus optional type, schedule, video,
 * timestamp, user id, two flags and a message. writeToParcel and the Parcel constructor must walk
 * the fields in the same order. The id comes first. Each nullable field after it is written as an
 * int flag: 1 followed by the value when present, or a lone 0 when null. The message comes last.
 * Nested objects write themselves into the same parcel, and their creators read them back in
 * place.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class MPCUserEvent(
    val id: Long,
    val type: MPCUserEventType?,
    val schedule: MPCUserEventSchedule?,
    val video: MPCUserEventVideo?,
    val timeStamp: MPCUserEventTimeStamp?,
    val userId: Long?,
    val dismissed: Boolean?,
    val handled: Boolean?,
    val message: String?
) : Parcelable {
    /**
     * Each readInt() here consumes a presence flag, and a 0 means no value follows. Changing a
     * field's order on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcelableCreator<MPCUserEventType>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MPCUserEventSchedule.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<MPCUserEventVideo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<MPCUserEventTimeStamp>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        type?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: kotlin.run { parcel.writeInt(0) }
        schedule?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: kotlin.run { parcel.writeInt(0) }
        video?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: kotlin.run { parcel.writeInt(0) }
        timeStamp?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: kotlin.run { parcel.writeInt(0) }
        userId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: kotlin.run { parcel.writeInt(0) }
        // A Boolean takes two ints: dismissed = false is written as 1 then 0, while null is
        // written as a single 0.
        dismissed?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: kotlin.run { parcel.writeInt(0) }
        handled?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: kotlin.run { parcel.writeInt(0) }
        // writeString accepts null, so the message needs no presence flag.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPCUserEvent> {
        override fun createFromParcel(parcel: Parcel): MPCUserEvent {
            return MPCUserEvent(parcel)
        }

        override fun newArray(size: Int): Array<MPCUserEvent?> {
            return arrayOfNulls(size)
        }
    }
}
