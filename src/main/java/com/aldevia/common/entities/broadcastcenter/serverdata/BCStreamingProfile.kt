/*
 * Carries a streaming profile's optional bitrate settings, frame rate, facility and profile ids,
 * availability, names and resolution across an Android Parcel. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must be edited together. Reordering or skipping one field shifts every later read. Strings use
 * Parcel's own null handling, while the other nullable values are preceded by a presence int.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class BCStreamingProfile(

	val bitrate: Int?,

	val bitrateHighLimit: Int?,

	val bitrateLowLimit: Int?,

	val facilityId: Int?,

	val fps: Double?,

	val friendlyName: String?,

	val id: Long?,

	val isAvailable: Boolean?,

	val profileDescription: String?,

	val resolution: Int?
): Parcelable {

	/**
	 * Zero means the written data holds no special contents such as file descriptors.
	 */
	override fun describeContents() = 0

	// Each nullable non-string value is preceded by a 0/1 presence flag.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (bitrate == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(bitrate)
		}
		if (bitrateHighLimit == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(bitrateHighLimit)
		}
		if (bitrateLowLimit == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(bitrateLowLimit)
		}
		if (facilityId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(facilityId)
		}
		if (fps == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Written as an 8-byte double, so the reader must use readDouble here, not readInt.
			dest.writeDouble(fps)
		}
		dest.writeString(friendlyName)
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(id)
		}
		if (isAvailable == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean becomes two ints: true writes 1 then 1, false writes 1 then 0, and null
			// writes a lone 0, so null stays distinct from false.
			dest.writeInt(if (isAvailable) 1 else 0)
		}
		dest.writeString(profileDescription)
		if (resolution == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(resolution)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BCStreamingProfile> = object : Parcelable.Creator<BCStreamingProfile> {
			// Arguments are positional. Each flagged value reads its flag first and reads the
			// value only when the flag is nonzero, matching the writer, which skips the value for
			// null.
			override fun createFromParcel(source: Parcel): BCStreamingProfile = BCStreamingProfile(
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readDouble(),
				source.readString(),
				if (source.readInt() == 0) null else source.readLong(),
				if (source.readInt() == 0) null else source.readInt() != 0,
				source.readString(),
				if (source.readInt() == 0) null else source.readInt()
			)

			override fun newArray(size: Int): Array<BCStreamingProfile?> = arrayOfNulls(size)
		}
	}
}
