/*
 * Holds one activity's scheduling settings (court, title, mode, duration, tracking, recording,
 * streaming and video-on-demand options) and moves them between Android components as a
 * Parcelable, as well as through kotlinx serialization, where the duration is keyed "duration".
 * The two generateWizard factories build it from a creation or an update model and stamp
 * createdAtUtc with the current UTC time formatted by klock. writeToParcel and createFromParcel
 * must handle the fields in exactly the same order. Each nullable Boolean, enum and Int field goes
 * into the parcel after an int presence flag.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.VODPayTypeCommon
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * journey of scheduling an activity
 * */
@Serializable
data class ScheduleWizard(
    val liveCourtId: Int,
    @Suppress("unused") val createdAtUtc: String,
    var title: String?,
    var description: String?,
    var mode: Int,
    @SerialName("duration") var durationInSeconds: Long,
    var isSmartTrackerEnabled: Boolean?,
    var useRecording: Boolean?,
    var useLiveStreaming: Boolean?,
    var vodType: VODPayTypeCommon?,
    var liveMode: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleWizard> {
            // Reads fields in the order writeToParcel wrote them; for flagged fields a 0 flag
            // yields null without reading a value, otherwise the following int (nonzero meaning
            // true), string or int is read.
            override fun createFromParcel(parcel: Parcel) = ScheduleWizard(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else VODPayTypeCommon.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<ScheduleWizard?> = arrayOfNulls(size)
        }

        /**
         * Copies the activity at activityPosition, while the duration comes from the whole
         * creation model; useRecording is always set to false here.
         */
        fun generateWizard(creationModel: ActivityCreationModel, activityPosition: Int = 0): ScheduleWizard {
            // Throws if the index is out of range.
            val activity = creationModel.activities[activityPosition]
            // Streaming counts as enabled exactly when an access level is present: a null level
            // gives useLiveStreaming false and liveMode 0, while a level of 2 gives true and 2.
            val liveMode = activity.liveStreamingAccessLevel ?: 0
            return ScheduleWizard(
                activity.liveCourtId,
                DateTime.now().utc.format(DateFormat.FORMAT2),
                activity.name,
                activity.description,
                activity.type,
                creationModel.durationInSeconds,
                activity.enableSmartTracker,
                false,
                activity.liveStreamingAccessLevel != null,
                VODPayTypeCommon.toVodType(activity.videoOnDemandType),
                liveMode
            )
        }

        /**
         * Same mapping as the creation overload, taking every field from the update model itself.
         */
        fun generateWizard(creationModel: UpdateScheduleModel): ScheduleWizard {
            val liveMode = creationModel.liveStreamingAccessLevel ?: 0
            return ScheduleWizard(
                creationModel.liveCourtId,
                DateTime.now().utc.format(DateFormat.FORMAT2),
                creationModel.name,
                creationModel.description,
                creationModel.type,
                creationModel.durationInSeconds,
                creationModel.enableSmartTracker,
                false,
                creationModel.liveStreamingAccessLevel != null,
                VODPayTypeCommon.toVodType(creationModel.videoOnDemandType),
                liveMode
            )
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(liveCourtId)
        parcel.writeString(createdAtUtc)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(mode)
        parcel.writeLong(durationInSeconds)
        // A nullable Boolean is written as one or two ints: null as 0, true as 1 then 1, and false
        // as 1 then 0.
        if (isSmartTrackerEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSmartTrackerEnabled == true) 1 else 0)
        }
        if (useRecording == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useRecording == true) 1 else 0)
        }
        if (useLiveStreaming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useLiveStreaming == true) 1 else 0)
        }
        if (vodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, and createFromParcel turns it back with
            // valueOf, which matches by that name.
            parcel.writeString(vodType!!.name)
        }
        if (liveMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveMode!!)
        }
    }
}
