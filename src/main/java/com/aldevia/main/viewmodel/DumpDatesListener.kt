/*
 * Turns a callback request into a suspended coroutine result: success resumes the coroutine with
 * the dump, and failure resumes it with null.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo
import com.aldevia.main.web.RequestListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DumpDatesListener(private val continuation: Continuation<ActivitiesDumpInfo?>) :
    RequestListener<ActivitiesDumpInfo>() {
    override fun onSuccess(response: ActivitiesDumpInfo) {
        super.onSuccess(response)
        // Each listener must get only one callback, since a continuation can be resumed just once.
        continuation.resume(response)
    }

    override fun onFailure(err: String): Boolean {
        continuation.resume(null)
        return super.onFailure(err)
    }
}
