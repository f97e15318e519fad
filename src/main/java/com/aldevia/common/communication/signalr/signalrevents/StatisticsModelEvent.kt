package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.util.parseDateToString
import com.soywiz.klock.DateTimeTz

/**
 * Any timestamp passed to this constructor is discarded once init runs.
 */
abstract class StatisticsModelEvent(timestamp: String? = null) {
    var Timestamp: String? = timestamp

    // The timestamp is always replaced with the current UTC time
    init {
        Timestamp = parseDateToString(DateTimeTz.nowLocal().utc.unixMillisLong)
    }
}
