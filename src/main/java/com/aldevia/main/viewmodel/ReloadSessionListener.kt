/*
 * After a successful reload, publishes only the first session in the response; a null or empty
 * response leaves the LiveData unchanged.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.aldevia.main.models.session.info.Session
import com.aldevia.main.web.RequestListener

class ReloadSessionListener(private val updatedSession: MutableLiveData<Session>) :
    RequestListener<List<Session>>() {

    override fun onSuccess(response: List<Session>?) {
        super.onSuccess(response)

        response?.firstOrNull()?.let { updatedSession.value = it }
    }
}
