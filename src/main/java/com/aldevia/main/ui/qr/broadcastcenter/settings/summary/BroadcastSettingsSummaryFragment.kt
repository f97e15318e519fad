/*
 * Shows a summary of broadcast session settings before a session starts, mostly by binding each
 * LiveData from BroadcastSettingsSummaryViewModel to a view's text or visibility. init asks the
 * view model to load one court's settings, and the observers registered in setupLiveDataListeners
 * then fill the screen as values arrive. The start button hands control to the view model, which
 * answers with navigation events that handleNavigationEvent turns into generated Directions
 * actions. Several observers write the visibility of the same containers (smart tracker,
 * integrations, streaming platform), so the LiveData that emits last decides whether those
 * sections show.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.viewmodels.BroadcastSettingsSummaryViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastSettingsSummaryBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class BroadcastSettingsSummaryFragment :
    MultiplatformToolbarFragment<
            BroadcastSettingsSummaryViewModel.NavigationEvents,
            BroadcastSettingsSummaryViewModel.Errors,
            BroadcastSettingsSummaryViewModel,
            FragmentBroadcastSettingsSummaryBinding
            >() {

    // The view model is scoped to this fragment and built by the factory from ViewModelInjection
    // for this fragment.
    override val viewModel: BroadcastSettingsSummaryViewModel by viewModels(factoryProducer = { ViewModelInjection.getFactoryInstance(this) })
    // Navigation arguments supply smartCourtId and settingsType, which are read in init and inside
    // several observers.
    private val args: BroadcastSettingsSummaryFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBroadcastSettingsSummaryBinding {
        return FragmentBroadcastSettingsSummaryBinding.inflate(inflater, container, false)
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Loading is requested only for a positive court id in edit mode; for any other
        // combination this method requests nothing.
        if (args.smartCourtId > 0) {
            if (args.settingsType == QrLoginSettingsType.EditSettingsType) {
                viewModel.initCourtSettings(courtId = args.smartCourtId, settingsType = args.settingsType)
            }
        }
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // Outside edit mode, multi-start mode hides the per-court sections: smart tracker,
        // integrations, video settings, RTMP and M3U8 links and streaming platform. In edit mode
        // this observer changes nothing, so those views follow their own observers.
        viewModel.isMultiStartModeLive.observe(viewLifecycleOwner) { isMultiStartMode ->
            if (args.settingsType != QrLoginSettingsType.EditSettingsType) {
                requireViewBinding().llSmartTrackerContainer.isVisible = !isMultiStartMode
                requireViewBinding().vIntegrations.isVisible = !isMultiStartMode
                requireViewBinding().llVideoSettings.isVisible = !isMultiStartMode
                requireViewBinding().tvRtmpLink.isVisible = !isMultiStartMode
                requireViewBinding().tvRtmpTitle.isVisible = !isMultiStartMode
                requireViewBinding().tvM3u8Title.isVisible = !isMultiStartMode
                requireViewBinding().tvM3u8Link.isVisible = !isMultiStartMode
                requireViewBinding().tvM3u8Link.isVisible = !isMultiStartMode
                requireViewBinding().llStreamingPlatform.isVisible = !isMultiStartMode
            }
        }

        // With one court its name goes into the title and the names list is hidden. With three
        // courts the title becomes the multiple_courts_count string formatted with 3, and the list
        // shows the three names joined by commas. An empty list leaves the views untouched.
        viewModel.actualCourtsLive.observe(viewLifecycleOwner) { courtList ->
            if (courtList.size == 1) {
                requireViewBinding().tvSettingsCourtName.text = courtList[0].courtName
                requireViewBinding().tvCourtsNameList.isVisible = false
            } else if (courtList.size > 1) {
                requireViewBinding().tvSettingsCourtName.text =
                    String.format(getString(R.string.multiple_courts_count), courtList.size)
                requireViewBinding().tvCourtsNameList.text =
                    courtList.joinToString { it.courtName }
                requireViewBinding().tvCourtsNameList.isVisible = true
                // Outside edit mode, a multi-court selection asks the view model to compare
                // streaming setups; the answer comes back through allCourtsSameStreaming below.
                if (args.settingsType != QrLoginSettingsType.EditSettingsType) {
                    viewModel.checkAreAllCourtSameStreaming()
                }
            }
        }

        viewModel.allCourtsSameStreaming.observe(viewLifecycleOwner) {
            // The streaming platform row shows only when every selected court shares the same
            // streaming setup; a null value throws here because of the non-null assertion.
            requireViewBinding().llStreamingPlatform.isVisible = it!!
        }

        // The text is always rebuilt from the court names, but it is shown only when at least one
        // court cannot be started.
        viewModel.courtsCannotBeStartedLive.observe(viewLifecycleOwner) { canNotBeStartedList ->
            requireViewBinding().tvCourtsNameCantBeStarted.text =
                String.format(getString(R.string.courts_will_not_started),
                    canNotBeStartedList!!.joinToString { it.courtName })
            requireViewBinding().tvCourtsNameCantBeStarted.isVisible =
                canNotBeStartedList.isNotEmpty()
        }

        viewModel.sessionDurationLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSessionDuration.text = it
        }
        viewModel.sessionNameLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSessionTitle.text = it
        }
        viewModel.sessionDescriptionLive.observe(viewLifecycleOwner) {
            // An empty description hides both the title and the text and leaves the previous text
            // in place; a null value throws.
            if (it!!.isEmpty()) {
                requireViewBinding().tvSessionDescription.isVisible = false
                requireViewBinding().tvDescriptionTitle.isVisible = false
            } else {
                requireViewBinding().tvSessionDescription.text = it
                requireViewBinding().tvSessionDescription.isVisible = true
                requireViewBinding().tvDescriptionTitle.isVisible = true
            }
        }
        viewModel.sessionModeLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSessionMode.text = it.name
        }
        viewModel.liveStreamModeLive.observe(viewLifecycleOwner) {
            // External live streaming overrides the access level, so the level value is ignored
            // whenever isExternalLiveStreaming returns true.
            requireViewBinding().tvLiveStreamType.text = if (viewModel.isExternalLiveStreaming()) {
                getString(R.string.livestream_level_external)
            } else {
                // The when has no else branch, so it must cover every LivestreamAccessLevel value
                // for the expression to compile.
                when (it!!) {
                    LivestreamAccessLevel.FREE_LIVESTREAM -> getString(R.string.livestream_level_free)
                    LivestreamAccessLevel.PREMIUM_LIVESTREAM -> getString(R.string.livestream_level_premium)
                    LivestreamAccessLevel.LIVESTREAM_OFF -> getString(R.string.off_capitalized)
                }
            }
        }
        viewModel.isSaveToCloudLive.observe(viewLifecycleOwner) {
            // When cloud saving is off the label is always "off"; when it is on, the VOD pay type
            // picks the label, and any value not listed falls back to the plain "on" string.
            requireViewBinding().tvSaveToCloudType.text = getString(if (it) {
                when(viewModel.getVodType()) {
                    VODPayTypeCommon.FREE -> R.string.bc_settings_vod_free
                    VODPayTypeCommon.PREMIUM -> R.string.bc_settings_vod_premium
                    VODPayTypeCommon.OFF -> R.string.bc_settings_vod_unlisted
                    else -> R.string.on_capitalized
                }
            } else R.string.off_capitalized)
        }
        // This observer and the multi-start observer both set this container's visibility, so the
        // later emission wins.
        viewModel.isSmartTrackerAvailable.observe(viewLifecycleOwner) {
            requireViewBinding().llSmartTrackerContainer.isVisible = it!!
        }
        viewModel.isSmartTrackerEnableLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvIsSmarttrackerEnable.text =
                getString(if (it) R.string.on_capitalized else R.string.off_capitalized)
        }
        // Shares the integrations view with the multi-start observer in the same way as the smart
        // tracker container.
        viewModel.isIntegrationAvailableLive.observe(viewLifecycleOwner) {
            requireViewBinding().vIntegrations.isVisible = it!!
        }
        viewModel.integrationNameLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvIntegrationValue.text = it
        }

        viewModel.streamingPlatformLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvStreamingPlatform.text = it
        }

        viewModel.videoSettingsLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvVideoSettings.text = it
        }

        viewModel.rtmpLinkLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvRtmpLink.text = it
        }

        viewModel.m3u8LinkLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvM3u8Link.text = it
        }

        viewModel.isActionButtonAvailableLive.observe(viewLifecycleOwner) {
            // The start button's visibility is driven entirely by the view model, so it can be
            // hidden again after being shown.
            requireViewBinding().btnStart.isVisible = it!!
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The click only notifies the view model; the outcome reaches this fragment as a
        // navigation event.
        requireViewBinding().btnStart.setOnClickListener {
            viewModel.onStartButtonClick()
        }
    }

    override fun handleError(error: BroadcastSettingsSummaryViewModel.Errors) {
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastSettingsSummaryViewModel.NavigationEvents) {
        // Each event maps to one generated navigation action, run through the go extension with
        // this fragment.
        when (navigationEvent) {
            BroadcastSettingsSummaryViewModel.NavigationEvents.OpenCourtsListScreenEvent -> {
                BroadcastSettingsSummaryFragmentDirections.broadcastSettingsSummaryToBroadcastSmartCourts()
                    .go(this@BroadcastSettingsSummaryFragment)
            }
            is BroadcastSettingsSummaryViewModel.NavigationEvents.OpenExpandedCourtScreenEvent -> {
                // The court id from the event is passed on so the expanded court screen opens for
                // that court.
                BroadcastSettingsSummaryFragmentDirections.broadcastSettingsSummaryToBroadcastSmartCourtsExp(
                    navigationEvent.courtId
                ).go(this@BroadcastSettingsSummaryFragment)
            }
            is BroadcastSettingsSummaryViewModel.NavigationEvents.OpenSessionStartsFailEvent -> {
                // The failure screen receives a title, the court name from the event and two
                // message strings, in that order.
                BroadcastSettingsSummaryFragmentDirections.broadcastSettingsSummaryToBroadcastSessionStartsFail(
                    getString(R.string.new_session_title),
                    navigationEvent.courtName,
                    getString(R.string.there_is_a_problem_with_your_request),
                    getString(R.string.conflict_between_this_session_and_a_scheduled)
                ).go(this@BroadcastSettingsSummaryFragment)
            }
        }
    }
}
