package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen state for one expanded smart court. Each screen value is a private mutable observable
 * exposed through a read-only Observable view.
 */
class BroadcastSmartCourtExpandedViewModel(
    private val userRepository: UserRepository,
    private val qrLoginUseCases: QrLoginUseCases,
    private val bcUseCases: BroadcastCenterUseCases,
    private val appConfig: AppConfig,
    private val sportRepository: SportRepository,
    private val utilsRepository: UtilsRepository,
    private val analytics: PSAnalytics,
    communicationUseCase: BroadcastCenterCommunicationUseCase,
    orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>(
    communicationUseCase,
    orchestratorCommunicationUseCase
) {

    enum class AppliedSettings {ZoomIncreased, ZoomDecreased, ExposureIncreased, ExposureDecreased, FocusApplied,
        WhiteBalanceApplied, AntiFlickerApplied, NoiseReductionApplied, DaylightModeApplied, NightlightModeApplied,
        ExposureValueApplied, ExposureTimeMillisecondsValueApplied, GainValueApplied, SoundOnValueApplied,
        /**
         * NotApplied is the value for the case where no setting change was made.
         */
        ShowDebugOverlayValueApplied, NotApplied}

    private val appliedSettingsMutable = MutableObservable<AppliedSettings>()
    val appliedSettings: Observable<AppliedSettings> = appliedSettingsMutable

    private val facilityQrLiveMutable = MutableObservable<FacilityQr>()

    val facilityQr: Observable<FacilityQr> = facilityQrLiveMutable

    private val aimingSettingsLiveMutable = MutableObservable<NewGoMobileCameraSettings>()

    val aimingSettingsLive: Observable<NewGoMobileCameraSettings> = aimingSettingsLiveMutable

    private val currentServiceLiveMutable = MutableObservable<BCAngleStatusInfo>()

    private var isAimingStarted: Boolean = false

    /**
     * Public and mutable. It holds the last camera settings accepted as valid, or null before any
     * have been.
     */
    var latestValidSettings: NewGoMobileCameraSettings? = null

    private val selectedSmartCourtLiveMutable = MutableObservable<BCActualSmartCourt>()

    private val courtActivityStatusLiveMutable = MutableObservable<BCCourtStatusInfo>()

    val courtActivityStatusLive: Observable<BCCourtStatusInfo> = courtActivityStatusLiveMutable

    private val courtRenamingErrorMutable = MutableObservable<String>()

    val courtRenamingError: Observable<String> = courtRenamingErrorMutable

    private val isSettingsEnabledMutableLive = MutableObservable<Boolean>()

    private val isReplayEnabledMutableLive = MutableObservable<Boolean>()

    private val isScoreboardEnabledMutableLive = MutableObservable<Boolean>()

    private val isMoreEnabledMutableLive = MutableObservable<Boolean>()

    private val isShareEnabledMutableLive = MutableObservable<Boolean>()

    private val isActionButtonEnabledMutableLive = MutableObservable<Boolean>()

    private val isPreviewButtonEnabledMutableLive = MutableObservable<Boolean>()

    private val isLinkToStreamButtonEnabledMutableLive = MutableObservable<Boolean>()

    val isReplayEnabledLive: Observable<Boolean> = isReplayEnabledMutableLive

    val isSettingsEnabledLive: Observable<Boolean> = isSettingsEnabledMutableLive

    val isScoreboardEnabledLive: Observable<Boolean> = isScoreboardEnabledMutableLive

    val isMoreEnabledLive : Observable<Boolean> = isMoreEnabledMutableLive

    val isShareEnabledLive : Observable<Boolean> = isShareEnabledMutableLive

    val isActionButtonEnabledLive : Observable<Boolean> = isActionButtonEnabledMutableLive

    private var sessionTimerJob : Job? = null

    /**
     * Starts at 0L so observers get a value before any session timer runs.
     */
    private val sessionTimeMutableLive = MutableObservable<Long>(0L)

    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive

    private val integrationNameLiveMutable = MutableObservable<String>()

    val integrationNameLive : Observable<String> = integrationNameLiveMutable

    /**
     * Both the angles and services sections start collapsed.
     */
    private val isAnglesCollapsedLiveMutable = MutableObservable<Boolean>(true)

    private val isServicesCollapsedLiveMutable = MutableObservable<Boolean>(true)

    val isAnglesCollapsedLive: Observable<Boolean> = isAnglesCollapsedLiveMutable

    val isServicesCollapsedLive: Observable<Boolean> = isServicesCollapsedLiveMutable

    private val courtAnglesListLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val courtAnglesListLive: Observable<List<BCAngleStatusInfo>> = courtAnglesListLiveMutable

    private val courtServicesListLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val courtServicesListLive: Observable<List<BCAngleStatusInfo>> = courtServicesListLiveMutable

    private val goCameraAnglesLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val goCameraAnglesLive: Observable<List<BCAngleStatusInfo>> = goCameraAnglesLiveMutable

    private val liveReplayServiceMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val liveReplayService: Observable<List<BCAngleStatusInfo>> = liveReplayServiceMutable

    private var mobileCourtId: Long? = null

    private var liveCourtIdForSettings: Long? = null

    private var currentNotification: CommonNotification? = null

    /**
     * 30000 ms is 30 seconds.
     */
    private val timeWhenReplayAvailableMs = 30000

    /**
     * Empty until a live stream is known. The deep link below follows the same rule.
     */
    private var liveStreamHashCode: String = ""

    private var liveStreamDeepLink: String = ""

    /**
     * Starts true so the first fetch can be told apart from later ones.
     */
    private var firstFetching: Boolean = true

    private var selectedSmartCourt: BCActualSmartCourt? = null

    /**
     * Each call starts three independent collectors in viewModelScope. They run until that scope
     * is cancelled, so calling this twice collects every flow twice.
     */
    fun loadFacilityData(smartCourtId: Int) {
        viewModelScope.launch {
            bcUseCases.getGoToCourtsListFlow().collect {
                levels ->
                checkLevelOutdated(levels)
            }
        }

        // Loading is switched on before collecting and off on each emitted court list, so it
        // clears with the first list received.
        viewModelScope.launch {
            setLoadingState(true)
            bcUseCases.getActualSmartCourtsFlow()?.collect { courts ->
                setLoadingState(false)
                // The Int id is widened to Long to match courtId. If no court matches, nothing is
                // emitted and the last selected court stays in place.
                courts.find {
                    smartCourt -> smartCourt.courtId == smartCourtId.toLong()
                }?.let {
                    smartCourt -> selectedSmartCourtLiveMutable.onNext(smartCourt)
                }
            }
        }

        viewModelScope.launch {
            bcUseCases.getNotificationsFlow().collect {
                notifications -> checkNotificationsOutdated(notifications)
            }
        }
    }

    /**
     * The court id is widened to Long for the refresh call.
     */
    fun refreshIosQr(smartCourtId: Int) {
        viewModelScope.launch {
            // The loading state wraps only the suspending refresh call and is cleared once that
            // call returns.
            setLoadingState(true)
            bcUseCases.getRefreshedCourtWithQr(smartCourtId.toLong())
            setLoadingState(false)
        }
    }
}
