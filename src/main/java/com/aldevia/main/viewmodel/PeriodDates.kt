package com.aldevia.main.viewmodel

import java.util.Calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Walks back from startTime one period at a time, emitting (to, from) pairs;
// an endTime of 0 means a single period back from startTime.
fun periodDates(startTime: Long, endTime: Long, period: Int): Flow<Pair<Long, Long>> = flow {
    var currentTime = startTime
    val cal = Calendar.getInstance().apply {
        timeInMillis = currentTime
    }
    val endTime = if (endTime == 0L) {
        cal.apply { add(period, -1) }.timeInMillis
    } else {
        endTime
    }
    // Inclusive bound: a daily period from day 10 to day 8 emits (10,9), (9,8), (8,7), so the last
    // from precedes endTime.
    while (currentTime >= endTime) {
        val toTime = currentTime
        val fromTime = cal.apply {
            // Reset each step because add mutates cal in place.
            timeInMillis = currentTime
            add(period, -1)
        }.timeInMillis
        emit(toTime to fromTime)
        currentTime = fromTime
    }
}
