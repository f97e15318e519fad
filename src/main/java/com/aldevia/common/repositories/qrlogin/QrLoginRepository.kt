/*
 * Declares the suspend contract for facility QR access, court schedules and wizards, highlight
 * purchases and bundles, notifications, MPC events, third-party integrations, saved cards and
 * schedule membership. Most network calls return a Response whose payload may be null. Several
 * methods return Unit, and the interface exposes state only through SharedFlow and StateFlow
 * getters such as getNotificationsFlow, getMPCEventsFlow, getUserThirdPartyIntegrationsFlow and
 * getPurchaseIdFlow. A few calls return bare values, with no Response wrapper to carry an error.
 */
package com.aldevia.common.repositories.qrlogin

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SmartCourtSettings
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
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.Response
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface QrLoginRepository {
    /**
     * Both code parameters are optional and default to null. shouldWroteDataToCache defaults to
     * true, so the cache write is skipped only when a caller passes false explicitly.
     */
    suspend fun loadFacilityQr(
        accessQrCode: String? = null,
        manualQrCode: String? = null,
        shouldWroteDataToCache: Boolean = true
    ): Response<List<FacilityQr>?>

    /**
     * Both ids are nullable, so the call can be made without a facility or without a court.
     */
    suspend fun loadScheduleWizards(facilityId: Int?, liveCourtId: Int?): Response<List<ScheduleWizard>?>
    suspend fun saveScheduleWizard(schedules: List<ScheduleWizard>): Response<List<ScheduleWizard>?>
    /**
     * Returns Unit, so the return value cannot tell a caller whether the delete succeeded.
     */
    suspend fun deleteScheduleWizard(liveCourtId: Int)
    suspend fun loadSchedules(facilityId: Int, smartCourtId: Int?): Response<List<SmartCourtSchedule>?>
    /**
     * There are three variants of this load: a nullable single FacilityQr, a non-null list, and,
     * for several court ids, a bare nullable FacilityQr with no Response wrapper.
     */
    suspend fun loadFacilityQrFromAdmin(liveCourtId: Int): Response<FacilityQr?>
    suspend fun loadFacilityQrFromAdminAsList(liveCourtId: Int): Response<List<FacilityQr>>
    suspend fun loadFacilityQrFromAdminMultistart(liveCourtIds: List<Int>): FacilityQr?
    suspend fun getSettingsAfterPurchase(): SmartCourtSettings?
    suspend fun saveSettingsBeforePurchase(smartCourtSettings: SmartCourtSettings): Unit
    suspend fun clearSettings(): Unit
    suspend fun getHighlightsDumpByIds(sessionIds: List<String>): Response<List<HighlightDumpItem>?>
    suspend fun loadScheduleById(scheduleId: Int): Response<SmartCourtSchedule?>
    /**
     * Returns a FacilityQr directly rather than a Response, so failures cannot be reported through
     * the Response type.
     */
    suspend fun extendSchedulesAndWizards(facilityQr: FacilityQr): FacilityQr

    /**
     * scheduleId is a Long here, while loadScheduleById takes an Int. Values passed to
     * loadScheduleById must stay within Int range.
     */
    suspend fun updateRunningSchedule(
        scheduleUpdateModel: UpdateScheduleModel,
        scheduleId: Long
    ): Response<UpdateScheduleModel?>

    suspend fun getAutoCoachId(): Response<AutoCoach>

    /**
     * The caller chooses staging through isStaging on each call.
     */
    suspend fun getHighlightsPurchases(
        liveCourtId: Int,
        userId: Int,
        isStaging: Boolean
    ): Response<List<HighlightsPurchase>?>

    /**
     * liveCourtId is a Long here but an Int in getHighlightsPurchases.
     */
    suspend fun postHighlightsPurchase(
        liveCourtId: Long,
        postPurchaseModel: PostPurchaseModel
    ): Response<HighlightsPurchase?>

    suspend fun getHighlightPricing(liveCourtId: Long): Response<HighlightsPricing?>
    suspend fun getBundleState(stationId: Int): Response<List<BundleState>?>
    suspend fun addSportToUser(sportType: Int): Response<String?>
    suspend fun getUserSports(): Response<List<QRSportType>?>
    suspend fun makeBundleStart(
        bundleStartBody: BundleStartBody,
        courtId: Int,
        isLiveStreamingEnable: Boolean
    ): Response<List<BundleStartResponse>?>

    /**
     * Stops a bundle by schedule id alone, without a court id.
     */
    suspend fun makeBundleStop(scheduleId: Long): Response<String?>
    /**
     * Returns Unit. Only scheduleStartTime and liveCourtName may be null; every other field must
     * be supplied.
     */
    suspend fun warnImmediateSessionFailed(
        id: Long,
        scheduleStartTime: String?,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String?,
        mobileStationId: Long
    )

    /**
     * Returns Unit; the interface exposes notifications only through getNotificationsFlow.
     */
    suspend fun getScheduleNotificationsHistory(courtId: Long)
    suspend fun removeNotification(notification: CommonNotification)
    suspend fun removeNotificationByType(notificationType: CommonNotification.CommonType)
    suspend fun cleanNotifications()
    suspend fun getUserMPCEvent(eventId: Long): Response<MPCUserEvent?>
    suspend fun getUserMPCEvents()
    /**
     * Unlike getNotificationsFlow, this getter is a suspend function, so it must be called from a
     * coroutine.
     */
    suspend fun getMPCEventsFlow(): SharedFlow<List<MPCUserEvent>>
    suspend fun handleMPCEvent(eventId: Long)
    suspend fun dismissMPCEvent(eventId: Long)
    /**
     * Returns a Boolean instead of a Response, and clipUrl may be null.
     */
    suspend fun shareMPCClip(clipUrl: String?): Boolean
    suspend fun addUserToCachedSession(liveCourtId: Long, scheduleId: Long, user: Participator)
    suspend fun removeUserFromCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    )

    /**
     * Not a suspend function, and it returns a plain List rather than a flow.
     */
    fun getCachedFacilitiesFlowList(): List<FacilityQr>
    suspend fun saveFacilityToCache(facilityQr: FacilityQr)
    suspend fun updateCacheForAdmin(facilities: List<FacilityQr>): Unit
    suspend fun loadSchedulesAndWizards(facilityQr: FacilityQr)

    /**
     * The flow itself is nullable, so callers must handle null before collecting.
     */
    suspend fun getFacilityFlowById(id: Int): SharedFlow<FacilityQr>?
    suspend fun setScheduleToCachedSession(schedule: SmartCourtSchedule)
    fun getNotificationsFlow(): SharedFlow<List<CommonNotification>>
    suspend fun identityUser(): Response<UserIdentity?>

    suspend fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState)
    suspend fun updateCourtActivityState(liveCourtId: Long, state: ActivityState)
    suspend fun updateCourtConnectivityState(liveCourtId: Long, connectivityState: ConnectivityState)
    /**
     * scheduleId defaults to null, but active has no default. When scheduleId is omitted, active
     * must be passed by name, as in updateBroadcastState(id, active = true).
     */
    suspend fun updateBroadcastState(liveCourtId: Long, scheduleId: Long? = null, active: Boolean)
    suspend fun updateSessionStartTime(liveCourtId: Long, startTime: Long)

    suspend fun getUserThirdPartyIntegrations()

    suspend fun getUserThirdPartyIntegrationsFlow(): SharedFlow<List<UserThirdPartyIntegration>>

    suspend fun getWTNRatings(ustaId: String): Response<WTNRatings?>

    suspend fun connectToThirdPartyIntegration(integrationId: Long)
    /**
     * Returns a Boolean, unlike connectToThirdPartyIntegration, which returns Unit.
     */
    suspend fun connectToThirdPartyIntegrationWithHeaderId(integrationId: Long, headerId: Long): Boolean
    suspend fun disconnectFromThirdPartyIntegration(integrationId: Long)

    suspend fun clearPurchaseId()
    /**
     * A StateFlow always holds a current value, so a new collector receives the latest purchase id
     * at once, including null. emitPurchaseId also accepts null.
     */
    suspend fun getPurchaseIdFlow(): StateFlow<Int?>
    suspend fun emitPurchaseId(purchaseId: Int?)
    suspend fun removeSavedCard(
        wallet: String,
        sourceKind: String,
        id: String
    ): Response<String?>

    suspend fun getSavedCard(secret: String): Response<SavedUserCards?>

    suspend fun addNotifications(messageType: CommonNotification)

    suspend fun dismissNotifications(eventId: Long)

    suspend fun joinUsersByGroup(scheduleId: Long, groupId: Long): Response<String?>
    suspend fun createNewActivity(activityCreationModel: ActivityCreationModel): Response<List<CreationModelResponse>?>
    /**
     * joinToSchedule, joinToScheduleAsAdmin and leaveFromSchedule share the same parameter types.
     * Swapping one for another still compiles, so the intended role and direction must be chosen
     * by name.
     */
    suspend fun joinToSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?>

    suspend fun joinToScheduleAsAdmin(scheduleId: Long, playersIds: List<Int>): Response<String?>

    suspend fun leaveFromSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?>

    /**
     * courtId is a Long here, matching the Long schedule ids used by the membership calls.
     */
    suspend fun removeGoingActivity(scheduleId: Long, courtId: Long): Response<String?>
}
