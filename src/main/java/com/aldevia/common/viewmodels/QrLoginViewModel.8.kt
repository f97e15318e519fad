package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Passes its own NavigationEvents and Errors types to the base class, which types the events and
 * errors this view model emits.
 */
class QrLoginViewModel(
    private val qrLoginProvider: IQrLogin,
    private val courtActivityController: CommonIRecordingController,
    private val userActionsToRelatedApiRequestMapperFactory: BaseUserActionsToRelatedApiRequestMapperFactory,
    private val basicKitProvider: IBasicKitProvider,
    private val common : Common,
    private val userContext: UserContext,
    private val sessionHighlightShareProvider : ISessionHighlightShare,
    private val mpcProvider: IMPCProvider,
    private val webSocketProvider: IWebSocketProvider,
    private val mutex: Mutex,
    private val connectionManager: DeviceConnectionManager,
    private val applicationScope: CoroutineScope
    ) : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {

    /**
     * Kotlin runs the superclass constructor before this initializer, so
     * baseScreenCommunicationDelegate from the base class is available here.
     */
    private val streamingManager = ConnectionManagerProprietary(connectionManager, baseScreenCommunicationDelegate)
    private var mpcDialogJob : Job? = null
    /**
     * Created in this instance and kept private, so it only orders work inside this view model,
     * unlike the injected mutex.
     */
    private val mpcLock : Mutex = Mutex()

    // Navigation events the view model emits to its screens.
    sealed class NavigationEvents {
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
        // Carries no data, so one shared instance serves every emission.
        object ShowStopSessionDialog: NavigationEvents()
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
     * Each entry carries an explicit code, so reordering or adding entries never changes an
     * existing code. The codes are not in declaration order (1008 sits between 1004 and 1005), so
     * callers should compare codes, not ordinals.
     */
    enum class Errors(val errorCode: Int) {
        SyncDateTimeThreadFailed(1001),
        ProcessCastingRequestFailed(1002),
        ProcessCloudStartRequestFailed(1003),
        ProcessCloudStopRequestFailed(1004),
        ProcessCloudResultsRequestFailed(1008),
        ProcessStartRecordingFailed(1005),
        OpenWifiSettingsFailure(1006),
        LogoutFailed(1007),
        ProcessStopRequestFailed(2),
        InitMPCConnectionFailed(3),
        OpenRecordingFailed(4),
        OnUserEventFailure(5),
        ProcessHighlightAckFailed(6);
    }
}
