/*
 * Suspending callback that takes an error as text and answers with a Boolean.
 */
package com.aldevia.main.web.feed

interface CommunicationErrorsHandler {
    suspend fun handle(error: String): Boolean
}
