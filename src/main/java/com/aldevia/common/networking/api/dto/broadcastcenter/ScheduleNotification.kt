/*
 * Carries one scheduler notification between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel and createFromParcel must handle the fields in the
 * same order, which is the constructor order. Nullable numbers and nested parcelables are preceded
 * by an int flag, 0 for null and 1 for present. Strings go straight through writeString, which
 * carries null itself. The nested type and dismissed values are written inline without class
 * names, so the reader calls their creators directly.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * Scheduler notification
 */
data class ScheduleNotification(
    val id: Long,
    val type: ScheduleNotificationType? = null,
    val liveCourtId: Long? = -1,
    val liveCourtName: String? = null,
    val mobileStationId: Long? = -1,
    val scheduleId: Long? = -1,
    val scheduleName: String? = "",
    val scheduleStartTime: String? = "",
    val priorityLevel : Int? = -1,
    val message: String? = "",
    val createdBy: Long? = -1,
    val createdAt: String? = "",
    val dismissed: ScheduleNotificationDismissStatus? = null
)
    : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleNotification> {
            // Reads in the exact write order. A flag of 0 yields null without consuming a value,
            // so a field sent as null comes back null rather than as its -1 or empty default.
            override fun createFromParcel(source: Parcel): ScheduleNotification =
                ScheduleNotification(
                    source.readLong(),
                    if (source.readInt() == 0) null else parcelableCreator<ScheduleNotificationType>().createFromParcel(source),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else ScheduleNotificationDismissStatus.CREATOR.createFromParcel(source),
                )

            override fun newArray(size: Int): Array<ScheduleNotification?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added to the constructor must be written here and read in createFromParcel at the
     * same position, or every later field is read misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes only the type's own content with no class header, which is why the reader
            // fetches the creator with parcelableCreator.
            type.writeToParcel(dest, flags)
        }
        // Example: a liveCourtId of 5 writes int 1 then long 5, while null writes only int 0.
        if (liveCourtId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(liveCourtId)
        }
        dest.writeString(liveCourtName)
        if (mobileStationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(mobileStationId)
        }
        if (scheduleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(scheduleId)
        }
        dest.writeString(scheduleName)
        dest.writeString(scheduleStartTime)
        if (priorityLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priorityLevel)
        }
        dest.writeString(message)
        if (createdBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdBy)
        }
        dest.writeString(createdAt)
        if (dismissed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dismissed.writeToParcel(dest, flags)
        }
    }
}
