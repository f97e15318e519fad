/*
 * Moves a tournament record across an Android Parcel: image URLs, description, title, times held
 * as strings, facility and tournament ids, and a deletion flag. Fields are written and read back
 * in constructor order, so writeToParcel and CREATOR must change together.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCTournament(

	val backgroundUrl: String?,

	val creationTime: String?,

	val description: String?,

	val endTime: String?,

	val facilityId: Int?,

	val id: Int?,

	val isDeleted: Boolean?,

	val logoUrl: String?,

	val startTime: String?,

	val title: String?
): Parcelable {

	override fun describeContents() = 0

	// Each nullable non-string value is preceded by a 0/1 presence flag.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(backgroundUrl)
		dest.writeString(creationTime)
		dest.writeString(description)
		dest.writeString(endTime)
		// Unlike the four strings above, the Int ids need an explicit presence flag before the
		// value.
		if (facilityId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(facilityId)
		}
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		if (isDeleted == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// A null isDeleted writes only 0, while false writes 1 then 0; the reader turns the
			// second int back into a Boolean with != 0.
			dest.writeInt(if (isDeleted) 1 else 0)
		}
		dest.writeString(logoUrl)
		dest.writeString(startTime)
		dest.writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BCTournament> = object : Parcelable.Creator<BCTournament> {
			override fun createFromParcel(source: Parcel): BCTournament = BCTournament(
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt() != 0,
				source.readString(),
				source.readString(),
				source.readString()
			)

			// Returns an array of nulls with the requested size, for the caller to fill.
			override fun newArray(size: Int): Array<BCTournament?> = arrayOfNulls(size)
		}
	}
}
