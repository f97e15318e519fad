/*
 * Orders sessions by ascending session start time; compareValues places null values before
 * non-null ones.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.FullSessionInfo

class SessionStartTimeComparator : Comparator<FullSessionInfo> {
    override fun compare(first: FullSessionInfo, second: FullSessionInfo): Int = compareValues(first.session.startTime, second.session.startTime)
}
