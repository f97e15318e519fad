/*
 * Keeps a local cache of broadcast-center courts and virtual machines in step with server push
 * events. subscribe() registers a listener on the CommunicationService that sends every incoming
 * event to handleResponse(), which decodes the JSON and, by message type, refreshes or cancels a
 * virtual machine through BroadcastCenterUseCases. refreshVirtualMachines() pulls the admin courts
 * and adds facility QR data to them, then caches them and loads the VM list for the orchestratable
 * courts. lastEvent and subscribedScope are the only shared state, and both are written from the
 * event path.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterEventDTO
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.orchestrator.VMStates
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.onError
import com.aldevia.common.networking.onSuccess
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

class OrchestratorCommunicationUseCase(
    private val bcUseCases: BroadcastCenterUseCases,
    private val communicationService: CommunicationService,
    private val repositoryApi: BroadcastCenterRepositoryApi,
    private val repositoryBCCache: BroadcastCenterRepositoryCache,
    private val virtualMachinesRepository: VirtualMachinesRepository,
    private val qrLoginRepository: QrLoginRepository
) {
    /**
     * The last event that passed the type checks in handleResponse. Only one event is kept, so the
     * sequence A, B, A handles A twice, while A, A handles it once.
     */
    @Volatile
    private var lastEvent: BroadcastCenterEventDTO? = null

    /**
     * Fields the DTO classes do not declare are skipped instead of making decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The scope given to the most recent subscribe call. unsubscribe leaves it set, so a later
     * subscribe is skipped only while the service is still connected and that old scope is still
     * active.
     */
    @Volatile
    private var subscribedScope: CoroutineScope? = null

    fun subscribe(coroutineScope: CoroutineScope) {
        println("Communication. subscribe $coroutineScope ${communicationService.isConnected()}")
        // If the service is already connected and the registered scope is still active, no second
        // listener is registered, so each event is not handled twice.
        if (communicationService.isConnected() && subscribedScope?.isActive == true) return
        communicationService.subscribe(
            coroutineScope,
            object : CommunicationService.CommunicationListener {
                override suspend fun onEvent(eventData: EventData) {
                    handleResponse(eventData)
                }
            }
        )
        // Recorded only after the listener has been registered with the service.
        subscribedScope = coroutineScope
    }

    fun unsubscribe(coroutineScope: CoroutineScope) {
        communicationService.unsubscribe(coroutineScope)
    }

    fun isConnected() = communicationService.isConnected()

    /**
     * Does nothing when the service already reports a connection and otherwise asks the service to
     * connect.
     */
    suspend fun validateConnection(serverUpdateRequired: Boolean = true) {
        println("ATest. Communication. validateConnectionORC.")
        if (communicationService.isConnected()) return
        communicationService.validateConnection()
    }

    /**
     * Loads the admin courts, attaches facility QR data, caches the courts and then reloads the
     * VMs in the Scheduled, Allocating and Allocated states for the orchestratable courts.
     */
    suspend fun refreshVirtualMachines() {
        repositoryApi.loadCurrentAdminCourts()
            .onSuccess { courts ->
                if (courts == null) return

                // Only courts with the QrInAdminService role are changed. When the facility QR
                // load fails or returns no data, the court stays as it was.
                val updatedCourts = courts.map { court ->
                    if (court.roles?.contains(BCCourtRole.QrInAdminService.value) == true) {
                        val facilityQrResponse = qrLoginRepository.loadFacilityQrFromAdmin(court.id)

                        val facilityQrFromResult = (facilityQrResponse as? Response.Success)?.data

                        facilityQrFromResult?.let {
                            val autoCoachIdResponse = qrLoginRepository.getAutoCoachId()
                            // When the auto-coach lookup fails, the QR is kept with its own
                            // userId. When it succeeds, userId takes the returned value, even if
                            // that value is null.
                            val facilityQr = if (autoCoachIdResponse is Response.Success) {
                                facilityQrFromResult.copy(
                                    userId = autoCoachIdResponse.data?.userId
                                )
                            } else facilityQrFromResult

                            court.copy(
                                facilityQr = facilityQr
                            )
                        } ?: court
                    } else court
                }

                //do not refresh courts and vm lists if there are no orchestrator courts
                if (!courts.any { court -> court.isOrchestratable == true }) return

                repositoryBCCache.setCurrentAdminCourts(updatedCourts)

                //Refresh all VM we actually manage
                val courtIdsByRoles = courts.filter { it.isOrchestratable == true }.map { it.id }.toMutableList()
                courts.filter { it.isOrchestratable == true }.forEach { court ->
                    if (court.angles.isNotEmpty()){
                        court.angles.forEach { angle -> if (angle.court.isOrchestratable) courtIdsByRoles.add(angle.court.id ?: -1) }
                    }
                    if (court.services.isNotEmpty()){
                        court.services.forEach { service -> if (service.court.isOrchestratable) courtIdsByRoles.add(service.court.id ?: -1) }
                    }
                }
                val vmStates =
                    listOf(VMStates.Scheduled.value,
                        VMStates.Allocating.value,
                        VMStates.Allocated.value,
                    )
                // The cache is refreshed only when the call succeeds with non-null data.
                virtualMachinesRepository.loadVirtualMachinesList(
                    courtIdsByRoles,
                    vmStates
                ).onSuccess { vmBySc ->
                    if (vmBySc != null) {
                        repositoryBCCache.refreshMachinesList(vmBySc)
                    }
                }
            }
            .onError {
                Response.Error("loadCurrentAdminCourts error")
            }
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    internal suspend fun handleResponse(pairData: EventData) {
        val eventType = SignalREvent.getFromName(pairData.event)
        val rawJson = pairData.rawJson
        if (eventType == SignalREvent.TIMEOUT || eventType == null || rawJson.isNullOrBlank()) {
            return
        }

        // The serializer is chosen at runtime from the event's representation class. JSON that
        // does not match it throws out of handleResponse to the service's listener call.
        val event = json.decodeFromString(eventType.representationClass.serializer(), rawJson)

        if ((eventType == SignalREvent.ORCHESTRATOR_EVENT ||
            eventType == SignalREvent.QR_LOGIN_EVENT ||
            eventType == SignalREvent.BROADCAST_CENTER_EVENT) &&
            event is BroadcastCenterEventDTO
        ) {
            // Compared with ==, so a repeat of the previous event is ignored before any work is
            // done.
            if (event == lastEvent) return
            lastEvent = event
            // Message types that map to none of the VM branches below are ignored, although they
            // still replace lastEvent.
            when (BroadcastCenterMessageType.Companion.messageTypeByKey(event.type)) {
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_CREATING -> {
                    // The same raw JSON is decoded a second time into a typed message to read its
                    // context.
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    refreshVM(message.context.virtualMachineId)
                }
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_ACTIVE -> {
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    // The first live station id is taken as the court to check, so an empty
                    // liveStationsId list throws NoSuchElementException here.
                    checkUserFacilityAndRunAction(courtId = message.context.liveStationsId.first()) {
                        refreshVM(message.context.virtualMachineId)
                    }
                }
                // The DELETED, SWEEPING and DELETING types all end in the same cancel call.
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_DELETED -> {
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    bcUseCases.cancelVirtualMachine(message.context.virtualMachineId)
                }
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_SWEEPING -> {
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    bcUseCases.cancelVirtualMachine(message.context.virtualMachineId)
                }
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_RESCHEDULED -> {
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    refreshVM(message.context.virtualMachineId)
                }
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_DELETING -> {
                    val message = json.decodeFromString<SignalRMessage<ContextClass.ContextVirtualMachineStateChanged>>(rawJson)
                    bcUseCases.cancelVirtualMachine(message.context.virtualMachineId)
                }

                else -> {}
            }
        }
    }

    /**
     * Reloads the facilities data if the user switched the facility.
     * Otherwise runs [action] only when the court belongs to one of the current admin courts,
     * directly or through one of its services or angles.
     * **/
    private suspend fun checkUserFacilityAndRunAction(courtId: Long, action: suspend () -> Unit) {
        // When the facility has changed, the facility data is reloaded and the action is not run
        // for this event.
        if (isUserChangedCurrentFacility()) {
            bcUseCases.collectBCFacilitiesData()
        } else {
            val courts = bcUseCases.getCurrentAdminCourts()
            // Ids are compared after courtId.toInt(). For example, courtId 12 matches court 12, or
            // a court whose service has serviceLiveCourtId 12 or whose angle has angleLiveCourtId
            // 12. With no courts or no match, the method returns without running the action.
            courts?.firstOrNull { court ->
                court.id == courtId.toInt() ||
                        court.services.any { it.serviceLiveCourtId == courtId.toInt() } ||
                        court.angles.any { it.angleLiveCourtId == courtId.toInt() }
            } ?: return
            action()
        }
    }

    /**
     * Returns True if user switched the facility.
     */
    private suspend fun isUserChangedCurrentFacility(): Boolean {
        // For example, a loaded managed id of 4 against current facility info with id 3 gives
        // true. Missing current facility info also gives true, because null != 4.
        val managedFacilityId = bcUseCases.loadCurrentManagedFacilityId()
        // A failed load, or one with no id, is treated as "facility not changed".
        if (managedFacilityId !is Response.Success) return false
        val facilityId = managedFacilityId.data?.toLong() ?: return false
        return bcUseCases.getCurrentFacilityInfo()?.id != facilityId
    }

    /**
     * Creates and refresh specified VM in Broadcast Center.
     */
    private suspend fun refreshVM(id: Long) {
        // The VMs returned on success are added to the cache, with null data treated as an empty
        // list. On an error nothing is cached.
        bcUseCases.addVirtualMachine(id).onSuccess {
            bcUseCases.addVirtualMachinesToCache(it ?: listOf())
        }
    }
}
