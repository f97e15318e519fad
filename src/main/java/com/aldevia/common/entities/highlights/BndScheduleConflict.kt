/*
 * Describes one schedule conflict and flattens it to a Parcel. Strings go through writeString,
 * which can carry null itself, while each nullable Int gets a 0/1 presence marker before its
 * value. createFromParcel mirrors writeToParcel field by field, so reordering either side alone
 * shifts every later read.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BndScheduleConflict(
	val conflictReason: String?,
	val conflictType: String?,
	val endTime: String?,
	val facilityStreamingDestinationId: Int?,
	val scheduleId: Int?,
	val startTime: String?,
	val stationId: Int?,
	val userStreamingDestinationId: Int?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(conflictReason)
		parcel.writeString(conflictType)
		parcel.writeString(endTime)
		// For example, scheduleId = 7 writes 1 then 7, while null writes only 0, so the reader's
		// let returns null without consuming a second int.
		if (facilityStreamingDestinationId == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(facilityStreamingDestinationId)
		}
		if (scheduleId == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(scheduleId)
		}
		// startTime is written between scheduleId and stationId rather than with the other
		// strings, and the reader keeps that same position.
		parcel.writeString(startTime)
		if (stationId == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(stationId)
		}
		if (userStreamingDestinationId == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(userStreamingDestinationId)
		}
	}

	companion object CREATOR : Parcelable.Creator<BndScheduleConflict> {
		override fun createFromParcel(parcel: Parcel): BndScheduleConflict {
			return BndScheduleConflict(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() }
			)
		}

		override fun newArray(size: Int): Array<BndScheduleConflict?> {
			return arrayOfNulls(size)
		}
	}
}
