/*
 * Carries one camera angle tied to a court and passes it between Android components as a
 * Parcelable. writeToParcel writes the court first, then each nullable field as a presence int: 0
 * for null, or 1 followed by the value. The Parcel constructor reads everything back in exactly
 * that order, so the two must always change together.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension

@Keep
data class BCAngle(
        override val court: BCCourt,
        override val isDisabled: Boolean?,
        override val parentLiveCourtId: Int?,
        override val parentStationId: Int?,
        override val priority: Int?,
        val angleLiveCourtId: Int?,
        val angleStationId: Int?) : Parcelable, ICourtCameraExtension {

    /**
     * Set once from the angle ids, so the interface's liveCourtId and stationId report the angle's
     * own ids and not the parent ones.
     */
    override val liveCourtId: Int? = angleLiveCourtId
    override val stationId: Int? = angleStationId

    /**
     * Kotlin evaluates these arguments left to right, so each flag is read before its value. A
     * null field takes one int; priority 5, for example, takes two ints, 1 then 5.
     */
    constructor(parcel: Parcel) : this(
            BCCourt.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        // no-op
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Uses the court's own format, which BCCourt.CREATOR reads back first in the Parcel
        // constructor.
        court.writeToParcel(out, flags)
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean goes out as 1 or 0 and is read back as value != 0.
            out.writeInt(if (isDisabled) 1 else 0)
        }

        if (parentLiveCourtId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentLiveCourtId)
        }
        if (parentStationId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentStationId)
        }
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        if (angleLiveCourtId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(angleLiveCourtId)
        }
        if (angleStationId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(angleStationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BCAngle> {
        override fun createFromParcel(parcel: Parcel): BCAngle {
            return BCAngle(parcel)
        }

        override fun newArray(size: Int): Array<BCAngle?> {
            return arrayOfNulls(size)
        }
    }

}
