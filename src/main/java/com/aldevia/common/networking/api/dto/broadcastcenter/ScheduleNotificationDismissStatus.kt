/*
 * Records who dismissed a schedule notification and when, and flattens that into a Parcel on its
 * own or nested inside ScheduleNotification's parcel. dismissedBy is preceded by an int flag, 0
 * for null and 1 for present, and dismissedAt follows as a nullable string.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to inform if user (dismissedBy) has dismissed a notification, and if so at what time
 */
data class ScheduleNotificationDismissStatus(
    val dismissedBy: Long?,
    val dismissedAt: String?,
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleNotificationDismissStatus> {
            // Consumes exactly what writeToParcel wrote, in the same order, so an enclosing reader
            // stays aligned.
            override fun createFromParcel(source: Parcel): ScheduleNotificationDismissStatus =
                ScheduleNotificationDismissStatus(
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString())

            override fun newArray(size: Int): Array<ScheduleNotificationDismissStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dismissedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dismissedBy)
        }
        dest.writeString(dismissedAt)
    }
}
