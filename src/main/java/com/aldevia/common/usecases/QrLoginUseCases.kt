/*
 * Wraps a QrLoginRepository and implements its interface by delegation, so most members just pass
 * through to the repository unchanged. Only a few add behaviour on top. Facility loading remembers
 * the last entry mode and picks which code to send from it. A full refresh for a court also loads
 * that court's schedules and wizards, through an admin or a regular path chosen by the user's
 * role. Creating or removing an activity marks the court as Starting or Stopping once the call
 * succeeds. Admin session settings are built from broadcast settings, with the duration capped at
 * the facility maximum. The one piece of shared state is the stored entry mode: any call that
 * passes a non-null mode changes it, and every later load reads it.
 */
package com.aldevia.common.usecases

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.entities.highlights.BundleStartBody
import com.aldevia.common.entities.highlights.BundleStartResponse
import com.aldevia.common.entities.highlights.BundleState
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.payment.SavedUserCards
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.AutoCoach
import com.aldevia.common.entities.qrlogin.CreationModelResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.HighlightsPricing
import com.aldevia.common.entities.qrlogin.HighlightsPurchase
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.PostPurchaseModel
import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.entities.qrlogin.QrLoginEnterType.CoachEnter
import com.aldevia.common.entities.qrlogin.QrLoginEnterType.ManualEnter
import com.aldevia.common.entities.qrlogin.QrLoginEnterType.QrEnter
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * QR login use cases: delegates to [QrLoginRepository] and loads facilities
 * according to the last used [QrLoginEnterType].
 */

