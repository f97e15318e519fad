/*
 * Carries one court entry, with optional flags, schedule conflicts and a schedule, across Android
 * Parcel boundaries. writeToParcel and CREATOR are written by hand, so createFromParcel must read
 * fields in exactly the order they were written. Each nullable value is preceded by an int marker:
 * 0 means null and nothing follows, and 1 means the value follows.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class BndItemModel(
	val court: BndCourtModel,
	val isQR: Boolean?,
	val isEnabled: Boolean?,
	val isOk: Boolean?,
	val conflicts: List<BndScheduleConflict>?,
	val schedule: BndSchedulerSessionSimple?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// court is non-null, so it is written first with no presence marker, matching the first
		// parcelableCreator read in createFromParcel.
		court.writeToParcel(parcel, flags)
		// A nullable Boolean takes up to two ints: isQR = false writes 1 then 0, and null writes
		// only 0.
		if (isQR == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if (isQR) 1 else 0)
		}
		if (isEnabled == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if (isEnabled) 1 else 0)
		}
		if (isOk == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if (isOk) 1 else 0)
		}
		if (conflicts == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			// The size is written before the items so the reader can size its list and loop
			// exactly that many times; an empty list writes 1 then 0.
			parcel.writeInt(conflicts.size)
			for (item in conflicts) item.writeToParcel(parcel, flags)
		}
		if (schedule == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			schedule.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<BndItemModel> {
		override fun createFromParcel(parcel: Parcel) = BndItemModel(
			parcelableCreator<BndCourtModel>().createFromParcel(parcel),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let {
			// Each conflict is read by BndScheduleConflict's own CREATOR, which consumes exactly
			// the ints and strings its writeToParcel produced.
			if (it == 0) null else parcel.readInt().let { size ->
				ArrayList<BndScheduleConflict>(size).apply {
					for (i in 0 until size) add(BndScheduleConflict.createFromParcel(parcel))
				}
			}
		},
			parcel.readInt().let { if (it == 0) null else BndSchedulerSessionSimple.createFromParcel(parcel) }
		)

		override fun newArray(size: Int): Array<BndItemModel?> = arrayOfNulls(size)
	}
}
