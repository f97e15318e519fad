/*
 * Combines remote calls and a local cache to run the court booking and session side of the app:
 * facility lookup by QR code or court id, schedules and schedule wizards, activities, bundles,
 * highlights purchases, MPC events, third-party integrations and notifications. Most write methods
 * call the network layer first and update the cache or an in-memory flow only when the response is
 * a Response.Success, so a failed call leaves local state unchanged. Facilities fetched for admins
 * go through loadSchedulesAndWizards, which keeps only schedules running at the current moment,
 * matches them and wizards to each court and writes the result to the cache. MPC events,
 * third-party integrations and the purchase id are each held in a flow created by this class, and
 * later edits read the latest list back from the flow's replay cache. The last fetched list must
 * therefore be emitted before connect, disconnect or dismiss calls can change it.
 */
package com.aldevia.common.repositories.qrlogin

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ActivityVideoTypeItem
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.HighlightsType
import com.aldevia.common.entities.broadcastcenter.SessionStartWarningType
import com.aldevia.common.entities.highlights.BndSchedulerSessionSimple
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
import com.aldevia.common.entities.qrlogin.Login
import com.aldevia.common.entities.qrlogin.MPCClipBody
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.PostPurchaseModel
import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.Session
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.broadcastcenter.notifications.GoMobileNotificationType
import com.aldevia.common.repositories.qrlogin.cache.QrLoginRepositoryCache
import com.aldevia.common.repositories.qrlogin.network.QrLoginRepositoryApi
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.soywiz.klock.DateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds in-memory state in plain fields and flows, so any cached values, the saved settings and
 * the purchase id last only as long as this instance.
 */
