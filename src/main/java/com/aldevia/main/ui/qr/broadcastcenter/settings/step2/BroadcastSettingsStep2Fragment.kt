/*
 * Shows the second step of a court broadcast session setup, where the user picks game mode, VOD
 * access, live streaming, cloud saving, auto tracking and integration for one or more courts. The
 * view model owns all state: this fragment observes its LiveData to fill and enable views, and
 * sends every user change back through view model setters, so the screen is a projection of that
 * state. The game mode and VOD radio groups are rebuilt from lists the view model publishes, and
 * each button's id is set to the value the saved settings are later matched against. Navigation
 * events from the view model are turned into navigation directions to the next screens.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.step2

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastSettingsStep2Binding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils

class BroadcastSettingsStep2Fragment :
    MultiplatformToolbarFragment<BroadcastSettingsStep2ViewModel.NavigationEvents, BroadcastSettingsStep2ViewModel.Errors, BroadcastSettingsStep2ViewModel, FragmentBroadcastSettingsStep2Binding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBroadcastSettingsStep2Binding {
        // The parent is passed only for layout params; attaching is left to the fragment
        // machinery, hence false.
        return FragmentBroadcastSettingsStep2Binding.inflate(inflater, container, false)
    }

    /**
     * Hides the app's bottom bar while this settings step is on screen.
     */
    override fun isBottomBarVisible() = false

    /**
     * Created lazily through the injected factory and scoped to this fragment, so it is kept
     * across configuration changes of the view.
     */
    override val viewModel: BroadcastSettingsStep2ViewModel by viewModels(
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and are
     * replayed to a recreated view.
     */
    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        with(viewModel) {
            actualCourtsLive.observe(viewLifecycleOwner) { courtNames ->
                when {
                    // An empty list matches neither branch, so the court name and hint keep
                    // whatever they showed before.
                    courtNames.size == 1 -> {
                        requireViewBinding().tvSettingsCourtName.text =
                            courtNames[0].courtName
                        disableTitleHint()
                    }
                    // For example, three courts put the count 3 into the multiple-courts string
                    // and list all three names in the hint below it.
                    courtNames.size > 1 -> {
                        requireViewBinding().tvSettingsCourtName.text =
                            getString(R.string.multiple_courts_count).format(courtNames.size)
                        enableTitleHint(courtNames.map { it.courtName })
                    }
                }
            }
            courtsSettingsLive.observe(viewLifecycleOwner) { courtSettings ->
                setupSettings(courtSettings)
            }
            sessionVodTypesLive.observe(viewLifecycleOwner) { vodTypes ->
                updateVodTypes(vodTypes)
            }
            availableSessionTypesLive.observe(viewLifecycleOwner) { sessionTypes ->
                updateSessionTypes(sessionTypes)
            }
            isVodAvailableLive.observe(viewLifecycleOwner) { isAvailable ->
                requireViewBinding().rgVodMode.isVisible = isAvailable
            }
            // Enabling is set on each child because disabling a RadioGroup does not disable the
            // buttons inside it.
            isVodModeEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().rgVodMode.children.forEach { child ->
                    child.isEnabled = isEnabled
                }
            }
            isSaveToCloudAvailableLive.observe(viewLifecycleOwner) { isAvailable ->
                requireViewBinding().swSaveToCloud.isEnabled = isAvailable
            }
            isSaveToCloudEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().swSaveToCloud.isChecked = isEnabled
            }
            isLiveCheckerEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().swLiveStreaming.isEnabled = isEnabled
            }
            isLiveAccessLevelEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().rgLiveStreamMode.children.forEach { child ->
                    child.isEnabled = isEnabled
                }
            }
            isLiveModeSwitcherAvailableLive.observe(viewLifecycleOwner) { isAvailable ->
                requireViewBinding().rgLiveStreamMode.isVisible = isAvailable
            }
            isAutoTrackingAvailableLive.observe(viewLifecycleOwner) { isAvailable ->
                requireViewBinding().grAutoTracking.isVisible = isAvailable
            }
            isAutoTrackingEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().cbEnableSmartTracker.isEnabled = isEnabled
            }
            // The action button is enabled only while the view model reports the current settings
            // as valid.
            isSettingsValidLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().btnAction.isEnabled = isEnabled
            }
            // Edit mode reuses this screen for a running session, changing both the button label
            // and the toolbar title.
            isEditSessionModeLive.observe(viewLifecycleOwner) { isEditMode ->
                requireViewBinding().btnAction.text =
                    getString(if (isEditMode) R.string.btn_save_and_close else R.string.btn_next)
                requireViewBinding().toolbar.title =
                    getString(if (isEditMode) R.string.active_session_title else R.string.new_session_title)
            }
            isChangeStreamPlatformEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
                requireViewBinding().tvChangeStreamingPlatform.isEnabled = isEnabled
            }
            isIntegrationAvailableLive.observe(viewLifecycleOwner) { isAvailable ->
                requireViewBinding().grIntegration.isVisible = isAvailable
            }
            // An empty integration name hides the value and offers Add; any other name is shown
            // and the button reads Edit.
            integrationNameLive.observe(viewLifecycleOwner) { integrationName ->
                requireViewBinding().tvIntegrationValue.text = integrationName
                requireViewBinding().tvAddIntegration.text =
                    getString(if (integrationName.isEmpty()) R.string.btn_add else R.string.btn_edit)
                requireViewBinding().tvIntegrationValue.isVisible = integrationName.isNotEmpty()
            }
            // Only soccer shows the two mode detail labels; their horizontal positions come from
            // the layout listener registered in updateSessionTypes.
            kindOfSport.observe(viewLifecycleOwner) {
                if (it is BroadcastSettingsStep2ViewModel.KindOfSport.Soccer) {
                    requireViewBinding().clModeDetails.isVisible = true
                    requireViewBinding().tvModeDetailsFirst.text =
                        getString(R.string.mode_ball_tracking)
                    requireViewBinding().tvModeDetailsSecond.text =
                        getString(R.string.mode_tactical_tracking)
                } else {
                    requireViewBinding().clModeDetails.isVisible = false
                }
            }
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        with(viewModel) {
            requireViewBinding().btnAction.setOnClickListener {
                onActionButtonClick()
            }
            requireViewBinding().tvChangeStreamingPlatform.setOnClickListener {
                onChangeStreamingPlatformClick()
            }
            // Checked listeners also fire when setupSettings sets isChecked in code and the state
            // changes, so restored settings pass back through these setters as well.
            requireViewBinding().swLiveStreaming.setOnCheckedChangeListener { _, isChecked ->
                setIsLiveStreamingEnabled(isChecked)
            }
            // Any checked id other than the free button maps to premium.
            requireViewBinding().rgLiveStreamMode.setOnCheckedChangeListener { _, checkedId ->
                val accessLevel =
                    if (checkedId == R.id.rb_livestream_free) LivestreamAccessLevel.FREE_LIVESTREAM
                    else LivestreamAccessLevel.PREMIUM_LIVESTREAM

                setLiveStreamAccessLevel(accessLevel)
            }
            requireViewBinding().swSaveToCloud.setOnCheckedChangeListener { _, isChecked ->
                setIsSaveToCloud(isChecked)
            }
            requireViewBinding().cbEnableSmartTracker.setOnCheckedChangeListener { _, isChecked ->
                setIsAutoTrackingEnable(isChecked)
            }
            requireViewBinding().tvAddIntegration.setOnClickListener {
                onIntegrationActionButtonClick()
            }

        }
    }

    /**
     * Checks the controls that match the saved settings. Radio buttons are found by id, which
     * works only because updateSessionTypes and updateVodTypes assign ids from the session type id
     * and the VOD value; if settings arrive before those lists, nothing is matched here, and the
     * builders check the saved choice from getSettings() instead.
     */
    private fun setupSettings(settings: BCSmartCourtSettings) {
        // Session mode buttons react through click listeners, not the group listener, so checking
        // one here does not call setSessionMode.
        requireViewBinding().rgGameMode.children.firstOrNull { it.id == settings.sessionMode.id }
            ?.let { requireViewBinding().rgGameMode.check(it.id) }

        requireViewBinding().rgVodMode.children.firstOrNull { it.id == settings.vodType.value }
            ?.let { requireViewBinding().rgVodMode.check(it.id) }

        settings.isLiveStreamingEnable.let { requireViewBinding().swLiveStreaming.isChecked = it }

        // Any access level other than premium, including a missing one, checks the free button.
        if (settings.livestreamAccessLevel == LivestreamAccessLevel.PREMIUM_LIVESTREAM)
            requireViewBinding().rbLivestreamPremium.isChecked = true
        else
            requireViewBinding().rbLivestreamFree.isChecked = true

        settings.isAutoTrackingEnable.let { requireViewBinding().cbEnableSmartTracker.isChecked = it }

        // With no streaming destination, the logo and name keep their previous visibility.
        settings.streamingDestination?.let { destination ->
            when {
                // In multi-start mode the view model decides: without its own streaming, both logo
                // and name are hidden; with it, both are shown. Outside multi-start mode, a
                // facility destination shows only the logo and any other destination shows only
                // its name.
                viewModel.isMultiStartMode() && !viewModel.isMultiStartModeWithAldeviaStreaming() -> {
                    requireViewBinding().ivStreamDestinationLogo.isVisible = false
                    requireViewBinding().tvStreamDestinationName.isVisible = false
                }
                viewModel.isMultiStartMode() && viewModel.isMultiStartModeWithAldeviaStreaming() -> {
                    requireViewBinding().ivStreamDestinationLogo.isVisible = true
                    requireViewBinding().tvStreamDestinationName.isVisible = true
                }
                settings.streamingDestination is BCFacilityStreamingDestination -> {
                    requireViewBinding().ivStreamDestinationLogo.isVisible = true
                    requireViewBinding().tvStreamDestinationName.isVisible = false
                }
                else -> {
                    requireViewBinding().ivStreamDestinationLogo.isVisible = false
                    requireViewBinding().tvStreamDestinationName.isVisible = true
                    requireViewBinding().tvStreamDestinationName.text = destination.destinationName
                }
            }
        }
    }

    /**
     * Holds the layout listener currently attached to the game mode group so the next rebuild can
     * remove it first; without that, each new list of session types would add another listener.
     */
    private var gameModeLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Rebuilds the game mode buttons from scratch on every update, so stale modes from a previous
     * list never remain.
     */
    private fun updateSessionTypes(sessionTypes: List<SportSessionType>) {
        requireViewBinding().rgGameMode.removeAllViews()
        for (i in sessionTypes.indices) {
            // The style is passed as defStyleRes with defStyleAttr 0 so the style's attributes
            // apply to the new button.
            val radioButton = RadioButton(context, null, 0, R.style.ButtonNew_BlueRadioButton)
            radioButton.id = sessionTypes[i].id
            radioButton.text = sessionTypes[i].name
            // In edit mode a running session's mode cannot be changed, so every button is created
            // disabled.
            radioButton.isEnabled = !viewModel.isEditSessionMode()
            radioButton.setOnClickListener {
                viewModel.setSessionMode(sessionTypes[i])
            }
            // Restores the saved choice for buttons built after settings arrived, which
            // setupSettings cannot do for buttons that did not yet exist.
            if (viewModel.getSettings()?.sessionMode == sessionTypes[i]) {
                radioButton.isChecked = true
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Weight 1 on each button shares the group's width among them, with 4 dp on each side;
            // the fixed height from the dimension replaces MATCH_PARENT.
            params.weight = 1.0f
            params.setMarginStart(OSUtils.dpToPx(4f).toInt())
            params.setMarginEnd(OSUtils.dpToPx(4f).toInt())
            params.height =
                requireContext().resources.getDimension(R.dimen.button_area_medium).toInt()

            radioButton.layoutParams = params

            requireViewBinding().rgGameMode.addView(radioButton)
        }
        // Align the mode detail labels under the first two mode buttons once laid out
        gameModeLayoutListener?.let {
            requireViewBinding().rgGameMode.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // A global layout listener runs after every layout pass, so the labels follow the buttons
        // whenever they move; if the first button sits at x 16, the first label is moved to x 16
        // too.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // With fewer than two buttons getChildAt returns null, and the exception from reading
            // x is caught so the layout pass continues.
            try {
                requireViewBinding().tvModeDetailsFirst.x =
                    requireViewBinding().rgGameMode.getChildAt(0).x
                requireViewBinding().tvModeDetailsSecond.x =
                    requireViewBinding().rgGameMode.getChildAt(1).x
            } catch (e: Exception) {
            }
        }
        gameModeLayoutListener = layoutListener
        requireViewBinding().rgGameMode.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Mirrors updateSessionTypes for VOD access, with the enum value as button id so setupSettings
     * can find it.
     */
    private fun updateVodTypes(vodTypes: List<VODPayTypeCommon>) {
        requireViewBinding().rgVodMode.removeAllViews()
        for (i in vodTypes.indices) {
            val radioButton = RadioButton(context, null, 0, R.style.ButtonNew_BlueRadioButton)
            radioButton.id = vodTypes[i].value
            // Used as an expression, this when must cover every VOD type, each mapped to its own
            // label.
            radioButton.text = when (vodTypes[i]) {
                VODPayTypeCommon.FREE -> getString(R.string.bc_settings_vod_free)
                VODPayTypeCommon.PREMIUM -> getString(R.string.bc_settings_vod_premium)
                VODPayTypeCommon.OFF -> getString(R.string.bc_settings_vod_unlisted)
            }
            // VOD access is also locked while editing a running session.
            radioButton.isEnabled = !viewModel.isEditSessionMode()
            radioButton.setOnClickListener {
                viewModel.setSessionVODType(vodTypes[i])
            }
            if (viewModel.getSettings()?.vodType == vodTypes[i]) {
                radioButton.isChecked = true
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.weight = 1.0f
            params.setMarginStart(OSUtils.dpToPx(4f).toInt())
            params.setMarginEnd(OSUtils.dpToPx(4f).toInt())
            params.height =
                requireContext().resources.getDimension(R.dimen.button_area_medium).toInt()
            radioButton.layoutParams = params
            requireViewBinding().rgVodMode.addView(radioButton)
        }
    }

    /**
     * Used when a single court is selected, since its name is already in the title.
     */
    private fun disableTitleHint() {
        requireViewBinding().tvCourtsNameList.isVisible = false
    }

    /**
     * joinToString uses its default comma and space separator, so courts A and B read "A, B".
     */
    private fun enableTitleHint(courtsNameList: List<String>) {
        val courtsNames = courtsNameList.joinToString()
        requireViewBinding().tvCourtsNameList.text = courtsNames
        requireViewBinding().tvCourtsNameList.isVisible = true
    }

    override fun handleError(error: BroadcastSettingsStep2ViewModel.Errors) {
        TODO("Not yet implemented")
    }

    /**
     * The when covers each navigation event and turns it into the matching navigation direction;
     * court id and court name are taken from the event where it carries them. For the overlapped
     * destination error, the HTML string resource is parsed and converted to plain text before
     * being passed on.
     */
    override fun handleNavigationEvent(navigationEvent: BroadcastSettingsStep2ViewModel.NavigationEvents) {
        when (navigationEvent) {
            BroadcastSettingsStep2ViewModel.NavigationEvents.OpenSettingsSummaryScreenEvent ->
                BroadcastSettingsStep2FragmentDirections.actionBroadcastSettingsStep2ToBroadcastSettingsSummary()
                    .go(this)
            BroadcastSettingsStep2ViewModel.NavigationEvents.OpenStreamingDestinationScreenEvent ->
                BroadcastSettingsStep2FragmentDirections.broadcastSettingsStep2ToBroadcastSettingsStreamingDestination()
                    .go(this)
            is BroadcastSettingsStep2ViewModel.NavigationEvents.OpenExpandedCourtScreenEvent ->
                BroadcastSettingsStep2FragmentDirections.broadcastSettingsStep2ToBroadcastSmartCourtsExp(
                    navigationEvent.courtId
                )
                    .go(this)
            BroadcastSettingsStep2ViewModel.NavigationEvents.OpenScoreboardOverlayEvent ->
                BroadcastSettingsStep2FragmentDirections.broadcastSettingsStep2ToAddScoreboardOverlay()
                    .go(this)
            is BroadcastSettingsStep2ViewModel.NavigationEvents.OpenStreamDestinationOverlappedEvent ->
                BroadcastSettingsStep2FragmentDirections.broadcastSettingsStep2ToBroadcastSessionStartsFail(
                    toolbarTitle = getString(R.string.new_session_title),
                    courtName = navigationEvent.courtName,
                    errorTitle = getString(R.string.problem_with_your_session),
                    errorText = Html.fromHtml(getString(R.string.stream_destination_overlapped_text))
                        .toString(),
                ).go(this)
            BroadcastSettingsStep2ViewModel.NavigationEvents.OpenCourtsListScreenEvent ->
                BroadcastSettingsStep2FragmentDirections.broadcastSettingsStep2ToBroadcastSmartCourts()
                    .go(this)
        }
    }

}
