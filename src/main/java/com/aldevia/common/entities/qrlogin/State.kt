/*
 * Carries five optional status values across Android Parcel boundaries. writeToParcel encodes each
 * field, in a fixed order, as a presence flag (0 for null, 1 for present) followed by the value
 * when present. Enum values travel as their constant names and booleans as 0/1 ints. CREATOR reads
 * the exact same sequence back, so reordering or adding a field must change both sides in step.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState

data class State(
    val connectivityState: ConnectivityState?,
    val operationalState: OperationalState?,
    val activityState: ActivityState?,
    val isBroadcasting: Boolean?,
    val isRecording: Boolean?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field writes only the 0 flag and no value, and the reader relies on that to skip
        // the value read.
        if (connectivityState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The value is stored by constant name, so renaming a constant makes valueOf throw
            // when older data is read back.
            out.writeString(connectivityState.name)
        }
        if (operationalState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(operationalState.name)
        }
        if (activityState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(activityState.name)
        }
        if (isBroadcasting == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean costs two ints: isBroadcasting = false writes 1 then 0, while null
            // writes a lone 0.
            out.writeInt(if (isBroadcasting) 1 else 0)
        }
        if (isRecording == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRecording) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val connectivityState = if (parcel.readInt() == 0) {
                    null
                } else {
                    ConnectivityState.valueOf(parcel.readString()!!)
                }
                val operationalState = if (parcel.readInt() == 0) {
                    null
                } else {
                    OperationalState.valueOf(parcel.readString()!!)
                }
                val activityState = if (parcel.readInt() == 0) {
                    null
                } else {
                    ActivityState.valueOf(parcel.readString()!!)
                }
                // The first readInt is the presence flag, and the second runs only when the flag
                // is non-zero: 1,1 gives true, 1,0 gives false, and 0 gives null.
                val isBroadcasting = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isRecording = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                return State(
                    connectivityState,
                    operationalState,
                    activityState,
                    isBroadcasting,
                    isRecording
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
