/*
 * Orders court statuses by the natural order of their smart courts' display names; compareValues
 * puts a null name before any non-null one.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CourtActivityStatus

/**
 * Sorts CourtActivityStatus by SmartCourt display name
 */
internal class SmartCourtStatusComparator : Comparator<CourtActivityStatus> {
    override fun compare(o1: CourtActivityStatus, o2: CourtActivityStatus) =
        compareValues(o1.smartCourt.displayName, o2.smartCourt.displayName)
}
