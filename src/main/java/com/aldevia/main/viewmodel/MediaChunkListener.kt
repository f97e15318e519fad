/*
 * Puts the result of a media request into LiveData. A null response logs a warning and publishes
 * an empty list instead.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.SessionMedia
import com.aldevia.main.web.RequestListener

import java.util.ArrayList

import timber.log.Timber

class MediaChunkListener(private val filteredMediaChunk: MutableLiveData<List<SessionMedia>>) :
    RequestListener<List<SessionMedia>>() {
    override fun onAnyResult(response: List<SessionMedia>?) {
        if (response != null) {
            filteredMediaChunk.value = response
        } else {
            Timber.w("Media request failed")
            filteredMediaChunk.value = ArrayList()
        }
        // The base result handling runs only after the value has been published.
        super.onAnyResult(response)
    }
}
