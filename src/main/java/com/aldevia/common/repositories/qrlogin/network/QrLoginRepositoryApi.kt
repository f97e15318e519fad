/*
 * Declares the suspending network calls for QR login: facility and schedule lookup, joining and
 * leaving sessions, highlight pricing and purchases, bundle start and stop, MPC events, saved
 * cards, user sports, WTN ratings and third-party integrations. Every call except
 * deleteScheduleWizard wraps its result in Response with a nullable body, so callers must check
 * both the response and a null payload. deleteScheduleWizard returns nothing.
 */
package com.aldevia.common.repositories.qrlogin.network

import com.aldevia.common.entities.ActivityVideoTypeItem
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
import com.aldevia.common.entities.qrlogin.MPCClipBody
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.PostPurchaseModel
import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.entities.qrlogin.UserMinimalInfo
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationProcessing
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.Response

interface QrLoginRepositoryApi {
    /**
     * The overload that takes a court id returns one facility, while the next overload takes two
     * optional QR codes and returns a list.
     */
    suspend fun loadFacilityQr(liveCourtId: Int): Response<FacilityQr?>
    suspend fun loadFacilityQr(accessQrCode: String?, manualQrCode: String?): Response<List<FacilityQr>?>

    suspend fun loadSchedules(facilityId: Int, smartCourtId: Int?): Response<List<SmartCourtSchedule>?>

    suspend fun loadScheduleById(scheduleId: Int): Response<SmartCourtSchedule?>

    suspend fun getUsersByGroupId(groupId: Long): Response<List<UserMinimalInfo>?>

    /**
     * Both filters are nullable, so a caller may pass null for either one or for both.
     */
    suspend fun loadScheduleWizards(
        facilityId: Int?,
        liveCourtId: Int?
    ): Response<List<ScheduleWizard>?>

    suspend fun getHighlightsPurchases(
        liveCourtId: Int,
        userId: Int,
        isStaging: Boolean
    ): Response<List<HighlightsPurchase>?>

    suspend fun saveScheduleWizard(schedules: List<ScheduleWizard>) : Response<List<ScheduleWizard>?>

    /**
     * This is the only call here that returns no Response, so the caller gets no body back from
     * it.
     */
    suspend fun deleteScheduleWizard(liveCourtId: Int)
    suspend fun loadAutoCoach(): Response<AutoCoach?>

    suspend fun createNewActivity(activityCreationModel: ActivityCreationModel) : Response<List<CreationModelResponse>?>

    /**
     * Leave, join and admin join share one shape: a schedule id plus the player ids, answered with
     * a string body.
     */
    suspend fun leaveFromSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?>

    suspend fun joinToSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?>

    suspend fun joinToScheduleAsAdmin(scheduleId: Long, playersIds: List<Int>): Response<String?>

    suspend fun getHighlightsPricing(liveCourtId: Int): Response<HighlightsPricing?>

    suspend fun getUserCard(secret: String): Response<SavedUserCards?>

    /**
     * The update model comes first and the schedule id second, the reverse of the other schedule
     * calls.
     */
    suspend fun updateRunningSchedule(scheduleUpdateModel: UpdateScheduleModel, scheduleId: Long): Response<UpdateScheduleModel?>

    suspend fun postHighlightsPricing(liveCourtId: Int, postPurchaseModel: PostPurchaseModel): Response<HighlightsPurchase?>

    suspend fun getActivityVideoTypes(): Response<List<ActivityVideoTypeItem>?>

    suspend fun getBundleState(stationId: Int): Response<List<BundleState>?>

    suspend fun makeBundleStart(bundleStartBody: BundleStartBody): Response<List<BundleStartResponse>?>

    suspend fun makeBundleStop(scheduleId: Long): Response<String?>

    suspend fun shareMPCClip(body: MPCClipBody): Response<String?>

    suspend fun getUserMPCEvents(): Response<List<MPCUserEvent>?>

    suspend fun getUserMpcEventDetails(eventId: Long): Response<MPCUserEvent?>

    suspend fun handleMPCEvent(eventId: Long): Response<MPCUserEvent?>

    suspend fun dismissMPCEvent(eventId: Long): Response<MPCUserEvent?>

    /**
     * The parameter names match the {wallet}, {sourceKind} and {id} placeholders of
     * REMOVE_SAVED_CARD.
     */
    suspend fun removeSavedCard(
        wallet: String,
        sourceKind: String,
        id: String
    ): Response<String?>

    suspend fun removeGoingActivity(scheduleId: Long): Response<String?>

    /**
     * Takes a list of session ids in one call and returns a list of dump items.
     */
    suspend fun getHighlightsDumpByIds(
        sessionIds: List<String>
    ): Response<List<HighlightDumpItem>?>

    suspend fun getUserSports(): Response<List<QRSportType>?>

    suspend fun addSportToUser(sportId: Int): Response<String?>

    suspend fun getWTNRatings(ustaId: String): Response<WTNRatings?>

    suspend fun getUserThirdPartyIntegrations(): Response<List<UserThirdPartyIntegration>?>

    /**
     * Takes an Int id, while the header-id variant below takes Long for both of its ids. All three
     * integration actions return a processing body.
     */
    suspend fun connectToThirdPartyIntegration(
        integrationId: Int
    ): Response<UserThirdPartyIntegrationProcessing?>

    suspend fun connectToThirdPartyIntegrationWithHeaderId(
        integrationId: Long,
        headerId: Long
    ): Response<UserThirdPartyIntegrationProcessing?>

    suspend fun disconnectFromThirdPartyIntegration(
        integrationId: Int
    ): Response<UserThirdPartyIntegrationProcessing?>
}
