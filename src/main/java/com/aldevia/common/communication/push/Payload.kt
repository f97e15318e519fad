package com.aldevia.common.communication.push

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The loosest reading of a push payload: only its type name and time stamp, both optional. Used
 * when the payload does not decode as a PushFeedBase.
 */
@Serializable
data class Payload(
    val type: String? = null,
    val timeStamp: String? = null
) {
    companion object {

        /**
         * Returns null for null input or any decode failure instead of throwing.
         */
        fun getOrNull(jsonStr: String?): Payload? {
            if (jsonStr == null) return null
            return try {
                Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
