/*
 * Holds one broadcast center event and moves it through a Parcel. Each of the six nullable fields
 * is written as a 0/1 presence flag followed by its value when present. createFromParcel reads the
 * fields back in the same order: creationTime, eventType, id, isAutomaticEvent, isDeleted,
 * requesterUserId. Every constructor parameter defaults to null, so an event built with no
 * arguments is written as six zeros.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType

/**
 * A broadcast center event.
 * This class is Parcelable.
 */
data class BCEvent(
    val creationTime: Long? = null,
    val eventType: ScheduledTaskEventType? = null,
    val id: Int? = null,
    val isAutomaticEvent: Boolean? = null,
    val isDeleted: Boolean? = null,
    val requesterUserId: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCEvent> {
            override fun createFromParcel(parcel: Parcel): BCEvent {
                return BCEvent(
                    parcel.let { if (it.readInt() == 0) null else it.readLong() },
                    parcel.let { if (it.readInt() == 0) null else ScheduledTaskEventType.valueOf(it.readString()!!) },
                    parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    parcel.let { if (it.readInt() == 0) null else it.readInt() }
                )
            }

            override fun newArray(size: Int): Array<BCEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            if (creationTime == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(creationTime)
            }
            if (eventType == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // The name is written rather than the ordinal, so reading depends on the constant
                // names and not on their order.
                it.writeString(eventType.name)
            }
            if (id == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(id)
            }
            if (isAutomaticEvent == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // This writes the value int that createFromParcel reads with the != 0 test.
                it.writeInt(if (isAutomaticEvent) 1 else 0)
            }
            if (isDeleted == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(if (isDeleted) 1 else 0)
            }
            if (requesterUserId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(requesterUserId)
            }
        }
    }
}
