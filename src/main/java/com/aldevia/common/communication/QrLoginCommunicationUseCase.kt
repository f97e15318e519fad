/*
 * Connects the app to a real-time event stream from CommunicationService and applies each court,
 * session, schedule and highlight event to cached state held by QrLoginUseCases and
 * BroadcastCenterUseCases. subscribe registers a QrLoginCommunicationListener built around this
 * instance, and validateConnection may refresh facility data before asking the service to
 * reconnect. handleResponse takes EventData holding an event name and raw JSON. It decodes the
 * JSON with the event's own representation class, skips a message equal to the last one handled,
 * then decodes the same text again as a SignalRMessage whose context class depends on the message
 * type key. Whether UserRepository reports a club manager decides which use case gets connectivity
 * changes and whether admin court views are refreshed.
 */
package com.aldevia.common.communication

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextBroadcastScenarioState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextOperationalState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextParticipant
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextScheduleId
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextScheduleUpdated
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextSessionStartTime
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.HighlightsCreatedEventContext
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ScheduledSession
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterEventDTO
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType.*
import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.UserType.ClubManager
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.soywiz.klock.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.jvm.Volatile

/**
 * The QrLoginUseCases instance held as smartCourtsRepository receives most court updates;
 * bcUseCase receives club-manager connectivity, admin refreshes and notifications.
 */
