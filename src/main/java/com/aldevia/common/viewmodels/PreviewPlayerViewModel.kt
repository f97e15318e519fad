/*
 * Tracks how long a court's current session has been running, for a preview player, and formats it
 * for display. setupCourtData picks the court with the given id from the list the broadcast center
 * last cached. If that court's status is Running, it starts a timer that publishes the elapsed
 * milliseconds through sessionTimeLive once a second; otherwise it stops the timer.
 * getSessionTiming builds an "elapsed / total" text from the stored court whenever it is called.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.TimeHolder
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewPlayerViewModel(
    private val bcUseCases: BroadcastCenterUseCases
) : NavigationViewModel<PreviewPlayerViewModel.NavigationEvents, PreviewPlayerViewModel.Errors>() {

    sealed class NavigationEvents
    private var actualCourt: BCActualSmartCourt? = null
    private var sessionTimerJob: Job? = null
    sealed class Errors {
        object UndefinedError : Errors()
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
    }

    private val sessionTimeMutableLive = MutableObservable(0L)
    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive


    fun setupCourtData(courtId: Int) {
        viewModelScope.launch {
            // Only the replay cache is read, once, so nothing happens if the flow is null or has
            // not emitted yet, and later emissions are ignored.
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()?.let { courtList ->
                actualCourt = courtList.find { it.adminMobileStationId == courtId }
                // If no court matches the id, status is null and the timer is stopped.
                val status = actualCourt?.toCourtStatusInfo()
                if (status is BCCourtStatusInfo.Running)
                    startSessionTimer(status)
                else
                    stopSessionTimer()
            }
        }
    }

    private fun startSessionTimer(status: BCCourtStatusInfo.Running) {
        // Cancelling first keeps a single loop ticking when setupCourtData runs again.
        sessionTimerJob?.cancel()
        sessionTimerJob = viewModelScope.launch {
            while (true) {
                // The status captured at launch is reused on each tick, so schedule changes only
                // take effect after setupCourtData runs again.
                updateSessionTime(status)
                delay(1000)
            }
        }

    }

    private fun stopSessionTimer() {
        sessionTimerJob?.cancel()
    }

    private fun updateSessionTime(status: BCCourtStatusInfo.Running) {
        // Without a known start time the session time stays at zero
        val sessionTime = status.smartCourt.schedule?.startTimeMs
            ?.let { (DateTime.now().unixMillis - it).toLong() } ?: 0L
        sessionTimeMutableLive.value = sessionTime
    }

    fun getSessionTiming(): String {
        val status = actualCourt?.toCourtStatusInfo()
        val schedule = status?.smartCourt?.schedule
        // Courts that are not Running, or have no schedule, show zero elapsed time against the
        // default duration.
        return when {
            status is BCCourtStatusInfo.Running && schedule != null -> {
                val time = DateTime.currentTimeMillis()
                val sessionTimeSpan =
                    TimeSpan((time - (schedule.startTimeMs ?: 0)).toDouble())
                val sessionTime = Time(sessionTimeSpan)
                val sessionTimeText = sessionTime.format(TimeFormat.FORMAT_TIME)

                val totalTimeSpan = TimeSpan(
                    ((schedule.endTimeMs ?: 0L) - (schedule.startTimeMs ?: 0L)).toDouble()
                )
                val totalTime = Time(totalTimeSpan)
                val totalTimeText = totalTime.format(TimeFormat.FORMAT_TIME)
                "$sessionTimeText / $totalTimeText"
            }
            else -> "00:00:00 / ${
                TimeHolder(
                    minutes = DEFAULT_COURT_DURATION_MIN
                ).let { timeToString(it.hours, it.minutes) }
            }"
        }
    }
}
