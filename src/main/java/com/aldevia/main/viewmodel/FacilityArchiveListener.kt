/*
 * Puts the result of a facility archive request into LiveData, and turns a null response into an
 * empty list.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.SessionArchiveSummary
import com.aldevia.main.web.RequestListener

import kotlin.collections.emptyList

class FacilityArchiveListener(private val facilityArchive: MutableLiveData<List<SessionArchiveSummary.FacilityArchive>>) :
    RequestListener<List<SessionArchiveSummary.FacilityArchive>>() {

    override fun onAnyResult(response: List<SessionArchiveSummary.FacilityArchive>?) {
        super.onAnyResult(response)
        // Observers get an empty list on failure instead of null.
        facilityArchive.value = response ?: emptyList()
    }
}
