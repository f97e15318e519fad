package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils
import java.util.Locale

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<
    BroadcastSmartCourtExpandedViewModel.NavigationEvents,
    BroadcastSmartCourtExpandedViewModel.Errors,
    BroadcastSmartCourtExpandedViewModel,
    FragmentBroadcastSmartCourtsExpBinding>() {

    private var anglesAdapter: CourtAngleAdapter? = null
    private var cameraAimingAdapter: CameraAimingAdapter? = null
    private var servicesAdapter: CourtAngleAdapter? = null
    private var mobileCourtId: Long = 0

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        viewModel.courtActivityStatusLive.observe(viewLifecycleOwner) { courtStatus ->
            mobileCourtId = courtStatus.smartCourt.mobileCourtId
            initGeneralSmartCourtData(courtStatus.smartCourt)
            handleSessionStatus(courtStatus)
        }

        viewModel.isSettingsEnabledLive.observe(viewLifecycleOwner) { isEnabled: Boolean ->
            requireViewBinding().settingsGroups.referencedIds.forEach { id ->
                requireViewBinding().root.findViewById<View>(id).isEnabled = isEnabled
            }
        }

        viewModel.isScoreboardEnabledLive.observe(viewLifecycleOwner) { isEnable: Boolean ->
            requireViewBinding().scoreboardGroups.referencedIds.forEach { id ->
                requireViewBinding().root.findViewById<View>(id).isEnabled = isEnable
            }
        }

        viewModel.isMoreEnabledLive.observe(viewLifecycleOwner) { isEnable: Boolean ->
            requireViewBinding().moreGroups.referencedIds.forEach { id ->
                requireViewBinding().root.findViewById<View>(id).isEnabled = isEnable
            }
        }

        viewModel.isShareEnabledLive.observe(viewLifecycleOwner) { isEnable: Boolean ->
            requireViewBinding().ivIconShare.isEnabled = isEnable
        }
        viewModel.isActionButtonEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            if (viewModel.isAimingStarting()) {
                requireViewBinding().vCourtSessionActions.tvCourtSessionAction.isEnabled = false
            } else {
                requireViewBinding().vCourtSessionActions.tvCourtSessionAction.isEnabled = isEnable
            }
        }

        viewModel.sessionTimeLive.observe(viewLifecycleOwner) {
            // The emitted value is ignored. The text is always rebuilt from getSessionTiming().
            requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text =
                viewModel.getSessionTiming()
        }

        viewModel.integrationNameLive.observe(viewLifecycleOwner) { integrationName ->
            requireViewBinding().vCourtDetails.tvCourtIntegrationValue.text =
                integrationName.ifEmpty { getString(R.string.long_dash) }
            requireViewBinding().vCourtDetails.tvCourtIntegrationValue.setTextColor(
                resources.getColor(
                    if (integrationName.isEmpty()) R.color.grey_color_60_alpha else R.color.base_text_color
                )
            )
        }

        viewModel.isAnglesCollapsedLive.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) {
                AnimationUtils.animateFadeIn(requireViewBinding().rvAngles, 300L)
            } else {
                AnimationUtils.animateFadeOut(requireViewBinding().rvAngles, 300L)
            }
            // Layout changes under vSessionData after this call are animated. The delay of 150 ms
            // starts them halfway through the 300 ms fade.
            val transition = AutoTransition()
            transition.setStartDelay(150)
            TransitionManager.beginDelayedTransition(
                requireViewBinding().vSessionData,
                transition
            )
            AnimationUtils.rotateViewTop(requireViewBinding().ivArrowCollapsedAngles, isExpanded)
        }

        viewModel.isServicesCollapsedLive.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) {
                AnimationUtils.animateFadeIn(requireViewBinding().rvServices, 300L)
            } else {
                AnimationUtils.animateFadeOut(requireViewBinding().rvServices, 300L)
            }
            val transition = AutoTransition()
            transition.setStartDelay(150)
            TransitionManager.beginDelayedTransition(requireViewBinding().vSessionData, transition)
            AnimationUtils.rotateViewTop(requireViewBinding().ivArrowCollapsedServices, isExpanded)
        }

        viewModel.courtAnglesListLive.observe(viewLifecycleOwner) { courtAngles ->
            if (courtAngles.isNotEmpty()) {
                requireViewBinding().grAngles.isVisible = true
                // The list is shown only when the collapsed flag is explicitly false. A null (not
                // yet emitted) value keeps it hidden.
                requireViewBinding().rvAngles.isVisible = viewModel.isAnglesCollapsedLive.value == false
                // Red marker while any running angle is streaming or recording
                requireViewBinding().vLivePlus.setBackgroundColor(
                    resources.getColor(
                        if (courtAngles.find { it is BCAngleStatusInfo.Running && (it.isStreamingNow() || it.isRecordingActive()) } != null)
                            R.color.deep_red
                        else
                            R.color.grey_color_60_alpha
                    )
                )
                // Counts angles whose isDisabled() is false against the total. For example, 5
                // angles with 2 disabled format as 3 and 5.
                requireViewBinding().tvAnglesCount.text =
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.number_of_angles_enabled),
                        courtAngles.filter { it.courtAngle.isDisabled() == false }.size,
                        courtAngles.size
                    )
                // If the adapter has not been created yet, the items are dropped without error.
                anglesAdapter?.setItems(courtAngles)
            } else {
                // Only the group is hidden. The visibility of rvAngles is left as it was.
                requireViewBinding().grAngles.isGone = true
            }
        }

        viewModel.courtServicesListLive.observe(viewLifecycleOwner) { services ->
            if (services.isNotEmpty()) {
                requireViewBinding().grServices.isVisible = true
                requireViewBinding().rvServices.isVisible = viewModel.isServicesCollapsedLive.value == false
                requireViewBinding().tvCourtsServicesCount.text =
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.number_of_service_courts_enabled),
                        services.filter { it.courtAngle.isDisabled() == false }.size,
                        services.size
                    )
                servicesAdapter?.setItems(services)
            } else {
                requireViewBinding().grServices.isGone = true
            }
        }
        viewModel.goCameraAnglesLive.observe(viewLifecycleOwner) {
            // The items are passed on even when empty, so the adapter is cleared along with hiding
            // the group.
            requireViewBinding().grAiming.isVisible = it.isNotEmpty()
            cameraAimingAdapter?.setItems(it)
        }

        viewModel.liveReplayService.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                requireViewBinding().clLiveReplayCard.isVisible = true
                // Only the first replay service is shown. Any others are ignored.
                setLiveReplayServiceUI(it.first())
            } else {
                requireViewBinding().clLiveReplayCard.isGone = true
                // An empty list disables the replay controls. The non-empty branch does not
                // re-enable them here.
                requireViewBinding().replayGroups.referencedIds.forEach { id ->
                    requireViewBinding().root.findViewById<View>(id).isEnabled = false
                }
            }
        }

        viewModel.courtRenamingError.observe(viewLifecycleOwner) {
            // Every emission shows a toast. The payload is not used.
            Toast.makeText(
                context,
                getString(R.string.failed_to_rename_court),
                Toast.LENGTH_SHORT
            ).show()
        }

        viewModel.aimingSettingsLive.observe(viewLifecycleOwner) { newReceivedSettings ->
            operateWithCameraSettings(newReceivedSettings)
        }
    }

}
