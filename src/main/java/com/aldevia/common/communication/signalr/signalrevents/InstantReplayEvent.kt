package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.extensions.validateAndParse
import com.soywiz.klock.DateFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an incoming SignalR instant-replay event.
 */
@Serializable
data class InstantReplayEvent(
    @SerialName("LoginId")           val loginId: Long = 0L,
    @SerialName("SessionId")         val sessionId: Long = 0L,
    @SerialName("MobileStationId")   val stationId: Long = 0L,
    @SerialName("ReplayPath")        val path: String? = null,
    @SerialName("InvokerUserId")     val invokerUserId: String? = null,
    @SerialName("ContextId")         val contextId: String? = null,
    @SerialName("CameraId")          val cameraId: Long = 0L,
    @SerialName("FPS")               val cameraFPS: Double = 0.0,

    // Raw datetime strings — parsed on access by the getters below.
    @SerialName("SessionStartTime")   private val sessionStartTime: String = "",
    @SerialName("CapturingStartTime") private val capturingStartTime: String = ""
) : BaseSignalREvent() {

    /** Parsed session start time in epoch millis, or 0 when absent. */
    fun getSessionStartTime(): Long =
        if (sessionStartTime.isNotEmpty())
            /**
             * Empty strings never reach the parser. The value is re-parsed on every call rather
             * than cached.
             */
            DateFormat.validateAndParse(sessionStartTime).utc.unixMillisLong
        else 0L

    /** Parsed capturing start time in epoch millis, or 0 when absent. */
    fun getCapturingStartTime(): Long =
        if (capturingStartTime.isNotEmpty())
            /**
             * A 0 result means the field was absent.
             */
            DateFormat.validateAndParse(capturingStartTime).utc.unixMillisLong
        else 0L

    /**
     * A null contextId hashes to 0, and distinct ids can share an ID because the 32-bit hash only
     * spans the Int range, negative values included.
     */
    override val ID: Long get() = contextId.hashCode().toLong()
}
