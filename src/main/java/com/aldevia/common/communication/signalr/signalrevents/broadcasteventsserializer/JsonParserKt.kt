/*
 * Adds extension functions that decode a JSON string into a reified type, using the serializer
 * found in this Json instance's serializers module.
 */
package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

inline fun <reified T> Json.parse(json: String): T = decodeFromString(serializersModule.serializer(), json)

/**
 * Catches every Exception, prints its stack trace and returns null.
 */
inline fun <reified T> Json.parseOrNull(json: String): T? {
    try {
        return decodeFromString(serializersModule.serializer(), json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
