/*
 * Builds and carries the settings for one court session, joining the values a user can still
 * change (the var properties) with the limits and capabilities taken from the facility and the
 * court (the val properties). Both companion factories read the facility's broadcasting, recording
 * and shutdown settings and the court's livestream players, and derive availability flags through
 * the private helpers. generateDefaultSettings starts from optional wizard choices and fits the
 * duration into the allowed range. generateSettingsBySchedule copies the values of an already
 * scheduled task. equals and hashCode cover every constructor property, and writeToParcel and
 * Creator must keep one identical field order for Android parceling.
 */
package com.aldevia.common.entities.broadcastcenter

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.LivestreamPlayerRoles
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.TimeHolder
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCLivestreamPlayer
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.soywiz.klock.DateTime

/**
 * The var properties are the user's current choices; the val properties fixed after construction
 * are the bounds and capabilities those choices are checked against.
 */
data class BCSmartCourtSettings(
    var streamingDestination: IStreamingDestination?,
    var sessionName: String = "",
    var durationTime: TimeHolder,
    var sessionMode: SportSessionType,
    var vodType: VODPayTypeCommon,
    var isLiveStreamingEnable: Boolean = Default.liveStreamingDefaultValue,
    var isAutoTrackingEnable: Boolean = Default.autoTrackingDefaultValue,
    var isSaveToCloudEnable: Boolean = Default.saveToCloudDefaultValue,
    var description: String,
    var livestreamAccessLevel: LivestreamAccessLevel,
    val minSessionDurationTime: TimeHolder,
    val maxSessionDurationTime: TimeHolder,
    val stationServiceTime: Long,
    val facilitySettings: BCFacilitySettings?,
    // court settings
    val isLiveStreamingAllowed: Boolean,
    val isAutoTrackingAllowed: Boolean,
    val isAllowedSaveToCloud: Boolean,
    val dailyActivityTerminationTime: Long,
    val morningActivityStartUpTime: Long,
    val sportType: SportType,
    val hasPremiumLiveStreaming: Boolean,
    val isScoreboardOverlayAvailable: Boolean,
    val integrations: List<BCOverlayIntegration>?,
    val courtHashCode: String = "",
    val isOnlyExternalLivestreaming: Boolean,
    val useOnlyPremiumBroadcasting: Boolean,
    val isLiveStreamingPresentedInAldeViaWebSite: Boolean
) : Parcelable {

    /**
     * Fallbacks the factories use when the facility, court, wizard or task gives no value.
     */
    object Default {
        val sessionDurationTimeDefaultValue = TimeHolder(2)
        val sessionDurationMaxTimeDefaultValue = TimeHolder(4)
        val sessionDurationMinTimeDefaultValue = TimeHolder(0, 15)
        const val liveStreamingDefaultValue = true
        const val autoTrackingDefaultValue = true
        const val saveToCloudDefaultValue = true
        /**
         * Minimum gap between sessions in milliseconds: 5 × 60 × 1000 = 300,000 ms, which is five
         * minutes.
         */
        val minTimeBetweenSessions = 5L * 60 * 1000L
        val vodDefaultValue = VODPayTypeCommon.OFF
    }

    /**
     * True only when the facility settings report video on demand as both supported and enabled; a
     * null facilitySettings or broadcastingAndRecording gives false. This reads facilitySettings,
     * while the factories' isVodAvailable reads the flags on BCFacilityInfo.
     */
    fun isVodAvailableByStation() =
        facilitySettings?.broadcastingAndRecording != null && this.facilitySettings?.broadcastingAndRecording?.videoOnDemandSupported == true && this.facilitySettings?.broadcastingAndRecording?.videoOnDemandEnabled == true

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BCSmartCourtSettings> = Creator()

        /**
         * Builds settings for a new session. Each wizard value takes precedence where present, and
         * facility rules can override it. The duration is then checked against the facility's min
         * and max session lengths.
         */
        fun generateDefaultSettings(
            sessionName: String,
            sessionMode: SportSessionType,
            facilityInfo: BCFacilityInfo,
            bcSmartCourt: BCSmartCourt,
            wizard: BCSettingsWizard?,
            facilityStreamDestination: BCFacilityStreamingDestination?,
            integrations: List<BCOverlayIntegration>?
        ): BCSmartCourtSettings {
            // Null when the facility has no settings or no broadcasting section; every later safe
            // call then falls through to its default.
            val broadcastingAndRecording =
                facilityInfo.facilitySettings?.broadcastingAndRecording
            val shutdown = facilityInfo.facilitySettings?.shutdown

            // With no player list, or an empty one, live streaming counts as allowed (see
            // isCourtLiveStreamingAvailable).
            val isLiveStreamingAllowed = isCourtLiveStreamingAvailable(bcSmartCourt.livestreamPlayers)

            // If the facility does not both support and enable VOD, the result is OFF whatever the
            // wizard says. A null left by any later branch, such as a missing wizard or a missing
            // default type, falls back to Default.vodDefaultValue (OFF).
            val vodType = if (!isVodAvailable(facilityInfo)) VODPayTypeCommon.OFF
                else if (broadcastingAndRecording?.useOnlyPremiumVideoOnDemand == true) {
                // In premium-only mode the wizard's choice is kept unless it is FREE. A null
                // wizard also lands here, because null != FREE, and its null then becomes OFF.
                if (wizard?.vodType != VODPayTypeCommon.FREE) {
                    wizard?.vodType
                } else {
                    // When the wizard asked for FREE under premium-only mode, the facility default
                    // type is used instead. If that default also maps to FREE, OFF is chosen.
                    if (broadcastingAndRecording.defaultTypeVodType?.let { vodPayTypeCommon -> VODPayTypeCommon.toVodType(vodPayTypeCommon) } == VODPayTypeCommon.FREE) {
                        VODPayTypeCommon.OFF
                    } else {
                        broadcastingAndRecording.defaultTypeVodType?.let { vodPayTypeCommon -> VODPayTypeCommon.toVodType(vodPayTypeCommon) }
                    }
                }
            } else {
                // The type is fixed only when the facility reports it as explicitly not
                // toggleable; a null flag counts as toggleable. A missing default type is passed
                // to toVodType as 0.
                if (broadcastingAndRecording?.videoOnDemandToggleableType == false) {
                    VODPayTypeCommon.toVodType(broadcastingAndRecording.defaultTypeVodType ?: 0)
                } else {
                    wizard?.vodType ?: VODPayTypeCommon.OFF
                }
            } ?: Default.vodDefaultValue

            // The wizard gives seconds, which are turned into milliseconds and read back as the
            // hour and minute fields of that klock DateTime. For example, 5,400 s becomes
            // 5,400,000 ms, which is 1 h 30 min. This holds only for spans under a day.
            val duration = if (wizard?.sessionDurationInSeconds != null) {
                DateTime(wizard.sessionDurationInSeconds * 1000).let {
                    TimeHolder(it.hours, it.minutes)
                }
            } else Default.sessionDurationTimeDefaultValue

            // The facility maximum is read the same way as a DateTime instant. When it is missing,
            // or produces a TimeHolder whose isEmpty() is true,
            // Default.sessionDurationMaxTimeDefaultValue is used.
            val maxSessionDuration =
                (if (broadcastingAndRecording != null) broadcastingAndRecording.maxSessionLength?.let {
                    DateTime(it).let {
                        TimeHolder(it.hours, it.minutes)
                    }
                } else null)?.let { maxSessionDuration ->
                    if (!maxSessionDuration.isEmpty()) {
                        maxSessionDuration
                    } else {
                        null
                    }
                }
                    ?: Default.sessionDurationMaxTimeDefaultValue

            // Same rule as the maximum, but with minSessionLength and
            // Default.sessionDurationMinTimeDefaultValue as the fallback.
            val minSessionDuration =
                (if (broadcastingAndRecording != null) broadcastingAndRecording.minSessionLength?.let {
                    DateTime(it).let {
                        TimeHolder(it.hours, it.minutes)
                    }
                } else null)?.let { maxSessionDuration ->
                    if (!maxSessionDuration.isEmpty()) {
                        maxSessionDuration
                    } else {
                        null
                    }
                } ?: Default.sessionDurationMinTimeDefaultValue

            // A missing station service time falls back to the five-minute
            // Default.minTimeBetweenSessions.
            val stationServiceTime =
                broadcastingAndRecording?.stationServiceTime ?: Default.minTimeBetweenSessions

            //validation
            val actualDuration =
                if (minSessionDuration.toSeconds() <= duration.toSeconds() && duration.toSeconds() <= maxSessionDuration.toSeconds()) {
                    duration
                } else {
                    // Any duration outside the inclusive min–max range becomes the maximum, in
                    // both directions. With min 0:15 and max 4:00, a wizard value of 5:00 becomes
                    // 4:00, and 0:10 also becomes 4:00.
                    maxSessionDuration
                }

            // The same result feeds both isSaveToCloudEnable and isAllowedSaveToCloud, so the
            // option starts on exactly when it is allowed.
            val isSaveToCloudAvailable = isSaveToCloudAvailable(bcSmartCourt.livestreamPlayers)

            // Premium-only broadcasting forces PREMIUM_LIVESTREAM even when the wizard chose
            // otherwise. Without that rule, the wizard's level is used, or FREE_LIVESTREAM when
            // the wizard or its level is null.
            val accessLevel =
                if (broadcastingAndRecording?.useOnlyPremiumBroadcasting == true) {
                    LivestreamAccessLevel.PREMIUM_LIVESTREAM
                } else if (wizard != null) {
                    wizard.livestreamAccessLevel ?: LivestreamAccessLevel.FREE_LIVESTREAM
                } else LivestreamAccessLevel.FREE_LIVESTREAM

            // The wizard's streaming destination wins over the facility's. Live streaming starts
            // enabled exactly when it is allowed. A null shutdown section turns both daily times
            // into 0.
            return BCSmartCourtSettings(
                streamingDestination = wizard?.streamingDestination ?: facilityStreamDestination,
                sessionName = sessionName,
                durationTime = actualDuration,
                sessionMode = sessionMode,
                vodType = vodType,
                description = "",
                isLiveStreamingEnable = isLiveStreamingAllowed,
                isSaveToCloudEnable = isSaveToCloudAvailable,
                isAutoTrackingEnable = bcSmartCourt.isSmartTrackerAvailable ?: true,
                livestreamAccessLevel = accessLevel,
                minSessionDurationTime = minSessionDuration,
                maxSessionDurationTime = maxSessionDuration,
                stationServiceTime = stationServiceTime,
                facilitySettings = facilityInfo.facilitySettings,
                isLiveStreamingAllowed = isLiveStreamingAllowed,
                isAutoTrackingAllowed = bcSmartCourt.isSmartTrackerAvailable ?: false,
                isAllowedSaveToCloud = isSaveToCloudAvailable,
                dailyActivityTerminationTime = shutdown?.dailyActivityTerminationTime ?: 0,
                morningActivityStartUpTime = shutdown?.morningActivityStartUpTime ?: 0,
                sportType = facilityInfo.sport,
                hasPremiumLiveStreaming = facilityInfo.facilitySettings?.broadcastingAndRecording?.hasPremiumLiveStreaming
                    ?: false,
                isScoreboardOverlayAvailable = isScoreboardOverlayAvailable(bcSmartCourt),
                integrations = integrations,
                courtHashCode = bcSmartCourt.livestreamPlayers?.firstOrNull()?.hashCode ?: "",
                isOnlyExternalLivestreaming = isOnlyExternalStreamingAvailable(bcSmartCourt),
                useOnlyPremiumBroadcasting = broadcastingAndRecording?.useOnlyPremiumBroadcasting
                    ?: false,
                isLiveStreamingPresentedInAldeViaWebSite = facilityInfo.isLiveStreamingPresentedInAldeViaWebSite
            )
        }

        /**
         * Rebuilds settings from a scheduled active task rather than from wizard input. It keeps
         * the task's own duration and choices and does not fit that duration into the min–max
         * range, unlike generateDefaultSettings.
         */
        fun generateSettingsBySchedule(
            sessionMode: SportSessionType,
            facilityInfo: BCFacilityInfo,
            bcSmartCourt: BCSmartCourt,
            activeTask: BCActiveTask,
            integrations: List<BCOverlayIntegration>?
        ): BCSmartCourtSettings {
            // The task length in milliseconds is read as a DateTime so its hour and minute fields
            // can form the duration. For example, a task from 0 to 7,200,000 ms gives 2 h 0 min.
            val duration = DateTime(activeTask.endTimeMs - activeTask.startTimeMs)
            val broadcastingAndRecording =
                facilityInfo.facilitySettings?.broadcastingAndRecording
            val shutdown = facilityInfo.facilitySettings?.shutdown

            val isLiveStreamingAllowed = isCourtLiveStreamingAvailable(bcSmartCourt.livestreamPlayers)
            // Live streaming counts as enabled only for the premium and free access levels; any
            // other level on the task means off.
            val isLiveStreamingEnabled = activeTask.livestreamAccessLevel == LivestreamAccessLevel.PREMIUM_LIVESTREAM || activeTask.livestreamAccessLevel == LivestreamAccessLevel.FREE_LIVESTREAM

            val durationTime = TimeHolder(duration.hours, duration.minutes)

            // The min and max bounds are resolved by the same rules as in generateDefaultSettings.
            // Here they are only stored, not used to adjust durationTime.
            val maxSessionDuration =
                (if (broadcastingAndRecording != null) broadcastingAndRecording.maxSessionLength?.let {
                    DateTime(it).let {
                        TimeHolder(it.hours, it.minutes)
                    }
                } else null)?.let { maxSessionDuration ->
                    if (!maxSessionDuration.isEmpty()) {
                        maxSessionDuration
                    } else {
                        null
                    }
                }
                    ?: Default.sessionDurationMaxTimeDefaultValue

            val minSessionDuration =
                (if (broadcastingAndRecording != null) broadcastingAndRecording.minSessionLength?.let {
                    DateTime(it).let {
                        TimeHolder(it.hours, it.minutes)
                    }
                } else null)?.let { maxSessionDuration ->
                    if (!maxSessionDuration.isEmpty()) {
                        maxSessionDuration
                    } else {
                        null
                    }
                } ?: Default.sessionDurationMinTimeDefaultValue

            val stationServiceTime =
                broadcastingAndRecording?.stationServiceTime ?: Default.minTimeBetweenSessions

            // Uses the same player-based rule as the default path. The task's saveToCloud flag,
            // not this result, decides whether the option starts on.
            val isAllowedCloudSave =
                isSaveToCloudAvailable(bcSmartCourt.livestreamPlayers)

            // The user-level destination is preferred over the facility one. Missing task values
            // fall back to an empty name and description, FREE VOD, smart tracking on and cloud
            // save off.
            return BCSmartCourtSettings(
                streamingDestination = (activeTask.activeTaskStreamingDestination?.userStreamingDestination ?: activeTask.activeTaskStreamingDestination?.facilityStreamingDestination),
                sessionName = activeTask.sessionName ?: "",
                durationTime = durationTime,
                vodType = activeTask.vodType ?: VODPayTypeCommon.FREE,
                sessionMode = sessionMode,
                isLiveStreamingEnable = isLiveStreamingEnabled,
                isAutoTrackingEnable = activeTask.enableSmartTracker ?: true,
                isSaveToCloudEnable = activeTask.saveToCloud ?: false,
                description = activeTask.sessionDescription ?: "",
                livestreamAccessLevel = activeTask.livestreamAccessLevel,
                minSessionDurationTime = minSessionDuration,
                maxSessionDurationTime = maxSessionDuration,
                stationServiceTime = stationServiceTime,
                facilitySettings = facilityInfo.facilitySettings,
                isLiveStreamingAllowed = isLiveStreamingAllowed,
                isAutoTrackingAllowed = bcSmartCourt.isSmartTrackerAvailable ?: false,
                isAllowedSaveToCloud = isAllowedCloudSave,
                dailyActivityTerminationTime = shutdown?.dailyActivityTerminationTime ?: 0,
                morningActivityStartUpTime = shutdown?.morningActivityStartUpTime ?: 0,
                sportType = facilityInfo.sport,
                hasPremiumLiveStreaming = facilityInfo.facilitySettings?.broadcastingAndRecording?.hasPremiumLiveStreaming ?: false,
                isScoreboardOverlayAvailable = isScoreboardOverlayAvailable(bcSmartCourt),
                integrations = integrations,
                courtHashCode = bcSmartCourt.livestreamPlayers?.firstOrNull()?.hashCode ?: "",
                isOnlyExternalLivestreaming = activeTask.streamingPlatformProviderType != StreamingPlatformProviderType.Akamai,
                useOnlyPremiumBroadcasting = broadcastingAndRecording?.useOnlyPremiumBroadcasting
                    ?: false,
                isLiveStreamingPresentedInAldeViaWebSite = facilityInfo.isLiveStreamingPresentedInAldeViaWebSite
            )
        }

        /**
         * Null or empty player lists count as allowing live streaming. Otherwise one player is
         * enough if it has null roles, empty roles, or a STREAM or STREAM_NoHUB role. For example,
         * a single player with roles [DVR] gives false.
         */
        private fun isCourtLiveStreamingAvailable(streamPlayer: List<BCLivestreamPlayer>?): Boolean =
            streamPlayer?.let {
                return if (it.isNotEmpty()) {
                    // firstOrNull returns the first matching player or null, so a non-null result
                    // means a match exists.
                    val isStreamExist = it.firstOrNull {
                        it.roles?.let { roles ->
                            if (roles.isNotEmpty()) {
                                roles.any { it == LivestreamPlayerRoles.STREAM || it == LivestreamPlayerRoles.STREAM_NoHUB }
                            } else true
                        }?: true
                    }

                    isStreamExist != null
                } else true
            } ?: true

        /**
         * Cloud saving is allowed when some player both allows it and has null or empty roles.
         * Failing that, it is allowed when some player has a DVR or DVR_NoHUB role. A null player
         * list gives false.
         */
        private fun isSaveToCloudAvailable(streamPlayer: List<BCLivestreamPlayer>?): Boolean {
            var isSaveToCloudAvailable = streamPlayer?.firstOrNull {
                it.isAllowedSaveToCloud == true && it.roles.isNullOrEmpty()
            }

            // Returns early so that the role scan below runs only when no role-free player allows
            // saving.
            if (isSaveToCloudAvailable != null) return true

            // Otherwise any player with a DVR role allows saving to cloud
            val hasDvrRole = streamPlayer?.firstOrNull {
                // Null roles compare as null == true, which is false, so players without a roles
                // list never match here.
                it.roles?.any { playerRole ->
                    playerRole == LivestreamPlayerRoles.DVR || playerRole == LivestreamPlayerRoles.DVR_NoHUB
                } == true
            }

            return hasDvrRole != null
        }

        /**
         * Reads the VOD flags on BCFacilityInfo; both must be true.
         */
        private fun isVodAvailable(facilityInfo: BCFacilityInfo) : Boolean {
            return facilityInfo.isVODSupported && facilityInfo.isVODEnabled
        }

        /**
         * The overlay is offered only when the court reports both flags as true; null counts as
         * false.
         */
        private fun isScoreboardOverlayAvailable(court: BCSmartCourt) : Boolean {
            return court.isAttachScoreboardEnabled == true && court.isScoreboardOverlayAvailable == true
        }

        private fun isOnlyExternalStreamingAvailable(court: BCSmartCourt): Boolean {
            return court.livestreamPlayers?.map { it.streamingPlatformProviderType == StreamingPlatformProviderType.Akamai } == null
        }
    }

    /**
     * No special objects such as file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Compares every constructor property one by one, the same set that hashCode combines. This
     * keeps equal instances giving equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BCSmartCourtSettings) return false

        if (this.streamingDestination != other.streamingDestination) return false
        if (this.sessionName != other.sessionName) return false
        if (this.durationTime != other.durationTime) return false
        if (this.sessionMode != other.sessionMode) return false
        if (this.vodType != other.vodType) return false
        if (this.isLiveStreamingEnable != other.isLiveStreamingEnable) return false
        if (this.isAutoTrackingEnable != other.isAutoTrackingEnable) return false
        if (this.isSaveToCloudEnable != other.isSaveToCloudEnable) return false
        if (this.description != other.description) return false
        if (this.livestreamAccessLevel!= other.livestreamAccessLevel) return false
        if (this.minSessionDurationTime!= other.minSessionDurationTime) return false
        if (this.maxSessionDurationTime!= other.maxSessionDurationTime) return false
        if (this.stationServiceTime!= other.stationServiceTime) return false
        if (this.facilitySettings!= other.facilitySettings) return false
        if (this.isLiveStreamingAllowed!= other.isLiveStreamingAllowed) return false
        if (this.isAutoTrackingAllowed!= other.isAutoTrackingAllowed) return false
        if (this.isAllowedSaveToCloud!= other.isAllowedSaveToCloud) return false
        if (this.dailyActivityTerminationTime!= other.dailyActivityTerminationTime) return false
        if (this.morningActivityStartUpTime!= other.morningActivityStartUpTime) return false
        if (this.sportType!= other.sportType) return false
        if (this.hasPremiumLiveStreaming!= other.hasPremiumLiveStreaming) return false
        if (this.isScoreboardOverlayAvailable!= other.isScoreboardOverlayAvailable) return false
        if (this.integrations!= other.integrations) return false
        if (this.courtHashCode!= other.courtHashCode) return false
        if (this.isOnlyExternalLivestreaming!= other.isOnlyExternalLivestreaming) return false
        if (this.useOnlyPremiumBroadcasting!= other.useOnlyPremiumBroadcasting) return false
        if (this.isLiveStreamingPresentedInAldeViaWebSite != other.isLiveStreamingPresentedInAldeViaWebSite) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, starting from 0 for a null streamingDestination.
     */
    override fun hashCode(): Int {
        var result = streamingDestination?.hashCode() ?: 0
        result = 31 * result + sessionName.hashCode()
        result = 31 * result + durationTime.hashCode()
        result = 31 * result + sessionMode.hashCode()
        result = 31 * result + vodType.hashCode()
        result = 31 * result + isLiveStreamingEnable.hashCode()
        result = 31 * result + isAutoTrackingEnable.hashCode()
        result = 31 * result + isSaveToCloudEnable.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + livestreamAccessLevel.hashCode()
        result = 31 * result + minSessionDurationTime.hashCode()
        result = 31 * result + maxSessionDurationTime.hashCode()
        result = 31 * result + stationServiceTime.hashCode()
        // Kotlin's hashCode extension on a nullable receiver gives 0 for null, so a missing
        // facilitySettings (and a missing integrations list below) is safe to hash.
        result = 31 * result + facilitySettings.hashCode()

        result = 31 * result + isLiveStreamingAllowed.hashCode()
        result = 31 * result + isAutoTrackingAllowed.hashCode()
        result = 31 * result + isAllowedSaveToCloud.hashCode()
        result = 31 * result + dailyActivityTerminationTime.hashCode()
        result = 31 * result + morningActivityStartUpTime.hashCode()
        result = 31 * result + sportType.hashCode()
        result = 31 * result + hasPremiumLiveStreaming.hashCode()
        result = 31 * result + isScoreboardOverlayAvailable.hashCode()
        result = 31 * result + integrations.hashCode()
        result = 31 * result + courtHashCode.hashCode()
        result = 31 * result + isOnlyExternalLivestreaming.hashCode()
        result = 31 * result + useOnlyPremiumBroadcasting.hashCode()
        result = 31 * result + isLiveStreamingPresentedInAldeViaWebSite.hashCode()
        return result
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly; moving,
     * adding or removing a field on one side alone misaligns every field read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the concrete class, so the reader can rebuild whichever
        // IStreamingDestination implementation was stored.
        parcel.writeParcelable(streamingDestination, flags)
        parcel.writeString(sessionName)
        durationTime.writeToParcel(parcel, flags)
        sessionMode.writeToParcel(parcel, flags)
        // Enums are stored by name and rebuilt with valueOf, which throws IllegalArgumentException
        // if a name has no matching constant on the reading side.
        parcel.writeString(vodType.name)
        parcel.writeInt(if (isLiveStreamingEnable) 1 else 0)
        parcel.writeInt(if (isAutoTrackingEnable) 1 else 0)
        parcel.writeInt(if (isSaveToCloudEnable) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(livestreamAccessLevel.name)
        minSessionDurationTime.writeToParcel(parcel, flags)
        maxSessionDurationTime.writeToParcel(parcel, flags)
        parcel.writeLong(stationServiceTime)

        // A 1/0 marker precedes the optional facility settings, and only 1 is followed by their
        // data.
        facilitySettings?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (isLiveStreamingAllowed) 1 else 0)
        parcel.writeInt(if (isAutoTrackingAllowed) 1 else 0)
        parcel.writeInt(if (isAllowedSaveToCloud) 1 else 0)
        parcel.writeLong(dailyActivityTerminationTime)
        parcel.writeLong(morningActivityStartUpTime)
        parcel.writeString(sportType.name)
        parcel.writeInt(if (hasPremiumLiveStreaming) 1 else 0)
        parcel.writeInt(if (isScoreboardOverlayAvailable) 1 else 0)
        // The nullable list is written as a presence marker, then its size, then each item, so
        // that null and empty lists stay distinct.
        integrations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?:parcel.writeInt(0)
        parcel.writeString(courtHashCode)
        parcel.writeInt(if (isOnlyExternalLivestreaming) 1 else 0)
        parcel.writeInt(if (useOnlyPremiumBroadcasting) 1 else 0)
        parcel.writeInt(if (isLiveStreamingPresentedInAldeViaWebSite) 1 else 0)
    }

    /**
     * Rebuilds instances by reading values in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<BCSmartCourtSettings> {

        /**
         * parcelableCreator looks up each nested type's own creator, matching the writeToParcel
         * calls those types used when writing. Booleans come back as any non-zero int meaning
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
            BCSmartCourtSettings(
                streamingDestination = parcel.readParcelable(BCSmartCourtSettings::class.java.classLoader),
                sessionName = parcel.readString(),
                durationTime = parcelableCreator<TimeHolder>().createFromParcel(parcel),
                sessionMode = parcelableCreator<SportSessionType>().createFromParcel(parcel),
                vodType = VODPayTypeCommon.valueOf(parcel.readString()),
                isLiveStreamingEnable = parcel.readInt() != 0,
                isAutoTrackingEnable = parcel.readInt() != 0,
                isSaveToCloudEnable = parcel.readInt() != 0,
                description = parcel.readString(),
                livestreamAccessLevel = LivestreamAccessLevel.valueOf(parcel.readString()),
                minSessionDurationTime = parcelableCreator<TimeHolder>().createFromParcel(parcel),
                maxSessionDurationTime = parcelableCreator<TimeHolder>().createFromParcel(parcel),
                stationServiceTime = parcel.readLong(),

                facilitySettings = if (parcel.readInt() != 0) BCFacilitySettings.CREATOR.createFromParcel(parcel) else null,
                isLiveStreamingAllowed = parcel.readInt() != 0,
                isAutoTrackingAllowed = parcel.readInt() != 0,
                isAllowedSaveToCloud = parcel.readInt() != 0,
                dailyActivityTerminationTime = parcel.readLong(),
                morningActivityStartUpTime = parcel.readLong(),
                sportType = SportType.valueOf(parcel.readString()),
                hasPremiumLiveStreaming = parcel.readInt() != 0,
                isScoreboardOverlayAvailable = parcel.readInt() != 0,
                integrations = if (parcel.readInt() != 0) {
                    // Read only after a non-zero presence marker. The size then tells how many
                    // integration records follow in the parcel.
                    val size = parcel.readInt()
                    arrayListOf<BCOverlayIntegration>().apply {
                        repeat(size) {
                            this.add(BCOverlayIntegration.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                courtHashCode = parcel.readString(),
                isOnlyExternalLivestreaming = parcel.readInt() != 0,
                useOnlyPremiumBroadcasting = parcel.readInt() != 0,
                isLiveStreamingPresentedInAldeViaWebSite = parcel.readInt() != 0
            )

        /**
         * Android uses this to allocate typed arrays for parcelled collections; every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<BCSmartCourtSettings?> = arrayOfNulls(size)
    }
}
