/*
 * A cold flow that runs loadDumpForDates on each collection and emits its single result.
 */
package com.aldevia.main.viewmodel

import kotlinx.coroutines.flow.flow

fun ActivitiesViewModelK.loadDumpFlow(
    dates: Pair<Long, Long>,
    coachPupilIds: List<Long>
) = flow { emit(loadDumpForDates(dates.first, dates.second, coachPupilIds)) }
