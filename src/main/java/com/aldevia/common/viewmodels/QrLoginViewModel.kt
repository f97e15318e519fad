package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.IosQrExpandedCourt
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
    private val selectedSmartCourtLiveMutable = MutableObservable<SmartCourt>()

    // Variables to store the ids of the Facility's user and live Court that is currently used.
    internal var idOfUser: Int = -1
    /**
     * -1 marks an id that has not been set yet.
     */
    internal var idOfLiveCourt: Int = -1

    private val courtActivityStatusLiveMutable = MutableObservable<CourtActivityStatus>()
    /**
     * Read-only view of the mutable holder above, so only this view model can publish values.
     */
    val courtActivityStatusLive: Observable<CourtActivityStatus> = courtActivityStatusLiveMutable
    private val iosQrExpandedCourtLiveMutable = MutableObservable<IosQrExpandedCourt>()
    val iosQrExpandedCourtLive: Observable<IosQrExpandedCourt> = iosQrExpandedCourtLiveMutable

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

    private val sessionTimeMutableLive = MutableObservable(0L)
    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive
    private var currentSessionTimeVarlight: Long? = null
    private var sessionTimerJob: Job? = null

    private val usersInSessionMutableLive = MutableObservable<List<Participator>>()
    val usersInSessionLive: Observable<List<Participator>> = usersInSessionMutableLive

    val createBookmarkEventLive = SingleEventObservable<BookmarkCreationEvent.CreateBookmarkEvent>()

    val userWasRemovedEventLive = SingleEventObservable<Boolean>()

    /**
     * 1000 * 30 = 30,000 ms.
     */
    private val timeWhenReplayAvailableMs = 1000 * 30 // 30 seconds

    private var liveStreamHashCode = ""
    private var liveStreamDeepLink = ""

    private var joinPurchased = false
    private var joinInitiated = false

    fun getJoinInitiated() = joinInitiated
    fun setJoinInitiated(value: Boolean) {
        joinInitiated = value
    }

    fun updateDataOfFacility(id: Int){
        // Only club managers trigger the full facility refresh. For other users this call does
        // nothing.
        if (userRepository.isClubManager()) {
            viewModelScope.launch{
                useCases.updateFullFacilityData(id.toLong())
            }
        }
    }

    fun joinAfterPurchase(){
        // Set before the payment check so that isNeedToShowJoinStopDialog returns false from now
        // on. A court without a schedule is checked with schedule id -1.
        joinPurchased = true
        selectedSmartCourt?.let {smartCourt ->
            isUserPaid(userRepository.getUserId(), smartCourt, listOf(smartCourt.schedule?.id ?: -1L), true)
        }
    }

    fun loadFacilityData(facilityId: Int, smartCourtId: Int) {
        setLoadingState(true)

        // Assigned synchronously, before any collector starts.
        idOfLiveCourt = smartCourtId
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting them in sequence would hold back the later ones.
        viewModelScope.launch {
            val facilityFlow = useCases.getFacilityFlowById(facilityId)
            // A null flow leaves the facility data unloaded and starts no collection.
            facilityFlow?.collect(QrLoginFacilityCollector(this@QrLoginViewModel, smartCourtId))
        }

        viewModelScope.launch {
            val notificationsFlow = useCases.getNotificationsFlow()
            notificationsFlow.collect(QrLoginNotificationsCollector(this@QrLoginViewModel))
        }

        viewModelScope.launch {
            useCases.getPurchaseIdFlow().collect(
                QrLoginPurchaseIdCollector(
                    this@QrLoginViewModel
                )
            )
        }
    }

    internal var currentNotification: CommonNotification? = null

    internal fun handleNewHighlightNotification(message: String) {
        navigate(NavigationEvents.ShowHighlightCreatedNotification(message))
    }

    fun isNeedToShowJoinStopDialog(status: CourtActivityStatus): Boolean {
        val isStatusRunning = status is CourtActivityStatus.Running

        if (!isStatusRunning) return false

        // The cast cannot fail because non-running statuses already returned false. The dialog is
        // only needed when the user is outside the session, is not the facility coach, and has not
        // just paid to join.
        return !(status as CourtActivityStatus.Running).isUserInSession() && !isUserFacilityCoach() &&
                !joinPurchased
    }

    fun watchHighlightClick() {
        currentNotification?.let {
            // Navigation needs both the session id and the video id. If either is missing, nothing
            // opens.
            it.sessionId?.let { sessionId ->
                currentNotification?.videoId?.let { videoId ->
                    navigate(NavigationEvents.ShowNewHighlight(sessionId, videoId))
                }
            }
        }
        // The notification is removed by its type even when the navigation above was skipped.
        currentNotification?.let { commonNotification ->
            viewModelScope.launch {
                useCases.removeNotificationByType(commonNotification.type)
            }
        }
    }

}
