/*
 * Carries a court together with nullable status, priority, parent ids and service ids, and
 * converts it to and from an Android Parcel. Writing and reading go through the fields in one
 * fixed order. Each nullable field becomes a presence int, 0 for null or 1, followed by its value
 * only when present.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension

data class BCService(override val court: BCCourt,
        override val isDisabled: Boolean?,
        override val parentLiveCourtId: Int?,
        override val parentStationId: Int?,
                     override val priority: Int?,
        val serviceLiveCourtId: Int?,
        val serviceStationId: Int?) : Parcelable, ICourtCameraExtension {

    /**
     * Through the interface, liveCourtId and stationId return the service ids, not the parent ids.
     */
    override val liveCourtId: Int?
        get() = serviceLiveCourtId
    override val stationId: Int?
        get() = serviceStationId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The court is written first with no presence flag, so it cannot be null here, and the
        // reader takes it before any flag.
        court.writeToParcel(dest, flags)
        // Null, true and false become the int sequences [0], [1, 1] and [1, 0].
        if (isDisabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDisabled) 1 else 0)
        }
        if (parentLiveCourtId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentLiveCourtId)
        }
        if (parentStationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentStationId)
        }
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        if (serviceLiveCourtId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceLiveCourtId)
        }
        if (serviceStationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceStationId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCService> {
        override fun createFromParcel(parcel: Parcel): BCService {
            // Arguments evaluate left to right, so each flag read comes just before its value
            // read, matching writeToParcel. A new field must be added to both in the same
            // position.
            return BCService(
                    BCCourt.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<BCService?> {
            return arrayOfNulls(size)
        }
    }
}
