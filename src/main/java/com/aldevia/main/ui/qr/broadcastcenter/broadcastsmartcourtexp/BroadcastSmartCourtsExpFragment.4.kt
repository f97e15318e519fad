package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<
        BroadcastSmartCourtExpandedViewModel.NavigationEvents,
        BroadcastSmartCourtExpandedViewModel.Errors,
        BroadcastSmartCourtExpandedViewModel,
        FragmentBroadcastSmartCourtsExpBinding>() {

    /**
     * Shows a court whose session is recording. The header dot blinks red, the action button
     * offers stopping the session, and each enabled feature shows its own progress icon.
     */
    private fun courtRunningBehaviour(courtStatus : BCCourtStatusInfo.Running, isAngleOrServicesSelcted : Boolean) {


        requireViewBinding().tvVMDetailsExpand.visibility = View.GONE

        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE

        // VM Actions
        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.VISIBLE

        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE

        //Timing
        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.VISIBLE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.base_red
        )
        setupCourtDetails(courtStatus.smartCourt, isSessionProcessing = true, isAngleOrServicesSelcted)

        AnimationUtils.blinkInfinite(requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording, null)

        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text = getString(R.string.btn_stop_session)
       // Cloud saving is on but the recording is not ready yet, so a blue mark pulses from half to
       // full size until the server reports it ready.
       if ( courtStatus.smartCourt.settings?.isSaveToCloudEnable == true && !courtStatus.isRecordingReady) {
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_blue),
                PorterDuff.Mode.SRC_IN
            )
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.anim_mark)
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtDetails.ivCourtSessionCloudState,
                0.5f,
                1f,
                true
            )
        } else if (courtStatus.smartCourt.settings?.isSaveToCloudEnable == true && courtStatus.isRecordingReady) {
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE

            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.ic_v_circle_white)
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        }else{
                // With cloud saving off, this branch clears only the image and leaves the view's
                // visibility as it was.
                requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageDrawable(null)
        }

        // The live icon follows the same pending and ready states as the cloud icon, driven by
        // isLiveStreamReady.
        if (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && !courtStatus.isLiveStreamReady) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_blue),
                PorterDuff.Mode.SRC_IN
            )
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtDetails.ivCourtSessionLiveState,
                0.5f,
                1f,
                true
            )

        } else if (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && courtStatus.isLiveStreamReady) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            // Unlike the cloud icon, the live icon is hidden outright when live streaming is off.
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }
    }

    /**
     * Shows a court that is starting or stopping. isCourtStarting picks blue with "initializing"
     * or yellow with "stopping", and both colours are reused for the status text, the state dot
     * and the pending icons.
     */
    private fun courtProcessingBehaviour(courtStatus: BCCourtStatusInfo, isCourtStarting: Boolean, isAngleOrServicesSelcted : Boolean) {
        requireViewBinding().tvVMDetailsExpand.visibility = View.GONE

        val colorRes= if (isCourtStarting) R.color.base_blue else R.color.base_yellow
        val stringRes = if (isCourtStarting) R.string.qrlogin_initializing else R.string.qrlogin_stopping

        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE

        // VM Actions
        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.groupState.visibility = View.VISIBLE

        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE

        //Timing
        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.VISIBLE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.VISIBLE
        // A dimmed white tint marks the header dot as not yet recording, in contrast to the red
        // one used while running.
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.white_color_60_alpha
        )

        // This passes true so the detail rows show real setting values and not dashes while the
        // session is in transition.
        setupCourtDetails(courtStatus.smartCourt,true, isAngleOrServicesSelcted)

        requireViewBinding().vCourtSessionActions.tvCourtSessionState.text = getString(stringRes)
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setTextColor(resources.getColor(colorRes))

        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            colorRes
        )

        // Null settings count as live streaming disabled.
        val isLs = courtStatus.smartCourt.settings?.isLiveStreamingEnable == true

        val isSaveToCloudEnabled = courtStatus.smartCourt.settings

        // While starting, each enabled feature shows a pulsing mark in the transition colour.
        // While stopping, it shows the lime-green check.
        if (isCourtStarting && isSaveToCloudEnabled?.isSaveToCloudEnable == true) {
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(requireContext(), colorRes),
                PorterDuff.Mode.SRC_IN
            )
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.anim_mark)
            val fromScale = 0.5f
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtDetails.ivCourtSessionCloudState,
                fromScale,
                1f,
                true
            )
        } else if (!isCourtStarting && isSaveToCloudEnabled?.isSaveToCloudEnable == true) {
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.ic_v_circle_white)
            requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        }else if(!isCourtStarting){
            if(isSaveToCloudEnabled?.isSaveToCloudEnable != true)
                requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.GONE
        }

        if (isCourtStarting && isLs) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(requireContext(), colorRes),
                PorterDuff.Mode.SRC_IN
            )
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
            val fromScale = 0.5f
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtDetails.ivCourtSessionLiveState,
                fromScale,
                1f,
                true
            )

        } else if (!isCourtStarting && isLs) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        }else if(!isCourtStarting){
            if(!isLs)
                requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }

        // The state dot pulses from half to full size the whole time the court is in transition.
        AnimationUtils.scaleAnimation(
            requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
            0.5f,
            1f,
            true
        )
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text =
            viewModel.sessionTiming
    }

    /**
     * Fills the detail rows and the session name. With isSessionProcessing false every row shows a
     * grey long dash.
     */
    private fun setupCourtDetails(
        smartCourt: BCActualSmartCourt,
        isSessionProcessing: Boolean,
        isAngleOrServicesSelcted : Boolean
    ) {
        // Without settings nothing here is updated, so the rows keep the values from the last
        // render.
        val settings = smartCourt.settings ?: return

        //Court Details

        requireViewBinding().vCourtDetails.tvCourtSessionLiveValue.apply {
            text = if (isSessionProcessing && settings.isLiveStreamingAllowed) {
                if (settings.isLiveStreamingEnable) {
                    // External live streaming takes precedence over the access level, so it is
                    // labelled "external" whatever level is set.
                    smartCourt.settings?.let { courtSettings ->
                        if (viewModel.isExternalLiveStreaming()) getString(R.string.livestream_level_external)
                        else when (courtSettings.livestreamAccessLevel) {
                            LivestreamAccessLevel.PREMIUM_LIVESTREAM -> getString(R.string.livestream_level_premium)
                            LivestreamAccessLevel.FREE_LIVESTREAM -> getString(R.string.livestream_level_free)
                            LivestreamAccessLevel.LIVESTREAM_OFF -> getString(R.string.off)
                        }
                    } ?: getString(R.string.vod_pay_type_name_off)
                } else {
                    getString(R.string.vod_pay_type_name_off)
                }
            } else {
                getString(R.string.long_dash)
            }
            // Grey is chosen by comparing the final text with the long-dash string, so only the
            // placeholder is dimmed.
            setTextColor(
                resources.getColor(
                    if (text == getString(R.string.long_dash)) R.color.grey_color_60_alpha
                    else R.color.base_text_color
                )
            )
        }

        requireViewBinding().vCourtDetails.tvCourtCloudValue.apply {
            // The cloud row depends on isAllowedSaveToCloud, while the live row above depends on
            // isLiveStreamingAllowed.
            text = if (isSessionProcessing && settings.isAllowedSaveToCloud) {
                if (settings.isSaveToCloudEnable) {
                    when (smartCourt.settings?.vodType) {
                        VODPayTypeCommon.FREE -> getString(R.string.bc_settings_vod_free)
                        VODPayTypeCommon.PREMIUM -> getString(R.string.bc_settings_vod_premium)
                        // A VOD type of OFF is shown as "unlisted" while saving is still enabled.
                        // Only a null type falls back to the plain "off" label.
                        VODPayTypeCommon.OFF -> getString(R.string.bc_settings_vod_unlisted)
                        else -> getString(R.string.vod_pay_type_name_off)
                    }
                } else {
                    getString(R.string.vod_pay_type_name_off)
                }
            } else {
                getString(R.string.long_dash)
            }
            setTextColor(
                resources.getColor(
                    if (text == getString(R.string.long_dash)) R.color.grey_color_60_alpha
                    else R.color.base_text_color
                )
            )
        }

        // Reset first, because only the facility-destination branch below can show this notice
        // again. Any other path leaves it hidden.
        requireViewBinding().vCourtDetails.tvStreamingHidden.visibility = View.GONE

        requireViewBinding().vCourtDetails.tvCourtStreamingToValue.apply {
            // A destination with a null or empty name shows the dash, even when live streaming is
            // enabled.
            text =
                if (isSessionProcessing && settings.isLiveStreamingEnable && settings.streamingDestination?.destinationName?.isNotEmpty() == true) {
                    // A facility destination is always labelled with the fixed platform name, not
                    // its own destinationName. The hidden notice appears when the stream is not
                    // presented on the platform's website.
                    if (settings.streamingDestination is BCFacilityStreamingDestination) {
                        requireViewBinding().vCourtDetails.tvStreamingHidden.visibility =
                            if (!settings.isLiveStreamingPresentedInAldeViaWebSite) View.VISIBLE else View.GONE
                        "AldeVia"
                    } else {
                        settings.streamingDestination?.destinationName
                    }
                } else {
                    getString(R.string.long_dash)
                }
            setTextColor(
                resources.getColor(
                    if (text == getString(R.string.long_dash)) R.color.grey_color_60_alpha
                    else R.color.base_text_color
                )
            )
        }

        // Session name
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionName.text =
            settings.sessionName

    }
}
