package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

// Click handlers of the smart court card and the navigation they trigger.
class BroadcastSmartCourtExpandedViewModel(
    private val qrLoginUseCases: QrLoginUseCases,
    internal val bcUseCases: BroadcastCenterUseCases,
    private val appConfig: AppConfig,
    private val utilsRepository: UtilsRepository,
    private val analytics: PSAnalytics,
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {
    /**
     * While this is null, most click handlers return without effect.
     */
    internal var selectedSmartCourt: BCActualSmartCourt? = null

    internal val facilityQrLiveMutable: MutableObservable<FacilityQr> = mutableLiveOf()
    private val courtActivityStatusLive: Observable<BCCourtStatusInfo> =
        bcUseCases.courtActivityStatusLive
    internal val liveReplayServiceMutable = mutableLiveOf<List<BCAngleStatusInfo>>()

    fun onViewAimingClick(angle: ICourtCameraExtension, isIos: Boolean) {
        // Both the court id and the CDN must be present; otherwise nothing is sent or opened.
        val courtId = angle.liveCourtId?.toLong() ?: return
        val cdn = angle.court.activeTask?.activeTaskStreamingDestination
            ?.facilityStreamingDestination?.cdn?.cdn ?: return
        analytics.sendAnalyticEvent("admin_gomobile_card_camera_card_view_button_click")
        val url = if (isIos)
            angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.serverURL + angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.streamKey
        else
            utilsRepository.baseUrl + "webrtc/" + utilsRepository.encodeCdn(cdn)

        navigate(NavigationEvents.OpenCameraAimingEvent(url, courtId))
    }

    fun onLiveReplayClick(isIPad: Boolean = false) {
        val facilityInfo = bcUseCases.currentFacilityInfo
        val courtName = selectedSmartCourt?.settings?.sessionName ?: ""
        val facilityId = facilityInfo?.id ?: 0L
        val sessionId = selectedSmartCourt?.schedule?.session?.id ?: 0
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: 0
        val loginId = selectedSmartCourt?.schedule?.login?.id ?: 0
        val cloudQrStation = facilityInfo?.isCloudQrStation ?: false
        val wifiName = facilityInfo?.wifiName ?: ""
        val wifiPassword = facilityInfo?.wifiPassword ?: ""
        val sport = facilityInfo?.sport ?: SportType.MultiSport
        // Without a CDN the whole click is ignored, with no analytics and no navigation, even
        // though every other field has a fallback above.
        val cdn = selectedSmartCourt?.settings?.streamingDestination?.cdn?.cdn ?: return
        // VarLight opens only on iPad, and it returns before the live replay analytics below, so
        // that event is never sent for this path.
        if (isIPad && selectedSmartCourt?.isVarLight == true) {
            navigate(
                NavigationEvents.OpenVarLight(
                    courtName,
                    facilityId.toInt(),
                    sessionId,
                    smartCourtId,
                    loginId,
                    cloudQrStation,
                    wifiName,
                    wifiPassword,
                    sport,
                    "https:${cdn}",
                    ""
                )
            )
            return
        }
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_live_replay_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_live_replay_button_click")
        }
        navigate(
            NavigationEvents.OpenInstantReplayEvent(
                courtName,
                facilityId.toInt(),
                sessionId.toLong(),
                smartCourtId,
                loginId.toLong(),
                cloudQrStation,
                wifiName,
                wifiPassword,
                sport,
                url = "https:${cdn}",
            )
        )
    }

    fun onScoreboardClick() {
        val status = courtActivityStatusLive.value
        // This handler takes the station id from the court status, not from selectedSmartCourt, so
        // it does nothing until that status has a value.
        val station = status?.smartCourt ?: return
        val smartCourtId = station.adminMobileStationId

        // Clearing first leaves only this court's settings in the cache, or none when no court is
        // selected.
        bcUseCases.clearSettingsCache()
        bcUseCases.saveSettingsToCache(selectedSmartCourt?.settings)
        if (selectedSmartCourt?.isGoCamera == true) {

            analytics.sendAnalyticEvent("admin_gomobile_card_scoreboard_button_click")
        } else {

            analytics.sendAnalyticEvent("admin_smartcourt_card_scoreboard_button_click")
        }
        navigate(
            NavigationEvents.OpenScoreBoardScreenEvent(
                smartCourtId
            )
        )
    }

    fun onMenuInfoClick() {
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: return
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_info_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_info_button_click")
        }
        // The cache is cleared without saving, so settings cached by an earlier scoreboard click
        // do not carry over to the info screen.
        bcUseCases.clearSettingsCache()
        navigate(
            NavigationEvents.OpenSessionInfoScreen(
                smartCourtId,
                QrLoginSettingsType.EditSettingsType
            )
        )
    }

    fun onMenuPreviewClick() {
        val cdn = selectedSmartCourt?.settings?.streamingDestination?.cdn?.cdn ?: return
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: return
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_preview_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_preview_button_click")
        }
        navigate(
            NavigationEvents.OpenPreviewScreenEvent(
                url = "https:${cdn}",
                smartCourtId = smartCourtId,
            )
        )
    }

    fun onMenuLinkToStreamClick() {
        // The analytics event is sent only when a share URL exists.
        val shareUrl = getStreamShareUrl()
        if (shareUrl == null) {
            return
        }
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_link_to_stream_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_link_to_stream_button_click")
        }
        navigate(
            NavigationEvents.RedirectToWebStreamingPageEvent(url = shareUrl)
        )
    }

    fun onQrViewClick() {
        // Every exit path below, including the early return in the coroutine, resets the loading
        // state.
        setLoadingState(true)
        // The field id comes from the first live replay angle, so an empty or unset list ends the
        // click without navigating.
        val courtId = liveReplayServiceMutable.value?.firstOrNull()
            ?.courtAngle?.court?.id
        if (courtId != null) {
            viewModelScope.launch {
                val qr = selectedSmartCourt?.facilityQr
                if (qr == null) {
                    setLoadingState(false)
                    return@launch
                }

                // Schedules and wizards are loaded before the QR is published and the screen
                // opened, so they are ready on arrival.
                qrLoginUseCases.loadSchedulesAndWizards(qr)

                facilityQrLiveMutable.value = qr
                setLoadingState(false)
                navigate(
                    NavigationEvents.OpenQrViewScreen(
                        facilityId = qr.id,
                        fieldId = courtId,
                        id = selectedSmartCourt?.courtNumber ?: "",
                        sport = selectedSmartCourt?.sportType
                    )
                )
            }
        } else setLoadingState(false)

    }

    fun onRestoreCourtClick() {
        selectedSmartCourt?.let {
            restoreCourt(it.adminMobileStationId.toLong())
        }
    }

    private fun restoreCourt(
        courtId: Long,
    ) {
        viewModelScope.launch {
            setLoadingState(true)
            bcUseCases.restoreAdminCourt(courtId)
            setLoadingState(false)
        }
    }

    fun onShareSessionClick() {
        val url = getStreamShareUrl() ?: return
        if (selectedSmartCourt?.isGoCamera == true) {

            analytics.sendAnalyticEvent("admin_gomobile_card_share_session_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_share_session_click")
        }
        navigate(
            NavigationEvents.ShowSharingLinkEvent(url = url)
        )
    }

    /**
     * Returns null for a missing or empty hash, which makes both the share and link clicks no-ops.
     * For example, hash "abc" gives the home URL followed by "livestreaming/abc".
     */
    private fun getStreamShareUrl(): String? {
        val hashCode = selectedSmartCourt?.settings?.courtHashCode
        return if (hashCode.isNullOrEmpty()) null else appConfig.aldeViaHomeUrl + "livestreaming/$hashCode"
    }

}
