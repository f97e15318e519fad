/*
 * Carries one scheduler event between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel writes the eight fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BndSchedulerEvent(
    val creationTime: String?,
    val eventType: Int?,
    val id: Int?,
    val isAutomaticEvent: Boolean?,
    val isDeleted: Boolean?,
    val messageKey: String?,
    val requesterUserId: Int?,
    val scheduledSessionId: Int?
) : Parcelable {
    /**
     * Each nullable number or flag is read after a presence int. A 0 means null and nothing more
     * is read; otherwise the value follows. Strings rely on Parcel's own null handling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationTime)
        if (eventType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventType)
        }
        // For example, id = 42 writes 1 then 42, while id = null writes a single 0, which keeps
        // the reader's position aligned for the fields after it.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // A boolean takes two ints. isAutomaticEvent = false writes 1 then 0, which reads back as
        // false rather than null.
        if (isAutomaticEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutomaticEvent) 1 else 0)
        }
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        parcel.writeString(messageKey)
        if (requesterUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requesterUserId)
        }
        if (scheduledSessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduledSessionId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BndSchedulerEvent> {
            override fun createFromParcel(parcel: Parcel): BndSchedulerEvent {
                return BndSchedulerEvent(parcel)
            }

            override fun newArray(size: Int): Array<BndSchedulerEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
