/*
 * Holds the settings for updating a scheduled activity, serializable with kotlinx and passable
 * between Android components as a Parcelable. fromSchedule flattens an ActivityCreationModel by
 * taking its test, duration and downtime flags plus the fields of its first activity.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same encodings. Booleans go out as 1 or 0, and each nullable int gets a presence flag first.
 * Adding or reordering a field means changing both methods together.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateScheduleModel(
    val isTest: Boolean,
    val durationInSeconds: Long,
    val ignoreDownTimes: Boolean,
    val liveCourtId: Int,
    val name: String,
    val description: String,
    val type: Int,
    val liveStreamingAccessLevel: Int?,
    val liveStreamingProviderType: Int?,
    val saveToCloud: Boolean,
    val videoOnDemandType: Int,
    val enableSmartTracker: Boolean,
    val enableScoreboardOverlay: Boolean,
    val enableExternalLivestreaming: Boolean
):Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateScheduleModel> = object : Parcelable.Creator<UpdateScheduleModel> {
            override fun createFromParcel(parc: Parcel): UpdateScheduleModel {
                // Reads values in exactly the order writeToParcel writes them, and any nonzero int
                // becomes true. name and description are never null when written, so the !! calls
                // hold for parcels made by writeToParcel.
                return UpdateScheduleModel(
                    parc.readInt() != 0,
                    parc.readLong(),
                    parc.readInt() != 0,
                    parc.readInt(),
                    parc.readString()!!,
                    parc.readString()!!,
                    parc.readInt(),
                    if (parc.readInt() == 0) null else parc.readInt(),
                    if (parc.readInt() == 0) null else parc.readInt(),
                    parc.readInt() != 0,
                    parc.readInt(),
                    parc.readInt() != 0,
                    parc.readInt() != 0,
                    parc.readInt() != 0
                )
            }

            // Gives the framework an array of the requested size, all nulls, for it to fill.
            override fun newArray(size: Int): Array<UpdateScheduleModel?> {
                return arrayOfNulls(size)
            }

        }

        fun fromSchedule(creationModel: ActivityCreationModel): UpdateScheduleModel
        {
            // Only the first activity is copied and any others are ignored; an empty activities
            // collection makes this index fail.
            val activity=creationModel.activities[0]

            return UpdateScheduleModel(
                creationModel.isTest,
                creationModel.durationInSeconds,
                creationModel.ignoreDownTimes,
                activity.liveCourtId,
                activity.name,
                activity.description,
                activity.type,
                activity.liveStreamingAccessLevel,
                activity.liveStreamingProviderType,
                activity.saveToCloud,
                activity.videoOnDemandType,
                activity.enableSmartTracker,
                activity.enableScoreboardOverlay,
                activity.enableExternalLivestreaming
            )
        }
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parc: Parcel, flags: Int) {
        parc.writeInt(if(isTest) 1 else 0)
        parc.writeLong(durationInSeconds)
        parc.writeInt(if(ignoreDownTimes) 1 else 0)
        parc.writeInt(liveCourtId)
        parc.writeString(name)
        parc.writeString(description)
        parc.writeInt(type)

        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (liveStreamingAccessLevel == null) {
            parc.writeInt(0)
        }
        else
        {
            // For example, a level of 5 is written as 1 then 5, and the reader takes the flag and
            // then reads 5; a null writes only 0.
            parc.writeInt(1)
            parc.writeInt(liveStreamingAccessLevel)
        }

        if (liveStreamingProviderType == null) {
            parc.writeInt(0)
        }
        else
        {
            parc.writeInt(1)
            parc.writeInt(liveStreamingProviderType)
        }
        // The remaining flags and videoOnDemandType come after both nullable pairs, which matches
        // the read order in createFromParcel.
        parc.writeInt(if(saveToCloud) 1 else 0)
        parc.writeInt(videoOnDemandType)
        parc.writeInt(if(enableSmartTracker) 1 else 0)
        parc.writeInt(if(enableScoreboardOverlay) 1 else 0)
        parc.writeInt(if(enableExternalLivestreaming) 1 else 0)
    }
}
