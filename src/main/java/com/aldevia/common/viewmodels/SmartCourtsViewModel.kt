/*
 * Drives a smart-court screen for one facility by subscribing, in loadFacility, to facility,
 * notification, purchase-id and MPC flows from QrLoginUseCases, with facility emissions handed to
 * SmartCourtsFacilityQrCollector and initRelatedFacilityData rebuilding courts, counters and the
 * multi-court flag from a FacilityQr. The visible list goes into userVisibleCourtsLiveMutable, and
 * a mediator republishes it sorted by display name; filter clicks change the selection mode and
 * rebuild it from allCourts. Action clicks branch on status, session age, membership and role into
 * stop dialogs, joins, admin joins or a purchase check that can open a Base64 payment path. UI
 * reactions leave as NavigationEvents through navigate, failures as Errors through postError, and
 * court actions requested before facility data exists wait in a cache.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActionType
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.entities.payment.PaymentContext
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MediatorLiveData
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.SmartCourtFilter
import com.soywiz.klock.DateTime

import io.ktor.utils.io.core.toByteArray

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The generic arguments tie the base class's navigate and postError calls to this class's
 * NavigationEvents and Errors types, which is why every UI signal below is one of the nested
 * sealed cases.
 */
class SmartCourtsViewModel(
    // in common module classes are not required to define "public" qualifier and are "public" by default
    internal val useCases: QrLoginUseCases,
    internal val userRepository: UserRepository,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics
) : QrLoginCommunicationViewModel<SmartCourtsViewModel.NavigationEvents, SmartCourtsViewModel.Errors>(
    communicationUseCase,
    purchaseUseCase
) {
    /**
     * Failure cases posted through postError; the three request helpers map Response.IOError,
     * Response.UndefinedError and Response.Error one-to-one onto IOError, UndefinedError and
     * GenericError, passing the response message through.
     */
    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        data class GenericError(val message: String?) : Errors()
        /**
         * Pairs the schedules that did start with the creation errors returned for those that did
         * not.
         */
        data class FailedToStartSessionError(
            val started: List<SmartCourtSchedule>,
            val failed: List<CreationModelErrorResponse>
        ) : Errors()

        data class FacilityShutDownTimeError(
            val terminationTime: String,
            val startUpTime: String
        ) : Errors()
    }

    /**
     * One-shot commands for the screen, each emitted through navigate.
     */
    sealed class NavigationEvents {
        /**
         * smartCourtIds is an IntArray, so the generated equals and hashCode of this data class
         * compare it by reference: two events with equal IDs are not equal.
         */
        data class OpenQrLoginSettingsEvent(
            val facilityId: Int, val smartCourtIds: IntArray,
            val settingsType: QrLoginSettingsType
        ) : NavigationEvents()

        object HideNotifications : NavigationEvents()

        /**
         * extras and itemPosition are forwarded unchanged from onExpandCourtClick.
         */
        data class OpenQrLoginEvent(
            val facilityId: Int,
            val smartCourtId: Int,
            val extras: Any?,
            val itemPosition: Int?
        ) : NavigationEvents()

        data class OpenBatchControlEvent(val facilityId: Int) : NavigationEvents()
        data class ShowStopSessionDialog(val courtStatus: CourtActivityStatus) : NavigationEvents()
        data class OpenWebToJoin(val url: String) : NavigationEvents()
        data class ShowNewHighlight(val sessionId: Int, val videoId: Int) : NavigationEvents()
        data class ShowHighlightCreatedNotification(val message: String) : NavigationEvents()
        data class ShowSessionStartWarning(
            val notificationType: CommonNotification.CommonType,
            val message: String?
        ) : NavigationEvents()
        /**
         * type is SHARE when the user's MPC integration reports isConnected true and CONNECT_SHARE
         * otherwise, as chosen in mpcClipConfirmPressed.
         */
        data class ShowMPCIntegration(
            val eventId: Long,
            val type: MPCInteractionType,
            val clipUrl: String?
        ) : NavigationEvents()
        /**
         * Sent by the MPC events collector in init with the first event of a non-empty list;
         * HideMPCClipReady is sent for an empty one.
         */
        data class ShowMPCClipReady(val eventInfo: MPCUserEvent) : NavigationEvents()
        object HideMPCClipReady : NavigationEvents()
    }

    // region facility data
    internal val facilityQrMutable = MutableObservable<FacilityQr>()
    /**
     * Assigned at the end of initRelatedFacilityData, so every toCourtActivity call made earlier
     * in that method still sees the previous facility (null on the first load); it also backs
     * facilityId and the payment context.
     */
    private val facilityQrLiveMutable = MutableObservable<FacilityQr>()
    val facilityQrLive: Observable<FacilityQr> = facilityQrLiveMutable
    /**
     * Set only by joinAfterPurchase and never reset in this class; once true,
     * isNeedToShowJoinStopDialog returns false for every court.
     */
    private var joinPurchased: Boolean = false

    /**
     * Re-runs the purchase check for the court saved by the last onActionButtonClick or
     * joinAfter25, passing isFromBackground true so a still-missing purchase does not reopen the
     * payment page; a court without a schedule sends -1.
     */
    fun joinAfterPurchase() {
        joinPurchased = true
        currentCourtStatus?.let {
            isUserPaid(
                userRepository.getUserId(),
                it.smartCourt,
                listOf(it.smartCourt.schedule?.id ?: -1L),
                true
            )
        }
    }

    /**
     * Statuses for all courts of the facility, unfiltered, used to look up a single court by id
     * for the settings type and the payment court name.
     */
    private val courtActivitiesLive = MutableObservable<List<CourtActivityStatus>>()
    private val userVisibleCourtsLiveMutable = MutableObservable<List<CourtActivityStatus>>()
    /**
     * Receives the filtered, priority-ordered list from userVisibleCourtsLiveMutable and
     * republishes it sorted by displayName; sortedBy is stable, so courts with equal names keep
     * the priority order from courtsToCourtsActivity.
     */
    private val userVisibleCourtsMediatorMutable = MediatorLiveData<List<CourtActivityStatus>>()
    val userVisibleCourtsLive: Observable<List<CourtActivityStatus>> =
        userVisibleCourtsMediatorMutable
    /**
     * Last full court list; initRelatedFacilityData compares it with the incoming list before
     * replacing its contents.
     */
    private val allCourts = arrayListOf<SmartCourt>()

    // region facility data
    private val allCourtsCountLiveMutable = MutableObservable<Int>()
    val allCourtsCountLive: Observable<Int> = allCourtsCountLiveMutable

    private val readyToStartCourtsCountLiveMutable = MutableObservable<Int>()
    val readyToStartCourtsCountLive: Observable<Int> = readyToStartCourtsCountLiveMutable

    private val myCourtsCountLiveMutable = MutableObservable<Int>()
    val myCourtsCountLive: Observable<Int> = myCourtsCountLiveMutable

    private val occupiedCourtsCountLiveMutable = MutableObservable<Int>()
    val occupiedCourtsCountLive: Observable<Int> = occupiedCourtsCountLiveMutable

    private val isMultiCourtModeLiveMutable = MutableObservable<Boolean>()
    val isMultiCourtModeLive: Observable<Boolean> = isMultiCourtModeLiveMutable

    private val courtSelectionModeLiveMutable =
        MutableObservable<CourtSelectionMode>(CourtSelectionMode.All)
    val courtSelectionModeLive: Observable<CourtSelectionMode> = courtSelectionModeLiveMutable

    /**
     * Supplied from outside this class; while it is null, every selection mode other than All
     * yields an empty list.
     */
    internal var smartCourtFilter: SmartCourtFilter? = null

    /**
     * Pending action and court IDs held until facility data exists; initRelatedFacilityData
     * replays them through applyCourtsAction.
     */
    private var courtsIdCached: IntArray? = null
    private var courtActionCached: CourtActionType? = null
    /**
     * Last applied action and IDs, used to skip an identical repeat; JoinToSession and StopSession
     * clear them after running, so the repeat check only blocks repeated StartSession calls.
     */
    private var courtsIdHistory: IntArray = IntArray(0)
    private var courtActionHistory: CourtActionType? = null

    /**
     * Set to true by checkIsUserWasRemoved when the user disappears from a still-running session
     * they were part of.
     */
    val userWasRemovedEventLive = SingleEventObservable<Boolean>()

    /**
     * Set when isUserPaid opens the payment page; the purchase-id collector consumes it once and
     * calls joinAfterPurchase.
     */
    var joinInitiated = false

    /**
     * Head of the latest notifications list, or null when the list is empty; read by
     * currentNotificationGotIt and watchHighlightClick.
     */
    internal var currentNotification: CommonNotification? = null
    internal var currentCourtStatus: CourtActivityStatus? = null
    /**
     * Holds the flag from loadFacility; initRelatedFacilityData skips the removal check once when
     * it is false and then sets it back to true.
     */
    private var isNeedToChekIsUserDroppedFromSession = true

    init {
        // Example: with the Occupied filter on, a facility update that leaves no occupied court
        // produces an empty list, so the mode resets to All and the full list is pushed through
        // this same source; in All mode an empty list does not trigger it again.
        userVisibleCourtsMediatorMutable.addSource(userVisibleCourtsLiveMutable) { courts ->
            val sortedCourts = courts.asSequence().sortedBy { it.smartCourt.displayName }.toList()
            userVisibleCourtsMediatorMutable.value = sortedCourts
            if (sortedCourts.isEmpty() && courtSelectionModeLiveMutable.value != CourtSelectionMode.All) {
                onFilterShowAllCourtsClick()
            }
        }

        // Started without waiting; nothing in this class awaits this call before reading
        // integrations.
        viewModelScope.launch {
            useCases.getUserThirdPartyIntegrations()
        }
        viewModelScope.launch {
            // Only the first MPC event is shown; an empty list hides the clip-ready UI.
            useCases.getMPCEventsFlow().collect { navigate(it.firstOrNull()?.let { event -> NavigationEvents.ShowMPCClipReady(event) } ?: NavigationEvents.HideMPCClipReady) }
        }
    }

    /**
     * Passes the id of the first visible court, widened to Long, to updateFullFacilityData;
     * nothing happens when the visible list is empty or not yet set.
     */
    fun updateCourts() {
        viewModelScope.launch {
            val id = userVisibleCourtsMediatorMutable.value?.firstOrNull()?.smartCourt?.id
            id?.let { useCases.updateFullFacilityData(it.toLong()) }
        }
    }

    /**
     * Each call launches new collectors on viewModelScope; nothing here cancels collectors started
     * by earlier calls, including the retry from initRelatedFacilityData.
     */
    fun loadFacility(facilityId: Int, checkIsUserDropped: Boolean = true) {
        isNeedToChekIsUserDroppedFromSession = checkIsUserDropped
        viewModelScope.launch { useCases.getUserMPCEvents() }
        // Schedules and wizards are loaded only when the requested facility differs from the one
        // already held, or none is held.
        if (facilityQrMutable.value == null || facilityQrMutable.value?.id != facilityId) {
            viewModelScope.launch {
                setLoadingState(true)
                val facilityQrFlow = useCases.getFacilityFlowById(facilityId)
                if (facilityQrFlow == null) {
                    setLoadingState(false)
                    return@launch
                }
                // replayCache.first() throws NoSuchElementException if the flow has no cached
                // value yet.
                useCases.loadSchedulesAndWizards(facilityQrFlow.replayCache.first())
                setLoadingState(false)
            }
        }
        viewModelScope.launch {
            val facilityQrFlow = useCases.getFacilityFlowById(facilityId)
            if (facilityQrFlow == null) {
                return@launch
            }
            // Content of the collect function will be executed when value is available.
            facilityQrFlow.collect(SmartCourtsFacilityQrCollector(this@SmartCourtsViewModel, facilityId))
        }
        viewModelScope.launch {
            // The first notification decides the UI: none hides notifications, one with a videoId
            // announces a highlight (a null message becomes an empty string), any other is shown
            // as a session-start warning.
            useCases.getNotificationsFlow().collect { notifications ->
                val notification = notifications.firstOrNull()
                currentNotification = notification
                when {
                    notification == null -> navigate(NavigationEvents.HideNotifications)
                    notification.videoId != null -> handleNewHighlightNotification(notification.message ?: "")
                    else -> handleSessionStartNotification(notification)
                }
            }
        }

        viewModelScope.launch {
            val flow = useCases.getPurchaseIdFlow()
            // The flag is cleared before joining so a later purchase-id emission does not trigger
            // a second join.
            flow.collect { purchaseId ->
                if (purchaseId != null && joinInitiated) {
                    joinInitiated = false
                    joinAfterPurchase()
                }
            }
        }
    }

    /**
     * Removes the notification held at the time of the click; the collector then replaces
     * currentNotification with the next head of the list.
     */
    fun currentNotificationGotIt() {
        currentNotification?.let {
            viewModelScope.launch {
                useCases.removeNotification(it)
            }
        }
    }

    /**
     * Navigation happens only when both sessionId and videoId are present, but notifications of
     * the same type are removed in either case.
     */
    fun watchHighlightClick() {
        if (currentNotification?.sessionId != null && currentNotification?.videoId != null) {
            navigate(
                NavigationEvents.ShowNewHighlight(
                    sessionId = currentNotification!!.sessionId!!,
                    videoId = currentNotification!!.videoId!!
                )
            )
        }
        currentNotification?.let { notification ->
            viewModelScope.launch {
                useCases.removeNotificationByType(notification.type)
            }
        }
    }

    internal fun handleSessionStartNotification(sessionStartWarning: CommonNotification) {
        navigate(
            NavigationEvents.ShowSessionStartWarning(
                notificationType = sessionStartWarning.type,
                message = sessionStartWarning.message
            )
        )
    }

    internal fun handleNewHighlightNotification(message: String) {
        navigate(
            NavigationEvents.ShowHighlightCreatedNotification(message)
        )
    }

    // Facility Loading
    override val facilityId: Int?
        get() = facilityQrLiveMutable.value?.id

    /**
     * Order matters: the removal check must compare against allCourts before it is cleared and
     * refilled with the new courts.
     */
    internal fun initRelatedFacilityData(facilityData: FacilityQr) {
        val newCourts = facilityData.smartCourts
        val oldCourts = allCourts

        // Check each court in old list against new list
        if (isNeedToChekIsUserDroppedFromSession) {
            checkIsUserWasRemoved(oldCourts, newCourts)
        } else {
            isNeedToChekIsUserDroppedFromSession = true
        }

        allCourts.clear()
        allCourts.addAll(newCourts)
        val courtSelectionMode = courtSelectionModeLiveMutable.value ?: CourtSelectionMode.All
        val selectedCourts = getCourtsBySelectionMode(allCourts, courtSelectionMode)
        val listStatus = courtsToCourtsActivity(selectedCourts)

        // The visible list is replaced only when the first selected court has non-null settings;
        // otherwise the previous list stays on screen.
        listStatus.firstOrNull()?.smartCourt?.settings?.let {
            userVisibleCourtsLiveMutable.value = listStatus
        }

        // When nothing is visible yet, the facility is loaded again with the default removal check
        // enabled.
        if (userVisibleCourtsLiveMutable.value.isNullOrEmpty()) {
            facilityQrMutable.value?.let {
                // repeat request if current one returned empty data
                loadFacility(it.id)
            }
        }

        allCourtsCountLiveMutable.value = allCourts.size
        readyToStartCourtsCountLiveMutable.value =
            smartCourtFilter?.getReadyCourts(allCourts)?.size ?: 0
        myCourtsCountLiveMutable.value = smartCourtFilter?.getMySessionsCourts(allCourts)?.size ?: 0
        occupiedCourtsCountLiveMutable.value = smartCourtFilter?.getOccupiedCourts(allCourts)?.size ?: 0
        // isMultiCourt reads the three counters just assigned, so it must run after them.
        isMultiCourtModeLiveMutable.value = isMultiCourt()
        // Replays an action cached before facility data existed; with nothing cached it returns
        // immediately.
        applyCourtsAction(courtActionCached, courtsIdCached)

        facilityQrLiveMutable.value = facilityData
        // Unlike the lists built above, these statuses use the facility assigned on the previous
        // line.
        courtActivitiesLive.value = facilityData.smartCourts.map {
            it.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value)
        }

    }

    fun onBatchControlClick() {
        analytics.sendAnalyticEvent(eventName = "smartcourts_batch_control_button_click")
        facilityQrMutable.value?.let {
            navigate(NavigationEvents.OpenBatchControlEvent(it.id))
        }
    }

    fun onCourtSettingsClick(smartCourtId: Int) {
        analytics.sendAnalyticEvent(eventName = "smartcourts_settings_button_click")

        // Running maps to EditSettingsType; any other status, or a court id not found, maps to
        // SessionSettingsType.
        val isActiveSession =
            courtActivitiesLive.value?.firstOrNull { it.smartCourt.id == smartCourtId } is CourtActivityStatus.Running
        facilityQrMutable.value?.let { facilityData ->
            val settingType =
                if (isActiveSession) QrLoginSettingsType.EditSettingsType else QrLoginSettingsType.SessionSettingsType
            navigate(
                NavigationEvents.OpenQrLoginSettingsEvent(
                    facilityData.id, intArrayOf(smartCourtId),
                    settingsType = settingType
                )
            )
        }
    }

    fun onExpandCourtClick(smartCourtId: Int, extras: Any?, itemPosition: Int?) {
        facilityQrMutable.value?.let { facilityData ->
            analytics.sendAnalyticEvent(eventName = "smartcourts_card_expanding_tap")

            navigate(
                NavigationEvents.OpenQrLoginEvent(
                    facilityId = facilityData.id,
                    smartCourtId = smartCourtId,
                    extras = extras,
                    itemPosition = itemPosition
                )
            )
        }
    }

    /**
     * Each filter handler sets the mode first and then rebuilds the visible list from allCourts;
     * the mediator handles sorting.
     */
    fun onFilterShowAllCourtsClick() {
        courtSelectionModeLiveMutable.value = CourtSelectionMode.All
        val courts = getCourtsBySelectionMode(allCourts, CourtSelectionMode.All)
        userVisibleCourtsLiveMutable.value = courtsToCourtsActivity(courts)
    }

    fun onFilterShowReadyCourtsClick() {
        courtSelectionModeLiveMutable.value = CourtSelectionMode.ReadyToStart
        val courts = getCourtsBySelectionMode(allCourts, CourtSelectionMode.ReadyToStart)
        userVisibleCourtsLiveMutable.value = courtsToCourtsActivity(courts)
    }

    fun onFilterShowMySessionsCourtsClick() {
        courtSelectionModeLiveMutable.value = CourtSelectionMode.MyActiveSessions
        val courts = getCourtsBySelectionMode(allCourts, CourtSelectionMode.MyActiveSessions)
        userVisibleCourtsLiveMutable.value = courtsToCourtsActivity(courts)
    }

    fun onFilterShowOccupiedCourtsClick() {
        courtSelectionModeLiveMutable.value = CourtSelectionMode.Occupied
        val courts = getCourtsBySelectionMode(allCourts, CourtSelectionMode.Occupied)
        userVisibleCourtsLiveMutable.value = courtsToCourtsActivity(courts)
    }

    /**
     * Example: court 5 running schedule 9 with the user among participators, then an update where
     * court 5 still runs schedule 9 without the user, fires the event; a changed schedule id, a
     * non-running state or a court missing from the new list fires nothing.
     */
    private fun checkIsUserWasRemoved(
        oldCourtsList: List<SmartCourt>,
        newCourtsList: List<SmartCourt>
    ) {
        oldCourtsList.forEach { old ->
            // Find matching court in new list
            val new = newCourtsList.firstOrNull { it.id == old.id }

            if (new != null) {
                // Compare their states using the same transformation logic
                val oldState = old.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value)
                val newState = new.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value)

                // Check if user was in old session but not in new session
                if (oldState is CourtActivityStatus.Running &&
                    newState is CourtActivityStatus.Running &&
                    oldState.smartCourt.schedule?.id == newState.smartCourt.schedule?.id
                ) {
                    // Check participators
                    val userId = userRepository.getUserId()
                    val wasInSession = oldState.smartCourt.schedule?.participators
                        ?.any { it.id == userId } == true

                    val isInSession = newState.smartCourt.schedule?.participators
                        ?.any { it.id == userId } == true

                    if (wasInSession && !isInSession) {
                        userWasRemovedEventLive.value = true
                    }
                }
            }
        }
    }
    // endregion

    private fun getCourtsBySelectionMode(
        courtsList: List<SmartCourt>,
        selectionMode: CourtSelectionMode
    ): List<SmartCourt> {
        // All returns the list unchanged; every other mode needs smartCourtFilter and becomes
        // empty without it.
        return when (selectionMode) {
            CourtSelectionMode.All -> courtsList
            CourtSelectionMode.ReadyToStart -> smartCourtFilter?.getReadyCourts(courtsList)
                ?: emptyList()

            CourtSelectionMode.MyActiveSessions -> smartCourtFilter?.getMySessionsCourts(courtsList)
                ?: emptyList()

            CourtSelectionMode.Occupied -> smartCourtFilter?.getOccupiedCourts(courtsList) ?: emptyList()
        }
    }

    /**
     * Builds a priority order: the user's Running, Starting, Stopping courts, then others'
     * Starting, Stopping, Running, then ReadyToStart, Offline, Locked; a status matching none of
     * these nine filters is dropped from the result.
     */
    private fun courtsToCourtsActivity(smartCourts: List<SmartCourt>): List<CourtActivityStatus> {
        val courts = smartCourts.map {
            it.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value)
        }
        val sortedCourts = arrayListOf<CourtActivityStatus>()
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Running && it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Starting && it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Stopping && it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Starting && !it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Stopping && !it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Running && !it.isUserInSession })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.ReadyToStart })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Offline })
        sortedCourts.addAll(courts.filter { it is CourtActivityStatus.Locked })
        return sortedCourts
    }

    /**
     * True only for a Running court the user is not in, when the user is not a coach of this
     * facility and no purchase-triggered join happened during this view model's lifetime.
     */
    fun isNeedToShowJoinStopDialog(status: CourtActivityStatus): Boolean {
        if (status !is CourtActivityStatus.Running) return false
        return status.isUserInSession == false && !isUserFacilityCoach() && !joinPurchased
    }

    /**
     * Example with qrJoinStopTime unset (1,500,000 ms): after 600,000 ms a member sees the stop
     * dialog only if they are schedule admin or coach, and a non-member joins normally; after
     * 1,800,000 ms a member always sees it and a non-member joins as admin.
     */
    fun onActionButtonClick(courtStatus: CourtActivityStatus) {
        currentCourtStatus = courtStatus

        // ReadyToStart opens session settings; Running follows the timing rules below; every other
        // status only records currentCourtStatus.
        if (courtStatus is CourtActivityStatus.ReadyToStart) {
            onCourtSettingsClick(courtStatus.smartCourt.id)
        } else if (courtStatus is CourtActivityStatus.Running) {
            // Elapsed time since the real session start, compared below with the facility's
            // join/stop threshold.
            val activeStartTime = DateTime.currentTimeMillis() - courtStatus.realSessionStartTime
            val stopSessionTransitionTime = facilityQrMutable.value?.settings?.qrJoinStopTime ?: 1500000L // 25 minutes
            if (courtStatus.isUserInSession) {
                if (activeStartTime < stopSessionTransitionTime) {
                    if (isCurrentUserStartedSession() || isUserFacilityCoach()) {
                        navigate(NavigationEvents.ShowStopSessionDialog(courtStatus))
                    }
                } else {
                    navigate(NavigationEvents.ShowStopSessionDialog(courtStatus))
                }
            } else {
                if (activeStartTime < stopSessionTransitionTime) {
                    courtStatus.smartCourt.schedule?.let {
                        onJoinToSessionClick(it, courtStatus.smartCourt)
                    }
                } else {
                    courtStatus.smartCourt.schedule?.let {
                        onJoinToSessionAsAdminClick(it, courtStatus.smartCourt)
                    }
                }
            }
        }
    }

    /**
     * Highlight schedules are stopped with makeBundleStop under a loading state; other schedules
     * go through onEndSessionClick, which also sends analytics; a court without a schedule does
     * nothing.
     */
    fun onStopSessionConfirmed(courtStatus: CourtActivityStatus) {
        val schedule = courtStatus.smartCourt.schedule
        if (schedule != null && schedule.isHighLight == true) {
            viewModelScope.launch {
                setLoadingState(true)
                useCases.makeBundleStop(schedule.id)
                setLoadingState(false)
            }
        } else if (schedule != null) {
            onEndSessionClick(schedule)
        }
    }

    /**
     * Reads only the replay cache; if no integrations are cached or there is no MPC entry, nothing
     * is shown, and isConnected null counts as not connected.
     */
    fun mpcClipConfirmPressed(id: Long, clipUrl: String?) {
        viewModelScope.launch {
            val flow = useCases.getUserThirdPartyIntegrationsFlow()
            val list = flow.replayCache.firstOrNull()
            list?.firstOrNull {
                it.integrationType == UserThirdPartyIntegrationType.MPC
            }?.let {
                if (it.isConnected == true) {
                    navigate(NavigationEvents.ShowMPCIntegration(id, MPCInteractionType.SHARE, clipUrl))
                } else {
                    navigate(NavigationEvents.ShowMPCIntegration(id, MPCInteractionType.CONNECT_SHARE, clipUrl))
                }
            }
        }
    }

    fun mpcClipCancelPressed(id: Long) {
        viewModelScope.launch {
            useCases.dismissMPCEvent(id)
        }
    }

    /**
     * Skips the timing check of onActionButtonClick and always takes the admin join path,
     * recording the court for a later joinAfterPurchase.
     */
    fun joinAfter25(status: CourtActivityStatus) {
        currentCourtStatus = status
        status.smartCourt.schedule?.let {
            onJoinToSessionAsAdminClick(it, status.smartCourt)
        }
    }

    fun stopAfter25(status: CourtActivityStatus) {
        onStopSessionConfirmed(status)
    }

    /**
     * Returns isScheduleAdmin of the current user among participators of the first visible court's
     * schedule, false when the user is not listed or data is missing; first() throws if the
     * visible list is empty.
     */
    private fun isCurrentUserStartedSession(): Boolean {
        val loggedInUserId = userRepository.getUserId()
        return userVisibleCourtsLiveMutable.value?.first()?.smartCourt?.schedule?.participators?.firstOrNull { p ->
            p.id == loggedInUserId
        }?.isScheduleAdmin ?: false
    }

    private fun onEndSessionClick(schedules: SmartCourtSchedule) {
        analytics.sendAnalyticEvent(eventName = "smartcourts_stop_session_button_click")
        endSessions(schedules)
    }

    internal fun onJoinToSessionClick(schedules: SmartCourtSchedule, court: SmartCourt) {
        analytics.sendAnalyticEvent(eventName = "smartcourts_join_session_button_click")
        joinToSessions(userRepository.getUserId(), court, schedules)
    }

    internal fun onJoinToSessionAsAdminClick(schedules: SmartCourtSchedule, court: SmartCourt) {
        analytics.sendAnalyticEvent(eventName = "smartcourts_join_session_button_click")
        joinToSessionsAsAdmin(userRepository.getUserId(), court, schedules)
    }

    // endregion
    private fun endSessions(vararg schedules: SmartCourtSchedule) {
        if (schedules.isEmpty()) return
        viewModelScope.launch {
            setLoadingState(true)
            schedules.forEach { schedule ->
                if (schedule.isHighLight == true) {
                    viewModelScope.launch {
                        useCases.makeBundleStop(schedule.id)
                    }
                } else {
                    endSessionRequest(schedule.id, schedule.hostedLiveCourtId.toLong())
                }
            }
            setLoadingState(false)
        }
    }

    /**
     * A court with role typeId 2998 (named roleIdOwner) or whose schedule has isHighLight
     * explicitly false joins directly; otherwise the purchase check runs for all given schedule
     * IDs.
     */
    private fun joinToSessions(
        userId: Int,
        court: SmartCourt,
        vararg schedules: SmartCourtSchedule
    ) {
        // check roles
        val roleIdOwner = 2998
        val isOwnerRole = court.roles?.any { it.typeId == roleIdOwner } == true
        // The flag is read from court.schedule, not from the passed schedules; a null isHighLight
        // gives null != false, so it counts as a highlight.
        val isHighlight = court.schedule?.isHighLight != false

        if (isOwnerRole || !isHighlight) {
            // Normal join
            if (schedules.isEmpty()) return
            viewModelScope.launch {
                setLoadingState(true)
                schedules.forEach { schedule ->
                    joinToSessionRequest(schedule.id, userId)
                }
                setLoadingState(false)
            }
        } else {
            isUserPaid(
                userId = userId,
                court = court,
                schedules = schedules.map { it.id } // pass all schedules in this call
            )
        }
    }

    /**
     * Same role and highlight rules as joinToSessions, but the direct path sends admin join
     * requests.
     */
    private fun joinToSessionsAsAdmin(
        userId: Int,
        court: SmartCourt,
        vararg schedules: SmartCourtSchedule
    ) {
        // check roles
        val roleIdOwner = 2998
        val isOwnerRole = court.roles?.any { it.typeId == roleIdOwner } == true
        val isHighlight = court.schedule?.isHighLight != false

        if (isOwnerRole || !isHighlight) {
            // Normal join
            if (schedules.isEmpty()) return
            viewModelScope.launch {
                setLoadingState(true)
                schedules.forEach { schedule ->
                    joinToSessionAsAdminRequest(schedule.id, userId)
                }
                setLoadingState(false)
            }
        } else {
            isUserPaid(
                userId = userId,
                court = court,
                schedules = schedules.map { it.id } // pass all schedules in this call
            )
        }
    }

    private suspend fun endSessionRequest(sessionId: Long, hostedLiveCourtId: Long) {
        // A Success loads the user's MPC events (the ended session's clip). Each failure kind maps to the matching Errors case.
        when (val response = useCases.removeGoingActivity(sessionId, hostedLiveCourtId)) {
            is Response.Success -> useCases.getUserMPCEvents()
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    /**
     * The success data is discarded; only failures produce an effect, each posted as the matching
     * Errors case.
     */
    private suspend fun joinToSessionRequest(sessionId: Long, userId: Int) {
        val response = useCases.joinToSchedule(sessionId, listOf(userId))
        when (response) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    internal suspend fun joinToSessionAsAdminRequest(sessionId: Long, userId: Int) {
        val response = useCases.joinToScheduleAsAdmin(sessionId, listOf(userId))
        when (response) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    // region private api
    private fun isMultiCourt(): Boolean {
        if (!isUserFacilityCoach()) {
            return false
        }
        return (readyToStartCourtsCountLiveMutable.value ?: 0) + (myCourtsCountLiveMutable.value
            ?: 0) + (occupiedCourtsCountLiveMutable.value ?: 0) > 1
    }

    private fun isUserFacilityCoach(): Boolean {
        facilityQrMutable.value?.let {
            return userRepository.isUserFacilityCoach(it.id)
        }
        return false
    }

    // Applies a court action to the given courts; the action is cached until facility data is loaded
    fun applyCourtsAction(courtAction: CourtActionType?, smartCourtsId: IntArray?) {
        // Both an action and court IDs are required; a null in either makes the call a no-op.
        if (courtAction == null || smartCourtsId == null) {
            return
        }

        // check if already applied
        if (courtsIdHistory.contentEquals(smartCourtsId) &&
            courtActionHistory == courtAction
        ) {
            return
        }

        // Without facility data the courts cannot be resolved, so the action waits in the cache
        // and history is left untouched.
        if (facilityQrMutable.value == null) {
            // keep the action until facility data is available
            courtActionCached = courtAction
            courtsIdCached = smartCourtsId
            return
        }

        // clean cached data
        courtActionCached = null
        courtsIdCached = null
        courtsIdHistory = smartCourtsId
        courtActionHistory = courtAction

        // Only courts of the held facility whose ids are in the requested array are used; unknown
        // ids are ignored.
        val selectedCourts = facilityQrMutable.value?.smartCourts?.filter { it.id in smartCourtsId }.orEmpty()
        when (courtAction) {
            CourtActionType.JoinToSession -> {
                val allSchedules = selectedCourts.mapNotNull { it.schedule }
                // first() throws NoSuchElementException when none of the requested ids matches a
                // court; the first court decides the role and highlight rules for all schedules.
                joinToSessions(userRepository.getUserId(), selectedCourts.first(),  * allSchedules.toTypedArray())
                courtsIdHistory = IntArray(0)
                courtActionHistory = null
            }
            CourtActionType.StopSession -> {
                // combine all selected schedules
                val schedulesToStop = selectedCourts.mapNotNull { it.schedule }
                // call endSessions once
                endSessions(*schedulesToStop.toTypedArray())
                courtsIdHistory = IntArray(0)
                courtActionHistory = null
            }
            CourtActionType.StartSession -> {
                // Only prints; history stays set, so an identical repeat of this call returns at
                // the duplicate check.
                println("RuntimeException. Check why we are on the applyCourtsAction with StartSession event.")
            }
        }
    }

    /**
     * Flow: fetch highlight purchases, join if an active subscription covers this facility, else
     * join if a matching purchase exists for this court and schedule, else open the payment page
     * unless called from background; loading is switched off here only on the last branch and on a
     * failed response.
     */
    private fun isUserPaid(
        userId: Int,
        court: SmartCourt,                   // full court object
        schedules: List<Long>,                // list of schedules
        isFromBackground: Boolean = false
    ) {
        viewModelScope.launch {
            setLoadingState(true)

            // The purchase query uses the repository's user id; the userId parameter is used only
            // for the join requests.
            val result = useCases.getHighlightsPurchases(
                liveCourtId = court.id,
                userId = userRepository.getUserId(),
                isStaging = userRepository.isStagingServer()
            )
            if (result is Response.Success) {
                // Example: a token whose subscription price lists this facility and whose status
                // is "ActiveButCancelAtPeriodEnd" lowercases to a match and counts as paid.
                val res = result.data?.filter { token ->
                    token.subscription?.price?.facilities?.any { facility ->
                        facility.id == facilityQrMutable.value?.id
                    } == true
                }?.filter {
                    it.subscription?.status?.lowercase() == "active" || it.subscription?.status?.lowercase() == "activebutcancelatperiodend"
                }
                if (res.isNullOrEmpty().not()) {
                    viewModelScope.launch {
                        UserPaidJoinRequests(
                            this@SmartCourtsViewModel,
                            schedules,
                            userId,
                        ).run()
                    }
                } else {
                    // purchaseStateId 0 or 1 with this court's liveCourtId marks a purchase usable
                    // for joining.
                    result.data?.filter {
                        (it.purchaseStateId == 0 || it.purchaseStateId == 1) && it.liveCourtId == court.id
                    }.orEmpty().filter {
                        // Int scheduleId is widened to Long before comparing; a token without a
                        // scheduleId matches only a court without a schedule.
                        it.scheduleId?.toLong() == court.schedule?.id
                    }.let {
                        // if you used webview to pay to join
                        if (it.isNotEmpty()) {
                            viewModelScope.launch {
                                UserPaidJoinRequestsAlt(this@SmartCourtsViewModel, schedules, userId).run()
                            }
                        } else {
                            if (isFromBackground.not()) {
                                joinInitiated = true
                                openJoinPurchase(courtId = court.id)
                            }
                            setLoadingState(false)
                        }
                    }
                }
            } else {
                setLoadingState(false)
            }
        }
    }

    /**
     * Builds the payment context from the facility assigned to facilityQrLiveMutable; missing
     * names become empty strings and a missing facility id becomes 0.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun openJoinPurchase(courtId: Int) {
        viewModelScope.launch {
            val paymentContext = PaymentContext(
                facilityName = facilityQrLiveMutable.value?.facilityName ?: "",
                facilityId = facilityQrLiveMutable.value?.id ?: 0,
                liveCourtId = courtId,
                courtName = courtActivitiesLive.value?.firstOrNull { it.smartCourt.id == courtId }?.smartCourt?.displayName
                    ?: "",
                type = "HighLight",
                userId = userRepository.getUserId(),
                country = facilityQrLiveMutable.value?.countryName ?: "",
                state = facilityQrLiveMutable.value?.cityName ?: "",
                isJoin = true
            )

            // Base64 of the serialized payment context forms the payment path
            val json = Json.encodeToString(paymentContext)
            // The JSON is encoded as UTF-8 bytes and then with the default Base64 alphabet,
            // padding included, before being appended to the path.
            val jsonBytes = json.toByteArray(Charsets.UTF_8)
            val jsonEncoded = Base64.encode(jsonBytes, 0, jsonBytes.size)
            navigate(NavigationEvents.OpenWebToJoin("payment/${jsonEncoded}"))
        }
    }
    // endregion
}
