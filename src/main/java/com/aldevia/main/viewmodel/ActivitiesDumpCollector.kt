/*
 * Takes date pairs, loads the dump for each pair through the view model, and sends each result
 * downstream tagged with the dates it was loaded for.
 */
package com.aldevia.main.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ActivitiesDumpCollector(
    private val viewModel: ActivitiesViewModelK,
    private val coachPupilsIds: List<Long>,
    private val downstream: FlowCollector<ActivityDumpRange>
) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) {
        viewModel.loadDumpFlow(value, coachPupilsIds)
            .filterNotNull()
            .collect {
                downstream.emit(ActivityDumpRange(value, it))
            }
    }
}
