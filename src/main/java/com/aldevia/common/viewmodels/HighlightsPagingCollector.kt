/*
 * Publishes each non-null list from the paging flow to the model's highlights and ends loading;
 * null emissions change nothing, so loading stays on.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.SessionMiniDump
import kotlinx.coroutines.flow.FlowCollector

class HighlightsPagingCollector(private val model: HighlightsViewModel) : FlowCollector<List<SessionMiniDump>?> {
    override suspend fun emit(value: List<SessionMiniDump>?) {
        if (value != null) {
            model.highlightVideosMutable.value = value
            model.setLoadingState(false)
        }
    }
}
