/*
 * Holds the state of one smart-court card reached by QR login. It collects a facility flow, keeps
 * the court the user is viewing, and turns it into an activity status, a set of per-control
 * enabled flags, a one-second session clock, a participant list and a share deep link. Data flows
 * from loadFacilityData's collectors into setupSmartCourtDependencies, which derives the status
 * and hands it to handleSessionDataByStatus; that method stops any running timer and starts a new
 * one when the status is Running. Clicks become NavigationEvents through navigate, or use-case
 * requests whose failures go to postError. A join first passes a gate: without court role type
 * 2998, or a schedule explicitly marked non-highlight, isUserPaid checks subscriptions and
 * purchases and then either joins or opens a Base64-encoded payment route. Status results depend
 * on idOfUser and facilityQrLiveMutable being set, so courts derived before the facility arrives
 * see no facility.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.IosQrExpandedCourt
import com.aldevia.common.entities.UserType.Player
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.TaggingHelper
import com.aldevia.common.entities.payment.PaymentContext
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ParticipatorRole
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.parse
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Inherits navigate, postError, setLoadingState and viewModelScope from
 * QrLoginCommunicationViewModel, typed with this class's NavigationEvents and Errors so only those
 * types pass through them; it also overrides facilityId below.
 */
class QrLoginViewModel(
    internal val useCases: QrLoginUseCases,
    internal val userRepository: UserRepository,
    private val webUtilRepository: WebUtilsRepository,
    private val appConfig: AppConfig,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics
) : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>(
    communicationUseCase,
    purchaseUseCase
) {
    // Live data of the Facility.
    internal val facilityQrLiveMutable = MutableObservable<FacilityQr>()

    // The Smart Court chosen by the user when log in.
    private var selectedSmartCourt: SmartCourt? = null
    /**
     * Written together with selectedSmartCourt in setupSmartCourtDependencies, so the court can be
     * observed as well as read directly.
     */
    private val selectedSmartCourtLiveMutable = MutableObservable<SmartCourt>()

    // Variables to store the ids of the Facility's user and live Court that is currently used.
    internal var idOfUser: Int = -1
    /**
     * Set from loadFacilityData's smartCourtId before any of its coroutines run. Both ids start at
     * -1; idOfUser is the id that every toCourtActivity call and participant lookup here compares
     * against.
     */
    internal var idOfLiveCourt: Int = -1

    /**
     * Latest status derived from selectedSmartCourt. isBookmarkAllowed, isTagEventAllowed,
     * isCurrentUserStartedSession, openJoinPurchase and the share re-check after a deep link
     * arrives all read this value, not a fresh derivation.
     */
    private val courtActivityStatusLiveMutable = MutableObservable<CourtActivityStatus>()
    val courtActivityStatusLive: Observable<CourtActivityStatus> = courtActivityStatusLiveMutable
    /**
     * Pairs the status with whether the facility has a role of type 100, the same role check
     * isCourtSupportHighlights makes.
     */
    private val iosQrExpandedCourtLiveMutable = MutableObservable<IosQrExpandedCourt>()
    val iosQrExpandedCourtLive: Observable<IosQrExpandedCourt> = iosQrExpandedCourtLiveMutable

    /**
     * setSessionControlsEnabling writes all of these at once on each status change; while Running,
     * the timer then rewrites the bookmark, tag-event and replay flags every second.
     */
    private val isBookmarkEnabledMutableLive = MutableObservable<Boolean>()
    private val isTagEventEnabledMutableLive = MutableObservable<Boolean>()
    private val isReplayEnabledMutableLive = MutableObservable<Boolean>()
    private val isSettingsEnabledMutableLive = MutableObservable<Boolean>()
    private val isShareEnabledMutableLive = MutableObservable<Boolean>()
    private val isAddUsersEnabledMutableLive = MutableObservable<Boolean>()
    private val isAddUsersVisibleMutableLive = MutableObservable<Boolean>()
    private val isActionButtonEnabledMutableLive = MutableObservable<Boolean>()

    val isBookmarkEnabledLive: Observable<Boolean> = isBookmarkEnabledMutableLive
    val isTagEventEnabledLive: Observable<Boolean> = isTagEventEnabledMutableLive
    val isReplayEnabledLive: Observable<Boolean> = isReplayEnabledMutableLive
    val isSettingsEnabledLive: Observable<Boolean> = isSettingsEnabledMutableLive
    val isShareEnabledLive: Observable<Boolean> = isShareEnabledMutableLive
    val isAddUsersEnabledLive: Observable<Boolean> = isAddUsersEnabledMutableLive
    val isAddUsersVisibleLive: Observable<Boolean> = isAddUsersVisibleMutableLive
    val isActionButtonEnabledLive: Observable<Boolean> = isActionButtonEnabledMutableLive

    /**
     * Elapsed session time in ms, starting at 0. updateSessionTime writes it each second, and
     * getSessionTimeSec and the Running branch of handleSessionDataByStatus read it.
     */
    private val sessionTimeMutableLive = MutableObservable(0L)
    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive
    /**
     * Elapsed time captured by onVarlightBookmarkClick. onBookmarkClick uses it in place of a
     * fresh value and then clears it, so one capture applies to one bookmark.
     */
    private var currentSessionTimeVarlight: Long? = null
    /**
     * Handle of the one-second loop. handleSessionDataByStatus cancels it before it handles each
     * status, and that is the only caller of startSessionTimer, so at most one loop started here
     * is active.
     */
    private var sessionTimerJob: Job? = null

    /**
     * Replaced only when the court's schedule has a participators list; a null list keeps the
     * previous value.
     */
    private val usersInSessionMutableLive = MutableObservable<List<Participator>>()
    val usersInSessionLive: Observable<List<Participator>> = usersInSessionMutableLive

    /**
     * One-shot event that carries the sport, the session id, the elapsed session ms and an
     * optional custom name for a new bookmark.
     */
    val createBookmarkEventLive = SingleEventObservable<BookmarkCreationEvent.CreateBookmarkEvent>()

    /**
     * Set to true when checkIsUserWasRemoved sees this user disappear from the same running
     * schedule.
     */
    val userWasRemovedEventLive = SingleEventObservable<Boolean>()

    /**
     * The session must pass 30 000 ms before isReplayAllowed can return true.
     */
    private val timeWhenReplayAvailableMs = 1000 * 30 // 30 seconds

    /**
     * Hash of the last stream a deep link was requested for. handleLiveStreamShareUrl requests a
     * new link only when an incoming hash differs from it.
     */
    private var liveStreamHashCode = ""
    /**
     * Link handed to SharePrivateStreamEvent. While it is empty, isSharePrivateStreamAvailable
     * stays false.
     */
    private var liveStreamDeepLink = ""

    /**
     * Set by joinAfterPurchase. Nothing here sets it back, so once it is true
     * isNeedToShowJoinStopDialog returns false for the rest of this instance.
     */
    private var joinPurchased = false
    /**
     * Public, and set to true only in isUserPaid just before the payment route opens; nothing in
     * this class clears it.
     */
    var joinInitiated = false

    /**
     * Only club managers trigger the full refresh. The request runs in viewModelScope and its
     * result is not read here.
     */
    fun updateDataOfFacility(id: Int){
        if (userRepository.isClubManager()) {
            viewModelScope.launch{
                useCases.updateFullFacilityData(id.toLong())
            }
        }
    }

    /**
     * Runs after a purchase. It marks the join as paid and reruns the payment check for the
     * selected court with isFromBackground true, so a purchase that is still missing does not
     * reopen the payment page. A schedule without an id is passed as -1.
     */
    fun joinAfterPurchase(){
        joinPurchased = true
        selectedSmartCourt?.let {smartCourt ->
            isUserPaid(userRepository.getUserId(), smartCourt, listOf(smartCourt.schedule?.id ?: -1L), true)
        }
    }

    /**
     * Collects MPC events for the whole life of the view model. Each emission shows its first
     * event, and an empty list hides the clip-ready prompt.
     */
    init {
        viewModelScope.launch {
            useCases.getMPCEventsFlow().collect { navigate(it.firstOrNull()?.let { event -> NavigationEvents.ShowMPCClipReady(event) } ?: NavigationEvents.HideMPCClipReady) }
        }
    }

    /**
     * Starts four independent coroutines: a one-shot MPC events request and long-lived collectors
     * for the facility, notifications and purchase ids. The jobs are not stored, so a second call
     * starts another set while the earlier ones keep running. Loading is switched on here and
     * never switched off in this method.
     */
    fun loadFacilityData(facilityId: Int, smartCourtId: Int) {
        setLoadingState(true)
        viewModelScope.launch { useCases.getUserMPCEvents() }

        idOfLiveCourt = smartCourtId
        viewModelScope.launch {
            // A null flow means nothing is collected for this facility.
            val facilityFlow = useCases.getFacilityFlowById(facilityId)
            facilityFlow?.collect(LoadFacilityDataCollector(this@QrLoginViewModel, smartCourtId))
        }

        viewModelScope.launch {
            val notificationsFlow = useCases.getNotificationsFlow()
            notificationsFlow.collect(NotificationsCollector(this@QrLoginViewModel))
        }

        viewModelScope.launch {
            useCases.getPurchaseIdFlow().collect(
                SessionStatusCollector(
                    this@QrLoginViewModel
                )
            )
        }
    }

    /**
     * Read by watchHighlightClick and currentNotificationGotIt. It is internal, so it can be
     * assigned from outside this class within the module.
     */
    internal var currentNotification: CommonNotification? = null

    internal fun handleNewHighlightNotification(message: String) {
        navigate(NavigationEvents.ShowHighlightCreatedNotification(message))
    }

    /**
     * True only for a Running status where the user is not in the session, is not a coach of this
     * facility, and has not completed a join purchase in this instance.
     */
    fun isNeedToShowJoinStopDialog(status: CourtActivityStatus): Boolean {
        val isStatusRunning = status is CourtActivityStatus.Running

        if (!isStatusRunning) return false

        return !(status as CourtActivityStatus.Running).isUserInSession && !isUserFacilityCoach() &&
                !joinPurchased
    }

    /**
     * Navigation happens only when both the session id and the video id are present.
     */
    fun watchHighlightClick() {
        currentNotification?.let {
            it.sessionId?.let { sessionId ->
                currentNotification?.videoId?.let { videoId ->
                    navigate(NavigationEvents.ShowNewHighlight(sessionId, videoId))
                }
            }
        }
        // Removal does not depend on the navigation above: every notification of the current
        // notification's type is removed whenever one is set.
        currentNotification?.let { commonNotification ->
            viewModelScope.launch {
                useCases.removeNotificationByType(commonNotification.type)
            }
        }
    }

    /**
     * Needs both the selected court's highlights flag and a facility role with type id 100. With
     * no court or no facility the result is false.
     */
    fun isCourtSupportHighlights(): Boolean = if (selectedSmartCourt?.isHighlightsSupported == true) facilityQrLiveMutable.value?.roles?.firstOrNull { it.typeId == 100 } != null else false

    fun currentNotificationGotIt() {
        // Returns early when there is no current notification. Unlike watchHighlightClick, it
        // removes this exact notification rather than its whole type.
        val curNotification = currentNotification ?: return
        viewModelScope.launch { useCases.removeNotification(curNotification) }
    }

    // Time elapsed since the selected court's session started; falls back to goingAt, then the schedule start.
    private fun sessionToBookmarkSessionTimeValue(): Long {
        val startedAt = selectedSmartCourt?.schedule?.session?.startedAt
        return if (startedAt == null) {
            // Without startedAt it measures from goingAt, then from the schedule start. With
            // neither, it subtracts 0 and returns the full epoch time.
            DateTime.nowUnixLong() - (selectedSmartCourt?.schedule?.session?.goingAt ?: selectedSmartCourt?.schedule?.startTimeMs ?: 0L)
        } else {
            // startedAt is parsed as UTC text with fractional seconds, and its fields are rebuilt
            // into a DateTime. For example, a start of 10:00:00.0 with now at 10:02:30 gives
            // 150000 ms.
            val tz = DateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").parse(startedAt)
            DateTime.nowUnixLong() - DateTime(tz.yearInt, tz.month, tz.dayOfMonth, tz.hours, tz.minutes, tz.seconds, tz.milliseconds).unixMillisLong
        }
    }

    fun onVarlightBookmarkClick(){
        // Freezes the elapsed time at the moment of this click, so a later onBookmarkClick uses
        // this instant.
        currentSessionTimeVarlight = sessionToBookmarkSessionTimeValue()
    }

    fun joinAfter25(status: CourtActivityStatus) {
        // Uses the admin join path for the court carried in the status; a status whose court has
        // no schedule does nothing.
        status.smartCourt.schedule?.also { onJoinToSessionAsAdminClick(it, status.smartCourt) }
    }

    /**
     * Same effect as confirming the stop dialog.
     */
    fun stopAfter25() = onStopSessionConfirmed()


    /**
     * Session id falls back to 0 and sport to MultiSport when no court or facility is loaded.
     */
    fun onBookmarkClick(customName: String? = null) {
        analytics.sendAnalyticEvent("smartcourt_card_create_bookmark_button_click")
        val sportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val sessionTimeValue = currentSessionTimeVarlight ?: sessionToBookmarkSessionTimeValue()
        createBookmarkEventLive.value = BookmarkCreationEvent.CreateBookmarkEvent(sportTypeValue, sessionIdValue, sessionTimeValue, customName)
        // Cleared after use, so the next bookmark measures the time again.
        currentSessionTimeVarlight = null
    }

    fun onTagEventsClick() {
        analytics.sendAnalyticEvent("smartcourt_card_tag_events_button_click")
        val facilityIdValue = facilityQrLiveMutable.value?.id ?: 0
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val mobileStationIdValue = selectedSmartCourt?.mobileStationId ?: 0
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        // The login id is narrowed from Long to Int because the event takes an Int.
        navigate(NavigationEvents.OpenCreationEventsEvent(sessionIdValue, mobileStationIdValue, facilityIdValue, loginIdValue.toInt(), facilitySportTypeValue))
    }

    /**
     * On an iPad whose court has role type 800 it opens OpenVarLight; otherwise it logs analytics
     * and opens instant replay. Both events get the same collected values, with empty strings, 0
     * and MultiSport as fallbacks.
     */
    fun onLiveReplayClick(isIpad: Boolean = false) {
        val sessionNameValue = selectedSmartCourt?.schedule?.session?.name.orEmpty()
        val facilityIdValue = facilityQrLiveMutable.value?.id ?: 0
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val mobileStationIdValue = selectedSmartCourt?.mobileStationId ?: 0
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val isCloudQrStationValue = facilityQrLiveMutable.value?.settings?.isCloudQrStation ?: false
        val wifiNameValue = facilityQrLiveMutable.value?.settings?.wifiName.orEmpty()
        val wifiPasswordValue = facilityQrLiveMutable.value?.settings?.wifiPassword.orEmpty()
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport


        if(isIpad && hasVarlightRole()) {
            val varlightUrl = ""

            navigate((NavigationEvents.OpenVarLight(
                sessionNameValue,
                facilityIdValue,
                sessionIdValue,
                mobileStationIdValue,
                loginIdValue,
                isCloudQrStationValue,
                wifiNameValue,
                wifiPasswordValue,
                facilitySportTypeValue,
                varlightUrl
            )))
        }
        else {
            analytics.sendAnalyticEvent("smartcourt_card_live_replay_button_click")
            navigate(NavigationEvents.OpenInstantReplayEvent(
                sessionNameValue,
                facilityIdValue,
                sessionIdValue,
                mobileStationIdValue,
                loginIdValue,
                isCloudQrStationValue,
                wifiNameValue,
                wifiPasswordValue,
                facilitySportTypeValue
            ))
        }
    }

    fun onCourtSettingsClick() {
        // Needs both a facility and a selected court, or nothing happens.
        val facilityId = facilityQrLiveMutable.value?.id ?: return
        val smartCourt = this.selectedSmartCourt ?: return
        // A running session opens the edit variant of settings; any other status opens session
        // setup.
        val sessionType = if (courtActivityStatusLive.value is CourtActivityStatus.Running) {
            QrLoginSettingsType.EditSettingsType
        } else {
            QrLoginSettingsType.SessionSettingsType
        }
        analytics.sendAnalyticEvent("smartcourt_card_settings_button_click")
        navigate(NavigationEvents.OpenQrLoginSettingsEvent(facilityId, intArrayOf(smartCourt.id), sessionType))
    }

    fun onShareSessionClick() {
        analytics.sendAnalyticEvent("smartcourt_card_share_private_session_click")
        // Shares the link that handleLiveStreamShareUrl last stored.
        navigate(NavigationEvents.SharePrivateStreamEvent(liveStreamDeepLink))
    }

    fun onAddParticipantsClick() {
        analytics.sendAnalyticEvent("smartcourt_card_add_groups_button_click")
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        // The login id falls back to 0 when the court has no schedule login.
        navigate(NavigationEvents.OpenAddUsersEvent(loginIdValue, facilitySportTypeValue))
    }

    fun onActionButtonClick() {
        // Status is recomputed from the selected court rather than read from
        // courtActivityStatusLive. With no court the click does nothing, and statuses other than
        // ReadyToStart and Running fall to the final branch, which does nothing.
        val courtActivityStatus = selectedSmartCourt?.toCourtActivity(idOfUser, facilityQrLiveMutable.value) ?: return
        when (courtActivityStatus) {
            is CourtActivityStatus.ReadyToStart -> {
                onCourtSettingsClick()
            }
            is CourtActivityStatus.Running -> {
                // Time since the real session start. For example, a start at 10:00 and now at
                // 10:20 gives 1 200 000 ms, which is below the default 1 500 000.
                val timeInCourt = DateTime.currentTimeMillis() - courtActivityStatus.realSessionStartTime
                // Defaults to 25 minutes when the facility has no setting
                val timeToStop = facilityQrLiveMutable.value?.settings?.qrJoinStopTime ?: 1500000L
                // Before the stop time only the user who started the session or a facility coach
                // gets the stop dialog; after it any member gets it.
                if (courtActivityStatus.isUserInSession) {
                    if (timeInCourt < timeToStop) {
                        if (isCurrentUserStartedSession() || isUserFacilityCoach()) {
                            navigate(NavigationEvents.ShowStopSessionDialog)
                        }
                    } else {
                        navigate(NavigationEvents.ShowStopSessionDialog)
                    }
                } else {
                    // Before the stop time a non-member joins through the normal path; after it
                    // the admin path is used.
                    if (timeInCourt < timeToStop) {
                        courtActivityStatus.smartCourt.schedule?.also { schedule -> onJoinToSessionClick(schedule, courtActivityStatus.smartCourt) }
                    } else {
                        courtActivityStatus.smartCourt.schedule?.also { schedule ->
                            analytics.sendAnalyticEvent("smartcourts_join_session_button_click")
                            onJoinToSessionAsAdminClick(schedule, courtActivityStatus.smartCourt)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    //region common actions
    fun onStopSessionConfirmed() {
        val activityCurrent = selectedSmartCourt?.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        val schedule = activityCurrent?.smartCourt?.schedule
        // Highlight schedules are stopped as one bundle by schedule id, without analytics. Other
        // schedules log analytics and end through endSessionRequest, and a missing schedule is
        // skipped.
        if (schedule?.isHighLight == true) {
            viewModelScope.launch {
                setLoadingState(true)
                useCases.makeBundleStop(schedule.id)
                setLoadingState(false)
            }
        }else {
            analytics.sendAnalyticEvent("smartcourts_stop_session_button_click")
            schedule?.let {
                onEndSessionClick(it)
            }
        }
    }
    //endregion


    //region admin actions
    fun onRemoveUserClick(user: Participator) {
        // Participants without an id are ignored.
        user.id?.let { removeUserFromSession(listOf(it)) }
    }

    internal fun onJoinToSessionAsAdminClick(schedules: SmartCourtSchedule, court: SmartCourt) {
        analytics.sendAnalyticEvent("smartcourts_join_session_button_click")
        // Joins the repository's user id, not idOfUser.
        joinToSessionsAsAdmin(userRepository.getUserId(), court, schedules)
    }

    /**
     * The role and highlight flag are read from court and court.schedule, not from the passed
     * schedules. For example, with no role and isHighLight null the request still goes to
     * isUserPaid.
     */
    private fun joinToSessionsAsAdmin(userId: Int, court: SmartCourt, vararg schedules: SmartCourtSchedule) {
        val fastLoginCourtRole = court.roles?.find { courtRole ->
            courtRole.typeId == 2998
        }
        // Without that role, and unless the schedule is known not to be a highlight, go through the payment check
        if (fastLoginCourtRole == null && court.schedule?.isHighLight != false) {
            val scheduleIds = schedules.map { it.id }
            isUserPaid(userId, court, scheduleIds)
            return
        }

        // On the direct path an empty vararg does nothing; on the payment path it becomes an empty
        // id list.
        if (schedules.isEmpty()) return
        viewModelScope.launch {
            setLoadingState(true)
            // Schedules are joined one after another in one coroutine, so loading stays on until
            // the last request returns.
            schedules.forEach { joinToSessionAsAdminRequest(it.id, userId) }
            setLoadingState(false)
        }
    }

    internal suspend fun joinToSessionAsAdminRequest(scheduleId: Long, userId: Int) {
        // Success data is discarded, and each failure kind maps to its matching Errors value.
        when (val response = useCases.joinToScheduleAsAdmin(scheduleId, listOf(userId))) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    private fun removeUserFromSession(usersIds: List<Int>) {
        // Skipped when getIsUserAthlete is true. The request targets the selected court's
        // schedule, and its result is not checked.
        if (!getIsUserAthlete()) {
            selectedSmartCourt?.schedule?.let { schedule ->
                viewModelScope.launch { useCases.leaveFromSchedule(schedule.id, usersIds) }
            }
        }
    }

    fun addUsersToSessionByGroupId(groupsId: List<Long> = emptyList()) {
        // With no selected schedule id nothing is sent; otherwise the call goes to the
        // two-argument addUsersToSessionByGroupId with that id.
        selectedSmartCourt?.schedule?.id?.let { longScheduleId ->
            viewModelScope.launch { this@QrLoginViewModel.addUsersToSessionByGroupId(groupsId, longScheduleId) }
        }
    }
    //endregion

    fun mpcClipConfirmPressed(id: Long, clipUrl: String?) {
        viewModelScope.launch {
            // Reads only the flow's replayCache and does not suspend for new values, so with no
            // cached emission or no MPC entry it returns without navigating.
            val mpcStatus = useCases.getUserThirdPartyIntegrationsFlow().replayCache.firstOrNull()?.firstOrNull { it.integrationType == UserThirdPartyIntegrationType.MPC }
                ?: return@launch
            // Only an explicit true counts as connected and gives SHARE; false or null gives
            // CONNECT_SHARE.
            if (mpcStatus.isConnected == true) {
                navigate(NavigationEvents.ShowMPCIntegrationScreen(id, MPCInteractionType.SHARE, clipUrl))
            } else navigate(NavigationEvents.ShowMPCIntegrationScreen(id, MPCInteractionType.CONNECT_SHARE, clipUrl))
        }
    }

    fun mpcClipCancelPressed(id: Long) {
        viewModelScope.launch {
            useCases.dismissMPCEvent(id)
        }
    }

    private fun onEndSessionClick(schedule: SmartCourtSchedule) {
        viewModelScope.launch {
            setLoadingState(true)
            // hostedLiveCourtId is widened to Long for the request.
            endSessionRequest(schedule.id, schedule.hostedLiveCourtId.toLong())
            setLoadingState(false)
        }
    }

    ///////////////////
    // EVENT RESPONSE
    ///////////////////

    internal fun onJoinToSessionClick(schedule: SmartCourtSchedule, smartCourt: SmartCourt) {
        // Passes an empty user list, which joinToSessionRequest replaces with idOfUser.
        joinToSession(schedule, court = smartCourt)
    }

    ///////////////////
    // REQUESTS
    ///////////////////

    private fun joinToSession(schedule: SmartCourtSchedule, users: List<Int> = emptyList(), court: SmartCourt) {
        viewModelScope.launch {
            setLoadingState(true)
            joinToSessionRequest(scheduleId = schedule.id, court = court, usersIds = users)
            setLoadingState(false)
        }
    }

    private suspend fun endSessionRequest(scheduleId: Long, courtId: Long) {
        // A success loads the user's MPC events (the ended session's clip). Only failures are reported.
        when (val response = useCases.removeGoingActivity(scheduleId, courtId)) {
            is Response.Success -> useCases.getUserMPCEvents()
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    private suspend fun joinToSessionRequest(scheduleId: Long, usersIds: List<Int> = emptyList(), court: SmartCourt) {
        // An empty list means joining as idOfUser. With several ids, only the first is checked for
        // payment.
        val ids = if (usersIds.isEmpty()) listOf(idOfUser) else usersIds
        val courtRole = court.roles?.firstOrNull { it.typeId == 2998 }
        // True only for an explicit false; a null highlight flag is treated like a highlight.
        val freeSession = court.schedule?.isHighLight == false
        // Without the court role, only sessions explicitly marked as non-highlight skip the payment check
        if (courtRole == null && !freeSession) {
            isUserPaid(ids.first(), court, listOf(scheduleId))
            return
        }
        // Reached only with the court role or a free session; failures are posted the same way as
        // in the admin request.
        when (val response = useCases.joinToSchedule(scheduleId, ids)) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    ///////////////////
    // DATA FLOW
    ///////////////////

    internal fun handleSessionStartNotification(sessionStartWarning: CommonNotification) {
        // Forwards the notification's event id, type and message unchanged.
        navigate(NavigationEvents.ShowSessionStartWarning(sessionStartWarning.eventId, sessionStartWarning.type, sessionStartWarning.message))
    }

    internal fun setupSmartCourtDependencies(smartCourt: SmartCourt) {
        // Compares against the previous court, so it must run before selectedSmartCourt is
        // replaced below.
        checkIsUserWasRemoved(oldCourt = selectedSmartCourt, newCourt = smartCourt)
        selectedSmartCourt = smartCourt
        selectedSmartCourtLiveMutable.value = smartCourt
        val courtStatus = smartCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        // Non-managers are sent back on Offline or Locked, but the status is still published and
        // handled after that.
        if ((courtStatus is CourtActivityStatus.Offline || courtStatus is CourtActivityStatus.Locked) &&
            !userRepository.isClubManager()
        ) {
            navigate(NavigationEvents.OpenPreviousScreen)
        }
        courtActivityStatusLiveMutable.value = courtStatus
        iosQrExpandedCourtLiveMutable.value = IosQrExpandedCourt(courtStatus, facilityQrLiveMutable.value?.roles?.firstOrNull { it.typeId == 100 } != null)
        // Runs after the status is published, because isBookmarkAllowed and isTagEventAllowed read
        // courtActivityStatusLiveMutable.
        handleSessionDataByStatus(courtStatus)
        handleLiveStreamShareUrl(courtStatus.smartCourt.schedule?.session?.liveStreamHashCode)
        smartCourt.schedule?.participators?.let { usersInSessionMutableLive.value = it }
    }

    /**
     * Fires only when both statuses are Running on the same schedule id and the user was listed
     * before but not after. For example, schedule 7 with participants [3, 5] and then [5] fires
     * for user 3. The first court, with no previous one, never fires.
     */
    private fun checkIsUserWasRemoved(oldCourt: SmartCourt?, newCourt: SmartCourt) {
        if (oldCourt == null) return
        val oldCourtStatus = oldCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        val newCourtStatus = newCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        if (oldCourtStatus is CourtActivityStatus.Running && newCourtStatus is CourtActivityStatus.Running) {
            if (oldCourtStatus.smartCourt.schedule?.id == newCourtStatus.smartCourt.schedule?.id) {
                val oldParticipator = oldCourtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }
                if (oldParticipator != null) {
                    val newParticipator = newCourtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }
                    if (newParticipator == null) {
                        userWasRemovedEventLive.value = true
                    }
                }
            }
        }
    }

    private fun handleLiveStreamShareUrl(streamHashCode: String?) {
        // A null hash is ignored. The stored hash is updated right after the request is launched,
        // without waiting for its result, so the same hash arriving again is not requested twice.
        streamHashCode?.let {
            if (streamHashCode != liveStreamHashCode) {
                viewModelScope.launch {
                    when (val result = webUtilRepository.generateDeepLink(appConfig.aldeViaHomeUrl + "live/private/$liveStreamHashCode")) {
                        is Response.Success -> {
                            // Quotes around the returned text are trimmed, and a null body falls
                            // back to the home url. The share flag is checked again because the
                            // status may have been handled while the link was still empty.
                            liveStreamDeepLink = result.data?.trim('"') ?: appConfig.aldeViaHomeUrl
                            courtActivityStatusLiveMutable.value?.let { status ->
                                isShareEnabledMutableLive.value = isSharePrivateStreamAvailable(status)
                            }
                        }
                        else -> {
                            println("deep link not ready to share")
                        }
                    }
                }
                liveStreamHashCode = streamHashCode
            }
        }
    }

    private fun handleSessionDataByStatus(courtStatus: CourtActivityStatus) {
        // The timer is always stopped first, so only the Running branch leaves a timer active.
        // Statuses not listed keep their previous flags.
        stopSessionTimer()
        when (courtStatus) {
            is CourtActivityStatus.ReadyToStart -> {
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = false,
                    settings = true,
                    share = false,
                    addUsers = false,
                    actionButton = true
                )
            }
            is CourtActivityStatus.Running -> {
                startSessionTimer(courtStatus)
                val currentParticipator = getCurrentUserParticipator(courtStatus.smartCourt)
                // Users can be edited only by a member who is in the session and is either a coach
                // of this facility or a COACH_ADMIN participant.
                val usersCanBeEdited = courtStatus.isUserInSession &&
                    ((facilityQrLiveMutable.value?.let { userRepository.isUserFacilityCoach(it.id) } ?: false) ||
                        currentParticipator?.userRole == ParticipatorRole.COACH_ADMIN)
                val shareAvailable = isSharePrivateStreamAvailable(courtStatus)
                // Uses sessionTimeLive as it stands, which falls back to false only if it is null;
                // the timer then recomputes replay every second.
                val replayAvailable = sessionTimeMutableLive.value?.let { isReplayAllowed(it, courtStatus) } ?: false
                // Settings need the status flag and a schedule explicitly marked non-highlight.
                val settingsAvailable = courtStatus.isSettingsAvailable && courtStatus.smartCourt.schedule?.isHighLight == false
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = replayAvailable,
                    settings = settingsAvailable,
                    share = shareAvailable,
                    addUsers = usersCanBeEdited,
                    actionButton = courtStatus.isActionButtonAllowed
                )
            }
            is CourtActivityStatus.Starting, is CourtActivityStatus.Stopping -> {
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = false,
                    settings = false,
                    share = false,
                    addUsers = false,
                    actionButton = false
                )
            }
            else -> {}
        }
    }

    /**
     * With the default null court it returns null. Ids must be non-null and equal to idOfUser.
     */
    private fun getCurrentUserParticipator(smartCourt: SmartCourt? = null) =
            smartCourt?.schedule?.participators?.find { it.id != null && it.id == idOfUser }

    private fun startSessionTimer(status: CourtActivityStatus.Running) {
        // Loops until cancelled. The status is captured, so a new status needs stopSessionTimer
        // and a restart, which handleSessionDataByStatus does.
        sessionTimerJob = viewModelScope.launch {
            while (true) {
                updateSessionTime(status)
                delay(1000)
            }
        }
    }

    private fun updateSessionTime(status: CourtActivityStatus.Running) {
        // Elapsed time counts from goingAt, otherwise from the scheduled start. For example, a
        // start at 10:00:00 and now at 10:01:05 gives 65 000 ms, which passes the 30 s replay
        // limit and the 60 s bookmark limit.
        val sessionStart = status.smartCourt.schedule?.session?.goingAt ?:
            status.smartCourt.schedule?.startTimeMs ?: 0L
        val diff = (DateTime.now().unixMillis - sessionStart).toLong()
        sessionTimeMutableLive.value = diff
        isBookmarkEnabledMutableLive.value = isBookmarkAllowed(diff)
        isTagEventEnabledMutableLive.value = isTagEventAllowed(diff)
        isReplayEnabledMutableLive.value = isReplayAllowed(diff, status)

        // The join-stop check uses realSessionStartTime, not the clock start above, so the two can
        // differ.
        val timeFromSessionStart = DateTime.currentTimeMillis() - status.realSessionStartTime
        // Falls back to 25 minutes when the facility has no join stop time
        val qrJoinStopTime = facilityQrLiveMutable.value?.settings?.qrJoinStopTime ?: 1500000L
        // Each tick emits either show or hide, so the dialog follows the state every second. A
        // member in the session always gets hide.
        if (timeFromSessionStart > qrJoinStopTime) {
            if (status.isUserInSession) navigate(NavigationEvents.HideStopJoinDialog)
            else navigate(NavigationEvents.ShowStopJoinDialog(status))
        } else navigate(NavigationEvents.HideStopJoinDialog)

    }

    /**
     * Requires Running, the user in the session as ADMIN or COACH_ADMIN, a sport that supports
     * tagging, more than 60 whole seconds from getSessionTimeSec, and recording on.
     */
    private fun isBookmarkAllowed(sessionTimeMs: Long): Boolean {
        return courtActivityStatusLiveMutable.value.let {
            if (it !is CourtActivityStatus.Running) return@let false
            val currentUserParticipator = getCurrentUserParticipator(it.smartCourt)
            it.isUserInSession && (currentUserParticipator?.userRole == ParticipatorRole.COACH_ADMIN
                    || currentUserParticipator?.userRole == ParticipatorRole.ADMIN)
                    && TaggingHelper.isTaggingSupported(it.smartCourt.sportType ?: SportType.MultiSport)
                    && getSessionTimeSec() > 60 && it.isRecording
        }
    }

    /**
     * Same rule as bookmarks, except the sport check is isTagCreationSupported.
     */
    private fun isTagEventAllowed(sessionTimeMs: Long): Boolean {
        return courtActivityStatusLiveMutable.value.let {
            if (it !is CourtActivityStatus.Running) return@let false
            val currentUserParticipator = getCurrentUserParticipator(it.smartCourt)
            it.isUserInSession && (currentUserParticipator?.userRole == ParticipatorRole.COACH_ADMIN
                    || currentUserParticipator?.userRole == ParticipatorRole.ADMIN)
                    && TaggingHelper.isTagCreationSupported(
                it.smartCourt.sportType ?: SportType.MultiSport
            )
                    && getSessionTimeSec() > 60 && it.isRecording
        }
    }

    private fun isReplayAllowed(
            sessionTimeMs: Long,
            courtStatus: CourtActivityStatus.Running
    ): Boolean {

        // Any role other than PARTICIPANT passes. That includes a user missing from the list,
        // whose null role is not PARTICIPANT; membership is then enforced by isUserInSession.
        val isStartedSessionOrCoacherOrAdmin =
                courtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }?.userRole != ParticipatorRole.PARTICIPANT
        if (!courtStatus.isUserInSession || !isStartedSessionOrCoacherOrAdmin) return false

        // Also needs a cloud station or a non-blank wifi name, more than 30 000 ms elapsed, and
        // recording on.
        return (facilityQrLiveMutable.value?.settings?.isCloudQrStation == true
                || !facilityQrLiveMutable.value?.settings?.wifiName.isNullOrBlank())
                && sessionTimeMs > timeWhenReplayAvailableMs && courtStatus.isRecording
    }

    private fun isSharePrivateStreamAvailable(
            courtStatus: CourtActivityStatus
    ): Boolean {
        // Uses the same role test as replay, plus Running, the user in the session, and a
        // non-empty deep link.
        return courtStatus.smartCourt.schedule?.participators?.find { it.id == idOfUser }?.userRole != ParticipatorRole.PARTICIPANT &&
                (courtStatus is CourtActivityStatus.Running) && courtStatus.isUserInSession && liveStreamDeepLink.isNotEmpty()
    }

    fun isUserMenuAvailableForUser(): Boolean {
        // Recomputes the status from the selected court. It is false with no court and for any
        // status other than Running.
        return selectedSmartCourt?.toCourtActivity(
                idOfUser, facilityQrLiveMutable.value
        )?.let {
            if (it !is CourtActivityStatus.Running) return@let false
            it.isUserInSession && !getIsUserAthlete()
        } ?: false
    }

    private fun getIsUserAthlete(): Boolean {
        return getCurrentUserParticipator()?.userType == Player
    }

    private fun getSessionTimeSec(): Int {
        // Whole seconds, with 1000 ms or less reported as 0; for example, 61 500 ms gives 61.
        return (sessionTimeLive.value?.let {
            if (it > 1000L) it / 1000 else 0L
        } ?: 0L).toInt()
    }

    private fun stopSessionTimer() {
        // Does nothing when no timer has been started.
        sessionTimerJob?.cancel()
    }

    fun getSessionTiming(): String {
        val schedule = selectedSmartCourt?.schedule
        // While Running it shows the time since goingAt (or the scheduled start) over the
        // scheduled length. For example, a start at 10:00, an end at 11:00 and now at 10:15 give
        // 00:15:00 / 01:00:00.
        if (courtActivityStatusLive.value is CourtActivityStatus.Running && schedule != null) {
            val start = schedule.startTimeMs
            val sessionStart = schedule.session?.goingAt ?: start
            val end = schedule.endTimeMs
            val diffSession = end - start
            return Time(TimeSpan((DateTime.currentTimeMillis() - sessionStart).toDouble())).format(TimeFormat.FORMAT_TIME) + " / " +
                    Time(TimeSpan(diffSession.toDouble())).format(TimeFormat.FORMAT_TIME)
        }
        // Otherwise it shows zero elapsed over the court's configured duration, with a missing
        // duration shown as 0 hours and 0 minutes.
        val startStr = "00:00:00"
        val end = selectedSmartCourt?.settings?.durationTime
        return "$startStr / ${timeToString((end?.hours ?: 0), end?.minutes ?: 0)}"
    }

    fun getFacilityWifiName(): String? {
        return facilityQrLiveMutable.value?.settings?.wifiName
    }

    fun getFacilityWifiPass(): String? {
        return facilityQrLiveMutable.value?.settings?.wifiPassword
    }

    private fun setSessionControlsEnabling(
            bookmark: Boolean,
            tagEvent: Boolean,
            replay: Boolean,
            settings: Boolean,
            share: Boolean,
            addUsers: Boolean,
            actionButton: Boolean,
    ) {
        isBookmarkEnabledMutableLive.value = bookmark
        isTagEventEnabledMutableLive.value = tagEvent
        isReplayEnabledMutableLive.value = replay
        isSettingsEnabledMutableLive.value = settings
        isShareEnabledMutableLive.value = share
        isAddUsersEnabledMutableLive.value = addUsers

        // Shown for a running session when the court has role type 2998 or the session is not a highlight
        isAddUsersVisibleMutableLive.value = selectedSmartCourt?.toCourtActivity(
                        userRepository.getUserId(), facilityQrLiveMutable.value
                ) is CourtActivityStatus.Running && (selectedSmartCourt?.roles?.firstOrNull { it.typeId == 2998 } != null
                        || selectedSmartCourt?.schedule?.isHighLight == false)

        // Facility coaches always get an enabled action button whatever the status; with no
        // facility, id -1 is checked.
        isActionButtonEnabledMutableLive.value = if (userRepository.isUserFacilityCoach(facilityQrLiveMutable.value?.id ?: -1)) true
                else actionButton
    }

    private fun hasVarlightRole(): Boolean {
        // Role type 800 on the selected court switches onLiveReplayClick to the iPad VarLight
        // route.
        return selectedSmartCourt?.roles?.any { it.typeId == 800 } ?: false
    }

    private fun isUserFacilityCoach(): Boolean {
        return facilityQrLiveMutable.value?.let {
            userRepository.isUserFacilityCoach(it.id)
        } ?: false
    }

    private fun isCurrentUserStartedSession(): Boolean {
        // Looks up the repository user among the participants of the published status. It returns
        // that participant's isScheduleAdmin, or false when the user is not found.
        val currentUserId = userRepository.getUserId()
        courtActivityStatusLiveMutable.value?.smartCourt?.schedule?.participators
            ?.firstOrNull { it.id == currentUserId }?.let {
                return it.isScheduleAdmin
            } ?: return false
    }

    private fun isUserPaid(
        userId: Int,
        court: SmartCourt,
        schedules: List<Long>,
        isFromBackground: Boolean = false
    ) {
        // Fetches the user's highlight purchases for the court. Any response that is not Success
        // ends the coroutine without further action.
        viewModelScope.launch {
            setLoadingState(true)
            val purchaseResponse = useCases.getHighlightsPurchases(
                court.id,
                userRepository.getUserId(),
                userRepository.isStagingServer(),
            )
            if (purchaseResponse is Response.Success) {
                val purchases = purchaseResponse.data
                // A subscription counts when its price covers this facility and its lowercased
                // status is active or activebutcancelatperiodend. If any such subscription exists,
                // all given schedules are joined.
                val activeSubscriptions = purchases?.filter { highlight ->
                    highlight.subscription?.price?.facilities?.any { it.id == facilityQrLiveMutable.value?.id } == true
                }?.filter {
                    it.subscription?.status?.lowercase() == "active" || it.subscription?.status?.lowercase() == "activebutcancelatperiodend"
                }

                if (true == activeSubscriptions?.isNotEmpty()) {
                    viewModelScope.launch {
                        joinSchedulesAsAdmin(schedules, userId)
                    }
                } else {
                    // Purchase states 0 and 1 count as a purchase made for this court
                    val usersCourtPurchases = purchases?.filter { highlight ->
                        (highlight.purchaseStateId == 0 || highlight.purchaseStateId == 1) && highlight.liveCourtId == court.id
                    } ?: emptyList()
                    // Otherwise it looks for a purchase in state 0 or 1 for this court whose
                    // scheduleId matches the court's current schedule. The match uses
                    // court.schedule, not the passed ids.
                    val purchaseForSchedule =
                        usersCourtPurchases.filter { highlight -> highlight.scheduleId?.toLong() == court.schedule?.id }
                    if (purchaseForSchedule.isNotEmpty()) {
                        viewModelScope.launch {
                            joinSchedulesAsAdminAlt(schedules, userId)
                        }
                    } else {
                        // With nothing paid, a foreground request opens the payment page, and a
                        // background request only clears loading.
                        if (!isFromBackground) {
                            joinInitiated = true
                            openJoinPurchase(court.id)
                        }
                        setLoadingState(false)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun openJoinPurchase(courtId: Int) {
        viewModelScope.launch {
            val facilityQr = facilityQrLiveMutable.value

            // Serializes a PaymentContext for this facility and court, with the literal HighLight,
            // to JSON. The UTF-8 bytes are Base64-encoded and appended to the payment/ route. With
            // no facility, empty strings and id 0 are sent.
            val encodedPaymentArgs = Json.encodeToString<PaymentContext>(
                PaymentContext(
                    facilityQr?.facilityName.orEmpty(),
                    facilityQr?.id ?: 0,
                    courtId,
                    courtActivityStatusLiveMutable.value?.smartCourt?.displayName.orEmpty(),
                    "HighLight",
                    userRepository.getUserId(),
                    facilityQr?.countryName.orEmpty(),
                    facilityQr?.cityName.orEmpty(),
                    true
                )
            ).encodeToByteArray().let { Base64.encode(it) }
            navigate(NavigationEvents.OpenWebToJoin("payment/$encodedPaymentArgs"))
        }
    }

    /**
     * Holds only CreateBookmarkEvent. Its creationTime is elapsed session ms, not a wall-clock
     * time.
     */
    sealed class BookmarkCreationEvent {
        data class CreateBookmarkEvent(val sportType: SportType, val sessionId: Long, val creationTime: Long, val customName: String?)
    }

    /**
     * Null until the facility flow has delivered a facility.
     */
    override val facilityId: Int?
        get() = facilityQrLiveMutable.value?.id

	/**
	 * Targets emitted through navigate; each data class carries everything its destination needs
	 * from this view model.
	 */
	sealed class NavigationEvents {
		object HideStopJoinDialog : NavigationEvents()
		
		object HideMPCClipReady : NavigationEvents()
		
		data class OpenCreationEventsEvent(
				val sessionId: Long,
				val stationId: Int,
				val facilityId: Int,
				val loginId: Int,
				val sportType: SportType
		) : NavigationEvents()
		
		data class OpenInstantReplayEvent(
				val sessionName: String,
				val facilityId: Int,
				val sessionId: Long,
				val stationId: Int,
				val loginId: Long,
				val isCloudStation: Boolean,
				val wifiName: String?,
				val wifiPass: String?,
				val sportType: SportType
		) : NavigationEvents()
		
		object OpenPreviousScreen : NavigationEvents()
		
		data class OpenAddUsersEvent(val loginId: Long, val sportType: SportType) : NavigationEvents()
		
		/**
		 * The generated equals compares IntArray by reference, so two events with equal ids are
		 * not equal.
		 */
		data class OpenQrLoginSettingsEvent(
				val facilityId: Int,
				val smartCourtIds: IntArray,
				val settingsType: QrLoginSettingsType
		) : NavigationEvents()

        data class OpenWebToJoin(val url: String): NavigationEvents()
        data class SharePrivateStreamEvent(val deepLinkUrl: String): NavigationEvents()
        data class OpenVarLight(val sessionName: String,
                                val facilityId: Int,
                                val sessionId: Long,
                                val stationId: Int,
                                val loginId: Long,
                                val isCloudStation: Boolean,
                                val wifiName: String?,
                                val wifiPass: String?,
                                val sportType: SportType,
                                val rtmpStreamUrl: String): NavigationEvents()
        object ShowStopSessionDialog: NavigationEvents()
        /**
         * Emitted on every tick once the join stop time has passed and the user is not in the
         * session.
         */
        data class ShowStopJoinDialog(val status: CourtActivityStatus) : NavigationEvents()
        data class ShowHighlightCreatedNotification(val message: String) : NavigationEvents()
        data class ShowSessionStartWarning( val id: Long, val notificationType: CommonNotification.CommonType, val message:String?) : NavigationEvents()
        data class ShowMPCIntegrationScreen(
            val eventId: Long,
            val mpcInteractionType: MPCInteractionType,
            val clipUrl: String?
        ) : NavigationEvents()
        data class ShowMPCClipReady(val eventInfo: MPCUserEvent) : NavigationEvents()
        data class ShowNewHighlight(val sessionId: Int, val videoId: Int) : NavigationEvents()
	}

	/**
	 * The request methods here post IOError, UndefinedError, and GenericError with the server
	 * message.
	 */
	sealed class Errors {
		object UndefinedError : Errors()
		object IOError : Errors()
		data class GenericError(val message: String?) : Errors()
		data class FacilityShutDownTimeError(
				val terminationTime: String,
				val startUpTime: String
		) : Errors()
		
		data class FailedToStartSessionError(
				val started: List<SmartCourtSchedule>,
				val failed: List<CreationModelErrorResponse>
		) : Errors()
	}
}
