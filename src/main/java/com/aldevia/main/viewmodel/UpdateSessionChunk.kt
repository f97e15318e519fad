/*
 * Merges one loaded chunk into the view model's ready activities. It patches sessions with archive
 * data, adds media, recalculates videos when a timeline is present, and expands the sessions. It
 * then appends them to mReadyActivities or replaces it. The loader is hidden on every call, even
 * when objects is null or has no session chunk.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.SessionArchiveSummary
import com.aldevia.main.models.session.SessionMedia
import com.aldevia.main.models.session.info.FullSessionInfo
import com.aldevia.main.models.json.response.VideoTimeLine
import com.aldevia.main.utils.LoaderManager

import timber.log.Timber

// objects holds the session, media, timeline and archive chunks at indexes 0 to 3
fun updateSessionChunk(objects: MutableList<Any?>?, viewModel: ActivitiesViewModelK) {
    objects?.run {
        // A non-empty list needs at least four entries, because indexes 1 to 3 are read without a
        // size check.
        if (isNotEmpty() && objects[0] != null) {
            // as? checks only that the entry is a MutableList, not its element type; an entry of
            // another type becomes null.
            val sessionChunk = objects[0] as? MutableList<FullSessionInfo>
            val mediaChunk = objects[1] as? MutableList<SessionMedia>
            val timelineChunk = objects[2] as? MutableList<VideoTimeLine>
            val archiveChunk = objects[3] as? MutableList<SessionArchiveSummary>

            archiveChunk?.run {
                viewModel.patchSessionArchive(sessionChunk.orEmpty(), archiveChunk)
            }

            if (!mediaChunk.isNullOrEmpty()) {
                viewModel.composeWithSessionMedia(sessionChunk.orEmpty(), mediaChunk)
            }

            // With no timeline, the sessions are expanded as they are, skipping video
            // recalculation.
            val withTimeline = if (!timelineChunk.isNullOrEmpty()) {
                val lastRecalculated = viewModel.recalculateLastVideos(sessionChunk.orEmpty(), timelineChunk)
                viewModel.getExpandableSessionInfo(
                    viewModel.composeWithVideoTimes(
                        lastRecalculated,
                        timelineChunk
                    )
                )
            } else viewModel.getExpandableSessionInfo(sessionChunk.orEmpty())

            val listToUpdate = viewModel.mReadyActivities.value?.toMutableList() ?: ArrayList()

            // The chunk is appended only to an existing list when no reset is pending. A reset
            // starts a fresh list and clears the flag, so the next chunk appends.
            val resultList = if (listToUpdate.isNotEmpty() && !viewModel.isResettingActivities) {
                Timber.d("Adding chunk")
                listToUpdate.addAll(withTimeline)
                listToUpdate
            } else {
                if (viewModel.isResettingActivities) {
                    viewModel.isResettingActivities = false
                }

                Timber.d("Creating list from chunk")
                ArrayList(withTimeline)
            }

            viewModel.mReadyActivities.value = resultList
        }
    }
    // This runs outside the null check, so the loader is hidden even when no chunk was applied.
    LoaderManager.getInstance().requestHideLoader()

}