class QrLoginUseCases(
    private val qrLoginRepository: QrLoginRepository,
    private val userRepository: UserRepository,
    private val sportRepository: SportRepository,
) : QrLoginRepository by qrLoginRepository {

    /**
     * Last entry mode used to load facilities. A call that passes null reuses it, including the
     * parameterless loadFacility() inside updateFullFacilityData. Until some call supplies a mode,
     * it is CoachEnter.
     */
    private var enterType: QrLoginEnterType = QrLoginEnterType.CoachEnter

    /**
     * Same as loadFacility, but the result is always written to the cache. Passing null keeps the
     * stored entry mode.
     */
    suspend fun updateFacilities(enterType: QrLoginEnterType? = null): Response<List<FacilityQr>?> {
        return loadFacility(enterType, shouldWroteDataToCache = true)
    }

    /**
     * Chooses the repository arguments from the entry mode. CoachEnter sends no code, ManualEnter
     * sends its code as manualQrCode, and QrEnter sends its qrCode as accessQrCode.
     * shouldWroteDataToCache defaults to false here, so plain loads leave the cache alone unless
     * updateFacilities is used.
     */
    suspend fun loadFacility(
        enterType: QrLoginEnterType? = null, shouldWroteDataToCache: Boolean = false
    ): Response<List<FacilityQr>?> {
        // Runs before the when, so a mode passed in is both used now and remembered for later
        // calls. A null argument leaves the stored mode unchanged.
        enterType?.let { this.enterType = it }

        // The branches read the mutable property, which Kotlin cannot smart-cast. That is why each
        // branch casts again to reach the code field.
        when (this.enterType) {
            CoachEnter -> {
                // The omitted arguments take the default values declared on the interface method,
                // because an override cannot declare its own defaults.
                return loadFacilityQr(shouldWroteDataToCache = shouldWroteDataToCache)
            }

            is ManualEnter -> {
                return loadFacilityQr(
                    manualQrCode = (this.enterType as? ManualEnter)?.code,
                    shouldWroteDataToCache = shouldWroteDataToCache
                )
            }

            is QrEnter -> {
                return loadFacilityQr(
                    accessQrCode = (this.enterType as? QrEnter)?.qrCode,
                    shouldWroteDataToCache = shouldWroteDataToCache
                )
            }

            else -> return Response.Success(emptyList())
        }
    }

    /**
     * Passes the arguments through by name and does not read or change the stored entry mode.
     */
    override suspend fun loadFacilityQr(
        accessQrCode: String?, manualQrCode: String?, shouldWroteDataToCache: Boolean
    ): Response<List<FacilityQr>?> {
        return qrLoginRepository.loadFacilityQr(
            accessQrCode = accessQrCode,
            manualQrCode = manualQrCode,
            shouldWroteDataToCache = shouldWroteDataToCache
        )
    }

    override suspend fun loadFacilityQrFromAdmin(liveCourtId: Int): Response<FacilityQr?> {
        return qrLoginRepository.loadFacilityQrFromAdmin(liveCourtId)
    }

    /**
     * Unlike the single-court variants, this returns the facility directly rather than wrapped in
     * a Response.
     */
    override suspend fun loadFacilityQrFromAdminMultistart(
        liveCourtIds: List<Int>
    ): FacilityQr? {
        return qrLoginRepository.loadFacilityQrFromAdminMultistart(liveCourtIds)
    }

    override suspend fun loadFacilityQrFromAdminAsList(liveCourtId: Int): Response<List<FacilityQr>> {
        return qrLoginRepository.loadFacilityQrFromAdminAsList(liveCourtId)
    }

    override suspend fun updateCacheForAdmin(facilities: List<FacilityQr>) {
        qrLoginRepository.updateCacheForAdmin(facilities)
    }

    /**
     * Reloads facilities and, on success, also loads schedules and wizards for the facility that
     * owns the court. The facility response is returned unchanged, after the schedule load has
     * finished. Non-managers reload with the stored entry mode and without a cache write. Managers
     * load the admin list for this court.
     */
    suspend fun updateFullFacilityData(liveCourtId: Long): Response<List<FacilityQr>?> {
        if (userRepository.isClubManager().not()) {
            // Picks the first facility whose smartCourts contains the court id. For example, id 12
            // matches a facility with courts [7, 12]. If no facility matches or the data is null,
            // no schedules are loaded.
            return loadFacility().also { response ->
                if (response is Response.Success) {
                    // identify a facility from loaded list and get schedules for it.
                    response.data?.firstOrNull { facilityQr ->
                        facilityQr.smartCourts.any { it.id == liveCourtId.toInt() }
                    }?.let { targetFacility ->
                        loadSchedulesAndWizards(targetFacility)
                    }
                }
            }
        } else {
            // The admin list is requested for this single court, so its first facility is taken as
            // the target with no id check.
            return loadFacilityQrFromAdminAsList(liveCourtId.toInt()).also { response ->
                if (response is Response.Success) {
                    response.data?.first()?.let { targetFacility ->
                        loadSchedulesAndWizards(targetFacility)
                    }
                }
            }
        }
    }

    /**
     * Forwards creation and then, on success, marks each successful item's hosted court as
     * Starting. The response is returned as it came back.
     */
    override suspend fun createNewActivity(activityCreationModel: ActivityCreationModel): Response<List<CreationModelResponse>?> {
        val result =
            qrLoginRepository.createNewActivity(activityCreationModel).also { response ->
                if (response is Response.Success) {
                    val acmResponse = response.data
                    // Each item is checked on its own. Items whose ok is false, or that have no
                    // schedule or no hostedLiveCourtId, do not change any court state.
                    acmResponse?.forEach { creationModelResponse ->
                        if (creationModelResponse.ok) {
                            creationModelResponse.smartCourtSchedule?.let { smartCourtSchedule ->
                                if (smartCourtSchedule?.hostedLiveCourtId != null) {
                                    // Calls the repository directly, skipping this class's
                                    // override; both lead to the same repository method.
                                    qrLoginRepository.updateCourtActivityState(
                                        creationModelResponse.smartCourtSchedule.hostedLiveCourtId.toLong(),
                                        ActivityState.Starting
                                    )
                                }
                            }
                        }
                    }
                }
            }
        return result
    }

    /**
     * After a successful removal, the court is marked Stopping. A failed removal leaves the court
     * state unchanged. The repository response is returned in both cases.
     */
    override suspend fun removeGoingActivity(scheduleId: Long, courtId: Long): Response<String?> {
        return qrLoginRepository.removeGoingActivity(scheduleId, courtId).also { response ->
            if (response is Response.Success) {
                updateCourtActivityState(courtId, ActivityState.Stopping)
            }
        }
    }

    override suspend fun joinUsersByGroup(
        scheduleId: Long,
        groupId: Long
    ): Response<String?> {
        return qrLoginRepository.joinUsersByGroup(scheduleId, groupId)
    }

    override suspend fun loadSchedules(
        facilityId: Int,
        smartCourtId: Int?
    ): Response<List<SmartCourtSchedule>?> {
        return qrLoginRepository.loadSchedules(facilityId, smartCourtId)
    }

    override suspend fun loadScheduleById(scheduleId: Int): Response<SmartCourtSchedule?> {
        return qrLoginRepository.loadScheduleById(scheduleId)
    }

    override suspend fun updateRunningSchedule(
        scheduleUpdateModel: UpdateScheduleModel,
        scheduleId: Long
    ): Response<UpdateScheduleModel?> {
        return qrLoginRepository.updateRunningSchedule(scheduleUpdateModel, scheduleId)
    }

    override suspend fun loadScheduleWizards(
        facilityId: Int?,
        liveCourtId: Int?
    ): Response<List<ScheduleWizard>?> {
        return qrLoginRepository.loadScheduleWizards(facilityId, liveCourtId)
    }

    /**
     * Returns nothing; updateFullFacilityData calls it only for its effect on the repository.
     */
    override suspend fun loadSchedulesAndWizards(facilityQr: FacilityQr) {
        qrLoginRepository.loadSchedulesAndWizards(facilityQr)
    }

    /**
     * Unlike loadSchedulesAndWizards, this hands back a FacilityQr from the repository.
     */
    override suspend fun extendSchedulesAndWizards(facilityQr: FacilityQr): FacilityQr {
        return qrLoginRepository.extendSchedulesAndWizards(facilityQr)
    }

    override suspend fun saveScheduleWizard(schedules: List<ScheduleWizard>): Response<List<ScheduleWizard>?> {
        return qrLoginRepository.saveScheduleWizard(schedules)
    }

    override suspend fun deleteScheduleWizard(liveCourtId: Int) =
        qrLoginRepository.deleteScheduleWizard(liveCourtId)

    override suspend fun leaveFromSchedule(
        scheduleId: Long,
        playersIds: List<Int>
    ): Response<String?> {
        return qrLoginRepository.leaveFromSchedule(scheduleId, playersIds)
    }

    override suspend fun joinToSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?> {
        return qrLoginRepository.joinToSchedule(scheduleId, playersIds)
    }

    override suspend fun joinToScheduleAsAdmin(
        scheduleId: Long,
        playersIds: List<Int>
    ): Response<String?> {
        return qrLoginRepository.joinToScheduleAsAdmin(scheduleId, playersIds)
    }

    /**
     * A null result comes from the repository; no flow is created here.
     */
    override suspend fun getFacilityFlowById(id: Int): SharedFlow<FacilityQr>? {
        return qrLoginRepository.getFacilityFlowById(id)
    }

    override suspend fun getAutoCoachId(): com.aldevia.common.networking.Response<AutoCoach> {
        return qrLoginRepository.getAutoCoachId()
    }

    override fun getCachedFacilitiesFlowList(): List<FacilityQr> {
        return qrLoginRepository.getCachedFacilitiesFlowList()
    }

    /**
     * Both cached-session edits pass the court, schedule and participant through unchanged.
     */
    override suspend fun addUserToCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    ) {
        qrLoginRepository.addUserToCachedSession(liveCourtId, scheduleId, user)
    }

    override suspend fun removeUserFromCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    ) {
        qrLoginRepository.removeUserFromCachedSession(liveCourtId, scheduleId, user)
    }

    override suspend fun setScheduleToCachedSession(schedule: SmartCourtSchedule) {
        qrLoginRepository.setScheduleToCachedSession(schedule)
    }

    override suspend fun updateCourtOperationalState(
        liveCourtId: Long,
        state: OperationalState
    ) {
        qrLoginRepository.updateCourtOperationalState(liveCourtId, state)
    }

    override suspend fun updateBroadcastState(
        liveCourtId: Long,
        scheduleId: Long?,
        active: Boolean
    ) {
        qrLoginRepository.updateBroadcastState(liveCourtId, scheduleId, active)
    }

    override suspend fun updateCourtActivityState(
        liveCourtId: Long,
        state: ActivityState
    ) {
        qrLoginRepository.updateCourtActivityState(liveCourtId, state)
    }

    override suspend fun updateCourtConnectivityState(
        liveCourtId: Long,
        connectivityState: ConnectivityState
    ) {
        qrLoginRepository.updateCourtConnectivityState(liveCourtId, connectivityState)
    }

    override suspend fun updateSessionStartTime(
        liveCourtId: Long,
        startTime: Long
    ) {
        qrLoginRepository.updateSessionStartTime(liveCourtId, startTime)
    }

    override suspend fun identityUser(): Response<UserIdentity?> {
        return qrLoginRepository.identityUser()
    }

    /**
     * Returns null in these cases: facilityQr is null, it has no settings, it has no smart courts,
     * or the broadcast settings or their sessionMode are null. Only the first smart court is used.
     */
    fun createAdminQrSettings(
        facilityQr: FacilityQr?,
        bcSmartCourtSettings: BCSmartCourtSettings?
    ): SmartCourtSettings? {
        return facilityQr?.settings?.let { settings ->
            val smartCourtItem = facilityQr.smartCourts.firstOrNull() ?: return null

            // A missing broadcast duration counts as 0 for the comparison only.
            val duration = bcSmartCourtSettings?.durationTime?.toMilliseconds() ?: 0L
            // Caps the duration at maxSessionLength, where a null maximum compares as 0. For
            // example, with a maximum of 3600000 and a duration of 5400000, the result is 3600000.
            // With a null maximum, any positive duration becomes null. A zero or missing duration
            // passes through, the missing one as null.
            val durationCalculated = if (duration > (settings.maxSessionLength ?: 0L)) {
                settings.maxSessionLength
            } else {
                bcSmartCourtSettings?.durationTime?.toMilliseconds()
            }

            // The name is "Live Replay / " followed by the non-empty sessionName. If the
            // sessionName is empty, sportRepository builds the suffix from the session mode and
            // sport type.
            bcSmartCourtSettings?.sessionMode?.let { sessionMode ->
                val name =
                    "Live Replay / " + (bcSmartCourtSettings.sessionName.takeIf { it.isNotEmpty() }
                        ?: sportRepository.createBCSessionName(
                            sessionMode = sessionMode,
                            sportType = bcSmartCourtSettings.sportType
                        ))

                SmartCourtSettings.generateQrAdminSettings(
                    name,
                    sessionMode,
                    settings,
                    true,
                    smartCourtItem,
                    durationCalculated,
                    bcSmartCourtSettings.description
                )
            }
        }
    }

    /**
     * Passes all eight values to the repository in the same order, without changing any of them.
     */
    override suspend fun warnImmediateSessionFailed(
        id: Long,
        scheduleStartTime: String?,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String?,
        mobileStationId: Long
    ) {
        qrLoginRepository.warnImmediateSessionFailed(
            id,
            scheduleStartTime,
            scheduleName,
            liveCourtId,
            message,
            priorityLevel,
            liveCourtName,
            mobileStationId
        )
    }

    /**
     * The notification members below all forward to the repository, which owns the list this flow
     * emits. The exception is dismissNotifications.
     */
    override fun getNotificationsFlow(): SharedFlow<List<CommonNotification>> {
        return qrLoginRepository.getNotificationsFlow()
    }

    override suspend fun removeNotification(notification: CommonNotification) {
        qrLoginRepository.removeNotification(notification)
    }

    override suspend fun removeNotificationByType(notificationType: CommonNotification.CommonType) {
        qrLoginRepository.removeNotificationByType(notificationType)
    }

    override suspend fun getScheduleNotificationsHistory(courtId: Long) {
        qrLoginRepository.getScheduleNotificationsHistory(courtId)
    }

    /**
     * eventId is ignored, and nothing reaches the repository.
     */
    override suspend fun dismissNotifications(eventId: Long) {
        // Intentionally does nothing.
    }

    override suspend fun addNotifications(messageType: CommonNotification) {
        qrLoginRepository.addNotifications(messageType)
    }

    override suspend fun cleanNotifications() {
        qrLoginRepository.cleanNotifications()
    }

    /**
     * Returns nothing; MPC events are read through getMPCEventsFlow, and the single-event lookup
     * goes through getUserMPCEvent.
     */
    override suspend fun getUserMPCEvents() {
        qrLoginRepository.getUserMPCEvents()
    }

    override suspend fun getUserMPCEvent(eventId: Long): Response<MPCUserEvent?> {
        return qrLoginRepository.getUserMPCEvent(eventId)
    }

    override suspend fun dismissMPCEvent(eventId: Long) {
        qrLoginRepository.dismissMPCEvent(eventId)
    }

    override suspend fun handleMPCEvent(eventId: Long) {
        qrLoginRepository.handleMPCEvent(eventId)
    }

    override suspend fun getMPCEventsFlow(): SharedFlow<List<MPCUserEvent>> {
        return qrLoginRepository.getMPCEventsFlow()
    }

    /**
     * Returns nothing; the loaded integrations are exposed through
     * getUserThirdPartyIntegrationsFlow.
     */
    override suspend fun getUserThirdPartyIntegrations() {
        qrLoginRepository.getUserThirdPartyIntegrations()
    }

    override suspend fun connectToThirdPartyIntegration(integrationId: Long) {
        qrLoginRepository.connectToThirdPartyIntegration(integrationId)
    }

    /**
     * Unlike connectToThirdPartyIntegration, this variant passes a headerId and returns the
     * repository's Boolean result.
     */
    override suspend fun connectToThirdPartyIntegrationWithHeaderId(
        integrationId: Long,
        headerId: Long
    ): Boolean {
        return qrLoginRepository.connectToThirdPartyIntegrationWithHeaderId(integrationId, headerId)
    }

    override suspend fun disconnectFromThirdPartyIntegration(integrationId: Long) {
        qrLoginRepository.disconnectFromThirdPartyIntegration(integrationId)
    }

    override suspend fun getUserThirdPartyIntegrationsFlow(): SharedFlow<List<UserThirdPartyIntegration>> {
        return qrLoginRepository.getUserThirdPartyIntegrationsFlow()
    }

    override suspend fun shareMPCClip(clipUrl: String?): Boolean {
        return qrLoginRepository.shareMPCClip(clipUrl)
    }

    override suspend fun getHighlightPricing(liveCourtId: Long): Response<HighlightsPricing?> {
        return qrLoginRepository.getHighlightPricing(liveCourtId)
    }

    override suspend fun postHighlightsPurchase(
        liveCourtId: Long,
        postPurchaseModel: PostPurchaseModel
    ): Response<HighlightsPurchase?> {
        return qrLoginRepository.postHighlightsPurchase(liveCourtId, postPurchaseModel)
    }

    /**
     * isStaging is passed through as given, along with the court and user ids.
     */
    override suspend fun getHighlightsPurchases(
        liveCourtId: Int,
        userId: Int,
        isStaging: Boolean
    ): Response<List<HighlightsPurchase>?> {
        return qrLoginRepository.getHighlightsPurchases(liveCourtId, userId, isStaging)
    }

    /**
     * The bundle start, stop and state calls forward their ids and flags without checking them.
     */
    override suspend fun makeBundleStart(
        bundleStartBody: BundleStartBody,
        courtId: Int,
        isLiveStreamingEnable: Boolean
    ): Response<List<BundleStartResponse>?> {
        return qrLoginRepository.makeBundleStart(bundleStartBody, courtId, isLiveStreamingEnable)
    }

    override suspend fun makeBundleStop(scheduleId: Long): Response<String?> {
        return qrLoginRepository.makeBundleStop(scheduleId)
    }

    override suspend fun getBundleState(stationId: Int): Response<List<BundleState>?> {
        return qrLoginRepository.getBundleState(stationId)
    }

    override suspend fun getHighlightsDumpByIds(sessionIds: List<String>): Response<List<HighlightDumpItem>?> {
        return qrLoginRepository.getHighlightsDumpByIds(sessionIds)
    }

    /**
     * Saving, reading and clearing these settings are all handled by the repository; this class
     * keeps no copy of them.
     */
    override suspend fun saveSettingsBeforePurchase(smartCourtSettings: SmartCourtSettings) {
        qrLoginRepository.saveSettingsBeforePurchase(smartCourtSettings)
    }

    override suspend fun getSettingsAfterPurchase(): SmartCourtSettings? {
        return qrLoginRepository.getSettingsAfterPurchase()
    }

    override suspend fun clearSettings() {
        qrLoginRepository.clearSettings()
    }

    override suspend fun getWTNRatings(ustaId: String): Response<WTNRatings?> {
        return qrLoginRepository.getWTNRatings(ustaId)
    }

    override suspend fun getUserSports(): Response<List<QRSportType>?> {
        return qrLoginRepository.getUserSports()
    }

    override suspend fun addSportToUser(sportType: Int): Response<String?> {
        return qrLoginRepository.addSportToUser(sportType)
    }

    override suspend fun getSavedCard(secret: String): Response<SavedUserCards?> {
        return qrLoginRepository.getSavedCard(secret)
    }

    override suspend fun removeSavedCard(
        wallet: String,
        sourceKind: String,
        id: String
    ): Response<String?> {
        return qrLoginRepository.removeSavedCard(wallet, sourceKind, id)
    }

    /**
     * The purchase id is read from this StateFlow and changed only through emitPurchaseId and
     * clearPurchaseId, which also forward to the repository.
     */
    override suspend fun getPurchaseIdFlow(): StateFlow<Int?> {
        return qrLoginRepository.getPurchaseIdFlow()
    }

    override suspend fun emitPurchaseId(purchaseId: Int?) {
        qrLoginRepository.emitPurchaseId(purchaseId)
    }

    override suspend fun clearPurchaseId() {
        qrLoginRepository.clearPurchaseId()
    }

    /**
     * Stores a single facility through the repository. It does not touch the stored entry mode.
     */
    override suspend fun saveFacilityToCache(facilityQr: FacilityQr) {
        qrLoginRepository.saveFacilityToCache(facilityQr)
    }
}
