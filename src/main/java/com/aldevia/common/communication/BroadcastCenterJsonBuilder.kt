package com.aldevia.common.communication

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON settings for broadcast center hub messages: their contexts carry more keys than the
 * context classes read.
 */
fun JsonBuilder.broadcastCenterJsonBuilder() {
    ignoreUnknownKeys = true
    isLenient = true
}
