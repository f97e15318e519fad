/*
 * Callback for each incoming event's name and its optional JSON payload.
 */
package com.aldevia.common.communication

interface CommunicationEventReceivedListener {
    fun eventReceived(event: String, dataJson: String?)
}
