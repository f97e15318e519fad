/*
 * Builds an update request for a scheduled broadcast session and carries it between Android
 * components as a Parcel or serializes it with kotlinx.serialization. fromActiveTask fills the
 * model from an active task plus the session settings, turning enum fields into their int values.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. Any field added, removed or reordered must change both methods together, or
 * every later field is read from the wrong position.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a missing value can be sent, serialized and parceled as null.
 */
@Serializable
data class BCScheduleUpdateModel(
    val mobileStationId: Int?,
    val tournamentId: Int?,
    val sessionName: String?,
    val sessionDescription: String?,
    val sessionType: Int?,
    val livestreamAccessLevel: Int?,
    val vodType: Int?,
    val streamingPlatformProviderType: Int?,
    val streamingPlatformUploadUrl: String?,
    val streamingPlatformPullSource: String?,
    val start: String?,
    val durationSec: Int?,
    val ignoreDownTimes: Boolean?,
    val saveToCloud: Boolean?,
    val enableSmartTracker: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableExternalLivestreaming: Boolean?,
    val isTestActivity: Boolean?,
    val isPreviewActivity: Boolean?,
    val userStreamingDestinationId: Int?,
    val facilityStreamingDestinationId: Int?,
    val isDynamicStreamingDestination: Boolean?,
    val scheduleUsers: List<ScheduleUser>?,
): Parcelable {

    companion object {

        /**
         * Takes the station, tournament, flags, stream targets and users from the active task, and
         * only the name, description and duration from the session settings.
         */
        fun fromActiveTask(sessionSettings: BCSmartCourtSettings, activeTask: BCActiveTask): BCScheduleUpdateModel {
            val mobileStationId = activeTask.stationId
            val tournamentId = activeTask.tournamentId
            val sessionName = sessionSettings.sessionName
            val sessionDescription = sessionSettings.description
            val sessionType = activeTask.sessionType
            // A task with livestreaming turned off sends no access level at all (null) rather than
            // the value of LIVESTREAM_OFF; any other level is sent as its int value.
            val livestreamAccessLevel = if (activeTask.livestreamAccessLevel == LivestreamAccessLevel.LIVESTREAM_OFF) null else activeTask.livestreamAccessLevel.value
            val vodType = activeTask.vodType?.let { it.value }
            val streamingPlatformProviderType = activeTask.streamingPlatformProviderType?.value
            val streamingPlatformUploadUrl = activeTask.streamingPlatformUploadUrl
            val streamingPlatformPullSource = activeTask.streamingPlatformPullSource
            val start = activeTask.originalStartTime
            // The duration comes from the session settings, not the task, and is sent in whole
            // seconds.
            val durationSec = sessionSettings.durationTime.toSeconds()
            val ignoreDownTimes = activeTask.ignoreDownTimes
            val saveToCloud = activeTask.saveToCloud
            val enableSmartTracker = activeTask.enableSmartTracker
            val enableScoreboardOverlay = activeTask.enableScoreboardOverlay
            val enableExternalLivestreaming = activeTask.enableExternalLivestreaming
            val isTestActivity = activeTask.isTestActivity
            val isPreviewActivity = activeTask.isPreviewActivity
            val userStreamingDestinationId = activeTask.activeTaskStreamingDestination?.userStreamingDestinationId
            // This path never sets a facility destination and always marks the destination as
            // dynamic, whatever the task holds; only the user destination id is copied from the
            // task.
            val facilityStreamingDestinationId = null
            val isDynamicStreamingDestination = true
            // Each task user keeps only its userId, utrPlayerId and displayOrder. A null user list
            // stays null and an empty one stays empty.
            val scheduleUsers = activeTask.users?.map { ScheduleUser(it.userId, it.utrPlayerId, it.displayOrder) }

            return BCScheduleUpdateModel(mobileStationId, tournamentId, sessionName, sessionDescription, sessionType, livestreamAccessLevel, vodType, streamingPlatformProviderType, streamingPlatformUploadUrl, streamingPlatformPullSource, start, durationSec, ignoreDownTimes, saveToCloud, enableSmartTracker, enableScoreboardOverlay, enableExternalLivestreaming, isTestActivity, isPreviewActivity, userStreamingDestinationId, facilityStreamingDestinationId, isDynamicStreamingDestination, scheduleUsers)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BCScheduleUpdateModel> = Creator()
    }

    /**
     * Rebuilds the model by reading values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<BCScheduleUpdateModel> {

        override fun createFromParcel(parcel: Parcel): BCScheduleUpdateModel {
            // Each nullable int takes a presence flag followed by its value. The first readInt
            // consumes the flag, and the second is made only when the flag is not 0. For example,
            // a tournamentId of 42 is stored as 1, 42, and null is stored as a single 0.
            val mobileStationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val tournamentId = if (parcel.readInt() == 0) null else parcel.readInt()
            // Strings carry no presence flag because readString and writeString encode null
            // themselves.
            val sessionName = parcel.readString()
            val sessionDescription = parcel.readString()
            val sessionType = if (parcel.readInt() == 0) null else parcel.readInt()
            val livestreamAccessLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val vodType = if (parcel.readInt() == 0) null else parcel.readInt()
            val streamingPlatformProviderType = if (parcel.readInt() == 0) null else parcel.readInt()
            val streamingPlatformUploadUrl = parcel.readString()
            val streamingPlatformPullSource = parcel.readString()
            val start = parcel.readString()
            val durationSec = if (parcel.readInt() == 0) null else parcel.readInt()
            // Booleans are stored as a flag and then 1 or 0: true is 1, 1, false is 1, 0, and null
            // is a single 0. Any nonzero second int reads as true.
            val ignoreDownTimes = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val saveToCloud = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableSmartTracker = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableScoreboardOverlay = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableExternalLivestreaming = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTestActivity = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPreviewActivity = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val userStreamingDestinationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val facilityStreamingDestinationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val isDynamicStreamingDestination = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The list is stored as a flag, then its size, then each element in order.
            val scheduleUsers: List<ScheduleUser>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ScheduleUser>(size).apply {
                    for (i in 0 until size) {
                        // Each element is read in place with the CREATOR of ScheduleUser, which
                        // writeToParcel's per-element call must match.
                        add(parcelableCreator<ScheduleUser>().createFromParcel(parcel))
                    }
                }
            }
            return BCScheduleUpdateModel(mobileStationId, tournamentId, sessionName, sessionDescription, sessionType, livestreamAccessLevel, vodType, streamingPlatformProviderType, streamingPlatformUploadUrl, streamingPlatformPullSource, start, durationSec, ignoreDownTimes, saveToCloud, enableSmartTracker, enableScoreboardOverlay, enableExternalLivestreaming, isTestActivity, isPreviewActivity, userStreamingDestinationId, facilityStreamingDestinationId, isDynamicStreamingDestination, scheduleUsers)
        }

        /**
         * Gives the framework an empty array of the requested size for it to fill.
         */
        override fun newArray(size: Int): Array<BCScheduleUpdateModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the model writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. Every nullable int or boolean is preceded by 1 if
     * present or 0 if null, which createFromParcel relies on to know whether a value follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mobileStationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mobileStationId)
        }
        if (tournamentId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(tournamentId)
        }
        // Strings are written without a flag. A null string still takes its place in the sequence,
        // so later fields keep their position.
        dest.writeString(sessionName)
        dest.writeString(sessionDescription)
        if (sessionType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sessionType)
        }
        if (livestreamAccessLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(livestreamAccessLevel)
        }
        if (vodType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vodType)
        }
        if (streamingPlatformProviderType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(streamingPlatformProviderType)
        }
        dest.writeString(streamingPlatformUploadUrl)
        dest.writeString(streamingPlatformPullSource)
        dest.writeString(start)
        if (durationSec == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(durationSec)
        }
        if (ignoreDownTimes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The boolean is stored as an int because the values are read back with readInt.
            dest.writeInt(if (ignoreDownTimes) 1 else 0)
        }
        if (saveToCloud == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (saveToCloud) 1 else 0)
        }
        if (enableSmartTracker == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (enableSmartTracker) 1 else 0)
        }
        if (enableScoreboardOverlay == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (enableScoreboardOverlay) 1 else 0)
        }
        if (enableExternalLivestreaming == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (enableExternalLivestreaming) 1 else 0)
        }
        if (isTestActivity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isTestActivity) 1 else 0)
        }
        if (isPreviewActivity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPreviewActivity) 1 else 0)
        }
        if (userStreamingDestinationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userStreamingDestinationId)
        }
        if (facilityStreamingDestinationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(facilityStreamingDestinationId)
        }
        if (isDynamicStreamingDestination == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isDynamicStreamingDestination) 1 else 0)
        }
        // An empty list writes 1, 0 and comes back as an empty list, which stays distinct from
        // null (a single 0).
        if (scheduleUsers == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(scheduleUsers.size)
            // Elements are written inline with no flag of their own, so the reader expects exactly
            // size elements back to back.
            scheduleUsers.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
