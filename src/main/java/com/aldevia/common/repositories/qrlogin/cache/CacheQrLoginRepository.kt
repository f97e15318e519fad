/*
 * Keeps an in-memory cache of QR-login facilities, each held in its own state flow, and applies
 * court, schedule, participant and broadcast changes to them. Court-level changes all go through
 * updateFacility. That method finds the cached facility holding the court, builds a changed copy
 * with settings regenerated by createCourtSettings, and setFacility pushes the copy into that
 * facility's flow. For club managers, getFacilityFlowById records a selected facility id and hands
 * out one shared replay flow. setFacility and overriding cache refreshes also feed that flow when
 * the selected facility changes. Facilities must first be loaded through updateFacilities or
 * saveFacilityToCache, or no update can find them.
 */
package com.aldevia.common.repositories.qrlogin.cache

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.findByTypeId
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.toTitleCase
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.util.atomic.AtomicReference
import com.aldevia.common.util.replace
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class CacheQrLoginRepository(
    private val userRepository: UserRepository,
    private val sportRepository: SportRepository
) : QrLoginRepositoryCache {

    /**
     * Holds the cache as a list of per-facility flows. Overriding refreshes swap in a whole new
     * list through this reference, while additions mutate the current list in place.
     */
    private var facilitiesListAtomic =
        AtomicReference<MutableList<MutableSharedFlow<FacilityQr>>>(arrayListOf())
    private var facilitiesList: MutableList<MutableSharedFlow<FacilityQr>>
        get() = facilitiesListAtomic.value
        set(value) {
            facilitiesListAtomic.value = value
        }

    /**
     * Shared flow for the facility a club manager selected. A replay of 1 gives a new collector
     * the last emitted facility. Unlike the state flows, it delivers every emission even when it
     * equals the previous one.
     */
    internal val flow = MutableSharedFlow<FacilityQr>(replay = 1)
    /**
     * -1 means no facility has been selected yet through getFacilityFlowById.
     */
    private var facilityId = -1
    /**
     * Lets the first overriding refresh after a selection pass without emitting to flow; see
     * updateFacilityQrInCache.
     */
    private var firstAdminLaunch = true

    /**
     * Club managers get the shared flow, primed with the cached facility when one with this id
     * exists; other users get that facility's own flow, or null when it is not cached. The
     * selected id is stored even if the facility is not cached yet, so a later refresh can still
     * reach flow.
     */
    override suspend fun getFacilityFlowById(id: Int): SharedFlow<FacilityQr>? {
        return if (userRepository.isClubManager()) {
            facilityId = id

            val currentFlow = facilitiesList.find { it.replayCache.firstOrNull()?.id == id }
            coroutineScope {
                currentFlow?.replayCache?.firstOrNull()?.let { facility ->
                    flow.emit(facility)
                }
            }
            flow
        } else {
            facilitiesList.firstOrNull { it.replayCache.firstOrNull()?.id == id }
        }
    }

    override fun getCachedFacilitiesFlowList(): List<FacilityQr> {
        // first() finds a value here because every entry is created as a MutableStateFlow, whose
        // replay cache always holds its current value.
        return facilitiesList.map { it.replayCache.first() }
    }

    override suspend fun addUserToCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    ) {

        // The court is looked up by schedule id first and by court id second. Example: with
        // participators whose ids are 1 and 2, adding id 2 leaves the list unchanged, while adding
        // id 3 yields 1, 2, 3.
        updateFacility(liveCourtId) { facility ->

            val liveCourt =
                findSmartCourtByScheduleId(facility, scheduleId) ?: findSmartCourtByCourtId(
                    facility,
                    liveCourtId
                )

            val updatedParticipants: List<Participator> =
                liveCourt?.schedule?.participators?.let { participators ->
                    val newParticipants = participators.toMutableList()
                    if (newParticipants.none { it.id == user.id }) {
                        newParticipants.add(user)
                    }
                    newParticipants.toList()
                } ?: emptyList()

            val newSchedule = liveCourt?.schedule?.copy(participators = updatedParticipants)

            updateScheduleAndGetFacilityCopy(facility, newSchedule)
        }
    }

    override suspend fun removeUserFromCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        leftUser: Participator
    ) {
        // Unlike adding, the court is found only by schedule id. Every participant carrying the
        // leaving user's id is filtered out.
        updateFacility(liveCourtId) { facility ->
            val liveCourt =
                findSmartCourtByScheduleId(facility, scheduleId)

            val updatedParticipants: List<Participator> =
                liveCourt?.schedule?.participators?.let { participators ->
                    participators.filter {
                        it.id != leftUser.id
                    }
                } ?: emptyList()

            val newSchedule = liveCourt?.schedule?.copy(participators = updatedParticipants)

            updateScheduleAndGetFacilityCopy(facility, newSchedule)
        }
    }

    override suspend fun setScheduleToCachedSession(schedule: SmartCourtSchedule) {
        // The facility is located through the schedule's hostedLiveCourtId, and the schedule is
        // then placed on the matching court.
        updateFacility(schedule.hostedLiveCourtId.toLong()) { facility ->
            updateScheduleAndGetFacilityCopy(facility, schedule)
        }
    }

    override suspend fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState) {
        updateFacility(liveCourtId) { facility ->
            val updatedSmartCourt = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.copy(
                state = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.state?.copy(
                    operationalState = state
                )
            )
            // Replacing the court also rebuilds its settings; the activity and connectivity
            // updates below follow the same pattern.
            updateCourtAndGetFacilityCopy(facility, updatedSmartCourt)
        }
    }

    override suspend fun updateCourtActivityState(liveCourtId: Long, state: ActivityState) {
        updateFacility(liveCourtId) { facility ->
            val updatedSmartCourt = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.copy(
                state = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.state?.copy(
                    activityState = state
                )
            )
            updateCourtAndGetFacilityCopy(facility, updatedSmartCourt)
        }
    }

    override suspend fun updateCourtConnectivityState(liveCourtId: Long, connectivityState: ConnectivityState) {
        updateFacility(liveCourtId) { facility ->
            val updatedSmartCourt = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.copy(
                state = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.state?.copy(
                    connectivityState = connectivityState
                )
            )
            updateCourtAndGetFacilityCopy(facility, updatedSmartCourt)
        }
    }

    override suspend fun updateSessionStartTime(
        liveCourtId: Long,
        sessionStartTime: Long
    ) {
        // Returns without change when no cached facility holds the court.
        val currentFacilityFlow = findFacilityByCourtId(liveCourtId) ?: return

        val currentStartTime =
            currentFacilityFlow.smartCourts
                .find { it.id == liveCourtId.toInt() }
                ?.schedule
                ?.session
                ?.goingAt

        // The start time is only filled in once: an existing goingAt is kept, so repeated calls do
        // not move it.
        if (currentStartTime == null) {
            updateFacility(liveCourtId) { facility ->
                val updatedSmartCourt = facility.smartCourts.find { it.id == liveCourtId.toInt() }?.let { smartCourt ->
                    smartCourt.schedule?.copy(
                        session = smartCourt.schedule?.session?.copy(
                            goingAt = sessionStartTime
                        )
                    )
                }
                updateScheduleAndGetFacilityCopy(facility, updatedSmartCourt)
            }
        }
    }

    override suspend fun updateBroadcastState(liveCourtId: Long, scheduleId: Long?, active: Boolean) {
        updateFacility(liveCourtId) { facility ->

            val liveCourt =
                if (scheduleId == null) {
                    facility.smartCourts.find { it.id == liveCourtId.toInt() }
                } else {
                    findSmartCourtByScheduleId(facility, scheduleId)
                }

            // Example: a court with highlights support, in a facility whose roles include typeId
            // 100, keeps its schedule untouched. In every other case, active is set on the found
            // court's schedule.
            val newSchedule = if (liveCourt != null && liveCourt.isHighlightsSupported) {
                if (facility.roles.find { it.typeId == 100 } == null) {
                    liveCourt.schedule?.copy(active = active)
                } else {
                    liveCourt.schedule
                }
            } else {
                liveCourt?.schedule?.copy(active = active)
            }

            updateScheduleAndGetFacilityCopy(facility, newSchedule)
        }
    }

    internal fun updateScheduleAndGetFacilityCopy(
        facility: FacilityQr,
        newSchedule: SmartCourtSchedule?
    ): FacilityQr {
        // Matches the court by schedule id first, then by the schedule's hosted court id; the
        // matched court gets the new schedule and regenerated settings. When nothing matches, an
        // equal copy is returned, which the facility's state flow does not re-deliver because
        // MutableStateFlow ignores a value equal to its current one.
        return (
            facility.smartCourts.find { it.schedule?.id == newSchedule?.id }
                ?.copy(schedule = newSchedule)
                ?: facility.smartCourts.find { it.id == newSchedule?.hostedLiveCourtId }
                    ?.copy(schedule = newSchedule)
            )?.let { updatedSmartCourt ->
            val updatedFacility = updateCourtAndGetFacilityCopy(facility, updatedSmartCourt)
            updatedFacility
        } ?: facility.copy()
    }

    internal fun updateCourtAndGetFacilityCopy(facility: FacilityQr, smartCourt: SmartCourt?): FacilityQr {
        // Settings are derived from the court's own schedule and wizard, together with whether the
        // current user coaches this facility.
        val settings = createCourtSettings(
            facility,
            smartCourt?.schedule,
            smartCourt?.scheduleWizard,
            smartCourt,
            userRepository.isUserFacilityCoach(facility.id)
        )

        val updatedCourt: SmartCourt? = smartCourt?.run { copy(settings = settings) }
        val courtToReplace: SmartCourt? = facility.smartCourts.find { updatedCourt?.id == it.id }
        // Swaps the updated court in for the court with the same id through the replace helper,
        // then drops nulls from the result.
        val smartCourtList = facility.smartCourts.replace(courtToReplace, updatedCourt).filterNotNull()
        return facility.copy(smartCourts = smartCourtList)
    }

    override fun createCourtSettings(
        facility: FacilityQr,
        schedule: SmartCourtSchedule?,
        wizard: ScheduleWizard?,
        smartCourt: SmartCourt?,
        isUserFacilityCoach: Boolean
    ): SmartCourtSettings? {
        // Without facility settings, no court settings can be built.
        val generalSettings = facility.settings ?: return null
        val sessionTypes = sportRepository.getSessionTypes(facility.facilitySportType)
        // A schedule takes priority over a wizard, and a wizard over defaults. Only the wizard and
        // default paths generate a recording name.
        return when {
            schedule != null -> {
                // A schedule without a session is looked up with type id 0.
                SmartCourtSettings.generateSettingsBySchedule(
                    facilitySettings = generalSettings,
                    schedule = schedule,
                    sessionMode = sessionTypes.findByTypeId(
                        schedule.session?.type ?: 0
                    ),
                    isUserFacilityCoach = isUserFacilityCoach,
                    smartCourt = smartCourt
                )
            }
            wizard != null -> {
                val sessionType = sessionTypes.findByTypeId(wizard.mode)
                val recordingName = sportRepository.createSessionName(sessionType)
                SmartCourtSettings.generateSettingsByScheduleWizard(
                    recordingName.toTitleCase(),
                    facilitySettings = generalSettings,
                    wizard = wizard,
                    sessionMode = sessionType,
                    isUserFacilityCoach = isUserFacilityCoach,
                    smartCourt = smartCourt
                )
            }
            else -> {
                // Defaults use the first session type of the facility's sport; with none
                // available, no settings are produced.
                val sessionType: SportSessionType = sessionTypes.firstOrNull() ?: return null
                val recordingName = sportRepository.createSessionName(sessionType)
                SmartCourtSettings.generateDefaultSettings(
                    recordingName.toTitleCase(),
                    sessionMode = sessionType,
                    facilitySettings = generalSettings,
                    isUserFacilityCoach = isUserFacilityCoach,
                    smartCourt = smartCourt
                )
            }
        }
    }

    override suspend fun updateFacilities(data: List<FacilityQr>, shouldOverride: Boolean) {
        updateFacilityQrInCache(data, shouldOverride)
    }

    override suspend fun getCourtNameById(courtId: Long): String? {
        val facility = findFacilityByCourtId(courtId) ?: return null
        return facility.smartCourts.firstOrNull { it.id == courtId.toInt() }?.displayName
    }

    /**
     * Adds the facility if it is absent, or updates its existing flow, without dropping other
     * cached facilities.
     */
    override suspend fun saveFacilityToCache(facility: FacilityQr) {
        updateFacilityQrInCache(listOf(facility), false)
    }

    private fun FacilityQr.toFacilityFlow(): MutableStateFlow<FacilityQr> = MutableStateFlow(this)

    private suspend fun updateFacilityQrInCache(
        facilityQr: List<FacilityQr>,
        shouldOverride: Boolean
    ) {

        // An override replaces the whole list with new flows, so a collector still holding a
        // previous per-facility flow receives no further updates from the cache.
        if (shouldOverride) {
            facilitiesList = facilityQr.map { it.copy().toFacilityFlow() }.toMutableList()
            // Example: after facility 5 is selected, the first override containing it only clears
            // firstAdminLaunch, and each later override emits the fresh facility 5 to flow. If an
            // override lacks the selected facility, neither happens.
            if (facilityId != -1) {
                val facilityFlow = facilitiesList.find { it.replayCache.firstOrNull()?.id == facilityId }
                if (facilityFlow != null) {
                    // The first override after selecting a facility is not re-emitted to the shared flow
                    if (!firstAdminLaunch) {
                        flow.emit(facilityFlow.replayCache.first())
                    } else {
                        firstAdminLaunch = false
                    }
                }
            }
        } else {
            for (facility in facilityQr) {
                val facilityFlow = facilitiesList.find { it.replayCache.firstOrNull()?.id == facility.id }
                // Unknown ids are appended. Known ones are emitted to their flow only when the
                // data actually differ.
                if (facilityFlow == null) facilitiesList.add(facility.copy().toFacilityFlow())
                else {
                    val newFacility = facility.copy()
                    if (newFacility != facilityFlow.replayCache.first()) {
                        facilityFlow.emit(newFacility)
                    }
                }
            }
        }
    }

    /**
     * Returns the first cached facility owning a court with this id; the elvis branch treats a
     * flow with an empty cache as no match.
     */
    private fun findFacilityByCourtId(courtId: Long): FacilityQr? =
        facilitiesList.find { flow ->
            flow.replayCache.firstOrNull()?.smartCourts?.any {
                it.id.toLong() == courtId
            } ?: return@find false
        }?.replayCache?.firstOrNull()

    private fun findSmartCourtByScheduleId(
        facility: FacilityQr,
        scheduleId: Long
    ): SmartCourt? =
        facility.smartCourts.firstOrNull { smartCourt ->
            smartCourt.schedule?.id == scheduleId
        }

    private fun findSmartCourtByCourtId(
        facility: FacilityQr,
        courtId: Long
    ): SmartCourt? =
        facility.smartCourts.firstOrNull { smartCourt ->
            smartCourt.id.toLong() == courtId
        }

    /**
     * Updates the facility's own flow if it is cached, then mirrors the facility to flow only when
     * it is the selected one.
     */
    private suspend fun setFacility(facility: FacilityQr) {
        facilitiesList.find {
            it.replayCache.firstOrNull()?.id == facility.id
        }?.emit(facility)

        if (facility.id != facilityId) return

        flow.emit(facility)
    }

    /**
     * change receives the current cached value and returns its replacement. It is not called when
     * no cached facility holds the court.
     */
    private suspend fun updateFacility(
        liveCourtId: Long,
        change: (facility: FacilityQr) -> FacilityQr
    ) {
        findFacilityByCourtId(liveCourtId)?.let { facility ->
            setFacility(change(facility))
        }
    }
}
