/*
 * Decodes a push notification's JSON payload into a notification type, an optional schedule report
 * context and a timestamp. The timestamp is kept as the raw string from the key timeStamp, and the
 * companion parser does the decoding.
 */
package com.aldevia.common.communication.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PushFeedBase(
    val type: BroadcastCenterNotificationsType,
    val context: ScheduleReportContext? = null,
    @SerialName("timeStamp") val timeStampStr: String
) {

    /**
     * Every field defaults to null, so keys missing from the context object decode without error.
     */
    @Serializable
    @Parcelize
    data class ScheduleReportContext(
        val scheduleName: String? = null,
        val message: String? = null,
        val scheduleStartTime: String? = null,
        val liveCourtName: String? = null,
        val id: Int? = null,
        val sessionId: Int? = null,
        val videoAbsoluteUrl: String? = null,
        val videoId: Int? = null
    ) : Parcelable

    companion object {

        fun getOrNull(jsonStr: String?): PushFeedBase? {
            if (jsonStr == null) return null
            return try {
                // Unknown keys are skipped. Malformed JSON, or a missing type or timeStamp, throws
                // and yields null below.
                val json = Json { ignoreUnknownKeys = true }
                json.decodeFromString(serializer(), jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
