/*
 * Decides whether a broadcast session may start now and, if it may, asks the repository to create
 * its schedule. isCorrectTimeToStart converts the facility's local wall-clock time into
 * milliseconds since midnight. It checks that against the station's nightly shutdown window, then
 * asks the repository for schedules that overlap the requested stations.
 * isStreamDestinationOverlapped runs a similar overlap query for one stream destination. The two
 * nested sealed classes turn repository responses and check outcomes into results callers can
 * branch on.
 */
package com.aldevia.common.usecases

import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.daysToMillis
import com.aldevia.common.extensions.toMilitaryTime
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.Time
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BCStartUseCase(private val bcUseCases: BroadcastCenterRepository) {

    suspend fun start(scheduleCreationModel: BCScheduleCreationModel): StartResult {
        // Maps each Response variant to a StartResult one to one, so a new Response subtype would
        // make this when non-exhaustive.
        return when (val response = bcUseCases.createNewSchedule(scheduleCreationModel)) {
            is Response.Success -> StartResult.Success(response.data)
            is Response.IOError -> StartResult.IOError
            is Response.UndefinedError -> StartResult.UndefinedError
            is Response.Error -> StartResult.GenericError(response.message)
        }
    }

    /**
     * Startup and termination times are milliseconds since local midnight, and the window between
     * termination and startup counts as closed. Non-internal users are blocked or warned by that
     * window before the schedule overlap query runs.
     */
    suspend fun isCorrectTimeToStart(
        utilsRepository: UtilsRepository,
        sessionDurationMls: Long,
        stationTerminationTime: Long = 0,
        // one hour
        stationStartUpTime: Long = 3_600_000L,
        stationServiceTime: Long = BCSmartCourtSettings.Default.minTimeBetweenSessions,
        facilityTimezone: String?,
        minimumDuration: Long = 0,
        serviceTime: Long = 0
    ): SessionStartTimeResult {

        fun String.toTimeZone(): TimeZone {
            return TimeZone.of(this)
        }

        // Only the text after the last '#' is used as the zone id, and a null timezone falls back
        // to the device zone; kotlinx.datetime throws on an unknown id instead of falling back.
        val timezone = facilityTimezone?.split("#")?.last()?.toTimeZone() ?: TimeZone.currentSystemDefault()
        val currentDateTime =
            Clock.System.now().toLocalDateTime(timezone)
        // milliseconds since midnight in the facility's timezone
        val currentTime =
            (currentDateTime.hour * 60 + currentDateTime.minute) * 60_000

        val sessionStart = currentTime
        val sessionEnd = sessionStart + sessionDurationMls
        // Built from the unshifted termination time even in the branch below that moves
        // shutdownTime to the next day.
        val shutdownTimeWithMinTime =
            stationTerminationTime - minimumDuration - serviceTime

        val shutdownTime: Long
        val startUpTime: Long
        // startUp > termination means the closed window lies inside one calendar day; if the
        // session runs past midnight, shutdown is moved a day later so it can be compared with
        // sessionEnd.
        if (sessionEnd > DateTimeTz.daysToMillis(1) && stationStartUpTime > stationTerminationTime) {
            shutdownTime = stationTerminationTime + DateTimeTz.daysToMillis(1)
            startUpTime = stationStartUpTime
        } else if (stationStartUpTime > stationTerminationTime) {
            shutdownTime = stationTerminationTime
            startUpTime = stationStartUpTime
        } else {
            shutdownTime = stationTerminationTime
            // startUp <= termination means the closed window crosses midnight, so startup is
            // placed on the next day.
            startUpTime = stationStartUpTime + DateTimeTz.daysToMillis()
        }

        // When the closed window crosses midnight and it is now before startup, the current time
        // is moved forward a day as well so it can be compared with the shifted window.
        val currentCheckTime =
            if (stationStartUpTime <= stationTerminationTime && currentTime < stationStartUpTime)
                currentTime.toLong() + DateTimeTz.daysToMillis()
            else currentTime.toLong()

        // A failed identity request or a null flag counts as not internal, so the window checks
        // still apply.
        val isUserInternal = (bcUseCases.identityUser() as? Response.Success<UserIdentity>)?.data?.internal ?: false

        // Only reached with both values zero when the caller overrides the one-hour startup
        // default.
        if (stationTerminationTime == 0L && stationStartUpTime == 0L && !isUserInternal) {
            return SessionStartTimeResult.FacilityUnderMaintenance
        } else if (!isUserInternal
            && (shutdownTimeWithMinTime <= currentCheckTime && currentCheckTime <= startUpTime)
        ) {
            // The message pairs the possibly shifted shutdown time with the unshifted startup
            // time, so both read as times of day.
            return SessionStartTimeResult.SessionCantStartBetween(Time.toMilitaryTime(shutdownTime), Time.toMilitaryTime(stationStartUpTime))
        } else if (!isUserInternal
            && ((shutdownTimeWithMinTime <= sessionEnd && sessionEnd <= startUpTime)
            || (currentTime <= shutdownTimeWithMinTime && shutdownTimeWithMinTime <= sessionEnd))
        ) {

            // Here the session may start but would run into the closed window, either ending
            // inside it or crossing its start.
            return SessionStartTimeResult.SessionCanBeShorter(Time.toMilitaryTime(shutdownTime))
        }

        // check if start time match other schedule
        val currentTimeLong = DateTime.currentTimeMillis()
        // The service gap is added after the session end, so a schedule that starts during that
        // gap also counts as overlapping.
        val endTimeLong = currentTimeLong + sessionDurationMls + stationServiceTime

        val selectedStationsIds =
            bcUseCases.getStationsIdsToBeStarted().map { it.toLong() }
        // Is time overlap with any fired schedule
        var overlapList =
            bcUseCases.getOverlappedSchedules(
                selectedStationsIds,
                DateTime.fromUnix(currentTimeLong)
                    .format(DateFormat.FORMAT2),
                DateTime.fromUnix(endTimeLong)
                    .format(DateFormat.FORMAT2)
            )
        // Only a successful, non-empty answer blocks the start; a failed query falls through to
        // NoErrors.
        if (overlapList is Response.Success) {
            if (overlapList.data?.isNotEmpty() == true) {
                return SessionStartTimeResult.SessionTimeOverlapped
            }
        }
        return SessionStartTimeResult.NoErrors
    }

    suspend fun isStreamDestinationOverlapped(
        startSessionTime: Long = DateTime.currentTimeMillis(),
        sessionDurationMls: Long,
        userStreamDestinationId: Long?,
        stationServiceTime: Long = BCSmartCourtSettings.Default.minTimeBetweenSessions,
        scheduleId: Long? = null
    ): SessionStartTimeResult {
        // With no destination there is nothing to collide with.
        if (userStreamDestinationId == null)
            return SessionStartTimeResult.NoErrors

        val streamDestinationOverlappedList = bcUseCases.getOverlappedStreamDestination(
            userStreamDestinationId,
            DateTime.fromUnix(startSessionTime)
                .format(DateFormat.FORMAT2),
            DateTime.fromUnix(sessionDurationMls + startSessionTime + stationServiceTime)
                .format(DateFormat.FORMAT2)
        )
        return if (streamDestinationOverlappedList is Response.Success) {
            val data = streamDestinationOverlappedList.data
            // A match with the schedule's own id is ignored, so editing an existing schedule does
            // not conflict with itself; with a null scheduleId any match counts.
            data?.find { scheduleId == null || it.id != scheduleId }?.let { ActiveTask ->
                SessionStartTimeResult.StreamDestinationOverlapped
            } ?: SessionStartTimeResult.NoErrors
        } else
            SessionStartTimeResult.NoErrors
    }

    /**
     * Returns true when any task's station id is in itemsToStart; null items or a task with a null
     * stationId never match.
     */
    private fun isOverlapContainsCourtToStart(items: List<BCActiveTask>?, itemsToStart: List<Long>): Boolean {
        items?.forEach { task ->
            if (task.stationId?.toLong() in itemsToStart) {
                return true
            }
        }
        return false
    }

    /**
     * Outcomes of the start checks; only the two data classes carry time strings for display.
     */
    sealed class SessionStartTimeResult {
        data class SessionCanBeShorter(val shutdownTime: String) : SessionStartTimeResult()
        data class SessionCantStartBetween(val terminationTime : String, val startUpTime: String) : SessionStartTimeResult()
        object FacilityUnderMaintenance : SessionStartTimeResult()
        object SessionTimeOverlapped : SessionStartTimeResult()
        object StreamDestinationOverlapped : SessionStartTimeResult()
        object NoErrors : SessionStartTimeResult()
    }

    /**
     * Outcomes of schedule creation; Success may carry null data when the server returns no body.
     */
    sealed class StartResult {
        data class Success(val data: BCScheduleCreationResponseModel?) : StartResult()
        object IOError : StartResult()
        object UndefinedError : StartResult()
        data class GenericError(val message: String?) : StartResult()
    }
}
