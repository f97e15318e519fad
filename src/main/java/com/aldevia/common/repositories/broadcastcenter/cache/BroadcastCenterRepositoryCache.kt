/*
 * Declares the contract for holding broadcast center state between calls: the current facility
 * (readable once or observed as a SharedFlow) with its settings, overlay integrations and
 * streaming destinations, plus the manager's facilities, admin courts, virtual machines and
 * settings wizards. Per-court mutators take a court id and the changed value, not a whole
 * facility. Actual smart courts are built by generateActualSmartCourt from a facility, a court, an
 * optional wizard and integrations. They are stored with setActualSmartCourts and observed through
 * getActualSmartCourtsFlow.
 */
package com.aldevia.common.repositories.broadcastcenter.cache

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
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

import kotlinx.coroutines.flow.SharedFlow

interface BroadcastCenterRepositoryCache {

    //region Current Facility

    fun getCurrentFacilityInfoFlow(): SharedFlow<BCFacilityInfo?>
    /**
     * Keyed by liveCourtId, while updateFacilityQr and removeOverlayIntegration take a courtId, so
     * callers must pass the matching kind of id to each method.
     */
    fun updateCourtConnectivityState(liveCourtId: Long, state: ConnectivityState)
    fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState)
    fun updateCourtName(liveCourtId: Long, newName: String)
    fun setCurrentFacilitySettings(settings: BCFacilitySettings)
    fun getCurrentFacilitySettings(): BCFacilitySettings?
    fun setCurrentFacilityInfo(facility: BCFacilityInfo?)
    fun getCurrentFacilityInfo(): BCFacilityInfo?

    fun addTaskEventType(liveCourtId: Long, taskEvent: BCEvent)
    fun addActiveTask(liveCourtId: Long, activeTas: BCActiveTask)
    /**
     * Takes a nullable task, unlike addActiveTask, so null is part of this contract;
     * deleteActiveTask removes by court id alone.
     */
    fun updateActiveTask(liveCourtId: Long, task: BCActiveTask?)
    fun deleteActiveTask(liveCourtId: Long)

    fun updateFacilityQr(courtId: Long, facilityQr: FacilityQr)
    fun updateOverlayIntegration(integration: BCOverlayIntegration)
    fun removeOverlayIntegration(courtId: Long)
    /**
     * Accepts null, matching the nullable getter, so an unset list can be told apart from an empty
     * one.
     */
    fun setOverlayIntegrations(integrations: List<BCOverlayIntegration>?)
    fun getOverlayIntegrations(): List<BCOverlayIntegration>?
    fun updateCourtAngle(angle: BCAngle)
    fun updateCourtService(service: BCService)

    fun setStreamingDestinations(destinations: BCClubStreamingDestinations)
    fun getStreamingDestinations(): BCClubStreamingDestinations?

    //endregion

    //region Manager

    fun getUsersManagedFacilities(): List<BCFacilityInfo>
    /**
     * The matching getter returns a non-null list, whereas the admin courts and virtual machine
     * getters return nullable lists.
     */
    fun setUsersManagedFacilities(facilities: List<BCFacilityInfo>)

    //endregion

    //region Admin

    fun getCurrentAdminCourts(): List<BCSmartCourt>?
    fun setCurrentAdminCourts(courts: List<BCSmartCourt>)
    fun updateQrCourtInAdmin(court: BCSmartCourt)
    fun clearBCCache()

    // endregion

    //region VM

    fun getVirtualMachines(): List<VirtualMachine>?
    fun setVirtualMachines(machines: List<VirtualMachine>)
    fun refreshMachinesList(machines: List<VirtualMachine>)
    fun cancelVirtualMachine(machineId: Long)

    //endregion

    fun addStartingSessionFlag(courtId: Long, isStarting: Boolean)

    /************ Settings ************/
    fun getCachedWizard(): List<BCSettingsWizard>?
    fun setCourtsSettingsWizards(wizards: List<BCSettingsWizard>?)
    fun getCourtsSettingsWizards(): List<BCSettingsWizard>?
    fun generateActualSmartCourt(
        facilityInfo: BCFacilityInfo,
        smartCourt: BCSmartCourt,
        settingsWizard: BCSettingsWizard?,
        integrations: List<BCOverlayIntegration>?
    ): BCActualSmartCourt?

    fun setActualSmartCourts(bcActualSmartCourts: List<BCActualSmartCourt>)
    /**
     * Pairs with setActualSmartCourts; a SharedFlow, unlike the StateFlow in the settings cache,
     * does not by its type promise a current value, so a collector may wait until one is emitted.
     */
    fun getActualSmartCourtsFlow(): SharedFlow<List<BCActualSmartCourt>>
}
