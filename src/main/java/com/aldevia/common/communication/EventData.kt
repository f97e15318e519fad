/*
 * Pairs an event's name with its raw JSON payload, which may be null.
 */
package com.aldevia.common.communication

data class EventData(
        val event: String,
        val rawJson: String?
)
