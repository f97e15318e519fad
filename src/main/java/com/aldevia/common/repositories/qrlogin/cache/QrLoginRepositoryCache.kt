/*
 * Describes a coroutine-based cache of facility QR data, read either as a SharedFlow per facility
 * id or as a plain list snapshot. Court state updates for activity, operational state,
 * connectivity, broadcast and session start time are keyed by liveCourtId, and changes to session
 * membership also take a scheduleId. Every member suspends except getCachedFacilitiesFlowList and
 * createCourtSettings, which are ordinary calls.
 */
package com.aldevia.common.repositories.qrlogin.cache

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule

import kotlinx.coroutines.flow.SharedFlow

interface QrLoginRepositoryCache {

    /**
     * The result is nullable, so callers must handle the case where no flow comes back for the id.
     */
    suspend fun getFacilityFlowById(id: Int): SharedFlow<FacilityQr>?
    suspend fun updateCourtActivityState(liveCourtId: Long, state: ActivityState)
    suspend fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState)
    suspend fun updateCourtConnectivityState(
        liveCourtId: Long,
        connectivityState: ConnectivityState
    )
    /**
     * Here scheduleId is nullable, unlike the session membership methods below, which require it.
     */
    suspend fun updateBroadcastState(liveCourtId: Long, scheduleId: Long?, active: Boolean)

    /**
     * shouldOverride defaults to false, so callers must pass true explicitly to ask for
     * overriding.
     */
    suspend fun updateFacilities(data: List<FacilityQr>, shouldOverride: Boolean = false)

    suspend fun saveFacilityToCache(facility: FacilityQr)

    fun getCachedFacilitiesFlowList(): List<FacilityQr>

    fun createCourtSettings(
        facility: FacilityQr,
        schedule: SmartCourtSchedule?,
        wizard: ScheduleWizard?,
        smartCourt: SmartCourt?,
        isUserFacilityCoach: Boolean
    ): SmartCourtSettings?

    suspend fun addUserToCachedSession(liveCourtId: Long, scheduleId: Long, user: Participator)
    suspend fun removeUserFromCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        leftUser: Participator
    )
    suspend fun updateSessionStartTime(liveCourtId: Long, sessionStartTime: Long)
    suspend fun getCourtNameById(courtId: Long): String?
    suspend fun setScheduleToCachedSession(schedule: SmartCourtSchedule)
}
