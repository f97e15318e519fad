/*
 * Implements CommunicationService in the signalr package, taking its
 * SignalrCommunicationErrorsHandler through the constructor and calling it when sending.
 */
package com.aldevia.main.web.feed.signalr

import com.aldevia.main.web.feed.CommunicationService
import kotlinx.coroutines.flow.Flow

class SignalrCommunicationService(
    private val errorHandler: SignalrCommunicationErrorsHandler
) : CommunicationService {
    override val onReceiveFlow: Flow<String>
        get() = TODO("Not yet implemented")

    override suspend fun subscribe(channels: List<String>) {
        TODO("Not yet implemented")
    }

    override suspend fun connect() {
        TODO("Not yet implemented")
    }

    override suspend fun disconnect() {
        TODO("Not yet implemented")
    }

    /**
     * Suspends until the error handler returns, then reports true whatever the handler answered.
     */
    override suspend fun send(channel: String, message: String): Boolean {
        errorHandler.handle("")
        return true
    }

    override fun isConnected(): Boolean {
        TODO("Not yet implemented")
    }
}
