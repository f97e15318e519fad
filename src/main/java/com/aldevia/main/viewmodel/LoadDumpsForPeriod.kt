/*
 * Loads dumps range by range from getPeriodDates and emits a growing list to the collector. Ranges
 * are skipped once isThresholdReached is true, null loads are dropped, and each dump is
 * transformed before being appended.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ActivitiesViewModelK.loadDumpsForPeriod(
    collector: FlowCollector<List<ActivitiesDumpInfo.DumpItem>>,
    period: Int,
    coachPupilsIds: List<Long>,
) {
    // The same list instance is emitted after each range, so collectors see it grow with every
    // emission.
    val dumpsForPeriod = mutableListOf<ActivitiesDumpInfo.DumpItem>()
    var counter = 0
    // Earliest point in time dumps are requested from
    val startTimestamp = 1388527200000L
    val endTimestamp = System.currentTimeMillis()
    getPeriodDates(
        startTime = endTimestamp,
        endTime = startTimestamp,
        period = period,
    ).cancellable().onCompletion { Timber.d("Fast dumps run completed") }
        .filter {
            // Checked for each range, so setting the flag stops further loads while the date flow
            // still runs to completion.
            isThresholdReached.not()
        }
        .map { (fromDate, toDate) ->
            loadDumpForDates(
                fromDate,
                toDate,
                coachPupilsIds,
            )
        }.filterNotNull().map { dumpItem ->
            transformDumpItemsList(mutableListOf(dumpItem))
        }.collect { dumpItems ->
            dumpsForPeriod.addAll(dumpItems)
            // Period 2 is logged as months; any other value is logged as weeks.
            Timber.d("Getting dump for ${++counter} ${if (period == 2) "month" else "week"}")
            collector.emit(dumpsForPeriod)
        }
}