class QrLoginCommunicationUseCase(
    private val smartCourtsRepository: QrLoginUseCases,
    private val communicationService: CommunicationService,
    private val userRepository: UserRepository,
    private val bcUseCase: BroadcastCenterUseCases,
    private val analytics: PSAnalytics,
) {
    /**
     * Only the immediately previous message is remembered, so a sequence A, B, A handles A twice,
     * while A, A handles it once.
     */
    @Volatile
    private var lastEvent: BroadcastCenterEventDTO? = null

    /**
     * Holds the scope passed to the most recent subscribe call that registered a listener;
     * unsubscribe does not clear it, so the guard in subscribe depends on the scope's own
     * isActive.
     */
    @Volatile
    private var subscribedScope: CoroutineScope? = null

    fun subscribe(coroutineScope: CoroutineScope) {

        println("Communication. subscribe $coroutineScope ${communicationService.isConnected()}")
        // Already connected with the registered scope still active means a listener is active,
        // so returning here avoids registering a second one.
        if (communicationService.isConnected() && subscribedScope?.isActive == true) return
        // A new listener is built around this use case for every registration that passes the
        // guard above.
        communicationService.subscribe(coroutineScope, QrLoginCommunicationListener(this))
        // Recorded only after registering, so the next call's guard checks this scope.
        subscribedScope = coroutineScope
    }

    /**
     * Delegates with the given scope only; subscribedScope is left unchanged.
     */
    fun unsubscribe(coroutineScope: CoroutineScope) {
        communicationService.unsubscribe(coroutineScope)
    }

    fun isConnected() = communicationService.isConnected()

    /**
     * When the service already reports a connection, this returns before any facility refresh,
     * whatever serverUpdateRequired says.
     */
    suspend fun validateConnection(currentFacilityId: Int? = null, serverUpdateRequired: Boolean = true) {
        println("ATest. Communication. validateConnectionQR.")
        if (communicationService.isConnected()) return
        // Stays null for club managers, failed updates, a given facility id or
        // serverUpdateRequired false; when set, its facilities get schedules after the connection
        // is validated.
        var reloaded: List<FacilityQr>? = null
        if (serverUpdateRequired) {
            // No facility given: every facility is refreshed; the reload replaces the cached
            // facilities without their schedules, so a player's load again once connecting.
            // Facility given and the user is not a club manager: schedules load only for that
            // facility. For a club manager with a facility id, no data is refreshed.
            if (currentFacilityId == null) {
                val facilities = smartCourtsRepository.updateFacilities()
                // A failed update or a club-manager user leaves reloaded null, so no schedule
                // loading follows below.
                if (facilities is Response.Success && !userRepository.isClubManager()) reloaded = facilities.data
            } else {
                if (!userRepository.isClubManager()) {
                    val facilities = smartCourtsRepository.loadFacility()
                    if (facilities is Response.Success) {
                        // With null data or no facility matching the id, nothing is loaded; for
                        // example, id 5 against facilities 3 and 4 loads nothing.
                        facilities.data?.firstOrNull { facility ->
                            facility.id == currentFacilityId
                        }?.let { facility ->
                            smartCourtsRepository.loadSchedulesAndWizards(facility)
                        }
                    }
                }
            }
        }

        // Reconnection comes before the reloaded facilities get schedules, so those loads happen
        // after the connection is validated.
        communicationService.validateConnection()
        reloaded?.forEach { smartCourtsRepository.loadSchedulesAndWizards(it) }
    }

    /**
     * ignoreUnknownKeys lets payloads carry fields the context classes lack, isLenient accepts
     * relaxed JSON such as unquoted strings, and useArrayPolymorphism reads polymorphic values as
     * a type-and-object array; encodeDefaults affects only encoding, which this class does not do.
     */
    private val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        isLenient = true
        useArrayPolymorphism = true
    }

    /**
     * The opt-ins cover the serializer lookup from the event's representation class below.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    internal suspend fun handleResponse(pairData: EventData) {
        // Names with no matching event give null and are dropped by the check below.
        val event = SignalREvent.getFromName(pairData.event)
        val json = pairData.rawJson
        // Timeouts, unknown events and null or blank payloads return before any decoding happens.
        if (event == SignalREvent.TIMEOUT
            || event == null
            || json == null
            || json.isBlank()
        ) return
        // A malformed payload makes decodeFromString throw a SerializationException, which leaves
        // handleResponse without handling the event.
        val deserializer = event.representationClass.serializer()
        this.json.decodeFromString(deserializer, json).let { message ->
            if (event != SignalREvent.QR_LOGIN_EVENT && event != SignalREvent.BROADCAST_CENTER_EVENT) return@let
            // The inequality uses equals, so a message equal to the last handled one is skipped
            // even when it is a different object.
            if (message is BroadcastCenterEventDTO && message != lastEvent) {
                // Stored before dispatch, so an equal message arriving later is skipped even if
                // handling this one throws.
                lastEvent = message
                // Keys that map to none of the listed types reach the empty else branch and change
                // nothing.
                when (BroadcastCenterMessageType.messageTypeByKey(message.type)) {
                    LIVE_COURT_ONLINE -> {
                        // The same raw JSON is decoded a second time, now with the context class
                        // that fits this message type.
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextState>>(json)
                        // Club managers get connectivity updates through bcUseCase, other users
                        // through QrLoginUseCases; the activity update below runs for both.
                        if (userRepository.isClubManager()) {
                            bcUseCase.updateQrCourtConnectivityState(m.context.liveCourtId, ConnectivityState.Online)
                        }else {
                            smartCourtsRepository.updateCourtConnectivityState(m.context.liveCourtId, ConnectivityState.Online)
                        }
                        // A court that comes online is also set to Idle activity.
                        smartCourtsRepository.updateCourtActivityState(m.context.liveCourtId, ActivityState.Idle)
                    }
                    REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ScheduledSession>>(json)
                        smartCourtsRepository.warnImmediateSessionFailed(
                            m.context.id,
                            m.context.scheduleStartTime,
                            m.context.scheduleName,
                            m.context.liveCourtId,
                            m.context.message,
                            m.context.priorityLevel,
                            m.context.liveCourtName,
                            m.context.mobileStationId
                        )
                    }
                    LIVE_COURT_OFFLINE -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextState>>(json)
                        if (userRepository.isClubManager()) {
                            bcUseCase.updateQrCourtConnectivityState(m.context.liveCourtId, ConnectivityState.Offline)
                        }else {
                            smartCourtsRepository.updateCourtConnectivityState(m.context.liveCourtId, ConnectivityState.Offline)
                        }
                        // An offline court gets Offline activity as well as Offline connectivity.
                        smartCourtsRepository.updateCourtActivityState(m.context.liveCourtId, ActivityState.Offline)
                    }
                    // All three types share one branch; the stored state comes from the context's
                    // operationalState field, not from which type arrived.
                    LIVE_COURT_OPERATION_IDLE,
                    LIVE_COURT_OPERATION_ACTIVE,
                    LIVE_COURT_OPERATION_FAULTED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextOperationalState>>(json)
                        smartCourtsRepository.updateCourtOperationalState(
                            m.context.liveCourtId,
                            m.context.operationalState
                        )
                    }
                    LIVE_COURT_BROADCASTING_ACTIVATED -> {
                        val m = this.json.decodeFromString<SignalRMessage<ContextBroadcastScenarioState>>(json)
                        // The third argument is true here and false in the inactivated branch; the
                        // middle argument is null in both.
                        smartCourtsRepository.updateBroadcastState(
                            m.context.liveCourtId,
                            null,
                            true
                        )
                    }
                    LIVE_COURT_BROADCASTING_INACTIVATED -> {
                        val m = this.json.decodeFromString<SignalRMessage<ContextBroadcastScenarioState>>(json)
                        smartCourtsRepository.updateBroadcastState(
                            m.context.liveCourtId,
                            null,
                            false
                        )
                    }
                    LIVE_COURT_SCHEDULED_SESSION_STARTING -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        // A missing court id is sent on as -1.
                        smartCourtsRepository.updateCourtActivityState(
                            m.context.liveCourtId ?: -1,
                            ActivityState.Starting
                        )
                    }
                    LIVE_COURT_SCHEDULED_SESSION_STARTED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        // A missing schedule id becomes -1 and is converted with toInt() before
                        // the lookup.
                        val scheduleId = m.context.scheduleId ?: -1
                        val schedule = smartCourtsRepository.loadScheduleById(scheduleId.toInt())
                        if (schedule is Response.Success) {
                            val smartCourtSchedule = schedule.data
                            // The analytics event is sent only when the schedule loads and is
                            // marked as a highlight; the facility refresh below runs either way.
                            if (smartCourtSchedule?.isHighLight == true) {
                                analytics.sendAnalyticEvent("HS_smartcourts_general_usage_session_with_highlights_started")
                            }
                        }
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId ?: -1)
                    }
                    LIVE_COURT_SCHEDULED_SESSION_START_FAULTED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId ?: -1)
                    }
                    LIVE_COURT_SCHEDULED_SESSION_STOPPING -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        smartCourtsRepository.updateCourtActivityState(
                            m.context.liveCourtId ?: -1,
                            ActivityState.Stopping
                        )
                    }
                    LIVE_COURT_SCHEDULED_SESSION_STOPPED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId ?: -1)
                    }
                    LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextScheduleId>>(json)
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId ?: -1)
                    }
                    LIVE_COURT_PARTICIPANT_LEFT -> {
                        val m = this.json.decodeFromString<SignalRMessage<ContextParticipant>>(
                            json
                        )
                        smartCourtsRepository.removeUserFromCachedSession(
                            m.context.liveCourtId,
                            m.context.scheduleId,
                            m.context.participant.map()
                        )
                    }
                    LIVE_COURT_PARTICIPANT_JOINED -> {
                        val m = this.json.decodeFromString<SignalRMessage<ContextParticipant>>(
                            json
                        )
                        // A participant whose type id equals ClubManager.id ends handling here, so
                        // that join is neither cached nor triggers a refresh.
                        if(m.context.participant.type?.id == ClubManager.id) return
                        smartCourtsRepository.addUserToCachedSession(
                            m.context.liveCourtId,
                            m.context.scheduleId,
                            m.context.participant.map()
                        )

                        // Only club-manager users go on to refresh admin views.
                        if (!userRepository.isClubManager()) return
                        // If the managed facility is unchanged, or its id cannot be loaded, only
                        // the courts for this court id are refreshed.
                        if (!isUserChangedCurrentFacility()) {
                            bcUseCase.refreshCurrentAdminCourts(m.context.liveCourtId)
                            return
                        }
                        // Otherwise the view goes back to the courts list before facility data is
                        // collected again.
                        bcUseCase.goToCourtsList()
                        bcUseCase.collectBCFacilitiesData()

                    }
                    LIVE_COURT_SCHEDULED_SESSION_UPDATED -> {
                        val m = this.json.decodeFromString<SignalRMessage<ContextScheduleUpdated>>(
                            json
                        )
                        // The cached schedule is replaced for every user; unlike a join, club
                        // managers whose facility is unchanged get no refresh.
                        smartCourtsRepository.setScheduleToCachedSession(m.context.schedule.map())

                        if (!userRepository.isClubManager()) return
                        if (!isUserChangedCurrentFacility()) return
                        bcUseCase.goToCourtsList()
                        bcUseCase.collectBCFacilitiesData()
                    }
                    LIVE_COURT_RECORDING_ACTIVATED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextSessionStartTime>>(json)
                        // Facility data is refreshed first, so a message without a timestamp still
                        // refreshes before returning.
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId)

                        val startTime = m.context.timeStamp ?: return
                        // The parsed timestamp is converted to UTC epoch milliseconds before it is
                        // stored as the session start time.
                        val millis =
                            DateFormat.validateAndParse(startTime).utc.unixMillisLong
                        smartCourtsRepository.updateSessionStartTime(m.context.liveCourtId, millis)
                    }
                    LIVE_COURT_RECORDING_INACTIVATED -> {
                        val m =
                            this.json.decodeFromString<SignalRMessage<ContextSessionStartTime>>(json)
                        smartCourtsRepository.updateFullFacilityData(m.context.liveCourtId)
                    }
                    HIGHLIGHT_VIDEO_CREATION_SUCCEEDED -> {
                        val m = this.json.decodeFromString<SignalRMessage<HighlightsCreatedEventContext>>(json)
                        // Only the first replayed list is read; with nothing replayed the list is
                        // empty.
                        val notifications = bcUseCase.getNotificationsFlow().replayCache.firstOrNull() ?: listOf()
                        val highlightsNotification = notifications.firstOrNull { notification ->
                            notification.type == CommonNotification.CommonType.HIGHLIGHT_CREATED
                        }
                        // A new notification is added only when no HIGHLIGHT_CREATED one exists,
                        // so a second highlight event while one is present adds nothing.
                        if (highlightsNotification == null) {
                            bcUseCase.addNotifications(
                                CommonNotification(
                                    eventId = m.context.id.toLong(),
                                    type = CommonNotification.CommonType.HIGHLIGHT_CREATED,
                                    liveCourtId = null,
                                    priorityLevel = 0,
                                    message = m.context.message ?: "Your Highlights have been created",
                                    videoId = m.context.videoId,
                                    sessionId = m.context.sessionId,
                                )
                            )
                        }
                        println("==THEnotificationIS signalR $m")
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Failed load, or a successful load with null data, gives false. If currentFacilityInfo is
     * null, this gives true. Example: managed id 12 with current info id 12
     * gives false; with id 7 it gives true.
     */
    private suspend fun isUserChangedCurrentFacility(): Boolean {
        // The managed facility id is loaded first, then compared with the id of the current
        // facility info.
        val currentFacilityId = when (val userFacilityId = bcUseCase.loadCurrentManagedFacilityId()) {
            is Response.Success -> {
                // The id is widened to Long before it is compared with the current facility info's
                // id.
                userFacilityId.data?.toLong() ?: return false
            }
            else -> {
                return false
            }
        }
        bcUseCase.getCurrentFacilityInfo()?.let {
            if(it.id == currentFacilityId){
                return false
            }
        }
        return true
    }
}
