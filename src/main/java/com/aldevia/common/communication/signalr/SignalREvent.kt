/*
 * Catalogs the SignalR messages the app sends or receives, pairing each server method name with
 * its hub, the class its payload maps to and, for replies, the request they answer. Every lookup
 * scans the entries in declaration order and returns the first match, so the order of entries
 * decides which one wins when names overlap. Name and hub lookups accept an exact, prefix or
 * suffix match, while getSimilar folds a reply back to its request. Entries without a hub report
 * an empty hubName, and hub lookups with a non-empty name never return them.
 */
package com.aldevia.common.communication.signalr

import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import com.aldevia.common.communication.signalr.signalrevents.BroadcastStatisticsModelEvent
import com.aldevia.common.communication.signalr.signalrevents.BroadcastStoppedEvent
import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent
import com.aldevia.common.communication.signalr.signalrevents.LockUnlockEvent
import com.aldevia.common.communication.signalr.signalrevents.LoginCreatedEvent
import com.aldevia.common.communication.signalr.signalrevents.LoginHandshakeEvent
import com.aldevia.common.communication.signalr.signalrevents.LoginKickedEvent
import com.aldevia.common.communication.signalr.signalrevents.LoginStoppedEvent
import com.aldevia.common.communication.signalr.signalrevents.MultistationResponsesEvent
import com.aldevia.common.communication.signalr.signalrevents.OverviewFacilityEvent
import com.aldevia.common.communication.signalr.signalrevents.OverviewUserEvent
import com.aldevia.common.communication.signalr.signalrevents.SessionActionEvent
import com.aldevia.common.communication.signalr.signalrevents.SessionReplayEvent
import com.aldevia.common.communication.signalr.signalrevents.SignalRPongEvent
import com.aldevia.common.communication.signalr.signalrevents.StationDroppedEvent
import com.aldevia.common.communication.signalr.signalrevents.UserActionEvent
import com.aldevia.common.communication.signalr.signalrevents.VideoStatisticsModelEvent
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterEventDTO
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.PurchaseEventDTO
import kotlin.reflect.KClass

/**
 * representationClass defaults to Any::class for entries whose payload has no dedicated type.
 * parent links a reply to the request it answers and is declared above that reply, since entries
 * are constructed in declaration order.
 */
