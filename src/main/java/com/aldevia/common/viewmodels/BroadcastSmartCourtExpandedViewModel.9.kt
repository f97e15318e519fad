package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel

// Holds the applied camera settings enum and the navigation event types that the view model emits to its screens.
class BroadcastSmartCourtExpandedViewModel : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {

    /**
     * Sealed, so an exhaustive `when` over these events stops compiling when a new subclass is
     * added, which forces every observer to handle it.
     */
    sealed class NavigationEvents {
        /**
         * The Wi-Fi credentials, videoUrl and rtmpStreamUrl may be null, so receivers must check
         * them before use.
         */
        data class OpenVarLight(val sessionName: String,
                                val facilityId: Int,
                                val sessionId: Long,
                                val stationId: Int,
                                val loginId: Long,
                                val isCloudStation: Boolean,
                                val wifiName: String?,
                                val wifiPass: String?,
                                val sportType: SportType,
                                val videoUrl: String?,
                                val rtmpStreamUrl: String?) : NavigationEvents()

        data class ShowStopSessionDialog(val hasChildren: Boolean) : NavigationEvents()
        data class ShowStopAngleSessionDialog(val angle: ICourtCameraExtension) : NavigationEvents()
        data class RedirectToWebStreamingPageEvent(val url: String) : NavigationEvents()

        data class ShowSessionCanBeShorterDialogEvent(val shutdownTime: String) : NavigationEvents()
        data class ShowSharingLinkEvent(val shareLink: String) : NavigationEvents()
        data class ShowAppliedSettingsDialog(val settingType: AppliedSettings) : NavigationEvents()
        /**
         * message may be null, but courtName is always given.
         */
        data class ShowNotificationEvent(val notificationType: CommonNotification.CommonType, val courtName: String, val message: String?) : NavigationEvents()
    }

    /**
     * Carried by ShowAppliedSettingsDialog, so an exhaustive `when` over these values must also
     * cover NotApplied.
     */
    enum class AppliedSettings {
        ZoomIncreased, ZoomDecreased, ExposureIncreased, ExposureDecreased,
        FocusApplied, WhiteBalanceApplied, AntiFlickerApplied, NoiseReductionApplied, DaylightModeApplied, NightlightModeApplied,
        ExposureValueApplied, ExposureTimeMillisecondsValueApplied, GainValueApplied, SoundOnValueApplied, ShowDebugOverlayValueApplied,
        NotApplied
    }
}
