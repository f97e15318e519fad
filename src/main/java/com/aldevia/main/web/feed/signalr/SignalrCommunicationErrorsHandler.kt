/*
 * Implements CommunicationErrorsHandler in the signalr package, for use by
 * SignalrCommunicationService.
 */
package com.aldevia.main.web.feed.signalr

import com.aldevia.main.web.feed.CommunicationErrorsHandler

class SignalrCommunicationErrorsHandler : CommunicationErrorsHandler {
    override suspend fun handle(error: String): Boolean {
        TODO("Not yet implemented")
    }
}
