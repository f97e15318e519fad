/*
 * Serves as a function from a pair of session summaries and facility archives to a LiveData of
 * summaries. It patches each session with every facility whose id equals its facilityId. The
 * session objects are changed in place, and the value is published only when both lists are
 * present. The same LiveData is returned on every call, so observers keep one source.
 */
package com.aldevia.main.viewmodel

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.SessionArchiveSummary

class SessionSummaryTransform(
    private val readySessionArchive: MutableLiveData<List<SessionArchiveSummary>>
) : (Pair<List<SessionArchiveSummary>?, List<SessionArchiveSummary.FacilityArchive>?>?)
-> LiveData<List<SessionArchiveSummary>> {

    override fun invoke(sessionsFacilitiesPair: Pair<List<SessionArchiveSummary>?, List<SessionArchiveSummary.FacilityArchive>?>?):
            LiveData<List<SessionArchiveSummary>> {

        val sessions: List<SessionArchiveSummary>? = sessionsFacilitiesPair?.first
        val facilities: List<SessionArchiveSummary.FacilityArchive>? = sessionsFacilitiesPair?.second

        sessions?.apply {
            facilities?.apply {
                for (session in sessions) {
                    for (facility in facilities) {
                        // This nested scan costs sessions times facilities. A session matching
                        // several facilities is patched once for each match.
                        if (session.facilityId == facility.id) {
                            session.patchWithFacility(facility)
                        }
                    }
                }
                readySessionArchive.value = sessions

            }
        }
        // When either list is missing, this still holds the value from an earlier call.
        return readySessionArchive
    }
}
