/*
 * Gathers sessions from several requests that share one counter and one queue. The request whose
 * result brings the counter to zero publishes everything gathered, sorted by startTime.
 */
package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.session.info.Session
import com.aldevia.main.web.RequestListener

import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger

class SessionsStackListener(
    private val stackCounter: AtomicInteger,
    private val sessions: Queue<Session>,
    private val filteredSessionsChunk: MutableLiveData<List<Session>>
) : RequestListener<List<Session>>() {

    override fun onAnyResult(response: List<Session>?) {
        // The counter must start at the number of requests sharing the queue. With 3, only the
        // third result publishes, and failed requests still count down.
        if (stackCounter.decrementAndGet() == 0) {
            val sessionList: MutableList<Session> = ArrayList(sessions)
            filteredSessionsChunk.value = sessionList.sortedBy { it.startTime }
        }
        super.onAnyResult(response)
    }

    override fun onSuccess(response: List<Session>?) {
        // A null success response adds nothing to the shared queue.
        response?.let { sessions.addAll(it) }
        super.onSuccess(response)
    }
}
