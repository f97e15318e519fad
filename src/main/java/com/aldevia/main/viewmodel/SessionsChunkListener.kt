/*
 * Puts the result of a sessions request into LiveData. A null response logs a warning and
 * publishes an empty list instead.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.info.Session
import com.aldevia.main.web.RequestListener

import java.util.ArrayList

import timber.log.Timber

class SessionsChunkListener(private val filteredSessionsChunk: MutableLiveData<List<Session>>) :
    RequestListener<List<Session>>() {
    override fun onAnyResult(response: List<Session>?) {
        if (response != null) {
            filteredSessionsChunk.value = response
        } else {
            Timber.w("Sessions request failed")
            filteredSessionsChunk.value = ArrayList()
        }

        super.onAnyResult(response)
    }
}
