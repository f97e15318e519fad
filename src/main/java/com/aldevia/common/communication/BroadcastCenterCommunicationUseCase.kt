/*
 * Receives pushed server events through a CommunicationService, decodes each raw JSON payload and
 * turns broadcast-center messages into calls on BroadcastCenterUseCases for the court they
 * concern. subscribe registers a listener whose onEvent forwards every event to handleResponse.
 * handleResponse decodes the payload once into the event's representation class to read the
 * message type and to drop a repeat of the previous event, then decodes the same JSON again with
 * the context class that the message type needs. Each per-message action goes through
 * checkUserFacilityAndRunAction, which runs it only while the stored managed facility still
 * matches the current one and the court belongs to the current admin courts; otherwise it
 * navigates back to the courts list and reloads facility data. lastEvent and subscribedScope are
 * the only state kept between callbacks.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextBroadcastScenarioState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextGoCameraEvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextGoCameraSettingsEvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextNameChanged
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextOperationalState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextScheduleId
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextSessionStartTime
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ContextState
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass.ScheduledSession
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterEventDTO
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.soywiz.klock.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

/**
 * Keeps no connection of its own: the connection state and the listener registration live in
 * communicationService, and this class only remembers the scope it last subscribed with and the
 * last event it handled.
 */
class BroadcastCenterCommunicationUseCase(
    internal val bcUseCases: BroadcastCenterUseCases,
    private val communicationService: CommunicationService,
) {

    /**
     * Holds the last broadcast-center or QR-login DTO taken for handling, compared with ==
     * (equals) in handleResponse, so an event equal to the immediately previous one is dropped;
     * only one event is remembered, so the sequence A, B, A handles all three.
     */
    @Volatile private var lastEvent: BroadcastCenterEventDTO? = null

    /**
     * Holds the scope passed to the last subscribe call; subscribe reads its isActive flag to
     * decide whether a new listener is needed, and unsubscribe never clears it.
     */
    @Volatile private var subscribedScope: CoroutineScope? = null

    /**
     * One Json instance, configured by broadcastCenterJsonBuilder, serves both the first decode by
     * representation class and the second decode by context class in handleResponse.
     */
    private val json = Json { broadcastCenterJsonBuilder() }

    /**
     * Registers a new listener when the service is not connected, or when no scope was recorded or
     * the recorded one is no longer active, so even a connected service gets a new listener once
     * its old scope has been cancelled.
     */
    fun subscribe(coroutineScope: CoroutineScope) {
        println("Communication. subscribe $coroutineScope " + communicationService.isConnected())
        // Already connected with the registered scope still active means a listener is in place,
        // so no second listener is registered.
        if (communicationService.isConnected() && subscribedScope?.isActive == true) return
        // The listener's onEvent suspends for as long as handleResponse runs, including the
        // 2-second wait for a started scheduled session.
        communicationService.subscribe(coroutineScope, object : CommunicationService.CommunicationListener {
            override suspend fun onEvent(eventData: EventData) {
                handleResponse(eventData)
            }
        })
        // Recorded after registration so the guard above sees this scope on the next call.
        subscribedScope = coroutineScope
    }

    /**
     * Delegates directly and leaves subscribedScope as it was, so a later subscribe made while
     * still connected and with that scope still active returns early.
     */
    fun unsubscribe(coroutineScope: CoroutineScope) = communicationService.unsubscribe(coroutineScope)

    fun isConnected() = communicationService.isConnected()

    /**
     * Returns at once when already connected; with serverUpdateRequired false it only asks the
     * service to validate, and skips the facility refresh below.
     */
    suspend fun validateConnection(serverUpdateRequired: Boolean = true) {
        println("ATest. Communication. validateConnectionBC.")
        if (communicationService.isConnected()) return
        if (!serverUpdateRequired) {
            communicationService.validateConnection()
            return
        }

        // On Success the data is read as the facility id and the facility attributes are collected
        // for it; on any other response the attributes step is skipped, but the connection is
        // still validated afterwards.
        val result = bcUseCases.collectBCFacilitiesData()
        if (result is Response.Success<*>) {
            // Data that is not a Long falls back to -1, so 42L gives 42, while a String "42" or
            // null gives -1 and attributes are then collected for -1.
            val facilityId = result.data as? Long ?: -1
            bcUseCases.collectBCFacilitiesAttributes(facilityId)
        }

        communicationService.validateConnection()
    }

    @OptIn(InternalSerializationApi::class)
    private suspend fun handleResponse(pairData: EventData) {
        // An event name with no matching SignalREvent gives null, which the next check discards.
        val type = SignalREvent.getFromName(pairData.event)
        val signalRjson = pairData.rawJson
        // Timeout events, unknown names and null or blank payloads end here, so neither decode
        // below ever receives empty text.
        if (type == SignalREvent.TIMEOUT || type == null || signalRjson.isNullOrBlank()) return

        // Decodes with the serializer of the event's representation class; text that does not
        // match that class makes kotlinx.serialization throw, and the exception leaves
        // handleResponse and onEvent.
        val eventClassValue = json.decodeFromString(type.representationClass.serializer(), signalRjson)

        // Only broadcast-center and QR-login events are acted on; any other recognized event is
        // decoded above and then ignored.
        if (type == SignalREvent.BROADCAST_CENTER_EVENT || type == SignalREvent.QR_LOGIN_EVENT) {
            // A decoded value that is not a BroadcastCenterEventDTO ends handling without touching
            // lastEvent.
            val bcEvent = eventClassValue as? BroadcastCenterEventDTO ?: return
            // lastEvent is replaced before the message type is looked up, so an event whose type
            // has no mapping is still remembered and blocks an equal event arriving next.
            if (bcEvent == lastEvent) return
            lastEvent = bcEvent

            // The DTO's type key is mapped to a message type; a key with no mapping returns here
            // and nothing is done.
            val bcMessageType = BroadcastCenterMessageType.messageTypeByKey(bcEvent.type)
                ?: return

            // Each branch decodes signalRjson again as SignalRMessage with the context class that
            // branch reads; this decode runs before the facility check, so a payload that fails it
            // throws even for a court that would have been skipped.
            when (bcMessageType) {
                BroadcastCenterMessageType.LIVE_COURT_ONLINE -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextState>>(signalRjson)
                    // ContextState carries a non-null court id, used as is both for the check and
                    // for the update.
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.updateCourtConnectivityState(signalRDTO.context.liveCourtId, ConnectivityState.Online)
                    }
                }

                BroadcastCenterMessageType.LIVE_COURT_OFFLINE -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextState>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.updateCourtConnectivityState(signalRDTO.context.liveCourtId, ConnectivityState.Offline)
                    }
                }

                // The four scheduled-session report branches pass the same eight context fields in
                // the same order and differ only in the use-case method they call.
                BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_DELAYED_START_FAILED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ScheduledSession>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.warnScheduledSessionFailed(
                            signalRDTO.context.id,
                            signalRDTO.context.scheduleStartTime,
                            signalRDTO.context.scheduleName,
                            signalRDTO.context.liveCourtId,
                            signalRDTO.context.message,
                            signalRDTO.context.priorityLevel,
                            signalRDTO.context.liveCourtName,
                            signalRDTO.context.mobileStationId
                        )
                    }
                }

                BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_DELAYED_START_SUCCEEDED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ScheduledSession>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.warnScheduledSessionSucceed(
                            signalRDTO.context.id,
                            signalRDTO.context.scheduleStartTime,
                            signalRDTO.context.scheduleName,
                            signalRDTO.context.liveCourtId,
                            signalRDTO.context.message,
                            signalRDTO.context.priorityLevel,
                            signalRDTO.context.liveCourtName,
                            signalRDTO.context.mobileStationId
                        )
                    }
                }

                BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ScheduledSession>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.warnImmediateSessionFailed(
                            signalRDTO.context.id,
                            signalRDTO.context.scheduleStartTime,
                            signalRDTO.context.scheduleName,
                            signalRDTO.context.liveCourtId,
                            signalRDTO.context.message,
                            signalRDTO.context.priorityLevel,
                            signalRDTO.context.liveCourtName,
                            signalRDTO.context.mobileStationId
                        )
                    }
                }

                BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_SUCCEEDED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ScheduledSession>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.warnImmediateSessionSucceed(
                            signalRDTO.context.id,
                            signalRDTO.context.scheduleStartTime,
                            signalRDTO.context.scheduleName,
                            signalRDTO.context.liveCourtId,
                            signalRDTO.context.message,
                            signalRDTO.context.priorityLevel,
                            signalRDTO.context.liveCourtName,
                            signalRDTO.context.mobileStationId
                        )
                    }
                }
                // Three message types share one branch; the stored state comes from
                // context.operationalState, not from which of the three types arrived.
                BroadcastCenterMessageType.LIVE_COURT_OPERATION_IDLE,
                BroadcastCenterMessageType.LIVE_COURT_OPERATION_ACTIVE,
                BroadcastCenterMessageType.LIVE_COURT_OPERATION_FAULTED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextOperationalState>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.updateCourtOperationalState(signalRDTO.context.liveCourtId, signalRDTO.context.operationalState)
                    }
                }

                // The event time is the message timeStamp parsed by validateAndParse and converted
                // to UTC Unix milliseconds; the parse happens inside the action, so it runs only
                // for a court that passes the facility check.
                BroadcastCenterMessageType.LIVE_COURT_BROADCASTING_ACTIVATED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextBroadcastScenarioState>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.addTaskEventType(
                            signalRDTO.context.liveCourtId,
                            BCEvent(DateFormat.validateAndParse(signalRDTO.timeStamp).utc.unixMillisLong, ScheduledTaskEventType.StreamingActive)
                        )
                    }
                }

                BroadcastCenterMessageType.LIVE_COURT_BROADCASTING_INACTIVATED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextBroadcastScenarioState>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        // Delegates with the whole decoded message rather than single fields.
                        addStreamingInactiveEvent(signalRDTO)
                    }
                }

                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STARTING -> {
                    val signalRDTO =
                        json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)

                    // ContextScheduleId has a nullable court id; null becomes -1, which then
                    // passes only if some admin court, service or angle has id -1.
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        addStartingEventAndSchedule(signalRDTO)
                    }
                }

                // The decode runs before the 2-second wait, so a payload that fails to decode
                // throws at once rather than after the delay.
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STARTED -> {
                    val signalRDTO =
                        json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)

                    // Suspends this handler for 2 seconds before the facility check, so the
                    // reloaded schedule is the started one.
                    delay(2000)

                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        loadSchedule(signalRDTO)
                    }
                }

                // A faulted start or stop clears the active task for the schedule id, with null as
                // the new value, and then removes the court's overlay integration; a missing id on
                // either call becomes -1.
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_START_FAULTED,
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED -> {
                    val signalRDTO =
                        json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)

                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        bcUseCases.updateActiveTask(
                            signalRDTO.context.scheduleId ?: -1,
                            null
                        )
                        bcUseCases.removeOverlayIntegration(signalRDTO.context.liveCourtId ?: -1)
                    }
                }

                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOPPING -> {
                    val signalRDTO =
                        json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)

                    // This timestamp is parsed before the facility check, unlike the broadcasting
                    // branch, so a timestamp that cannot be parsed fails even for a court that
                    // would have been skipped.
                    val scheduledEventTime =
                        DateFormat.validateAndParse(signalRDTO.timeStamp).utc.unixMillisLong
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        bcUseCases.addTaskEventType(
                            liveCourtId = signalRDTO.context.liveCourtId ?: -1,
                            taskEvent = BCEvent(
                                scheduledEventTime,
                                ScheduledTaskEventType.Stopping,
                            )

                        )

                    }
                }

                // The schedule is deleted by court id; the scheduleId in the context is not used
                // here.
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOPPED -> {
                    val signalRDTO =
                        json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)

                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        bcUseCases.deleteSchedule(signalRDTO.context.liveCourtId ?: -1)
                    }
                }

                // Passes the court id and the new display name from the context unchanged.
                BroadcastCenterMessageType.LIVE_COURT_DISPLAY_NAME_CHANGED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextNameChanged>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        bcUseCases.updateCourtName(signalRDTO.context.liveCourtId, signalRDTO.context.newDisplayName)
                    }
                }

                // Fetches the schedule by court id and schedule id, each -1 when missing; the
                // Response returned is not inspected here.
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_UPDATED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextScheduleId>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId ?: -1) {
                        bcUseCases.getSchedule(
                            signalRDTO.context.liveCourtId ?: -1,
                            signalRDTO.context.scheduleId ?: -1
                        )
                    }
                }

                // Recording activation and inactivation both decode ContextSessionStartTime and
                // hand the whole message to a separate helper for each case.
                BroadcastCenterMessageType.LIVE_COURT_RECORDING_ACTIVATED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextSessionStartTime>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        addRecordingActiveEvent(signalRDTO)
                    }
                }

                BroadcastCenterMessageType.LIVE_COURT_RECORDING_INACTIVATED -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextSessionStartTime>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        addRecordingInactiveEvent(signalRDTO)
                    }
                }

                // All seven camera alert types share ContextGoCameraEvent and one notification
                // helper, which gets the whole message.
                BroadcastCenterMessageType.GO_CAMERA_BATTERY_LOW_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_BATTERY_ENDING_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_BATTERY_ENDED_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_INTERNET_LOW_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_INTERNET_NONE_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_LIVESTREAM_FAILED_EVENT,
                BroadcastCenterMessageType.GO_CAMERA_CAMERA_MOVING_EVENT -> {
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextGoCameraEvent>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        addGoCameraNotification(signalRDTO)
                    }
                }

                // A camera setting message reports a change; the court's settings are reloaded and
                // published as the new aiming settings.
                BroadcastCenterMessageType.ZOOM_INCREASE_VALUE,
                BroadcastCenterMessageType.ZOOM_DECREASE_VALUE,
                BroadcastCenterMessageType.EXPOSURE_INCREASE_VALUE,
                BroadcastCenterMessageType.EXPOSURE_DECREASE_VALUE,
                BroadcastCenterMessageType.FOCUS_MODE_AUTO,
                BroadcastCenterMessageType.FOCUS_MODE_OFF,
                BroadcastCenterMessageType.WHITE_BALANCE_AUTO,
                BroadcastCenterMessageType.WHITE_BALANCE_OFF,
                BroadcastCenterMessageType.WHITE_BALANCE_DAYLIGHT,
                BroadcastCenterMessageType.WHITE_BALANCE_SHADE,
                BroadcastCenterMessageType.WHITE_BALANCE_TWILIGHT,
                BroadcastCenterMessageType.WHITE_BALANCE_FLUORESCENT,
                BroadcastCenterMessageType.WHITE_BALANCE_INCANDESCENT,
                BroadcastCenterMessageType.ANTI_FLICKER_OFF,
                BroadcastCenterMessageType.ANTI_FLICKER_AUTO,
                BroadcastCenterMessageType.ANTI_FLICKER_50HZ,
                BroadcastCenterMessageType.ANTI_FLICKER_60HZ,
                BroadcastCenterMessageType.NOISE_REDUCTION_OFF,
                BroadcastCenterMessageType.NOISE_REDUCTION_MINIMAL,
                BroadcastCenterMessageType.NOISE_REDUCTION_HIGH_QUALITY,
                BroadcastCenterMessageType.DAYLIGHT_MODE,
                BroadcastCenterMessageType.NIGHTLIGHT_MODE,
                BroadcastCenterMessageType.EXPOSURE_TIME_MILLISECONDS,
                BroadcastCenterMessageType.BATTERY_LEVEL,
                BroadcastCenterMessageType.GAIN,
                BroadcastCenterMessageType.CHARGING_START,
                BroadcastCenterMessageType.CHARGING_STOP,
                BroadcastCenterMessageType.SOUND_ON,
                BroadcastCenterMessageType.SHOW_DEBUG_OVERLAY -> {
                    // Only a Success response with non-null data is published; a failure or null
                    // data leaves the current aiming settings untouched.
                    val signalRDTO = json.decodeFromString<SignalRMessage<ContextGoCameraSettingsEvent>>(signalRjson)
                    checkUserFacilityAndRunAction(signalRDTO.context.liveCourtId) {
                        val settings = bcUseCases.getNewGoMobileSettings(signalRDTO.context.liveCourtId)
                        if (settings is Response.Success) settings.data?.let { bcUseCases.setAimingSettingsNotification(it) }
                    }
                }

                else -> { /* nothing happen */
                }
            }
        }
    }

    /**
     * Runs action only for a court managed in the unchanged current facility. courtId is narrowed
     * with toInt() to compare with the court, service and angle ids, so only its low 32 bits take
     * part. Example: courtId 7 passes for a court with id 7, or with a service whose
     * serviceLiveCourtId is 7, or an angle whose angleLiveCourtId is 7.
     */
    private suspend fun checkUserFacilityAndRunAction(courtId: Long, action: suspend () -> Unit) {
        if (!isUserChangedCurrentFacility()) {
            // A null admin court list finds nothing, so the action is skipped and the method
            // returns without navigating.
            if (bcUseCases.getCurrentAdminCourts()?.find { liveCourt ->
                    liveCourt.id == courtId.toInt() ||
                            liveCourt.services.any { it.serviceLiveCourtId == courtId.toInt() } ||
                            liveCourt.angles.any { it.angleLiveCourtId == courtId.toInt() }
                } != null) {
                action()
            }
            return
        }
        // When the facility has changed the action is dropped; the view goes back to the courts
        // list first, then facility data is reloaded.
        bcUseCases.goToCourtsList()
        bcUseCases.collectBCFacilitiesData()
    }

    /**
     * Reports whether the stored managed facility id differs from the current facility's id; a
     * failed load or null stored data counts as unchanged. The stored data is cast to String and
     * parsed with toLong, so data of another type or non-numeric text throws instead of returning.
     */
    private suspend fun isUserChangedCurrentFacility(): Boolean {
        val loadedFacilityResponse = bcUseCases.loadCurrentManagedFacilityId()

        val loadedFacilityId = if (loadedFacilityResponse is Response.Success<*>) {
            (loadedFacilityResponse.data as String?)?.toLong() ?: return false
        } else {
            return false
        }

        // Example: stored "12" against a current facility with id 12 gives false; id 15, or no
        // current facility info at all, gives true.
        return bcUseCases.getCurrentFacilityInfo()?.id != loadedFacilityId
    }
}
