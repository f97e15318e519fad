package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.view.View
import androidx.navigation.fragment.findNavController
import com.aldevia.common.entities.CommonNotification.CommonType
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.data.repository.permissions.PermissionsRepository
import com.aldevia.main.data.repository.permissions.SecurityPermissions
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.cameraaiming.CameraAimingActivity
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.previewplayer.PreviewPlayerActivity
import com.aldevia.main.ui.qr.mobilelogin.instantreplay.InstantReplayBridgeActivity
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OrientationHelper
import com.aldevia.main.utils.SharingHelper
import com.aldevia.main.views.dialogs.WifiSettingsDialog
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import java.util.Locale

class BroadcastSmartCourtsExpFragment :
    MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors,
            BroadcastSmartCourtExpandedViewModel, FragmentBroadcastSmartCourtsExpBinding>() {

    companion object

    /**
     * Maps each ViewModel navigation event to a navigation action, an activity start, a dialog or
     * a change to the notification banner.
     */
    override fun handleNavigationEvent(navigationEvent: BroadcastSmartCourtExpandedViewModel.NavigationEvents) {
        when (navigationEvent) {
            BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviousScreenEvent -> goBack()
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSettingsScreenEvent -> {

                go(BroadcastSmartCourtsExpFragmentDirections.actionBroadcastSmartCourtsExpToBroadcastSettingsStep1(
                        smartCourtIds = navigationEvent.smartCourtIds,
                        settingsType = navigationEvent.settingsType,
                        inputScreen = navigationEvent.inputScreen
                ), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionInfoScreen -> {

                go(BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSettingsSummary(
                        navigationEvent.smartCourtId, navigationEvent.settingsType
                ), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenScoreBoardScreenEvent -> {
                go(BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToAddScoreboardOverlay(navigationEvent.smartCourtId), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviewScreenEvent -> {
                val intent = Intent(activity, PreviewPlayerActivity::class.java)
                // These extra keys are plain literals and must match the keys
                // PreviewPlayerActivity reads.
                intent.putExtra("EXTRA_COURT_PREVIEW_ID", navigationEvent.courtId)
                intent.putExtra("EXTRA_PREVIEW_LINK", navigationEvent.url)
                startActivity(intent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.RedirectToWebStreamingPageEvent -> {
                goToWebVodPage(navigationEvent.url)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowSharingLinkEvent -> {
                SharingHelper.shareViaIntent(requireContext(), navigationEvent.shareLink)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenCameraAimingEvent -> {
                val intent = Intent(activity, CameraAimingActivity::class.java)
                // The same keys as the preview screen are used, with the live court id under the
                // preview id key.
                intent.putExtra("EXTRA_COURT_PREVIEW_ID", navigationEvent.liveCourtId)
                intent.putExtra("EXTRA_PREVIEW_LINK", navigationEvent.url)
                startActivity(intent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionStartFailEvent -> {
                go(BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        title = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        message = getString(R.string.problem_with_your_session),
                        details = Html.fromHtml(getString(R.string.problem_with_your_session_text)).toString()
                ), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionCantStartBetweenEvent -> {
                go(BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        title = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        message = getString(R.string.there_is_a_problem_with_your_request),
                        details = String.format(getString(R.string.scheduled_maintenance_at_this_time),
                                navigationEvent.terminationTime, navigationEvent.startUpTime)
                ), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.FacilityUnderMaintenanceNow -> {
                go(BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        title = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        message = getString(R.string.there_is_a_problem_with_your_request),
                        details = getString(R.string.scheduled_maintenance_at_this_time)
                ), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowSessionCanBeShorterDialogEvent -> {
                // The listener overrides nothing, so neither button triggers any action from this
                // fragment. The shutdown time is formatted with the device locale.
                DialogManager.getInstance()
                        .show2OptionsDialog(getString(R.string.dialog_answer_ok), getString(R.string.dialog_btn_cancel),
                                String.format(Locale.getDefault(), getString(R.string.duration_goes_beyond_system_shutdown),
                                        navigationEvent.shutdownTime), null, object : InteractiveDialog.OnActionListener {})
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenInstantReplayEvent -> {
                // The first-launch flag is set before navigating so the bridge sees it when it
                // starts.
                InstantReplayBridgeActivity.setFirstLaunch(true)

                goToInstantReplay(navigationEvent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowNotificationEvent -> {
                // Only one banner is shown at a time. While it is visible, later notification
                // events are dropped rather than replacing it.
                val isVisible = requireViewBinding().vNotification.root.visibility == View.VISIBLE

                if (isVisible) {
                    return
                }

                // These are defaults: the attention icon, no text and a deep red button. Any type
                // not listed below keeps them, so its banner stays hidden.
                var icon = requireContext().resources.getDrawable(R.drawable.ic_attention)
                var textMessage = ""
                var btnTextColor = requireContext().resources.getColor(R.color.deep_red)
                when (navigationEvent.notificationType) {
                    CommonType.BATTERY_LOW -> {
                        textMessage = requireContext().getString(R.string.go_camera_battery_low)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_60)
                        // BATTERY_LOW is the only type that changes the button colour. All others
                        // keep deep red.
                        btnTextColor = requireContext().resources.getColor(R.color.base_yellow)
                    }
                    CommonType.BATTERY_ENDING -> {
                        textMessage = requireContext().getString(R.string.go_camera_battery_ending)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_40)
                    }
                    CommonType.BATTERY_ENDED -> {
                        textMessage = requireContext().getString(R.string.go_camera_battery_ended)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_0)
                    }
                    CommonType.STREAMING_FAILED -> {
                        textMessage = requireContext().getString(R.string.go_camera_connection_interrupted)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_connection_interrupted)
                    }
                    CommonType.INTERNET_LOW -> {
                        textMessage = requireContext().getString(R.string.go_camera_connection_unstable)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_connection_interrupted)
                    }
                    CommonType.INTERNET_NONE -> {
                        textMessage = requireContext().getString(R.string.go_camera_connection_interrupted)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_connection_interrupted)
                    }
                    CommonType.CAMERA_MOVING -> {
                        textMessage = requireContext().getString(R.string.go_camera_camera_moving)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_cam_antishake)
                    }
                    CommonType.IMMEDIATE_FAILED,
                    CommonType.SCHEDULED_FAILED -> {
                        textMessage = navigationEvent.message ?: ""
                        icon = requireContext().resources.getDrawable(R.drawable.ic_attention)
                    }
                    CommonType.IMMEDIATE_SUCCEED,
                    CommonType.SCHEDULED_SUCCEED -> {
                        textMessage = navigationEvent.message ?: ""
                        icon = requireContext().resources.getDrawable(R.drawable.ic_v_circle_green)
                    }
                }

                with(requireViewBinding().vNotification.root) {
                    // An empty message hides the banner. For example, IMMEDIATE_FAILED with a null
                    // message gives "", so the banner stays GONE.
                    visibility = if (textMessage.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // The message is used as a format string with courtName as its argument. Texts
                // without a placeholder ignore the extra argument.
                requireViewBinding().vNotification.tvNotificationText.text = String.format(textMessage, navigationEvent.courtName)
                requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(icon)
                requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(btnTextColor)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenQrViewScreen -> {
                go(BroadcastSmartCourtsExpFragmentDirections.actionBroadcastSmartCourtsExpToAdminQr(navigationEvent.facilityId,
                        navigationEvent.courtId, -1), this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowAppliedSettingsDialog -> {
                showSettingsChangedDialog(navigationEvent.settingType)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowStopSessionDialog -> {
                showStopSessionDialog(navigationEvent.hasChildren)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowStopAngleSessionDialog -> {
                showStopAngleSessionDialog(navigationEvent.angle)
            }
        }
    }

    /**
     * Opens the url in Chrome, falling back to any app that can view it
     */
    private fun goToWebVodPage(url: String) {
        try {
            // The url is appended as is to Chrome's navigate scheme. If no app handles that
            // scheme, the catch below opens the plain url instead.
            val chromeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("googlechrome://navigate?url=$url"))
            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chromeIntent)
        } catch (ex: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        }
    }

    /**
     * Orientation changes are unlocked just long enough to switch to portrait, then locked again
     * before popping, so the screen returned to is shown in portrait.
     */
    private fun goBack() {
        OrientationHelper.getInstance().unlockChanges()
        OrientationHelper.getInstance().shrinkToPotraitMode()
        OrientationHelper.getInstance().lockChanges()

        findNavController().popBackStack()
    }

    private fun goToInstantReplay(navigationEvent: BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenInstantReplayEvent) {
        val facilityId = navigationEvent.facilityId
        val loginId = navigationEvent.loginId
        // The bridge's court id argument is filled from the event's sessionId.
        val courtId = navigationEvent.sessionId
        val sessionName = navigationEvent.sessionName
        val stationId = navigationEvent.stationId
        val isCloudStation = navigationEvent.isCloudStation
        // Converts the event's sport into this module's SportType through its value.
        val sportType = SportType.getSport(navigationEvent.sportType.value)
        go(BroadcastSmartCourtsExpFragmentDirections
                .broadcastSmartCourtsExpToInstantReplayBridge(facilityId, loginId, courtId, sessionName, stationId, isCloudStation,
                        sportType, navigationEvent.videoUrl), this)
    }

    private fun showWifiConnectionDialog(wifiName: String?, wifiPass: String?) {
        // The dialog needs a non-blank network name. The password may be empty but not null,
        // otherwise nothing is shown.
        if (wifiName.isNullOrBlank() || wifiPass == null) return
        WifiSettingsDialog.getInstance(wifiName, wifiPass).apply {
            setDialogListener(object : WifiSettingsDialog.WifiDialogListener {
                override fun onGoToWifiSettingsClick() {
                    // Inside apply, `this` is the dialog, so the fragment's context is named
                    // explicitly to open the system Wi-Fi settings.
                    this@BroadcastSmartCourtsExpFragment.requireContext().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            })
            // The dialog is shown on the child fragment manager, which ties it to this fragment's
            // lifecycle.
            show(this@BroadcastSmartCourtsExpFragment.childFragmentManager)
        }
    }

    /**
     * Handles the return from the fine-location permission request. The Wi-Fi dialog opens only if
     * location is now granted; otherwise nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SecurityPermissions.LOCATION_FINE.code) {
            if (PermissionsRepository(requireContext()).isLocationGranted) {
                showWifiConnectionDialog(viewModel.facilityWifiName, viewModel.facilityWifiPass)
            }
        }
    }
}
