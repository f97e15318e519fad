/*
 * Keeps an in-memory cache of broadcast center data for one facility and publishes derived views
 * of it through two replaying shared flows. Most of the state sits in one BCFacilityBundle value
 * that the bundle setters never edit in place; each builds a changed copy and passes it to
 * updateFacilityBundle. That method stores the copy at once, so the plain getters see it
 * immediately, and then launches a coroutine on a one-thread dispatcher. The coroutine emits the
 * facility info and rebuilds the BCActualSmartCourt list from courts, wizards and overlay
 * integrations. The managed facilities list and the actual courts list are held apart from the
 * bundle.
 */
package com.aldevia.common.repositories.broadcastcenter.cache

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCFacilityBundle
import com.aldevia.common.entities.broadcastcenter.BCSettingsWizard
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.util.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The two repositories are used only by generateActualSmartCourt, to list session types, build a
 * session name and read the user's stored session type.
 */
class CacheBroadcastCenterRepository(
    private val sportRepository: SportRepository,
    private val userRepository: UserRepository,
) : BroadcastCenterRepositoryCache, CoroutineScope {
    /**
     * Each read of coroutineContext builds a new Job, so every launch here runs under its own
     * unrelated parent and none of them is cancelled by another. A single-threaded view of
     * Dispatchers.Default starts them one at a time, in the order they were launched, so the
     * last update is also the last one published.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + serialDispatcher

    /**
     * The coroutineContext getter above reads this field only when called, so this field being
     * declared after the getter does not matter: construction has finished before any launch.
     */
    private val serialDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * Kept outside the bundle. updateFacilityBundle never touches it, and no flow publishes it, so
     * changes here reach readers only through getUsersManagedFacilities.
     */
    private val facilitiesListAtomic = AtomicReference<MutableList<BCFacilityInfo>>(mutableListOf())
    private var facilitiesList: MutableList<BCFacilityInfo>
        get() {
            return facilitiesListAtomic.value
        }
        set(value) {
            facilitiesListAtomic.value = value
        }

    /**
     * Holds the list most recently passed to setActualSmartCourts; the coroutine launched there
     * reads this back when it runs, not the argument.
     */
    private val courtsListAtomic = AtomicReference<MutableList<BCActualSmartCourt>>(mutableListOf())

    /**
     * A plain var swapped whole on every update. Synchronous getters read it directly, so they can
     * see a newer bundle than the one the flows have published so far.
     */
    private var facilityBundle = BCFacilityBundle()
    /**
     * replay = 1 gives each new subscriber the latest court list at once; resetReplayCache in
     * clearBCCache removes it again.
     */
    private val actualCourtsFlow: MutableSharedFlow<List<BCActualSmartCourt>> = MutableSharedFlow(replay = 1)
    /**
     * Its replay cache also backs getCurrentFacilityInfo, so that getter reports the last emitted
     * value rather than the bundle field.
     */
    private val facilityInfoFlow = MutableSharedFlow<BCFacilityInfo?>(replay = 1)

    /**
     * Resets the facilities list, the bundle and both replay caches; nothing new is emitted, so
     * existing subscribers keep the last value they received.
     */
    override fun clearBCCache() {
        // Clears the held list in place instead of assigning a new one.
        facilitiesList.clear()
        facilityBundle = BCFacilityBundle()
        // After these resets getCurrentFacilityInfo returns null, and new subscribers get no
        // replay, until the next bundle update emits.
        actualCourtsFlow.resetReplayCache()
        facilityInfoFlow.resetReplayCache()
    }

    /**
     * A null argument is ignored: the bundle stays as it is and no coroutine is launched.
     */
    private fun updateFacilityBundle(newFacilityBundle: BCFacilityBundle?) {
        newFacilityBundle?.let {
            facilityBundle = it
            launch {
                // Reads the field, not the argument, so the coroutine publishes whatever bundle is
                // current when it runs, which may already include later updates.
                val facilityInfo = facilityBundle.currentFacilityInfo
                facilityInfoFlow.emit(facilityInfo)
                // Must run after the emit above: createAndSaveActualCourts reads the facility info
                // from the flow's replay cache, so this order lets it see the value just emitted.
                createAndSaveActualCourts()
            }
        }
    }

    override fun getCachedWizard(): List<BCSettingsWizard>? = facilityBundle.courtsSettingsWizards

    override fun setUsersManagedFacilities(facilities: List<BCFacilityInfo>) {
        // Stores a new mutable list built from the argument, so later changes to the caller's list
        // do not alter the cache.
        this.facilitiesList = facilities.toMutableList()
    }

    override fun getUsersManagedFacilities(): List<BCFacilityInfo> {
        return this.facilitiesList
    }

    /**
     * Merges incoming machines into the cached ones, keeping only those whose first non-cancelled
     * schedule serves a known court. Example: courts with ids [5], cache [A(id 1)], input [A'(id
     * 1, serves 5), B(id 2, serves 9)] gives [A']; B is dropped because 9 is not a known court.
     */
    override fun setVirtualMachines(machines: List<VirtualMachine>) {
        // Null when the bundle has no smart courts; then no incoming machine is matched, and the
        // bundle is still republished with the cached machines.
        val courtIds =
            facilityBundle.currentSmartCourts?.map { smartCourt -> smartCourt.id.toLong() }
                ?.toMutableList()
        val bcServices = facilityBundle.currentSmartCourts?.flatMap { it.services }
        val bcAngles = facilityBundle.currentSmartCourts?.flatMap { it.angles }

        // Adds the ids of orchestratable courts nested in services and angles, so schedules served
        // by those courts also count as known.
        val preparedServicesIds = bcServices?.filter {
            it?.court?.isOrchestratable == true
        }?.map {
            it?.court?.id
        }

        val preparedAnglesIds = bcAngles?.filter {
            it.court?.isOrchestratable == true
        }?.map {
            it.court?.id
        }

        val ids = mutableListOf<Int?>()

        preparedServicesIds?.let {
            ids.addAll(it)
        }
        preparedAnglesIds?.let {
            ids.addAll(it)
        }
        // Orchestratable courts without an id are recorded as -1
        ids.forEach {
            courtIds?.add(it?.toLong() ?: -1L)
        }
        // Starts from the cached machines, so a cached machine absent from the input stays in the
        // result.
        val machinesToAdd =
            facilityBundle.virtualMachines?.toMutableList() ?: mutableListOf<VirtualMachine>()
        machines.forEach { machine ->
            val currentSchedule = machine.schedules?.firstOrNull { it.isCancelled == false }
            currentSchedule?.let { schedule ->
                courtIds?.let { courtId ->
                    if (courtId.contains(schedule.servedLiveCourtId)) {
                        machinesToAdd.find { it.id == machine.id }?.let {
                            // Removing at the found index and inserting the new machine at that
                            // same index keeps the list order when a machine is replaced.
                            val indexOfMachine = machinesToAdd.indexOf(it)
                            machinesToAdd.removeAt(indexOfMachine)
                            machinesToAdd.add(indexOfMachine, machine)
                        } ?: machinesToAdd.add(machine)
                    }
                }
            }
        }
        updateFacilityBundle(facilityBundle.copy(virtualMachines = machinesToAdd))
    }

    override fun refreshMachinesList(machines: List<VirtualMachine>) {
        // Replaces the machine list wholesale, without the schedule and court filter that
        // setVirtualMachines applies.
        updateFacilityBundle(facilityBundle.copy(virtualMachines = machines))
    }

    override fun getVirtualMachines(): List<VirtualMachine> {
        return facilityBundle.virtualMachines ?: emptyList()
    }

    override fun cancelVirtualMachine(machineId: Long) {
        // An id that is not cached (indexOf(null) gives -1) leaves the list as it is.
        val machinesList = getVirtualMachines().toMutableList()
        val machineToCancel = machinesList.find { it.id == machineId }
        val machineIndex = machinesList.indexOf(machineToCancel)
        if (machineIndex != -1) machinesList.removeAt(index = machineIndex)
        // The bundle is republished even when nothing was removed.
        updateFacilityBundle(facilityBundle.copy(virtualMachines = machinesList))
    }

    override fun setCurrentFacilityInfo(facility: BCFacilityInfo?) {
        updateFacilityBundle(facilityBundle.copy(currentFacilityInfo = facility))
    }

    override fun getCurrentFacilityInfo(): BCFacilityInfo? {
        // Lags behind setCurrentFacilityInfo until its launched coroutine has emitted, and returns
        // null before the first emit or after clearBCCache.
        return facilityInfoFlow.replayCache.firstOrNull()
    }

    override fun getCurrentFacilityInfoFlow(): SharedFlow<BCFacilityInfo?> {
        return facilityInfoFlow
    }

    override fun setCurrentAdminCourts(courts: List<BCSmartCourt>) {
        updateFacilityBundle(facilityBundle.copy(currentSmartCourts = courts))
    }

    override fun getCurrentAdminCourts(): List<BCSmartCourt>? = facilityBundle.currentSmartCourts

    override fun setCurrentFacilitySettings(settings: BCFacilitySettings) {
        // Writes the settings both into the current facility info and into the separate settings
        // field, so both readers agree; with no current facility info, that stays null and only
        // the separate field changes.
        updateFacilityBundle(
            facilityBundle.copy(
                currentFacilityInfo = facilityBundle.currentFacilityInfo?.copy(facilitySettings = settings),
                currentFacilitySettings = settings,
            ),
        )
    }

    override fun getCurrentFacilitySettings(): BCFacilitySettings? {
        return facilityBundle.currentFacilitySettings
    }

    override fun setStreamingDestinations(destinations: BCClubStreamingDestinations) {
        updateFacilityBundle(
            facilityBundle.copy(
                currentBCClubStreamingDestinations = destinations,
            ),
        )
    }

    override fun getStreamingDestinations(): BCClubStreamingDestinations? {
        return facilityBundle.currentBCClubStreamingDestinations
    }

    override fun setCourtsSettingsWizards(wizards: List<BCSettingsWizard>?) {
        updateFacilityBundle(facilityBundle.copy(courtsSettingsWizards = wizards))
    }

    override fun getCourtsSettingsWizards(): List<BCSettingsWizard>? {
        return facilityBundle.courtsSettingsWizards
    }

    override fun setOverlayIntegrations(integrations: List<BCOverlayIntegration>?) {
        updateFacilityBundle(facilityBundle.copy(overlayIntegrations = integrations))
    }

    override fun getOverlayIntegrations(): List<BCOverlayIntegration>? {
        return facilityBundle.overlayIntegrations
    }

    override fun updateOverlayIntegration(integration: BCOverlayIntegration) {
        // Replaces each integration with the same pluginId; if none matches, nothing is added, and
        // a null list stays null.
        this.setOverlayIntegrations(
            facilityBundle.overlayIntegrations?.map {
                if (it.pluginId == integration.pluginId) {
                    integration
                } else {
                    it
                }
            },
        )
    }

    override fun removeOverlayIntegration(courtId: Long) {
        // Each integration whose mobileCourtId matches the court gets a copy with its url
        // replaced; entries are never removed from the list.
        this.setOverlayIntegrations(
            facilityBundle.overlayIntegrations?.map {
                if (it.mobileCourtId.toLong() == courtId) {
                    it.copy(url = "")
                } else {
                    it
                }
            },
        )
    }

    /**
     * A smart court whose own id matches takes the state itself; otherwise its angles are matched
     * on angleLiveCourtId and its services on serviceLiveCourtId, each nested court taking the
     * state.
     */
    override fun updateCourtConnectivityState(liveCourtId: Long, state: ConnectivityState) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.id == liveCourtId.toInt()) {
                // In Case that it's Smart Court Main Case
                return@map smartCourt.copy(
                    connectivityState = state,
                )
            } else {
                val angles = smartCourt.angles.map { angle ->
                    if (angle.angleLiveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Angle Case
                        return@map angle.copy(
                            court = angle.court.copy(
                                connectivityState = state,
                            ),
                        )
                    }
                    return@map angle
                }
                val services = smartCourt.services.map { service ->
                    if (service.serviceLiveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Service Case
                        return@map service.copy(
                            court = service.court.copy(
                                connectivityState = state,
                            ),
                        )
                    }
                    return@map service
                }
                // Only when the court has no angles and no services is it returned as is;
                // otherwise a copy is built even if no entry matched.
                if (angles.isEmpty() && services.isEmpty()) {
                    // In Case that It's something else
                    return@map smartCourt
                } else {
                    return@map smartCourt.copy(angles = angles, services = services)
                }
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(currentSmartCourts = smartCourts),
        )
    }

    /**
     * Looks only at top-level smart court ids; angles and services are never updated here.
     */
    override fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.id == liveCourtId.toInt()) {
                // In Case that it's Smart Court Main Case
                return@map smartCourt.copy(
                    operationalState = state,
                )
            } else {
                return@map smartCourt
            }
        }
        updateFacilityBundle(facilityBundle.copy(currentSmartCourts = smartCourts))
    }

    /**
     * Prepends the event to the active task of the matching court, angle or service; a target
     * without an active task is left unchanged. Example: existing events [e1, e2] and new e3 give
     * [e3, e1, e2].
     */
    override fun addTaskEventType(liveCourtId: Long, taskEvent: BCEvent) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            val events = mutableListOf(taskEvent)
            val activeTask = smartCourt.activeTask
            if (smartCourt.id == liveCourtId.toInt() && activeTask != null) {
                // In Case that it's Smart Court Main Case
                activeTask.events?.let {
                    events.addAll(
                        it,
                    )
                }
                return@map smartCourt.copy(
                    activeTask = activeTask.copy(
                        events = events,
                    ),
                )
            } else {
                val angles = smartCourt.angles.map { angle ->
                    if (angle.liveCourtId?.toLong() == liveCourtId && angle.court.activeTask != null) {
                        // In Case that it's Smart Court Angle Case
                        angle.court.activeTask?.events?.let { events.addAll(it) }
                        return@map angle.copy(
                            court = angle.court.copy(
                                activeTask = angle.court.activeTask?.copy(
                                    events = events,
                                ),
                            ),
                        )
                    }
                    return@map angle
                }
                val services = smartCourt.services.map { service ->
                    if (service.liveCourtId?.toLong() == liveCourtId && service.court.activeTask != null) {
                        // In Case that it's Smart Court Service Case
                        service.court.activeTask?.events?.let { events.addAll(it) }
                        return@map service.copy(
                            court = service.court.copy(
                                activeTask = service.court.activeTask?.copy(
                                    events = events,
                                ),
                            ),
                        )
                    }
                    return@map service
                }
                if (angles.isEmpty() && services.isEmpty()) {
                    // In Case that It's something else
                    return@map smartCourt
                } else {
                    return@map smartCourt.copy(angles = angles, services = services)
                }
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Sets the task on the smart court whose id matches, or else on every angle or service whose
     * liveCourtId matches, replacing any task already there.
     */
    override fun addActiveTask(liveCourtId: Long, activeTas: BCActiveTask) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.id == liveCourtId.toInt()) {
                // In Case that it's Smart Court Main Case
                return@map smartCourt.copy(
                    activeTask = activeTas,
                )
            } else {
                val angles = smartCourt.angles.map { angle ->
                    if (angle.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Angle Case
                        return@map angle.copy(
                            court = angle.court.copy(
                                activeTask = activeTas,
                            ),
                        )
                    }
                    return@map angle
                }
                val services = smartCourt.services.map { service ->
                    if (service.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Service Case
                        return@map service.copy(
                            court = service.court.copy(
                                activeTask = activeTas,
                            ),
                        )
                    }
                    return@map service
                }
                if (angles.isEmpty() && services.isEmpty()) {
                    // In Case that It's something else
                    return@map smartCourt
                } else {
                    return@map smartCourt.copy(angles = angles, services = services)
                }
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Same matching as addActiveTask, but sets the active task to null.
     */
    override fun deleteActiveTask(liveCourtId: Long) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.id == liveCourtId.toInt()) {
                // In Case that it's Smart Court Main Case
                return@map smartCourt.copy(
                    activeTask = null,
                )
            } else {
                val angles = smartCourt.angles.map { angle ->
                    if (angle.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Angle Case
                        return@map angle.copy(
                            court = angle.court.copy(
                                activeTask = null,
                            ),
                        )
                    }
                    return@map angle
                }
                val services = smartCourt.services.map { service ->
                    if (service.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Service Case
                        return@map service.copy(
                            court = service.court.copy(
                                activeTask = null,
                            ),
                        )
                    }
                    return@map service
                }
                if (angles.isEmpty() && services.isEmpty()) {
                    // In Case that It's something else
                    return@map smartCourt
                } else {
                    return@map smartCourt.copy(angles = angles, services = services)
                }
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Like addActiveTask, but the task may be null, which clears it the way deleteActiveTask does.
     */
    override fun updateActiveTask(liveCourtId: Long, task: BCActiveTask?) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.id == liveCourtId.toInt()) {
                // In Case that it's Smart Court Main Case
                return@map smartCourt.copy(
                    activeTask = task,
                )
            } else {
                val angles = smartCourt.angles.map { angle ->
                    if (angle.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Angle Case
                        angle.court?.let { court ->
                            return@map angle.copy(
                                court = court.copy(
                                    activeTask = task,
                                ),
                            )
                        }
                    }
                    return@map angle
                }
                val services = smartCourt.services.map { service ->
                    if (service.liveCourtId?.toLong() == liveCourtId) {
                        // In Case that it's Smart Court Service Case
                        service.court?.let { court ->
                            return@map service.copy(
                                court = court.copy(
                                    activeTask = task,
                                ),
                            )
                        }
                    }
                    return@map service
                }
                if (angles.isEmpty() && services.isEmpty()) {
                    // In Case that It's something else
                    return@map smartCourt
                } else {
                    return@map smartCourt.copy(angles = angles, services = services)
                }
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Matches on adminMobileStationId rather than on the court id, and only top-level courts are
     * updated.
     */
    override fun addStartingSessionFlag(courtId: Long, isStarting: Boolean) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            if (smartCourt.adminMobileStationId == courtId.toInt()) {
                return@map smartCourt.copy(
                    isSessionRunning = isStarting,
                )
            } else {
                return@map smartCourt
            }
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Replaces the matching angle in every smart court, not just one. Because == on nullable ids
     * treats two nulls as equal, a newAngle with a null liveCourtId replaces every angle whose
     * liveCourtId is null.
     */
    override fun updateCourtAngle(newAngle: BCAngle) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            val currentAngles = smartCourt.angles
            val angles = currentAngles.map { angle ->
                if (angle.liveCourtId == newAngle.liveCourtId) {
                    return@map newAngle
                } else {
                    return@map angle
                }
            }
            return@map smartCourt.copy(
                angles = angles,
            )
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Same as updateCourtAngle, for services matched by liveCourtId.
     */
    override fun updateCourtService(newService: BCService) {
        val smartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
            val currentServices = smartCourt.services
            val services = currentServices.map { service ->
                if (service.liveCourtId == newService.liveCourtId) {
                    return@map newService
                } else {
                    return@map service
                }
            }
            return@map smartCourt.copy(
                services = services,
            )
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    override fun updateCourtName(liveCourtId: Long, newName: String) {
        // Compares after widening the Int id to Long, so no value is truncated here; only
        // top-level courts are renamed.
        val smartCourts = facilityBundle.currentSmartCourts?.map { it ->
            if (it.id.toLong() == liveCourtId) {
                return@map it.copy(displayName = newName)
            }
            return@map it
        }
        updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = smartCourts,
            ),
        )
    }

    /**
     * Stores the list before launching, so the emit publishes whatever list is stored when the
     * coroutine runs; if this is called twice quickly, both emits may carry the second list.
     */
    override fun setActualSmartCourts(bcActualSmartCourts: List<BCActualSmartCourt>) {
        courtsListAtomic.value = bcActualSmartCourts.toMutableList()
        launch {
            // On a replaying flow with no extra buffer, emit can suspend while a subscriber is
            // slow, which holds the one dispatcher thread and delays later queued updates.
            actualCourtsFlow.emit(courtsListAtomic.value)
        }
    }

    override fun getActualSmartCourtsFlow(): SharedFlow<List<BCActualSmartCourt>> {
        return actualCourtsFlow
    }

    override fun updateQrCourtInAdmin(court: BCSmartCourt) {
        // Swaps in the given court whole wherever the ids match; the old court's fields are not
        // merged in.
        this.updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
                    if (smartCourt.id == court.id) {
                        return@map court
                    }
                    return@map smartCourt
                },
            ),
        )
    }

    override fun updateFacilityQr(courtId: Long, facilityQr: FacilityQr) {
        // Only the facilityQr of the matching top-level court changes.
        this.updateFacilityBundle(
            facilityBundle.copy(
                currentSmartCourts = facilityBundle.currentSmartCourts?.map { smartCourt ->
                    if (smartCourt.id.toLong() == courtId) {
                        return@map smartCourt.copy(facilityQr = facilityQr)
                    }
                    return@map smartCourt
                },
            ),
        )
    }

    /**
     * Builds the display model for one court. The session type comes from the active task if that
     * type is still offered, else from the user's stored type for this facility, else the first
     * offered type.
     */
    override fun generateActualSmartCourt(
        facilityInfo: BCFacilityInfo,
        smartCourt: BCSmartCourt,
        settingsWizard: BCSettingsWizard?,
        integrations: List<BCOverlayIntegration>?,
    ): BCActualSmartCourt? {
        val availableSessionTypes = sportRepository
            .getSessionTypes(facilityInfo.sport)
            .toMutableList()

        // Tennis and pickleball facilities don't offer session type 11
        if (facilityInfo.sport == SportType.Tennis || facilityInfo.sport == SportType.Pickleball) {
            // Removed by id, so the sport's list keeps its order for the first() fallback below.
            val tennisPickleGreatStreamlink = availableSessionTypes.firstOrNull { it.id == 11 }
            if (tennisPickleGreatStreamlink != null) {
                availableSessionTypes.remove(tennisPickleGreatStreamlink)
            }
        }

        val activeTask = smartCourt.activeTask
        val activeTaskSession = activeTask?.let { task ->
            task.sessionType?.let { sessionType ->
                availableSessionTypes.firstOrNull { it.id == sessionType }
            }
        }
        val defaultSessionType = activeTaskSession ?: run {
            userRepository.getUserSessionType(facilityInfo.id) ?: run {
                // Throws if the sport offers no session types and neither earlier source gave one.
                availableSessionTypes.first()
            }
        }
        sportRepository.createSessionName(defaultSessionType)

        // Takes the first streaming destination whose courtId equals this court's id; with none
        // cached, or no match, it passes null.
        val bcStreamingDestinations =
            facilityBundle.currentBCClubStreamingDestinations?.facilityStreamingDestinations?.firstOrNull { it.courtId == smartCourt.id }

        return BCActualSmartCourt.generate(
            facilityInfo, smartCourt, defaultSessionType, "",
            settingsWizard, bcStreamingDestinations, integrations,
        )
    }

    /**
     * Runs inside the coroutine launched by updateFacilityBundle. Its call to setActualSmartCourts
     * launches another coroutine, which on the one-thread dispatcher starts only after this one
     * ends.
     */
    private fun createAndSaveActualCourts() {
        val courtsSettingsWizards = getCourtsSettingsWizards()
        val courts = getCurrentAdminCourts()
        val facilityInfo = getCurrentFacilityInfo()
        // No facility info, or no courts, publishes an empty list, so subscribers do not keep
        // showing courts from an earlier state.
        if (facilityInfo == null || courts.isNullOrEmpty()) {
            setActualSmartCourts(emptyList())
            return
        }
        // mapNotNull leaves out courts for which generate returns null, so the result can be
        // shorter than the court list.
        val actualCourts = courts.mapNotNull { court ->
            val wizard = courtsSettingsWizards?.firstOrNull { it.courtId == court.id }
            // Passes each court only the overlay integrations whose mobileCourtId equals its id;
            // with no cached integrations it passes null.
            val streamingDestinations = getOverlayIntegrations()?.filter { courtSettingsIntegration ->
                courtSettingsIntegration.mobileCourtId == court.id
            }
            generateActualSmartCourt(facilityInfo, court, wizard, streamingDestinations)
        }
        setActualSmartCourts(actualCourts)
    }
}
