/*
 * Builds a session-creation request that can be sent as kotlinx serialized data or passed through
 * an Android Parcel. generateCreationModel turns one SmartCourtSettings plus any number of courts
 * into a model with one Activities entry per court, all tied to the same user. writeToParcel and
 * CREATOR must use the same field order: booleans as 1/0 ints, and the activity list as a count
 * followed by each item.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.SmartCourtSettings
import kotlinx.serialization.Serializable

@Serializable
data class ActivityCreationModel(
    val isTest: Boolean,
    val description: String,
    val durationInSeconds: Long,
    val ignoreDownTimes: Boolean,
    val continuousLoop: Boolean,
    val activities: List<Activities>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityCreationModel> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering either
            // side misaligns every later field; description is asserted non-null, so a null string
            // throws here.
            override fun createFromParcel(parcel: Parcel): ActivityCreationModel {
                return ActivityCreationModel(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    mutableListOf<Activities>().apply {
                        // The stored count sets how many Activities are decoded; a count of 0
                        // gives an empty list.
                        repeat(parcel.readInt()) { add(Activities.CREATOR.createFromParcel(parcel)) }
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActivityCreationModel?>(size)
        }

        fun generateCreationModel(
            userId: Int,
            sessionSettings: SmartCourtSettings,
            vararg smartCourt: SmartCourt,
        ): ActivityCreationModel {
            return with(sessionSettings) {
                ActivityCreationModel(
                    isTest = false,
                    description = description,
                    durationInSeconds = (((durationTime.hours * 60 + durationTime.minutes) * 60).toLong()),
                    ignoreDownTimes = true,
                    continuousLoop = false,
                    activities = smartCourt.map {
                        Activities(
                            liveCourtId = it.id,
                            name = sessionName,
                            description = description,
                            type = sessionMode.id,
                            liveStreamingAccessLevel = if (isLiveStreamingEnable) 0 else null,
                            liveStreamingProviderType = if (it.isAllowLiveStreamByClient == true && isLiveStreamingEnable) 1 else null,
                            saveToCloud = true,
                            videoOnDemandType = vodType.value,
                            enableSmartTracker = sessionSettings.isAutoTrackingEnable,
                            enableScoreboardOverlay = false,
                            enableExternalLivestreaming = false,
                            participants = Participants(id = listOf(userId))
                        )
                    }
                )
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isTest) 1 else 0)
            writeString(description)
            writeLong(durationInSeconds)
            writeInt(if (ignoreDownTimes) 1 else 0)
            writeInt(if (continuousLoop) 1 else 0)
            writeInt(activities.size)
            // Each item writes its fields right after the count, which is the layout CREATOR
            // decodes.
            activities.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }
}
