/*
 * Shows and edits the session settings for one or more smart courts of a facility, in either
 * single-session or batch mode, and starts or saves the session. init asks the view model to load
 * facility data. The LiveData observers then push that state into the views, including radio
 * buttons built at runtime for session and VOD types. Listeners on the inputs send each change
 * back through view model setters, and the save button hands over the highlights switch state.
 * Errors and navigation events from the view model come back through handleError and
 * handleNavigationEvent, which show dialogs or move to other destinations.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.util.Validator
import com.aldevia.common.viewmodels.QrLoginSettingsViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.FragmentQrLoginSettingsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import java.util.Locale

class QrLoginSettingsFragment : MultiplatformToolbarFragment<QrLoginSettingsViewModel.NavigationEvents, QrLoginSettingsViewModel.Errors, QrLoginSettingsViewModel, FragmentQrLoginSettingsBinding>() {
    /**
     * Navigation arguments give the facility id, the selected smart court ids and the settings
     * type, and they are passed unchanged to loadFacilityData.
     */
    private val arg: QrLoginSettingsFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment and built by the shared injection factory, so it
     * lives as long as the fragment's ViewModelStore.
     */
    override val viewModel by viewModels<QrLoginSettingsViewModel> {
        ViewModelInjection.getFactoryInstance(this)
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrLoginSettingsBinding {
        return FragmentQrLoginSettingsBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The batch settings type gets the batch title; every other settings type falls back to
        // the session title.
        setToolbarTitle(
            if (arg.settingsType == QrLoginSettingsType.BatchSettingsType) R.string.batch_settings_title
            else R.string.session_settings_title
        )
        println("theDebugOfBrokenSettings START FETCH")
        // Starts the load whose results fill the LiveData observed in setupLiveDataListeners.
        viewModel.loadFacilityData(arg.facilityId, arg.smartCourtIds, arg.settingsType)
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // In edit mode the button saves settings; otherwise it starts a new session.
        viewModel.isEditModeLive.observe(viewLifecycleOwner) { editMode ->
            requireViewBinding().btnSaveAndStart.setText(
                getString(
                    if (editMode) R.string.btn_save_settings
                    else R.string.start_session
                )
            )
        }

        viewModel.sessionVodTypesLive.observe(viewLifecycleOwner) {
            updateVodTypes(it)
        }

        viewModel.availableSessionTypesLive.observe(viewLifecycleOwner) { sportModes ->
            updateSessionTypes(sportModes)
        }

        viewModel.courtSettingsLive.observe(viewLifecycleOwner) { settings ->
            setupSettings(settings)
        }

        viewModel.isVodAvailableLive.observe(viewLifecycleOwner) { visible ->
            requireViewBinding().grSettingsVod.isVisible = visible
        }

        // Enables or disables every VOD radio button together. This can override the enabled state
        // set when the buttons were built in updateVodTypes.
        viewModel.isVodModeEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().rgVodMode.children.forEach {
                it.isEnabled = isEnabled
            }
        }

        viewModel.isHighlightPurchaseEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().swHighlights.isEnabled = isEnabled
            // The title is dimmed to half opacity instead of being disabled, while the switch and
            // the hint are disabled.
            requireViewBinding().tvHighlightsTitle.alpha = if (isEnabled) 1f else 0.5f
            requireViewBinding().tvHighlightsHint.isEnabled = isEnabled
        }

        viewModel.isSessionModeEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().rgGameMode.children.forEach {
                it.isEnabled = isEnabled
            }
        }

        viewModel.isHighlightsAvailable.observe(viewLifecycleOwner) { visible ->
            requireViewBinding().clHighlights.isVisible = visible
        }

        viewModel.isHighlightsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().swHighlights.isChecked = isEnabled
        }

        // One court shows its display name and hides the hint icon. Several courts show a
        // formatted count, for example 3 courts through multiple_courts_count, and enable the
        // hint. An empty list leaves the title and hint unchanged.
        viewModel.smartCourtsLive.observe(viewLifecycleOwner) { courts ->
            if (courts.size == 1) {
                requireViewBinding().tvSettingsCourtName.text = courts[0].displayName
                disableTitleHint()
            } else if (courts.size > 1) {
                requireViewBinding().tvSettingsCourtName.text = String.format(
                    getString(R.string.multiple_courts_count),
                    courts.size
                )
                enableTitleHint()
            }
        }

        viewModel.isReadyToStartLive.observe(viewLifecycleOwner) { isReady ->
            requireViewBinding().btnSaveAndStart.isEnabled = isReady
        }

        viewModel.isLiveCheckerEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().swLiveStreaming.isEnabled = isEnabled
            requireViewBinding().tvLiveStreamingHint.isEnabled = isEnabled
        }

        viewModel.isAutoTrackerCheckerEnabledLive.observe(viewLifecycleOwner) { isEnabled ->
            requireViewBinding().swAutoTracker.isEnabled = isEnabled
            requireViewBinding().tvAutoTrackingHint.isEnabled = isEnabled
        }

        viewModel.isAutoTrackingAvailableLive.observe(viewLifecycleOwner) { visible ->
            requireViewBinding().grAutoTracking.isVisible = visible
        }
    }

    /**
     * Rebuilds the game mode radio group from scratch each time the list changes, so buttons from
     * earlier lists never stay behind.
     */
    private fun updateSessionTypes(sessionTypes: List<SportSessionType>){
        requireViewBinding().rgGameMode.removeAllViews()
        sessionTypes.forEach { sessionType ->
            val radioButton = RadioButton(
                context,
                null,
                0,
                R.style.ButtonNew_BlueRadioButton
            )
            // The button id is the session type id, which is how setupSettings later finds the
            // button to check. Two types with the same id would make that lookup match only the
            // first.
            radioButton.id = sessionType.id
            radioButton.text = sessionType.name
            // A null edit mode value counts as not editing, so the buttons start enabled. The
            // isSessionModeEnabledLive observer may change this later.
            radioButton.isEnabled = viewModel.isEditModeLive.value != true
            radioButton.setOnClickListener {
                viewModel.setSessionMode(sessionType)
            }
            // Checks the current mode here in case the settings arrived before the types.
            // setupSettings covers the opposite order.
            if (viewModel.courtSettingsLive.value?.sessionMode == sessionType) {
                radioButton.isChecked = true
            }

            // Weight 1 shares the row width equally among the buttons. The fixed button_area
            // height set below replaces the MATCH_PARENT height, and 4dp margins on each side
            // separate neighbours.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.weight = 1f
            layoutParams.marginStart = OSUtils.dpToPx(4f).toInt()
            layoutParams.marginEnd = OSUtils.dpToPx(4f).toInt()
            layoutParams.height = requireContext().resources.getDimension(R.dimen.button_area).toInt()
            radioButton.layoutParams = layoutParams

            requireViewBinding().rgGameMode.addView(radioButton)
        }
    }

    /**
     * Works like updateSessionTypes but does not check any button. The saved VOD type is selected
     * only by setupSettings, which matches on the same id.
     */
    private fun updateVodTypes(vodTypes: List<VODPayTypeCommon>){
        requireViewBinding().rgVodMode.removeAllViews()
        vodTypes.forEach { type ->
            val radioButton = RadioButton(
                context,
                null,
                0,
                R.style.ButtonNew_BlueRadioButton
            )
            // The enum value becomes the view id, matching the courtSettings.vodType.value lookup
            // in setupSettings.
            radioButton.id = type.value
            radioButton.text = getString(
                when(type){
                    VODPayTypeCommon.FREE -> R.string.qr_settings_free
                    VODPayTypeCommon.PREMIUM 	 -> R.string.qr_settings_premium
                    VODPayTypeCommon.OFF    -> R.string.qr_settings_unlisted
                }
            )
            radioButton.isEnabled = viewModel.isEditModeLive.value != true
            radioButton.setOnClickListener {
                viewModel.setSessionVODType(type)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.weight = 1f
            layoutParams.marginStart = OSUtils.dpToPx(4f).toInt()
            layoutParams.marginEnd = OSUtils.dpToPx(4f).toInt()
            layoutParams.height = requireContext().resources.getDimension(R.dimen.button_area).toInt()
            radioButton.layoutParams = layoutParams

            requireViewBinding().rgVodMode.addView(radioButton)
        }
    }



    override fun setupClickListeners() {
        super.setupClickListeners()
        // The highlights switch only updates its hint locally. Its state reaches the view model
        // only when the save button is pressed.
        requireViewBinding().swHighlights.setOnCheckedChangeListener { _, isChecked ->
            requireViewBinding().tvHighlightsHint.text =
                if (isChecked) getString(R.string.hl_text_on)
                else getString(R.string.hl_text_off)
        }
        requireViewBinding().etSessionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the name on every keystroke. The setText call in setupSettings also fires
                // this watcher, so the loaded name is sent back once.
                viewModel.setSessionName(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The menus are built fresh on each click, so they show the view model's valid hours and
        // minutes at that moment.
        requireViewBinding().tvDurationHours.setOnClickListener {
            getHoursPopUpMenu(it).show()
        }
        requireViewBinding().tvDurationMinutes.setOnClickListener {
            getMinutesPopUpMenu(it).show()
        }
        // CompoundButton fires this listener for programmatic changes too, so setupSettings
        // setting isChecked also calls the view model setter with the loaded value.
        requireViewBinding().swLiveStreaming.setOnCheckedChangeListener { _, isChecked ->
            setLiveStreamHintText(isChecked)
            viewModel.setIsLiveStreamingEnabled(isChecked)
        }
        requireViewBinding().swAutoTracker.setOnCheckedChangeListener { _, isChecked ->
            setAutoTrackerHintText(isChecked)
            viewModel.setIsAutoTrackerEnabled(isChecked)
        }

        requireViewBinding().btnSaveAndStart.setOnClickListener {
            // The highlights choice is read from the switch at click time rather than kept in the
            // view model.
            viewModel.onSaveAndStartBtnClick(requireViewBinding().swHighlights.isChecked)
        }

        // The description reaches the view model only through this finished-text callback, not per
        // keystroke as the name does.
        requireViewBinding().etSessionDescription.setOnTextFinishedListener { _, text ->
            viewModel.setSessionDescription(text)
        }
        requireViewBinding().etSessionDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the character counter on each change. For example, 12 typed characters
                // show as 12/ followed by the maximum; null text counts as 0.
                requireViewBinding().tvDescriptionCount.text = "${s?.length ?: 0}/${Validator.SessionSettingsValidator.SESSION_DESCRIPTION_MAX_LENGTH}"
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Keeps the auto-tracking hint in step with the switch. It is called both from the switch
     * listener and from setupSettings.
     */
    private fun setAutoTrackerHintText(isChecked: Boolean) {
        requireViewBinding().tvAutoTrackingHint.setText(if (isChecked) {
            R.string.qr_settings_automatic_tracking_on
        } else {
            R.string.qr_settings_automatic_tracking_off
        })
    }

    private fun setLiveStreamHintText(isChecked: Boolean) {
        requireViewBinding().tvLiveStreamingHint.setText(if (isChecked) {
            R.string.qr_settings_livestreaming_on
        } else {
            R.string.qr_settings_livestreaming_off
        })
    }

    /**
     * Applies a full settings object to every input. It runs each time courtSettingsLive emits,
     * overwriting anything the user typed that the view model does not hold.
     */
    private fun setupSettings(courtSettings: SmartCourtSettings) {
        // The length filter is installed before setText because TextView applies its filters to
        // setText as well, so a loaded name longer than the maximum is cut to
        // SESSION_NAME_MAX_LENGTH.
        requireViewBinding().etSessionName.filters =	arrayOf<InputFilter>(InputFilter.LengthFilter(Validator.SessionSettingsValidator.SESSION_NAME_MAX_LENGTH))
        requireViewBinding().etSessionName.setText(courtSettings.sessionName)
        // Hours and minutes are shown through the number_hrs and number_min formats. For example,
        // hours 1 and minutes 30 become the two labels for 1 and 30.
        requireViewBinding().tvDurationHours.text =
            String.format(
                getString(R.string.number_hrs),
                courtSettings.durationTime.hours.toString()
            )
        requireViewBinding().tvDurationMinutes.text =
            String.format(
                getString(R.string.number_min),
                courtSettings.durationTime.minutes.toString()
            )
        val isLiveStreamingEnabled = courtSettings.isLiveStreamingEnable
        // The switch is set before its hint so the two agree, and this assignment also triggers
        // the switch listener described above.
        requireViewBinding().swLiveStreaming.isChecked = isLiveStreamingEnabled
        setLiveStreamHintText(isLiveStreamingEnabled)
        val isAutoTrackerEnabled = courtSettings.isAutoTrackingEnable
        requireViewBinding().swAutoTracker.isChecked = isAutoTrackerEnabled
        setAutoTrackerHintText(isAutoTrackerEnabled)
        requireViewBinding().etSessionDescription.setText(courtSettings.description)
        // A mode is checked only if a button with its id already exists. If the types are not
        // built yet, nothing is checked here, and updateSessionTypes checks the mode when it
        // builds them.
        requireViewBinding().rgGameMode.children.firstOrNull { it.id == courtSettings.sessionMode.id }?.let {
            requireViewBinding().rgGameMode.check(it.id)
        }
        requireViewBinding().rgVodMode.children.firstOrNull { it.id == courtSettings.vodType.value }?.let {
            requireViewBinding().rgVodMode.check(it.id)
        }
    }

    private fun disableTitleHint() {
        requireViewBinding().ivTitleHintIcon.visibility = View.GONE
    }

    /**
     * Both the icon and the hint text open the same dialog. The listeners are set again each time
     * several courts are emitted.
     */
    private fun enableTitleHint() {
        requireViewBinding().ivTitleHintIcon.visibility = View.VISIBLE
        val showTitleHintDialog = View.OnClickListener { showTitleHintDialog() }
        requireViewBinding().ivTitleHintIcon.setOnClickListener(showTitleHintDialog)
        requireViewBinding().tvTitleHint.setOnClickListener(showTitleHintDialog)
    }

    private fun showTitleHintDialog() {
        DialogManager.getInstance().showQuickDialog(
            null,
            getString(R.string.session_settings_title_hint_text)
        )
    }

    /**
     * Builds a minutes menu of only the multiples of five. For example, if the valid list held 0
     * to 59, the menu would show twelve items: 0, 5, through 55.
     */
    private fun getMinutesPopUpMenu(v: View): PopupMenu {
        val popupMenu = PopupMenu(
            ContextThemeWrapper(
                context, R.style.PopupOverlay
            ), v
        )
        viewModel.validMinutesListToSelect.forEach {
            val minute = it.toInt()
            if (minute % 5 == 0) {
                popupMenu.menu.add(minute.toString())
            }
        }
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            viewModel.setDurationTime(minutes = item.title.toString()
                .toInt())
            false
        }
        return popupMenu
    }

    /**
     * Unlike minutes, every valid hour is listed with no step filter.
     */
    private fun getHoursPopUpMenu(v: View): PopupMenu {
        val popupMenu = PopupMenu(
            ContextThemeWrapper(
                context, R.style.PopupOverlay
            ), v
        )
        viewModel.validHoursListToSelect.forEach {
            val hour = it.toInt()
            popupMenu.menu.add(hour.toString())
        }
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            viewModel.setDurationTime(hours = item.title.toString()
                .toInt())
            false
        }
        return popupMenu
    }

    /**
     * Errors that carry data are matched by type with is, and object errors by equality. An error
     * matching none of the branches is ignored.
     */
    override fun handleError(error: QrLoginSettingsViewModel.Errors) {
        if (error is QrLoginSettingsViewModel.Errors.FailedToStartSessionError) {
            showStartSessionError(error)
        } else if (error is QrLoginSettingsViewModel.Errors.FacilityShutDownTimeError) {
            // Fills the message with the facility's termination and start-up times using the
            // default locale.
            DialogManager.getInstance().showQuickDialog(
                null,
                String.format(
                    Locale.getDefault(),
                    getString(R.string.session_could_not_be_started_at_the_time),
                    error.terminationTime,
                    error.startUpTime
                )
            )
        } else if (error == QrLoginSettingsViewModel.Errors.WarningOfBatchStartCourtOffline) {
            // For the batch offline warning, continue starts the batch anyway and cancel tells the
            // view model the batch start was rejected.
            DialogManager.getInstance().get2OptionsDialog(
                getString(R.string.btn_continue),
                getString(R.string.btn_cancel),
                getString(R.string.one_or_more_courts_is_offline),
                null, object : InteractiveDialog.OnActionListener {
                    override fun onPositive() {
                        viewModel.onStartAnywayClick()
                    }

                    override fun onNegative() {
                        viewModel.onBatchStartRejectClick()
                    }
                }
            ).show(childFragmentManager)
        } else if (error is QrLoginSettingsViewModel.Errors.WarningOfStartCourtOffline) {
            // The message names the court using the terminology of the error's sport type.
            DialogManager.getInstance().getQuickDialog(
                null,
                String.format(
                    Locale.getDefault(),
                    getString(R.string.court_offline_cant_start),
                    getString(SportType.getSport(error.sportType.value).courtTerminology)
                ), object : InteractiveDialog.OnActionListener {
                    override fun onPositive() {
                        viewModel.courtOfflineDialogDismiss()
                    }

                    override fun onNegative() {}
                }
            ).run {
                // The dialog cannot be cancelled, so the user must press the positive button,
                // which is the only path to courtOfflineDialogDismiss.
                isCancelable = false
                show(childFragmentManager)
            }
        } else if (error == QrLoginSettingsViewModel.Errors.DataNotDisplayingError) {
            showDataNotDisplayingError()
        }
    }

    /**
     * Shows a dialog; with a single failed smart court the message depends on its error type,
     * otherwise a message about one of several sessions is shown.
     */
    private fun showStartSessionError(error: QrLoginSettingsViewModel.Errors.FailedToStartSessionError) {
        val failedSmartCourts = error.failed
        // One failed court with ClusterStationPeriodConflict gets the overlap message, and one
        // failed court with any other error type gets the started-by-someone message. Two or more
        // failed courts, or an empty list, get the one-of-your-sessions message because size is
        // not 1.
        val someoneStartedOneOfYourSmartCourtsMsg: String = if (failedSmartCourts.size == 1){
            val failedCluster = failedSmartCourts.first()
            if(failedCluster.getErrorType() == CreationModelErrorResponse.ErrorType.ClusterStationPeriodConflict){
                getString(R.string.cluster_and_sessions_overlapping_message)
            }else{
                getString(R.string.someone_started_session_message)
            }
        } else {
            getString(R.string.someone_started_one_of_your_session_message)
        }

        DialogManager.getInstance().showQuickDialog(
            null,
            someoneStartedOneOfYourSmartCourtsMsg
        )
    }

    private fun showDataNotDisplayingError() {
        val errorMsg = getString(R.string.data_not_displaying_correctly)
        DialogManager.getInstance().showQuickDialog(
            null,
            errorMsg
        )
    }

    /**
     * Events carrying ids are matched by type and turned into generated navigation directions;
     * object events are matched by equality.
     */
    override fun handleNavigationEvent(navigationEvent: QrLoginSettingsViewModel.NavigationEvents) {
        if (navigationEvent is QrLoginSettingsViewModel.NavigationEvents.OpenSmartCourtsEvent) {
            val action = QrLoginSettingsFragmentDirections.qrLoginSettingsToSmartCourts(navigationEvent.facilityId)
            action.go(this)
        } else if (navigationEvent is QrLoginSettingsViewModel.NavigationEvents.OpenBatchControlFirstScreen) {
            QrLoginSettingsFragmentDirections.qrLoginSettingsToBatchControl(navigationEvent.facilityId).go(this)
        } else if (navigationEvent == QrLoginSettingsViewModel.NavigationEvents.OpenPreviousScreen) {
            goBack()
        } else if (navigationEvent is QrLoginSettingsViewModel.NavigationEvents.OpenHighlightsIntro) {
            QrLoginSettingsFragmentDirections.qrLoginSettingsToHighlightsIntro(
                navigationEvent.facilityId,
                navigationEvent.smartCourtId
            ).go(this)
        } else if (navigationEvent == QrLoginSettingsViewModel.NavigationEvents.ShowBundleNotReady) {
            // This event only shows a plain OK dialog and does not navigate. OK just dismisses it.
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
                .setMessage(getString(R.string.bundle_stopping_title))
                .setPositiveButton(R.string.dialog_answer_ok) { dialog, which ->
                    dialog.dismiss()
                }
                .create()
            alertDialog.show()
        } else if (navigationEvent is QrLoginSettingsViewModel.NavigationEvents.WarnSettingsFailed) {
            // The dialog cannot be cancelled, and its only action pops this screen off the back
            // stack, leaving settings that failed to load.
            DialogManager.getInstance().getQuickDialog(
                null,
                getString(R.string.data_not_displaying_correctly),
                object : InteractiveDialog.OnActionListener {
                    override fun onPositive() {
                        findNavController().popBackStack()
                    }

                    override fun onNegative() {}
                }
            ).run {
                isCancelable = false
                show(childFragmentManager)
            }
        }
    }

    /**
     * The bottom bar stays hidden while this screen is shown.
     */
    override fun isBottomBarVisible() = false

    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Hides the soft keyboard left open from the name or description fields when the screen
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        OSUtils.hideSoftKeyboard(activity)
    }
}