class QrLoginRepositoryImpl(
    private val repositoryApi: BroadcastCenterRepositoryApi,
    private val apiSCRepository: QrLoginRepositoryApi,
    private val cacheSCRepository: QrLoginRepositoryCache,
    private val userRepository: UserRepository,
    private val webUtilsRepository: WebUtilsRepository,
    private val notificationService: BCNotificationsService
) : QrLoginRepository {

    /**
     * Read only by getActivityVideoTypes, which fetches the list again while this is null or empty
     * and keeps the data of the first successful response.
     */
    private var activityVideoTypes: List<ActivityVideoTypeItem>? = null
    /**
     * Set by saveSettingsBeforePurchase and returned unchanged by getSettingsAfterPurchase until
     * clearSettings resets it to null.
     */
    private var smartCourtSettings: SmartCourtSettings? = null

    // MPC Events MutableSharedFlow
    private val mpcEventsFlow = MutableSharedFlow<List<MPCUserEvent>>(replay = 1)

    /**
     * replay = 1 keeps the latest sorted list in replayCache, which the connect and disconnect
     * methods read and re-emit after changing one entry; until the first emission the replay cache
     * is empty and those methods change nothing.
     */
    private val userThirdPartyIntegrationsFlow = MutableSharedFlow<List<UserThirdPartyIntegration>>(replay = 1)

    override suspend fun loadFacilityQr(
        accessQrCode: String?,
        manualQrCode: String?,
        shouldWroteDataToCache: Boolean
    ): Response<List<FacilityQr>?> {
        // The full list is returned to the caller whatever the cache and sport steps below do.
        val response = apiSCRepository.loadFacilityQr(accessQrCode, manualQrCode)
        when {
            // Cache writes and the sport check happen only when the caller asks for them; a failed
            // response or shouldWroteDataToCache = false returns at once.
            response is Response.Success && shouldWroteDataToCache -> {
                // The firstOrNull guard means an empty or null list never overrides the cache, so
                // an empty result cannot wipe the cached facilities.
                response.data?.firstOrNull()?.let {
                    cacheSCRepository.updateFacilities(response.data ?: emptyList(), shouldOverride = true)
                }
                // Only the first facility's sport type is checked, even when several facilities
                // come back.
                response.data?.firstOrNull()?.facilitySportType?.let { sport ->
                    val userSports = getUserSports()
                    // A failed sports request ends this block without adding anything. A success
                    // with null data counts as the user not having the sport, because any() on
                    // null gives null, which is not true.
                    val shouldAddSportsToUser = when (userSports) {
                        is Response.Success -> userSports.data?.any { it.sportTypeId == sport.value } != true
                        else -> return@let
                    }
                    // Example: the facility sport has value 3 and the user's sports have ids 1 and
                    // 2, so the sport is added on the server, and only after that call succeeds is
                    // it added to the local user repository.
                    if (shouldAddSportsToUser) {
                        val addSportToUserResponse = addSportToUser(sport.value)
                        if (addSportToUserResponse is Response.Success) {
                            userRepository.addSportToUser(sport.value)
                        }
                    }
                }
            }
        }
        return response
    }

    /**
     * Returns the raw response; the extended facility with schedules and wizards goes only to the
     * cache.
     */
    override suspend fun loadFacilityQrFromAdmin(liveCourtId: Int): Response<FacilityQr?> {
        val response = apiSCRepository.loadFacilityQr(liveCourtId)
        when (response) {
            is Response.Success -> response.data?.let {
                // Runs only for a success with non-null data; this call fetches schedules and
                // wizards and writes the extended facility to the cache.
                loadSchedulesAndWizards(it)
            }
            else -> Unit
        }
        return response
    }

    /**
     * Fetches each court id one after another and builds one facility whose courts are gathered
     * from every successful response.
     */
    override suspend fun loadFacilityQrFromAdminMultistart(liveCourtIds: List<Int>): FacilityQr? {
        // Overwritten on each success, so the returned facility's own fields come from the last
        // successful id; it stays null, and null is returned, when no id succeeds.
        var facilityQr: FacilityQr? = null
        val compositeCourts = mutableListOf<SmartCourt>()
        liveCourtIds.forEach { liveCourtId ->
            val response = apiSCRepository.loadFacilityQr(liveCourtId)
            when (response) {
                is Response.Success -> response.data?.let {
                    facilityQr = it
                    // Caches the extended facility for this id; the court added to compositeCourts
                    // below comes from the response before that extension.
                    loadSchedulesAndWizards(it)
                    // Only the first court of each response is kept. Example: ids [5, 7] both
                    // succeed, giving the facility from 7 with smartCourts = [first court of 5,
                    // first court of 7].
                    val currentCourt = it.smartCourts.first()
                    compositeCourts.add(currentCourt)
                }
                else -> Unit
            }
        }
        // Failed ids are skipped silently, so the returned court list can be shorter than
        // liveCourtIds.
        return facilityQr?.copy(smartCourts = compositeCourts)
    }

    /**
     * Wraps the single facility in a list so callers that expect list results can use the admin
     * lookup.
     */
    override suspend fun loadFacilityQrFromAdminAsList(liveCourtId: Int): Response<List<FacilityQr>> {
        return loadFacilityQrFromAdmin(liveCourtId).let {
            if (it is Response.Success) {
                // A success with null data and a failed request both end in the same Error
                // message, so the original error detail is not passed on.
                it.data?.let { response ->
                    Response.Success(listOf(response))
                } ?: Response.Error("FacilityQR fetching failed")
            } else {
                Response.Error("FacilityQR fetching failed")
            }
        }
    }

    /**
     * Always passes shouldOverride = true, the same flag loadFacilityQr uses for its cache write.
     */
    override suspend fun updateCacheForAdmin(facilities: List<FacilityQr>) {
        cacheSCRepository.updateFacilities(facilities, shouldOverride = true)
    }

    /**
     * Turns the nullable API result into a non-null Success or an Error.
     */
    override suspend fun getAutoCoachId(): Response<AutoCoach> {
        val response = apiSCRepository.loadAutoCoach()
        return if (response is Response.Success) {
            // A success with null data becomes Error("Data is empty"); any non-success becomes a
            // fixed message and the API's own error is dropped.
            response.data?.let {
                Response.Success(it)
            } ?: Response.Error("Data is empty")
        } else {
            Response.Error("Failed to get autocoach")
        }
    }

    /**
     * Reads from the cache only, with no network call; the result is null or a flow as the cache
     * decides.
     */
    override suspend fun getFacilityFlowById(id: Int): SharedFlow<FacilityQr>? =
        cacheSCRepository.getFacilityFlowById(id)

    /**
     * A null smartCourtId is passed straight to the API; the callers in this class always pass
     * null here.
     */
    override suspend fun loadSchedules(
        facilityId: Int,
        smartCourtId: Int?
    ): Response<List<SmartCourtSchedule>?> =
        apiSCRepository.loadSchedules(facilityId, smartCourtId)


    /**
     * Two network calls in order, schedules then wizards, and then one cache write; a failure of
     * either call is treated as an empty list rather than stopping the update.
     */
    override suspend fun loadSchedulesAndWizards(facilityQr: FacilityQr) {
        val schedulesResponse = loadSchedules(facilityQr.id, null)
        val schedules =
            if (schedulesResponse is Response.Success) {
                // Keeps only schedules running now; the range is inclusive at both ends. Example:
                // start 1000, end 2000 and now 2000 keeps the schedule, while now 2001 drops it.
                schedulesResponse.data?.filter {
                    // DateTime.now() is read again for every schedule, so a long list is compared
                    // against slightly different moments.
                    DateTime.now().unixMillisLong in (it.startTimeMs..it.endTimeMs)
                } ?: emptyList()
            } else {
                emptyList()
            }
        val wizardsResponse = loadScheduleWizards(facilityQr.id, null)
        val wizards =
            if (wizardsResponse is Response.Success) wizardsResponse.data ?: emptyList() else emptyList()
        // Courts with no matching schedule or wizard get null for those fields, and their settings
        // are built without them.
        val updatedSmartCourt = extendSmartCourts(facilityQr, schedules, wizards)

        // Club managers write with shouldOverride = true through updateCacheForAdmin; other users
        // write with shouldOverride = false.
        if (userRepository.isClubManager()) {
            updateCacheForAdmin(listOf(updatedSmartCourt))
        } else {
            cacheSCRepository.updateFacilities(listOf(updatedSmartCourt), shouldOverride = false)
        }
    }

    /**
     * Same loading and matching as loadSchedulesAndWizards, but returns the extended facility
     * instead of writing it to the cache.
     */
    override suspend fun extendSchedulesAndWizards(facilityQr: FacilityQr): FacilityQr {
        val schedulesResponse = loadSchedules(facilityQr.id, null)
        val schedules =
            if (schedulesResponse is Response.Success) {
                schedulesResponse.data?.filter {
                    DateTime.now().unixMillisLong in (it.startTimeMs..it.endTimeMs)
                } ?: emptyList()
            } else {
                emptyList()
            }
        val wizardsResponse = loadScheduleWizards(facilityQr.id, null)
        val wizards =
            if (wizardsResponse is Response.Success) wizardsResponse.data ?: emptyList() else emptyList()
        return extendSmartCourts(facilityQr, schedules, wizards)
    }

    private fun extendSmartCourts(
        facilityQr: FacilityQr,
        schedules: List<SmartCourtSchedule>,
        scheduleWizards: List<ScheduleWizard>
    ): FacilityQr {
        // Builds a new court list with copies, so the facilityQr passed in is not changed.
        val updatedSmartCourts = facilityQr.smartCourts.map { smartCourt ->
            val applicableSchedule = schedules.firstOrNull { schedule ->
                (schedule.hostedFacilityId == facilityQr.id && schedule.hostedLiveCourtId == smartCourt.id)
            }
            // Wizards match on court id only; when several match, the first wins.
            val applicableScheduleWizard =
                scheduleWizards.firstOrNull { wizard -> wizard.liveCourtId == smartCourt.id }
            // Settings come from the cache layer and are built from the matched schedule, the
            // matched wizard and whether the user is a coach at this facility.
            smartCourt.copy(
                schedule = applicableSchedule,
                scheduleWizard = applicableScheduleWizard,
                settings = cacheSCRepository.createCourtSettings(
                    facilityQr,
                    applicableSchedule,
                    applicableScheduleWizard,
                    smartCourt,
                    userRepository.isUserFacilityCoach(facilityQr.id)
                )
            )
        }
        return facilityQr.copy(smartCourts = updatedSmartCourts)
    }

    override suspend fun loadScheduleById(scheduleId: Int): Response<SmartCourtSchedule?> =
        apiSCRepository.loadScheduleById(scheduleId)

    /**
     * On success the change is also saved as a schedule wizard; the returned value is always the
     * update response.
     */
    override suspend fun updateRunningSchedule(
        scheduleUpdateModel: UpdateScheduleModel,
        scheduleId: Long
    ): Response<UpdateScheduleModel?> {
        val scheduleUpdateResponse =
            apiSCRepository.updateRunningSchedule(scheduleUpdateModel, scheduleId)
        if (scheduleUpdateResponse is Response.Success) {
            // The wizard is built from the update model, not from the server's reply.
            val wizard = listOf(ScheduleWizard.generateWizard(scheduleUpdateModel))
            // The result of the save is ignored, so a failed wizard save does not change the
            // returned update response.
            saveScheduleWizard(wizard)
        }
        return scheduleUpdateResponse
    }

    /**
     * After creation, each returned schedule is written into the cached session, and a wizard is
     * saved only when exactly one activity was created.
     */
    override suspend fun createNewActivity(activityCreationModel: ActivityCreationModel): Response<List<CreationModelResponse>?> {
        val wizardCreationResponse = apiSCRepository.createNewActivity(activityCreationModel)
        when {
            // Runs only for a success with data; any other response is returned as is with no
            // cache changes.
            wizardCreationResponse is Response.Success && wizardCreationResponse.data != null -> {
                // Each response item with no smartCourtSchedule is skipped.
                wizardCreationResponse.data?.forEach { modelResponse ->
                    modelResponse.smartCourtSchedule?.let { smartCourtSchedule ->
                        if (smartCourtSchedule.session == null) {
                            // Without a session, attach one built from the activity on the same court
                            val activity =
                                activityCreationModel.activities.firstOrNull { activity -> activity.liveCourtId == smartCourtSchedule.hostedLiveCourtId }
                            // If no activity in the request has the schedule's court id, nothing
                            // is cached for that schedule.
                            activity?.let { selectedActivity ->
                                cacheSCRepository.setScheduleToCachedSession(
                                    smartCourtSchedule.copy(
                                        session = Session(
                                            type = selectedActivity.type,
                                            vodType = VODPayTypeCommon.toVodType(
                                                selectedActivity.videoOnDemandType
                                            )
                                        )
                                    )
                                )
                            }
                        } else {
                            // A schedule that already carries a session is cached as the server
                            // sent it.
                            cacheSCRepository.setScheduleToCachedSession(smartCourtSchedule)
                        }
                    }
                }
                // Wizard saving runs after all the cache writes above.
                wizardCreationResponse.data?.apply {
                    // With two or more created activities no wizard is saved; a single one is
                    // saved only if its ok flag is set and it has a schedule.
                    if (size == 1) {
                        this[0].also { creationModelResponse ->
                            if (creationModelResponse.ok && creationModelResponse.smartCourtSchedule != null) {
                                // The wizard is built from the whole creation model, and the save
                                // result is not checked.
                                val wizard = listOf(ScheduleWizard.generateWizard(activityCreationModel))
                                saveScheduleWizard(wizard)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
        return wizardCreationResponse
    }

    /**
     * Removes the activity by scheduleId; the server call is the only step, and the returned
     * response comes straight from it.
     */
    override suspend fun removeGoingActivity(
        scheduleId: Long,
        courtId: Long
    ): Response<String?> {
        return apiSCRepository.removeGoingActivity(scheduleId)
    }

    /**
     * Two calls in order: fetch the group's members, then join them all to the schedule in one
     * request.
     */
    override suspend fun joinUsersByGroup(
        scheduleId: Long,
        groupId: Long
    ): Response<String?> {
        val response = apiSCRepository.getUsersByGroupId(groupId)
        if (response is Response.Success) {
            // Each user id is narrowed to Int with toInt(), the type joinToSchedule takes.
            val usersIds = response.data?.map { user ->
                user.id.toInt()
            } ?: listOf()
            return apiSCRepository.joinToSchedule(scheduleId, usersIds)
        } else {
            // The error text gives the group id but not the detail of the failed lookup.
            return Response.Error("Can't find users in group id $groupId")
        }
    }

    override suspend fun loadScheduleWizards(
        facilityId: Int?,
        liveCourtId: Int?
    ): Response<List<ScheduleWizard>?> =
        apiSCRepository.loadScheduleWizards(facilityId, liveCourtId)

    /**
     * Sends the list to the API only; nothing is cached here.
     */
    override suspend fun saveScheduleWizard(schedules: List<ScheduleWizard>): Response<List<ScheduleWizard>?> =
        apiSCRepository.saveScheduleWizard(schedules)

    override suspend fun deleteScheduleWizard(liveCourtId: Int) =
        apiSCRepository.deleteScheduleWizard(liveCourtId)

    override suspend fun leaveFromSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?> =
        apiSCRepository.leaveFromSchedule(scheduleId, playersIds)

    override suspend fun joinToSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?> =
        apiSCRepository.joinToSchedule(scheduleId, playersIds)

    override suspend fun joinToScheduleAsAdmin(
        scheduleId: Long,
        playersIds: List<Int>
    ): Response<String?> =
        apiSCRepository.joinToScheduleAsAdmin(scheduleId, playersIds)

    /**
     * Not suspending, so it reads what the cache holds now without fetching;
     * warnImmediateSessionFailed uses it to find a facility.
     */
    override fun getCachedFacilitiesFlowList(): List<FacilityQr> =
        cacheSCRepository.getCachedFacilitiesFlowList()

    /**
     * The methods from here to updateSessionStartTime change only the cache and make no network
     * call.
     */
    override suspend fun addUserToCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    ) {
        cacheSCRepository.addUserToCachedSession(liveCourtId, scheduleId, user)
    }

    override suspend fun removeUserFromCachedSession(
        liveCourtId: Long,
        scheduleId: Long,
        user: Participator
    ) {
        cacheSCRepository.removeUserFromCachedSession(liveCourtId, scheduleId, user)
    }

    override suspend fun setScheduleToCachedSession(schedule: SmartCourtSchedule) {
        cacheSCRepository.setScheduleToCachedSession(schedule)
    }

    override suspend fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState) {
        cacheSCRepository.updateCourtOperationalState(liveCourtId, state)
    }

    override suspend fun updateBroadcastState(
        liveCourtId: Long,
        scheduleId: Long?,
        active: Boolean
    ) {
        cacheSCRepository.updateBroadcastState(liveCourtId, scheduleId, active)
    }

    override suspend fun updateCourtActivityState(liveCourtId: Long, state: ActivityState) {
        cacheSCRepository.updateCourtActivityState(liveCourtId, state)
    }

    override suspend fun updateCourtConnectivityState(
        liveCourtId: Long,
        connectivityState: ConnectivityState
    ) {
        cacheSCRepository.updateCourtConnectivityState(liveCourtId, connectivityState)
    }

    override suspend fun updateSessionStartTime(liveCourtId: Long, startTime: Long) {
        cacheSCRepository.updateSessionStartTime(liveCourtId, startTime)
    }

    /**
     * Delegates to the web utils repository.
     */
    override suspend fun identityUser() = webUtilsRepository.identityUser()

    override suspend fun addNotifications(notification: CommonNotification) =
        notificationService.addNotifications(notification)

    override suspend fun cleanNotifications() =
        notificationService.cleanNotifications()

    /**
     * removeNotificationByType reads this flow's replayCache to find the current notifications.
     */
    override fun getNotificationsFlow(): SharedFlow<List<CommonNotification>> =
        notificationService.notificationsFlow

    /**
     * Dismisses on the server first and then removes locally; the dismiss result is not checked,
     * so local removal happens even if the server call fails.
     */
    override suspend fun removeNotification(notification: CommonNotification) {
        dismissNotifications(notification.eventId)
        notificationService.removeNotification(notification)
    }

    /**
     * Removes every current notification of the given type, one server dismiss and one local
     * removal for each.
     */
    override suspend fun removeNotificationByType(notificationType: CommonNotification.CommonType) {
        // first() takes the latest list in the replay cache.
        getNotificationsFlow().replayCache.first().forEach { notification ->
            if (notification.type == notificationType) {
                removeNotification(notification)
            }
        }
    }

    /**
     * Server-side only; the local notification list is not touched here.
     */
    override suspend fun dismissNotifications(eventId: Long) {
        repositoryApi.dismissScheduleNotification(eventId)
    }

    /**
     * Turns the court's notification history into local notifications; only entries that map to
     * IMMEDIATE_FAILED produce one.
     */
    override suspend fun getScheduleNotificationsHistory(courtId: Long) {
        // A failed request returns without changing local notifications.
        val response = repositoryApi.getScheduleNotificationsHistory(courtId)
        when (response) {
            is Response.Success -> {
                // Null or empty history does nothing.
                response.data?.let { notificationsHistory ->
                    if (notificationsHistory.isNotEmpty()) {
                        notificationsHistory.forEach { scheduleNotification ->
                            val eventId = scheduleNotification.id
                            // A null field skips only this item; entries after it are still
                            // processed.
                            val scheduleName = scheduleNotification.scheduleName ?: return@forEach
                            val scheduleTime = scheduleNotification.scheduleStartTime ?: return@forEach
                            val notificationMessage =
                                scheduleNotification.message ?: return@forEach
                            // Each of these fields must be non-null, and a null one skips just
                            // that entry as noted above.
                            val priorityLevel = scheduleNotification.priorityLevel ?: return@forEach
                            val courtName = scheduleNotification.liveCourtName ?: return@forEach
                            val liveCourtId = scheduleNotification.liveCourtId ?: return@forEach
                            val mobileStationId = scheduleNotification.mobileStationId ?: return@forEach
                            // A null or unknown type id maps to NOTHING through getEventType, so
                            // the entry is skipped by the when below.
                            val eventTypeState = getEventType(scheduleNotification.type?.id)

                            // Only IMMEDIATE_FAILED is handled; the succeed and scheduled types
                            // are read but produce nothing here.
                            when (eventTypeState) {
                                SessionStartWarningType.IMMEDIATE_FAILED -> {
                                    warnImmediateSessionFailed(
                                        id = eventId,
                                        scheduleStartTime = scheduleTime,
                                        scheduleName = scheduleName,
                                        liveCourtId = liveCourtId,
                                        message = notificationMessage,
                                        priorityLevel = priorityLevel,
                                        liveCourtName = courtName,
                                        mobileStationId = mobileStationId
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            else -> return
        }
    }

    /**
     * Adds a local notification only when the mobile station belongs to a court in the cached
     * facilities.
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
        // Searches the cached facilities with no network call; if no court's mobileStationId (as
        // Long) equals the given id, the method returns and nothing is added.
        val facility = getCachedFacilitiesFlowList().firstOrNull { facility ->
            facility.smartCourts.any { smartCourt -> smartCourt.mobileStationId?.toLong() == mobileStationId }
        } ?: return
        // Fills the message template. Example: "[Session name] on [Court name]" with name "Drill"
        // and a null court name becomes "Drill on Your Court".
        var notificationMessage = message.replace(
            oldValue = "[Session name]",
            newValue = scheduleName
        ).replace(
            oldValue = "[Court name]",
            newValue = liveCourtName ?: "Your Court"
        )
        // With a null start time, the "[date, time]" placeholder stays in the message text.
        scheduleStartTime?.let { time ->
            notificationMessage = notificationMessage.replace(
                oldValue = "[date, time]",
                newValue = time
            )
        }

        val warningType: Any = SessionStartWarningType.IMMEDIATE_FAILED
        // Goes straight to the notification service without a server call.
        notificationService.addNotifications(
            CommonNotification(
                eventId = id,
                type = when (warningType) {
                    GoMobileNotificationType.BatteryLow -> CommonNotification.CommonType.BATTERY_LOW
                    GoMobileNotificationType.BatteryEnding -> CommonNotification.CommonType.BATTERY_ENDING
                    GoMobileNotificationType.BatteryEnded -> CommonNotification.CommonType.BATTERY_ENDED
                    GoMobileNotificationType.InternetLow -> CommonNotification.CommonType.INTERNET_LOW
                    GoMobileNotificationType.InternetNone -> CommonNotification.CommonType.INTERNET_NONE
                    GoMobileNotificationType.CameraMoving -> CommonNotification.CommonType.CAMERA_MOVING
                    GoMobileNotificationType.StreamingFailed -> CommonNotification.CommonType.STREAMING_FAILED
                    SessionStartWarningType.IMMEDIATE_SUCCEED -> CommonNotification.CommonType.IMMEDIATE_SUCCEED
                    SessionStartWarningType.IMMEDIATE_FAILED -> CommonNotification.CommonType.IMMEDIATE_FAILED
                    SessionStartWarningType.SCHEDULED_SUCCEED -> CommonNotification.CommonType.SCHEDULED_SUCCEED
                    SessionStartWarningType.SCHEDULED_FAILED -> CommonNotification.CommonType.SCHEDULED_FAILED
                    HighlightsType.HIGHLIGHT_CREATED -> CommonNotification.CommonType.HIGHLIGHT_CREATED
                    else -> CommonNotification.CommonType.NONE
                },
                liveCourtId = liveCourtId,
                priorityLevel = priorityLevel.toLong(),
                message = notificationMessage,
            )
        )
    }

    /**
     * Refreshes the MPC event list; a failed call or null data keeps the list already in the flow,
     * if any.
     */
    override suspend fun getUserMPCEvents() {
        val uiResponse = apiSCRepository.getUserMPCEvents()
        when (uiResponse) {
            is Response.Success -> uiResponse.data?.let {
                // The flow replays this list to new collectors, and removeDismissedEvent edits it
                // later.
                mpcEventsFlow.emit(it)
            }

            else -> return
        }
    }

    /**
     * Passes through to the details endpoint and does not update mpcEventsFlow.
     */
    override suspend fun getUserMPCEvent(eventId: Long): Response<MPCUserEvent?> =
        apiSCRepository.getUserMpcEventDetails(eventId)

    /**
     * On success the event is removed from the local list; on failure the list is left unchanged.
     */
    override suspend fun dismissMPCEvent(eventId: Long) {
        val uiResponse = apiSCRepository.dismissMPCEvent(eventId)
        when (uiResponse) {
            is Response.Success -> removeDismissedEvent(eventId)
            else -> Unit
        }
    }

    /**
     * Same local removal as dismissMPCEvent, after a different server call.
     */
    override suspend fun handleMPCEvent(eventId: Long) {
        when (apiSCRepository.handleMPCEvent(eventId)) {
            is Response.Success -> removeDismissedEvent(eventId)
            else -> Unit
        }
    }

    override suspend fun getMPCEventsFlow(): SharedFlow<List<MPCUserEvent>> {
        return mpcEventsFlow
    }

    /**
     * Only entries with isDisplayed == true are kept, so null and false are both dropped; the list
     * is sorted by integrationId before it is emitted.
     */
    override suspend fun getUserThirdPartyIntegrations() {
        when (val uiResponse = apiSCRepository.getUserThirdPartyIntegrations()) {
            is Response.Success -> uiResponse.data?.let { integrations ->
                val processed = integrations
                    .filter { it.isDisplayed == true }
                    .sortedBy { it.integrationId }
                userThirdPartyIntegrationsFlow.emit(processed)
            }

            else -> Unit
        }
    }

    /**
     * Marks one integration as connected in the local list, but only after a successful server
     * call that returns status code 100.
     */
    override suspend fun connectToThirdPartyIntegration(integrationId: Long) {
        when (val uiResponse =
            apiSCRepository.connectToThirdPartyIntegration(integrationId.toInt())) {
            is Response.Success -> uiResponse.data?.let { data ->
                when (data.statusCode) {
                    // Any other status code, or null data, leaves the flow unchanged.
                    100 -> {
                        // Returns without change if no list has been emitted yet, since the edit
                        // needs the earlier list.
                        val prevIntegrations =
                            userThirdPartyIntegrationsFlow.replayCache.firstOrNull()
                                ?: return
                        val updatableList = prevIntegrations.toMutableList()
                        // An integration not in the current list, for example one filtered out as
                        // not displayed, is not added.
                        val connectableIntegration =
                            prevIntegrations.firstOrNull { it.integrationId == integrationId.toInt() }
                                ?: return
                        val connectedSystem = connectableIntegration.copy(
                            isConnected = true,
                            wasDisconnected = false
                        )
                        // Removing and appending moves the entry to the end, so the list is sorted
                        // again after the change.
                        updatableList.remove(connectableIntegration)
                        updatableList.add(connectedSystem)
                        // Example: ids [1, 3, 4] and connecting 3 gives [1, 4, 3'] after the
                        // append and [1, 3', 4] after sorting.
                        val updatedList = updatableList.toList().sortedBy { it.integrationId }
                        userThirdPartyIntegrationsFlow.emit(updatedList)
                    }
                }
            }

            else -> return
        }
    }

    /**
     * Same local update as connectToThirdPartyIntegration, but the integration id is passed to the
     * API as a Long, along with headerId.
     */
    override suspend fun connectToThirdPartyIntegrationWithHeaderId(
        integrationId: Long,
        headerId: Long
    ): Boolean {
        when (val uiResponse =
            apiSCRepository.connectToThirdPartyIntegrationWithHeaderId(integrationId, headerId)) {
            is Response.Success -> uiResponse.data?.let { data ->
                when (data.statusCode) {
                    100 -> {
                        val prevIntegrations =
                            userThirdPartyIntegrationsFlow.replayCache.firstOrNull()
                                ?: return true
                        val updatableList = prevIntegrations.toMutableList()
                        val connectableIntegration =
                            prevIntegrations.firstOrNull { it.integrationId == integrationId.toInt() }
                                ?: return true
                        val connectedSystem = connectableIntegration.copy(
                            isConnected = true,
                            wasDisconnected = false
                        )
                        updatableList.remove(connectableIntegration)
                        updatableList.add(connectedSystem)
                        val updatedList = updatableList.toList().sortedBy { it.integrationId }
                        userThirdPartyIntegrationsFlow.emit(updatedList)
                    }
                }
            }

            else -> return false
        }
        // Reached for any success, including a status other than 100 or null data.
        return true
    }

    /**
     * Mirror of connectToThirdPartyIntegration with the flags reversed: isConnected false and
     * wasDisconnected true, again only on status code 100.
     */
    override suspend fun disconnectFromThirdPartyIntegration(integrationId: Long) {
        when (val uiResponse =
            apiSCRepository.disconnectFromThirdPartyIntegration(integrationId.toInt())) {
            is Response.Success -> uiResponse.data?.let { data ->
                when (data.statusCode) {
                    100 -> {
                        val prevIntegrations =
                            userThirdPartyIntegrationsFlow.replayCache.firstOrNull()
                                ?: return
                        val updatableList = prevIntegrations.toMutableList()
                        val connectableIntegration =
                            prevIntegrations.firstOrNull { it.integrationId == integrationId.toInt() }
                                ?: return
                        val connectedSystem = connectableIntegration.copy(
                            isConnected = false,
                            wasDisconnected = true
                        )
                        updatableList.remove(connectableIntegration)
                        updatableList.add(connectedSystem)
                        // Sorted again after the remove and append so the order by integrationId
                        // holds.
                        val updatedList = updatableList.toList().sortedBy { it.integrationId }
                        userThirdPartyIntegrationsFlow.emit(updatedList)
                    }
                }
            }

            else -> return
        }
    }

    override suspend fun getUserThirdPartyIntegrationsFlow(): SharedFlow<List<UserThirdPartyIntegration>> {
        return userThirdPartyIntegrationsFlow
    }

    /**
     * A null URL returns false without any network call.
     */
    override suspend fun shareMPCClip(clipUrl: String?): Boolean {
        clipUrl ?: return false
        val shareResponse = apiSCRepository.shareMPCClip(
            MPCClipBody(videoUrl = clipUrl)
        )
        // Only Success counts as shared; the response data is not read.
        when (shareResponse) {
            is Response.Success -> {
                return true
            }

            else -> return false
        }
    }

    /**
     * The Long court id is narrowed to Int for the API.
     */
    override suspend fun getHighlightPricing(liveCourtId: Long): Response<HighlightsPricing?> =
        apiSCRepository.getHighlightsPricing(liveCourtId.toInt())

    override suspend fun postHighlightsPurchase(
        liveCourtId: Long,
        postPurchaseModel: PostPurchaseModel
    ): Response<HighlightsPurchase?> {
        return apiSCRepository.postHighlightsPricing(liveCourtId.toInt(), postPurchaseModel)
    }

    override suspend fun getHighlightsPurchases(
        liveCourtId: Int,
        userId: Int,
        isStaging: Boolean
    ): Response<List<HighlightsPurchase>?> {
        return apiSCRepository.getHighlightsPurchases(liveCourtId, userId, isStaging)
    }

    /**
     * Starts a bundle and caches the session for the first returned schedule only.
     */
    override suspend fun makeBundleStart(
        bundleStartBody: BundleStartBody,
        courtId: Int,
        isLiveStreamingEnable: Boolean
    ): Response<List<BundleStartResponse>?> {
        val startBundleResponse = apiSCRepository.makeBundleStart(bundleStartBody)
        when (startBundleResponse) {
            is Response.Success -> {
                // Other items in the response are not cached, and a response without a schedule
                // caches nothing.
                startBundleResponse.data?.firstOrNull()?.schedule?.let { bundleSession ->
                    val sessionSchedule =
                        bundleSession.toSchedule(courtId, isLiveStreamingEnable)
                    cacheSCRepository.setScheduleToCachedSession(sessionSchedule)
                }
            }

            else -> Unit
        }
        // The response is returned whether or not anything was cached.
        return startBundleResponse
    }

    override suspend fun makeBundleStop(scheduleId: Long): Response<String?> =
        apiSCRepository.makeBundleStop(scheduleId)

    override suspend fun getBundleState(stationId: Int): Response<List<BundleState>?> =
        apiSCRepository.getBundleState(stationId)

    override suspend fun getHighlightsDumpByIds(sessionIds: List<String>): Response<List<HighlightDumpItem>?> {
        return apiSCRepository.getHighlightsDumpByIds(sessionIds)
    }

    private suspend fun getActivityVideoTypes(): List<ActivityVideoTypeItem>? {
        if (activityVideoTypes.isNullOrEmpty()) {
            val dropDownVideoTypes = apiSCRepository.getActivityVideoTypes()
            if (dropDownVideoTypes is Response.Success) {
                activityVideoTypes = dropDownVideoTypes.data
            }
        }
        return activityVideoTypes
    }

    /**
     * Kept in memory only, with no persistence, and replaced by each call.
     */
    override suspend fun saveSettingsBeforePurchase(smartCourtSettings: SmartCourtSettings) {
        this.smartCourtSettings = smartCourtSettings
    }

    override suspend fun getSettingsAfterPurchase(): SmartCourtSettings? {
        return this.smartCourtSettings
    }

    override suspend fun clearSettings() {
        this.smartCourtSettings = null
    }

    override suspend fun getWTNRatings(ustaId: String): Response<WTNRatings?> {
        return apiSCRepository.getWTNRatings(ustaId)
    }

    override suspend fun getUserSports(): Response<List<QRSportType>?> =
        apiSCRepository.getUserSports()

    override suspend fun addSportToUser(sportType: Int): Response<String?> =
        apiSCRepository.addSportToUser(sportType)

    override suspend fun getSavedCard(secret: String): Response<SavedUserCards?> =
        apiSCRepository.getUserCard(secret)

    override suspend fun removeSavedCard(
        wallet: String,
        sourceKind: String,
        id: String
    ): Response<String?> = apiSCRepository.removeSavedCard(wallet, sourceKind, id)

    /**
     * Starts as null; collectors of the StateFlow get the current id at once and then each change.
     */
    private val purchaseIdFlow = MutableStateFlow<Int?>(null)

    override suspend fun saveFacilityToCache(facilityQr: FacilityQr) {
        cacheSCRepository.saveFacilityToCache(facilityQr)
    }

    override suspend fun getPurchaseIdFlow(): StateFlow<Int?> {
        return purchaseIdFlow
    }

    override suspend fun emitPurchaseId(purchaseId: Int?) {
        // Null is ignored here, so only clearPurchaseId resets the value to null.
        purchaseId?.let {
            // Because this is a StateFlow, emitting the same id twice does not notify collectors
            // again.
            purchaseIdFlow.emit(purchaseId)
        }
    }

    override suspend fun clearPurchaseId() {
        purchaseIdFlow.emit(null)
    }

    /**
     * Shared by dismissMPCEvent and handleMPCEvent to drop one event from the replayed list.
     */
    private suspend fun removeDismissedEvent(eventId: Long) {
        // If no event list has been emitted yet, there is nothing to edit and no emission.
        val prevEvents = mpcEventsFlow.replayCache.firstOrNull() ?: return
        val event = prevEvents.firstOrNull { it.id == eventId }
        val updatableList = prevEvents.toMutableList()
        // An id not in the list leaves the contents unchanged, but the list is still emitted
        // again.
        event?.let { updatableList.remove(it) }
        mpcEventsFlow.emit(updatableList.toList())
    }

    /**
     * Maps the four known type ids to session warning types; any other id, or null, becomes
     * NOTHING.
     */
    private fun getEventType(typeId: Int?): SessionStartWarningType {
        return when (typeId) {
            200500 -> SessionStartWarningType.SCHEDULED_FAILED
            200200 -> SessionStartWarningType.SCHEDULED_SUCCEED
            100500 -> SessionStartWarningType.IMMEDIATE_FAILED
            100200 -> SessionStartWarningType.IMMEDIATE_SUCCEED

            else -> SessionStartWarningType.NOTHING
        }
    }

    /**
     * Converts a bundle session into a cached schedule; missing or unparsable values fall back to
     * defaults rather than failing.
     */
    private fun BndSchedulerSessionSimple.toSchedule(
        courtId: Int,
        isStreamingEnabled: Boolean
    ) = SmartCourtSchedule(
        id = this.id?.toLong() ?: -1L,
        batchKey = this.batchKey,
        hostedFacilityId = this.facilityId,
        hostedLiveCourtId = courtId,
        startTimeMs = this.startTime?.toLongOrNull() ?: 0L,
        endTimeMs = this.endTime?.toLongOrNull() ?: 0L,
        ignoreDownTimes = this.ignoreDownTimes,
        saveToCloud = this.saveToCloud,
        useLiveStreaming = isStreamingEnabled,
        enableSmartTracker = this.enableSmartTracker,
        isTest = this.isTestActivity ?: false,
        login = Login(this.loginId?.toLong(), this.startTime),
        session = Session(
            id = this.sessionId?.toLong(),
            name = this.sessionName,
            description = this.sessionDescription,
            type = this.sessionType ?: 0,
            vodType = VODPayTypeCommon.toVodType(this.vodType ?: 0)
        ),
        participators = listOf(),
        isHighLight = true
    )
}
