/*
 * Adds every received dump to the growing list, and also publishes that dump alone to
 * thresholdDumpItems when isWithinRange accepts currentTime.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo

import timber.log.Timber

suspend fun ActivitiesViewModelK.collectDumpRange(
    range: ActivityDumpRange,
    dumpInfoList: MutableList<ActivitiesDumpInfo>,
    currentTime: Long
) {
    dumpInfoList.add(range.info)
    if (range.isWithinRange(currentTime)) {
        Timber.d("Received dump within range")
        thresholdDumpItems.setValue(transformDumpItemsList(mutableListOf(range.info)))
    }
}
