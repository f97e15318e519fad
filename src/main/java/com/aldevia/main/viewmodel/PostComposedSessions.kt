/*
 * Combines the view model's current filtered dump info with the given sessions and posts the
 * result, so the call may come from a background thread.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.aldevia.main.models.session.info.FullSessionInfo
import com.aldevia.main.models.session.info.Session

fun postComposedSessions(
    data: MediatorLiveData<List<FullSessionInfo>>,
    viewModel: ActivitiesViewModelK,
    sessions: List<Session>
) {
    data.postValue(viewModel.composeWithSessionDump(viewModel.mFilteredDumpInfo.value, sessions))
}
