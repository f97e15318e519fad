package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo

import kotlin.Pair

class ActivityDumpRange (private val from: Long, private val to: Long, val info: ActivitiesDumpInfo) {
    constructor(dates : Pair<Long, Long>,info: ActivitiesDumpInfo) : this(dates.first, dates.second, info)

    // from is the upper bound and to the lower bound
    fun isWithinRange(date: Long) : Boolean {
        // Both bounds are inclusive: from 200, to 100 accepts 100 through 200.
        return date <= from && to <= date
    }

}
