/*
 * Defines a schedule record that can be passed between Android components as a Parcelable and may
 * nest other schedules as children and as a master. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Each nullable
 * non-string field is preceded by an int flag, 1 for present and 0 for null. Strings go through
 * writeString and readString, which carry null themselves. Nested schedules and both type objects
 * are written by their own writeToParcel and read back through their CREATOR.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMSchedule(
    val activityType: VMScheduleActivityType?,
    val childSchedules: List<VMSchedule?>?,
    val masterSchedule: VMSchedule?,
    val serviceType: VMScheduleServiceType?,
    val activityTypeId: Long?,
    val endTime: String?,
    val facilityId: Long?,
    val id: Long?,
    val isAngleChildActivity: Boolean?,
    val isAngleParentActivity: Boolean?,
    val isBackgroundActivity: Boolean?,
    val isCancelled: Boolean?,
    val isMultiStationActivity: Boolean?,
    val masterScheduleId: Long?,
    val servedLiveCourtId: Long?,
    val servedLiveStationId: Long?,
    val servedMobileStationId: Long?,
    val serviceTypeId: Int?,
    val startTime: String?,
    val technicalDescription: String?,
    val virtualMachineId: Long?
) : Parcelable {
    /**
     * Each readInt here consumes one presence flag, so a single skipped or reordered read shifts
     * every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) VMScheduleActivityType.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let {
            // A zero flag means the whole list was null. Otherwise the next int is the element
            // count.
            if (it == 0) null
            else {
                // For example, the ints 1, 2, 1, then a schedule, then 0 give a count of 2 and the
                // list [schedule, null].
                val elms = arrayOfNulls<VMSchedule?>(parcel.readInt())
                (0 until elms.size).forEach { i ->
                    parcel.readInt().let { n -> elms[i] = if (n == 0) null else VMSchedule.CREATOR.createFromParcel(parcel) }
                }
                // asList returns a fixed-size list backed by the array, not a copy.
                elms.asList()
            }
        },
        parcel.readInt().let { if (it != 0) VMSchedule.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) VMScheduleServiceType.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readLong() else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // apply returns its non-null receiver, so the elvis branch runs only when the field is
        // null.
        activityType?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        childSchedules?.apply {
            parcel.writeInt(1)
            // The size is written before the elements so the reader can size its array before
            // reading them.
            parcel.writeInt(size)
            forEach {
                // Each element carries its own flag, so null entries inside a non-null list
                // survive the round trip.
                it?.apply {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        // The master schedule is written recursively with the same layout, including its own
        // children.
        masterSchedule?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        serviceType?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        activityTypeId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        // No presence flag is written here, because writeString encodes null and readString
        // returns it.
        parcel.writeString(endTime)
        facilityId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        id?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        // A Boolean takes two ints. true gives 1, 1, false gives 1, 0, and null gives a single 0.
        isAngleChildActivity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        isAngleParentActivity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        isBackgroundActivity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        isCancelled?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        isMultiStationActivity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        masterScheduleId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        servedLiveCourtId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        servedLiveStationId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        servedMobileStationId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        // This field is an Int, so it is written with writeInt, matching the readInt in the
        // constructor.
        serviceTypeId?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(startTime)
        parcel.writeString(technicalDescription)
        // This is the last field. A new field must be appended at the same position here and in
        // the constructor.
        virtualMachineId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VMSchedule> = object : Parcelable.Creator<VMSchedule> {
            override fun createFromParcel(parcel: Parcel) = VMSchedule(parcel)

            // newArray returns an array of nulls that the caller fills.
            override fun newArray(size: Int) = arrayOfNulls<VMSchedule?>(size)
        }
    }
}
