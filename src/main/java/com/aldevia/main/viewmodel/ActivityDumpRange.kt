/*
 * Holds a date span and its dump items, and tells whether a date falls inside that span.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo

import kotlin.Pair

class ActivityDumpRange (val dateFrom: Long, val dateTo: Long, val dump: List<ActivitiesDumpInfo.DumpItem>) {
    /**
     * Only the secondary constructor sets this, so reading it after the primary constructor
     * throws.
     */
    lateinit var info: ActivitiesDumpInfo
        private set

    constructor(dates : Pair<Long, Long>,info: ActivitiesDumpInfo) : this(dates.first, dates.second, info.dumpItemList) {
        this.info = info
    }

    // dateFrom is the upper bound and dateTo the lower bound
    fun isWithinRange(date: Long) : Boolean {
        return date <= dateFrom && dateTo <= date
    }

}
