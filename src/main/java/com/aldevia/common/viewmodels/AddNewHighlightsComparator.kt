/*
 * Sorts session mini dumps newest first by comparing start times, each converted to Unix time in
 * its own zone, in reversed order.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.util.toUnixTime

class AddNewHighlightsComparator : Comparator<SessionMiniDump> {
    override fun compare(o1: SessionMiniDump, o2: SessionMiniDump): Int {
        return compareValues(
            o2.sessionStartedIn.toUnixTime(o2.timeZone),
            o1.sessionStartedIn.toUnixTime(o1.timeZone)
        )
    }
}
