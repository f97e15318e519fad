/*
 * Builds the settings for a smart-court session from facility Settings, an optional SmartCourt and
 * one of four sources: plain defaults, an existing schedule, a schedule wizard, or a QR admin
 * request. Each companion factory works out the min and max durations from the facility's
 * millisecond lengths, falling back to Default. It then picks a duration and a VOD type by its own
 * rules and copies capability flags from the SmartCourt. When the court is null, live streaming
 * counts as allowed and auto tracking as not allowed. The instance methods check VOD availability
 * again against the facilitySettings the object carries.
 */
package com.aldevia.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.Settings
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.soywiz.klock.DateTime
import kotlinx.parcelize.Parcelize

/**
 * Every property is a mutable var except isHighlightsSupported. Parcelize writes all constructor
 * properties to the Parcel, so any new property must be a type Parcelize can write.
 */
@Parcelize
data class SmartCourtSettings(
    var sessionName: String = "",
    var durationTime: TimeHolder,
    var minSessionDurationTime: TimeHolder,
    var maxSessionDurationTime: TimeHolder,
    var sessionMode: SportSessionType,
    var vodType: VODPayTypeCommon,
    var isLiveStreamingEnable: Boolean = false,
    var isAutoTrackingEnable: Boolean = true,
    var description: String,
    var facilitySettings: Settings,
    var isUserFacilityCoach: Boolean,
    var isLiveStreamingAllowed: Boolean,
    var isAutoTrackingAllowed: Boolean,
    var dailyActivityTerminationTime: Long,
    var morningActivityStartUpTime: Long,
    var stationServiceTime: Long,
    val isHighlightsSupported: Boolean
) : Parcelable {

    /**
     * Fallback values used by the factories whenever the facility Settings or SmartCourt leave a
     * value null or empty.
     */
    object Default {
        const val autoTrackingDefaultValue = true
        const val liveStreamingDefaultValue = false
        val sessionDurationTimeDefaultValue = TimeHolder(2)
        val sessionDurationMaxTimeDefaultValue = TimeHolder(4)
        val sessionDurationMinTimeDefaultValue = TimeHolder(0, 15)
        /**
         * Used for stationServiceTime whenever the facility leaves stationServiceTime null.
         */
        val minTimeBetweenSessions = 300000L
        val vodDefaultValue = VODPayTypeCommon.OFF
    }

    companion object {

        /**
         * Default settings for a new session. The VOD type comes from the facility default but is
         * forced to OFF in two cases: when the facility is premium-only and its default is FREE,
         * or when VOD is unsupported or disabled. When SmartCourt is null, isAutoTrackingEnable is
         * still true, from Default, while isAutoTrackingAllowed is false.
         */
        fun generateDefaultSettings(
            sessionName: String,
            sessionMode: SportSessionType,
            facilitySettings: Settings,
            isUserFacilityCoach: Boolean,
            smartCourt: SmartCourt?
        ): SmartCourtSettings {
            val vodDefaultType = facilitySettings.videoOnDemandDefaultType?.let { VODPayTypeCommon.toVodType(it) } ?: Default.vodDefaultValue
            // When the facility default is null, the premium-only check compares OFF with FREE, so
            // a missing default never triggers this branch.
            var appliedVodDefaultType = if (facilitySettings.useOnlyPremiumVideoOnDemand == true && (facilitySettings.videoOnDemandDefaultType?.let { VODPayTypeCommon.toVodType(it) } ?: VODPayTypeCommon.OFF) == VODPayTypeCommon.FREE) {
                VODPayTypeCommon.OFF
            } else {
                vodDefaultType
            }
            // Runs after the premium rule, so an unavailable VOD wins over any facility default.
            if (!facilitySettings.isVodAvailable()) {
                appliedVodDefaultType = VODPayTypeCommon.OFF
            }

            var durationTimeDefaultValue = Default.sessionDurationTimeDefaultValue
            var durationMaxTimeDefaultValue = Default.sessionDurationMaxTimeDefaultValue

            // Reads a millisecond length as a klock DateTime and keeps only its hour and minute of
            // day. For example, 5400000 becomes TimeHolder(1, 30). Seconds are dropped, and
            // lengths of 24 hours or more wrap around.
            facilitySettings.maxSessionLength?.let {
                val maxTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                // When TimeHolder reports the value as empty, the Default bound stays in place.
                if (!maxTimeHolder.isEmpty()) {
                    durationMaxTimeDefaultValue = maxTimeHolder
                }
            }

            var durationMinTimeDefaultValue = Default.sessionDurationMinTimeDefaultValue

            facilitySettings.minSessionLength?.let {
                val minTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!minTimeHolder.isEmpty()) {
                    durationMinTimeDefaultValue = minTimeHolder
                }
            }

            // With no facility maximum, the duration always becomes the max bound. Otherwise it
            // becomes the max only when the default duration, converted to milliseconds, exceeds
            // maxSessionLength. For example, with a maxSessionLength of 5400000, any default over
            // 5400000 ms is replaced by TimeHolder(1, 30).
            if (facilitySettings.maxSessionLength == null || durationTimeDefaultValue.toSeconds() * 1000 > facilitySettings.maxSessionLength) {
                durationTimeDefaultValue = durationMaxTimeDefaultValue
            }

            return SmartCourtSettings(
                sessionName = sessionName,
                durationTime = durationTimeDefaultValue,
                minSessionDurationTime = durationMinTimeDefaultValue,
                maxSessionDurationTime = durationMaxTimeDefaultValue,
                sessionMode = sessionMode,
                vodType = appliedVodDefaultType,
                isLiveStreamingEnable = Default.liveStreamingDefaultValue,
                isAutoTrackingEnable = smartCourt?.isSmartTrackerAvailable ?: Default.autoTrackingDefaultValue,
                description = "",
                facilitySettings = facilitySettings,
                isUserFacilityCoach = isUserFacilityCoach,
                isLiveStreamingAllowed = smartCourt?.isAllowLiveStreamByClient != false,
                isAutoTrackingAllowed = smartCourt?.isSmartTrackerAvailable ?: false,
                dailyActivityTerminationTime = facilitySettings.dailyActivityTerminationTime,
                morningActivityStartUpTime = facilitySettings.morningActivityStartUpTime,
                stationServiceTime = facilitySettings.stationServiceTime ?: Default.minTimeBetweenSessions,
                isHighlightsSupported = smartCourt?.roles?.isNotEmpty() == true && ( smartCourt.roles.find { it.typeId == 2001 } != null ||  smartCourt.roles.find { it.typeId == 2000 }  != null || smartCourt.roles.find { it.typeId == 2999 } != null)
            )
        }

        /**
         * Settings that mirror an existing schedule. The duration is the gap between the
         * schedule's end and start times. The name, description and VOD type come from
         * schedule.session, with empty strings and FREE used when the session is null. Unlike the
         * other factories, this one neither clamps the duration to the min and max bounds nor
         * applies the facility VOD rules.
         */
        fun generateSettingsBySchedule(
            sessionMode: SportSessionType,
            schedule: SmartCourtSchedule,
            facilitySettings: Settings,
            isUserFacilityCoach: Boolean,
            smartCourt: SmartCourt?
        ): SmartCourtSettings {
            // Reads the gap as a time of day, so only its hours and minutes survive, and a gap of
            // a day or more wraps.
            val duration = DateTime(schedule.endTimeMs - schedule.startTimeMs)
            val durationTime = TimeHolder(duration.hours, duration.minutes)

            var durationMaxTimeDefaultValue = Default.sessionDurationMaxTimeDefaultValue

            facilitySettings.maxSessionLength?.let {
                val maxTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!maxTimeHolder.isEmpty()) {
                    durationMaxTimeDefaultValue = maxTimeHolder
                }
            }

            var durationMinTimeDefaultValue = Default.sessionDurationMinTimeDefaultValue

            facilitySettings.minSessionLength?.let {
                val minTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!minTimeHolder.isEmpty()) {
                    durationMinTimeDefaultValue = minTimeHolder
                }
            }

            val sessionName = schedule.session?.name ?: ""
            val description = schedule.session?.description ?: ""

            return SmartCourtSettings(
                sessionName = sessionName,
                durationTime = durationTime,
                minSessionDurationTime = durationMinTimeDefaultValue,
                maxSessionDurationTime = durationMaxTimeDefaultValue,
                sessionMode = sessionMode,
                vodType = schedule.session?.vodType ?: VODPayTypeCommon.FREE,
                isLiveStreamingEnable = smartCourt?.isAllowLiveStreamByClient != false && (schedule.useLiveStreaming ?: false),
                isAutoTrackingEnable = if (smartCourt?.isSmartTrackerAvailable == true) (schedule.enableSmartTracker ?: true) else false,
                description = description,
                facilitySettings = facilitySettings,
                isUserFacilityCoach = isUserFacilityCoach,
                isLiveStreamingAllowed = smartCourt?.isAllowLiveStreamByClient ?: true,
                isAutoTrackingAllowed = smartCourt?.isSmartTrackerAvailable ?: false,
                dailyActivityTerminationTime = facilitySettings.dailyActivityTerminationTime,
                morningActivityStartUpTime = facilitySettings.morningActivityStartUpTime,
                stationServiceTime = facilitySettings.stationServiceTime ?: Default.minTimeBetweenSessions,
                isHighlightsSupported = smartCourt?.roles?.isNotEmpty() == true && ( smartCourt.roles.find { it.typeId == 2001 } != null ||  smartCourt.roles.find { it.typeId == 2000 }  != null || smartCourt.roles.find { it.typeId == 2999 } != null)
            )
        }

        /**
         * Settings from the schedule wizard. The wizard duration is kept only when it falls inside
         * the min and max bounds; otherwise the max is used. Live streaming always starts disabled
         * here, even when it is allowed.
         */
        fun generateSettingsByScheduleWizard(
            sessionName: String,
            sessionMode: SportSessionType,
            wizard: ScheduleWizard,
            facilitySettings: Settings,
            isUserFacilityCoach: Boolean,
            smartCourt: SmartCourt?
        ): SmartCourtSettings {
            val duration = DateTime(wizard.durationInSeconds)
            val durationTime = TimeHolder(duration.hours, duration.minutes)

            val isLiveStreamEnabled = smartCourt?.isAllowLiveStreamByClient != false
            val isAutoTrackingEnable = if (smartCourt?.isSmartTrackerAvailable == true) (wizard.isSmartTrackerEnabled ?: true) else false

            // The cases are checked in order. If VOD is unavailable, the result is OFF. If the
            // facility is not premium-only, the facility default applies when toggling is false (a
            // null default is passed as 0), and the wizard's choice applies in every other case,
            // or OFF when the wizard has none. If the facility is premium-only, a wizard choice
            // other than FREE is kept. When the wizard chose FREE, the facility default is used if
            // it is not FREE, and OFF otherwise.
            val vodType = when {
                !facilitySettings.isVodAvailable() -> VODPayTypeCommon.OFF
                facilitySettings.useOnlyPremiumVideoOnDemand != true -> {
                    when (facilitySettings.videoOnDemandToggleableType) {
                        false -> {
                            VODPayTypeCommon.toVodType(facilitySettings.videoOnDemandDefaultType ?: 0)
                        }
                        else -> {
                            wizard.vodType ?: VODPayTypeCommon.OFF
                        }
                    }
                }
                // A null wizard vodType also takes this branch, because null differs from FREE.
                // The null then becomes OFF when the object is built.
                wizard.vodType != VODPayTypeCommon.FREE -> wizard.vodType
                (facilitySettings.videoOnDemandDefaultType?.let { VODPayTypeCommon.toVodType(it) } ?: VODPayTypeCommon.OFF) != VODPayTypeCommon.FREE -> facilitySettings.videoOnDemandDefaultType?.let { VODPayTypeCommon.toVodType(it) }
                else -> VODPayTypeCommon.OFF
            }

            var durationMaxTimeDefaultValue = Default.sessionDurationMaxTimeDefaultValue

            facilitySettings.maxSessionLength?.let {
                val maxTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!maxTimeHolder.isEmpty()) {
                    durationMaxTimeDefaultValue = maxTimeHolder
                }
            }

            var durationMinTimeDefaultValue = Default.sessionDurationMinTimeDefaultValue

            facilitySettings.minSessionLength?.let {
                val minTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!minTimeHolder.isEmpty()) {
                    durationMinTimeDefaultValue = minTimeHolder
                }
            }

            val minTimeSeconds = durationMinTimeDefaultValue.toSeconds()
            val maxTimeSeconds = durationMaxTimeDefaultValue.toSeconds()
            val durationTimeSeconds = durationTime.toSeconds()

            return SmartCourtSettings(
                sessionName = sessionName,
                durationTime = if ( durationTimeSeconds in minTimeSeconds..maxTimeSeconds ) durationTime else durationMaxTimeDefaultValue,
                minSessionDurationTime = durationMinTimeDefaultValue,
                maxSessionDurationTime = durationMaxTimeDefaultValue,
                sessionMode = sessionMode,
                vodType = vodType ?: VODPayTypeCommon.OFF,
                isLiveStreamingEnable = false,
                isAutoTrackingEnable = isAutoTrackingEnable,
                description = wizard.description ?: "",
                facilitySettings = facilitySettings,
                isUserFacilityCoach = isUserFacilityCoach,
                isLiveStreamingAllowed = isLiveStreamEnabled,
                isAutoTrackingAllowed = smartCourt?.isSmartTrackerAvailable ?: false,
                dailyActivityTerminationTime = facilitySettings.dailyActivityTerminationTime,
                morningActivityStartUpTime = facilitySettings.morningActivityStartUpTime,
                stationServiceTime = facilitySettings.stationServiceTime ?: Default.minTimeBetweenSessions,
                isHighlightsSupported = smartCourt?.roles?.isNotEmpty() == true && ( smartCourt.roles.find { it.typeId == 2001 } != null ||  smartCourt.roles.find { it.typeId == 2000 }  != null || smartCourt.roles.find { it.typeId == 2999 } != null)
            )
        }

        /**
         * Settings for a QR admin session. VOD is always OFF here. The duration comes from the
         * caller's milliseconds, or from the default when it is null, and is then capped the same
         * way as in generateDefaultSettings.
         */
        fun generateQrAdminSettings(
            sessionName: String,
            sessionMode: SportSessionType,
            facilitySettings: Settings,
            isUserFacilityCoach: Boolean,
            smartCourt: SmartCourt?,
            duration: Long?,
            description: String
        ): SmartCourtSettings {

            var sessionDurationTime = duration.toTimeHolder() ?: Default.sessionDurationTimeDefaultValue

            val vodType = VODPayTypeCommon.OFF

            var durationMaxTimeDefaultValue = Default.sessionDurationMaxTimeDefaultValue

            facilitySettings.maxSessionLength?.let {
                val maxTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!maxTimeHolder.isEmpty()) {
                    durationMaxTimeDefaultValue = maxTimeHolder
                }
            }

            var durationMinTimeDefaultValue = Default.sessionDurationMinTimeDefaultValue

            facilitySettings.minSessionLength?.let {
                val minTimeHolder = DateTime(it).let { date -> TimeHolder(date.hours, date.minutes) }
                if (!minTimeHolder.isEmpty()) {
                    durationMinTimeDefaultValue = minTimeHolder
                }
            }

            // As in generateDefaultSettings, a null facility maximum replaces even a
            // caller-supplied duration with the max bound.
            if (facilitySettings.maxSessionLength == null || sessionDurationTime.toSeconds() * 1000 > facilitySettings.maxSessionLength) {
                sessionDurationTime = durationMaxTimeDefaultValue
            }


            return SmartCourtSettings(
                sessionName = sessionName,
                durationTime = sessionDurationTime,
                minSessionDurationTime = durationMinTimeDefaultValue,
                maxSessionDurationTime = durationMaxTimeDefaultValue,
                sessionMode = sessionMode,
                vodType = vodType,
                isLiveStreamingEnable = Default.liveStreamingDefaultValue,
                isAutoTrackingEnable = smartCourt?.isSmartTrackerAvailable ?: Default.autoTrackingDefaultValue,
                description = description,
                facilitySettings = facilitySettings,
                isUserFacilityCoach = isUserFacilityCoach,
                isLiveStreamingAllowed = smartCourt?.isAllowLiveStreamByClient != false,
                isAutoTrackingAllowed = smartCourt?.isSmartTrackerAvailable ?: false,
                dailyActivityTerminationTime = facilitySettings.dailyActivityTerminationTime,
                morningActivityStartUpTime = facilitySettings.morningActivityStartUpTime,
                stationServiceTime = facilitySettings.stationServiceTime ?: Default.minTimeBetweenSessions,
                isHighlightsSupported = smartCourt?.roles?.isNotEmpty() == true && ( smartCourt.roles.find { it.typeId == 2001 } != null ||  smartCourt.roles.find { it.typeId == 2000 }  != null || smartCourt.roles.find { it.typeId == 2999 } != null)
            )
        }

        /**
         * VOD counts as available only when both flags are explicitly true; null counts as false.
         */
        private fun Settings.isVodAvailable() = videoOnDemandSupported == true && videoOnDemandEnabled == true

        /**
         * Splits milliseconds into hour, minute and second fields, with hours taken modulo 24. For
         * example, 90061000 gives hours 25 % 24 = 1, minutes 1501 % 60 = 1 and seconds 90061 % 60
         * = 1. A null input returns null, so callers can fall back with the Elvis operator.
         */
        private fun Long?.toTimeHolder(): TimeHolder? {
            return this?.let {
                TimeHolder(
                    hours = (it / 3600000 % 24).toInt(),
                    minutes = (it / 60000 % 60).toInt(),
                    seconds = (it / 1000 % 60).toInt()
                )
            }
        }
    }

    /**
     * The default argument is read from the current property at call time. Passing a different
     * flag checks VOD access for a user whose coach status differs from the stored one.
     */
    fun isVodAvailableForUser(isUserCoach: Boolean = isUserFacilityCoach): Boolean {
        return isVodAvailableByStation() && isUserCoach
    }

    /**
     * Reads the facilitySettings this object holds, so reassigning that var changes the result.
     */
    fun isVodAvailableByStation(): Boolean {
       return facilitySettings.videoOnDemandSupported == true && facilitySettings.videoOnDemandEnabled == true
    }
}
