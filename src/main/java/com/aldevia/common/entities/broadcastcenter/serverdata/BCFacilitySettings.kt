/*
 * Carries a facility's settings, every field nullable, across Android process or component
 * boundaries as a Parcelable. writeToParcel emits each field as an int presence flag (0 for null,
 * 1 otherwise) followed by the value only when present. The Parcel constructor reads them back in
 * that same order. The three nested objects delegate to their own parcel creators.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class BCFacilitySettings(
    val broadcastingAndRecording: BCBroadcastingAndRecording?,
    val courtInheritanceStatus: BCCourtInheritanceStatus?,
    val facilityId: Int?,
    val facilityRoles: List<Int>?,
    val partnershipId: Int?,
    val shutdown: BCShutdown?,
    val supportedSessionTypes: List<Int>?
) : Parcelable {
    /**
     * Each argument reads a flag and reads a value only when the flag is nonzero. For example, a
     * facilityId of 7 arrives as 1 then 7, and null arrives as a lone 0. Both lists are rebuilt as
     * ArrayList from the stored int array.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BCBroadcastingAndRecording>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<BCCourtInheritanceStatus>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else ArrayList(parcel.createIntArray()!!.toList()),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else BCShutdown.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ArrayList(parcel.createIntArray()!!.toList())
    ) {
    }

    /**
     * Field order here must mirror the constructor exactly; swapping two writes or skipping a flag
     * misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (broadcastingAndRecording == null) 0 else 1)
        broadcastingAndRecording?.writeToParcel(parcel, flags)
        parcel.writeInt(if (courtInheritanceStatus == null) 0 else 1)
        courtInheritanceStatus?.writeToParcel(parcel, flags)
        parcel.writeInt(if (facilityId == null) 0 else 1)
        if(facilityId != null) parcel.writeInt(facilityId)
        parcel.writeInt(if (facilityRoles == null) 0 else 1)
        // The list is flattened to an IntArray so it can be read back with createIntArray.
        if(facilityRoles != null) parcel.writeIntArray(facilityRoles.toIntArray())
        parcel.writeInt(if (partnershipId == null) 0 else 1)
        if(partnershipId != null) parcel.writeInt(partnershipId)
        parcel.writeInt(if (shutdown == null) 0 else 1)
        shutdown?.writeToParcel(parcel, flags)
        parcel.writeInt(if (supportedSessionTypes == null) 0 else 1)
        if(supportedSessionTypes != null) parcel.writeIntArray(supportedSessionTypes.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when unparcelling; newArray only allocates
     * null slots.
     */
    companion object CREATOR : Parcelable.Creator<BCFacilitySettings> {
        override fun createFromParcel(parcel: Parcel): BCFacilitySettings {
            return BCFacilitySettings(parcel)
        }

        override fun newArray(size: Int): Array<BCFacilitySettings?> {
            return arrayOfNulls(size)
        }
    }
}
