/*
 * Transforms the whole collected dump list and publishes it to allDumpItems in one call.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo

fun ActivitiesViewModelK.publishAllDumpItems(dumpInfoList: List<ActivitiesDumpInfo>) =
    allDumpItems.setValue(transformDumpItemsList(dumpInfoList))