enum class SignalREvent(
    private val hub: SignalRHub?,
    val eventName: String,
    val representationClass: KClass<*> = Any::class,
    private val parent: SignalREvent? = null
) {

    /**
     * Four entries share the name "feed" and differ only by hub, so getFromName("feed") returns
     * QR_LOGIN_EVENT, while getFrom("feed", "PurchaseHub") returns PURCHASE_EVENT.
     */
    QR_LOGIN_EVENT(SignalRHub.LOGIN, "feed", BroadcastCenterEventDTO::class),
    BROADCAST_CENTER_EVENT(SignalRHub.BROADCASTS_CENTER, "feed", BroadcastCenterEventDTO::class),
    ORCHESTRATOR_EVENT(SignalRHub.ORCHESTRATOR, "feed", BroadcastCenterEventDTO::class),
    PURCHASE_EVENT(SignalRHub.PURCHASE, "feed", PurchaseEventDTO::class),

    // A timeout is treated as an event.
    TIMEOUT(SignalRHub.LOGIN, "event_timeout", BaseSignalREvent::class),

    // ===== DVR START =====
    LOGIN_DVR_START(SignalRHub.LOGIN, "liveDvrStart"),
    /**
     * The ack, reject and going replies name LOGIN_DVR_START as parent, so getSimilar maps each of
     * them back to that request.
     */
    LOGIN_DVR_START_ACK(
        SignalRHub.LOGIN,
        "liveDvrStartAck",
        SessionActionEvent::class,
        LOGIN_DVR_START
    ),
    LOGIN_DVR_START_REJECT(SignalRHub.LOGIN, "liveDvrStartReject", parent = LOGIN_DVR_START),
    LOGIN_DVR_GOING(
        SignalRHub.LOGIN,
        "liveDvrGoingAck",
        SessionActionEvent::class,
        LOGIN_DVR_START
    ),

    // ===== DVR STOP =========================
    LOGIN_DVR_STOP(SignalRHub.LOGIN, "liveDvrStop"),
    LOGIN_DVR_STOP_ACK(
        SignalRHub.LOGIN,
        "liveDvrStopAck",
        SessionActionEvent::class,
        LOGIN_DVR_STOP
    ),
    LOGIN_DVR_STOP_REJECT(SignalRHub.LOGIN, "liveDvrStopReject", parent = LOGIN_DVR_STOP),
    LOGIN_DVR_STOPPING(
        SignalRHub.LOGIN,
        "liveDvrStopping",
        SessionActionEvent::class,
        LOGIN_DVR_STOP
    ),

    // ===== LOGIN START ======================
    LOGIN_START(SignalRHub.LOGIN, "liveLoginStart"),
    LOGIN_START_ACK(
        SignalRHub.LOGIN,
        "liveLoginStartAck",
        LoginCreatedEvent::class,
        LOGIN_START
    ),
    LOGIN_START_REJECT(SignalRHub.LOGIN, "liveLoginStartReject", parent = LOGIN_START),

    // ===== LOGIN STOP =======================
    LOGIN_STOP(SignalRHub.LOGIN, "liveLoginStop"),
    LOGIN_STOP_ACK(
        SignalRHub.LOGIN,
        "liveLoginStopAck",
        LoginStoppedEvent::class,
        LOGIN_STOP
    ),
    LOGIN_STOP_REJECT(SignalRHub.LOGIN, "liveLoginStopReject", parent = LOGIN_STOP),

    // ===== LOGIN HANDSHAKE ==================
    LOGIN_HANDSHAKE(SignalRHub.LOGIN, "liveLoginStartHandshake"),
    LOGIN_HANDSHAKE_ACK(
        SignalRHub.LOGIN,
        "liveLoginStartHandshakeAck",
        LoginHandshakeEvent::class,
        LOGIN_HANDSHAKE
    ),
    LOGIN_HANDSHAKE_REJECT(
        SignalRHub.LOGIN,
        "liveLoginStartHandshakeReject",
        parent = LOGIN_HANDSHAKE
    ),

    // ===== LOGIN MISC =======================
    LOGIN_USER_JOINED(
        SignalRHub.LOGIN,
        "liveLoginUserJoined",
        UserActionEvent::class
    ),
    LOGIN_USER_LEAVED(
        SignalRHub.LOGIN,
        "liveLoginUserLeaved",
        UserActionEvent::class
    ),
    /**
     * This name joins two server names, so it never equals either one. getFromName with either
     * single name stops at LOGIN_USER_JOINED or LOGIN_USER_LEAVED above, and moving this entry
     * above them would change that.
     */
    LOGIN_USER_CHANGED(
        SignalRHub.LOGIN,
        "liveLoginUserJoined or liveLoginUserLeaved"
    ),

    // ===== REPLAY ===========================
    LOGIN_REPLAY(SignalRHub.LOGIN, "Video"),
    /**
     * getFromName("Video") returns LOGIN_REPLAY rather than this entry, whose name also ends in
     * "Video", because LOGIN_REPLAY is declared first.
     */
    LOGIN_LIVE_REPLAY(
        SignalRHub.LOGIN,
        "liveDvrReplayVideo",
        InstantReplayEvent::class,
        LOGIN_REPLAY
    ),
    LOGIN_SESSION_REPLAY(
        SignalRHub.LOGIN,
        "liveDvrSessionVideo",
        SessionReplayEvent::class,
        LOGIN_REPLAY
    ),
    LOGIN_DVR_BROKEN(SignalRHub.LOGIN, "liveDvrBroken", SessionReplayEvent::class),

    LOGIN_STATION_LOCKED(
        SignalRHub.LOGIN,
        "mobileStationLocked",
        LockUnlockEvent::class
    ),
    LOGIN_STATION_UNLOCKED(
        SignalRHub.LOGIN,
        "mobileStationUnlocked",
        LockUnlockEvent::class
    ),

    LOGIN_KICKED(SignalRHub.LOGIN, "liveLoginUsersKicked", LoginKickedEvent::class),
    LOGIN_ADMIN_CHANGED(
        SignalRHub.LOGIN,
        "liveLoginAdminStateChanged"
    ),
    LOGIN_MULTISTATION_RESPONSES(
        SignalRHub.LOGIN,
        "multistationresponses",
        MultistationResponsesEvent::class
    ),
    LOGIN_STATION_DROPPED(
        SignalRHub.LOGIN,
        "stationdropped",
        StationDroppedEvent::class
    ),
    LOGIN_SIGNALR_PONG(SignalRHub.LOGIN, "mobileDevicePong", SignalRPongEvent::class),
    OVERVIEW_LOGIN_STARTING(
        SignalRHub.FACILITY,
        "loginStarting",
        OverviewFacilityEvent::class
    ),
    OVERVIEW_LOGIN_GOING(SignalRHub.FACILITY, "loginGoing", OverviewFacilityEvent::class),
    OVERVIEW_LOGIN_STOPPING(
        SignalRHub.FACILITY,
        "loginStopping",
        OverviewFacilityEvent::class
    ),
    OVERVIEW_LOGIN_STOPPED(SignalRHub.FACILITY, "loginStopped", OverviewFacilityEvent::class),
    OVERVIEW_SESSION_STARTING(
        SignalRHub.FACILITY,
        "dvrStarting",
        OverviewFacilityEvent::class
    ),
    OVERVIEW_SESSION_GOING(SignalRHub.FACILITY, "dvrGoing", OverviewFacilityEvent::class),
    OVERVIEW_SESSION_STOPPING(
        SignalRHub.FACILITY,
        "dvrStopping",
        OverviewFacilityEvent::class
    ),
    OVERVIEW_SESSION_STOPPED(SignalRHub.FACILITY, "dvrStopped", OverviewFacilityEvent::class),

    OVERVIEW_USER_JOINED(SignalRHub.FACILITY, "userJoined", OverviewUserEvent::class),
    OVERVIEW_USER_LEFT(SignalRHub.FACILITY, "userLeft", OverviewUserEvent::class),
    BROADCAST_STARTED(SignalRHub.BROADCASTS, "broadcastStarted", BroadcastInfo::class),
    BROADCAST_STOPPED(SignalRHub.BROADCASTS, "broadcastStopped", BroadcastStoppedEvent::class),

    /**
     * STATS is a prefix of every STATS_* constant name below, so getSimilar, finding no parent,
     * returns STATS for each of them.
     */
    STATS(SignalRHub.ANALYTICS, "apply", String::class),
    /**
     * With a null hub, hubName is empty, so getFrom with any non-empty hub name skips these
     * entries and only getFromName finds them.
     */
    STATS_ONDEMAND_PLAYER_START(
        null,
        "OnOnDemandPlayStarted",
        VideoStatisticsModelEvent::class
    ), // Replay
    STATS_ONDEMAND_PLAYER_STOP(
        null,
        "OnOnDemandPlayStopped",
        VideoStatisticsModelEvent::class
    ), // Replay
    STATS_ONDEMAND_DOWNLOAD_START(
        null,
        "OnOnDemandDownloadStarted",
        VideoStatisticsModelEvent::class
    ),

    STATS_BROADCAST_START(
        null,
        "OnBroadcastPlayStarted",
        BroadcastStatisticsModelEvent::class
    ),
    STATS_BROADCAST_STOP(
        null,
        "OnBroadcastPlayStopped",
        BroadcastStatisticsModelEvent::class
    );

    val hubName: String
        get() = if (hub == null) "" else hub.hubName

    /**
     * Returns the wire name rather than the constant name, so formatting an entry as text yields
     * the server method name.
     */
    override fun toString(): String {
        return eventName
    }

    companion object {
        /**
         * Returns the first entry whose event name equals, starts with or ends with name, or null
         * if none does. For example "liveDvr" yields LOGIN_DVR_START and "Ack" yields
         * LOGIN_DVR_START_ACK, the earliest names beginning or ending that way.
         */
        fun getFromName(name: String): SignalREvent? {
            for (event in values()) {
                if (name == event.eventName || event.eventName.startsWith(name) || event.eventName.endsWith(
                        name
                    )
                )
                    return event
            }
            return null
        }

        /**
         * Applies the same equal, prefix or suffix test to hub names. Since every hub name ends in
         * "Hub", getByHubName("Hub") returns QR_LOGIN_EVENT, and "OverviewFacilityStationsHub"
         * returns OVERVIEW_LOGIN_STARTING, the first FACILITY entry.
         */
        fun getByHubName(name: String): SignalREvent? {
            for (event in values()) {
                if (name == event.hubName || event.hubName.startsWith(name) || event.hubName.endsWith(
                        name
                    )
                )
                    return event
            }
            return null
        }

        /**
         * The first entry that passes the equal, prefix or suffix test on both the event name and
         * the hub name is returned, else null.
         */
        fun getFrom(eventName: String, hubName: String): SignalREvent? {
            for (event in values()) {
                if ((eventName == event.eventName || event.eventName.startsWith(eventName) || event.eventName.endsWith(
                        eventName
                    ))
                    && (hubName == event.hubName || event.hubName.startsWith(hubName) || event.hubName.endsWith(
                        hubName
                    ))
                )
                    return event
            }
            return null
        }

        /**
         * Compares by hub identity and keeps declaration order, and hubless entries are never
         * included.
         */
        fun getEventsForHub(hub: SignalRHub): List<SignalREvent> {
            val result = ArrayList<SignalREvent>()
            for (e in values()) {
                if (e.hub == hub) {
                    result.add(e)
                }
            }
            return result
        }

        /**
         * Returns the parent when one is set. Otherwise it returns the first entry, in declaration
         * order, whose constant name is a prefix of src's name, and at latest that entry is src
         * itself. STATS_BROADCAST_START yields STATS, while LOGIN_DVR_BROKEN, having no shorter
         * prefix above it, yields itself.
         */
        fun getSimilar(src: SignalREvent): SignalREvent? {
            if (src.parent != null) {
                return src.parent
            }

            for (e in values()) {
                if (e == src) {
                    if (e.representationClass != null) {
                        return e
                    }
                } else if (src.name.startsWith(e.name)) {
                    return e
                }
            }
            return null
        }
    }
}
