/*
 * Puts the result of a session summary request into LiveData, and turns a null response into an
 * empty list.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.SessionArchiveSummary
import com.aldevia.main.web.RequestListener

import kotlin.collections.emptyList

class SessionSummaryListener(private val sessionSummary: MutableLiveData<List<SessionArchiveSummary>>) :
    RequestListener<List<SessionArchiveSummary>>() {

    override fun onAnyResult(response: List<SessionArchiveSummary>?) {
        super.onAnyResult(response)
        sessionSummary.value = response ?: emptyList()
    }
}
