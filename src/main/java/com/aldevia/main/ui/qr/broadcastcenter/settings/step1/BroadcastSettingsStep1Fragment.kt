/*
 * First step of a session settings flow: it shows and edits a session name, a description and a
 * duration in hours and minutes for one or more courts, then moves on to the next step or to an
 * error screen. On start the fragment passes its navigation arguments to the view model, which
 * loads the data and publishes settings, courts, validity and edit mode as LiveData that the
 * observers write into the layout. User edits go the other way through text watchers, popup menus
 * and the next button into view model setters. The view model answers the next button with
 * navigation events, which handleNavigationEvent maps to destinations or a confirm dialog.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.step1

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.util.Validator
import com.aldevia.common.viewmodels.BroadcastSettingsStep1ViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastSettingsStep1Binding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import java.util.Locale

class BroadcastSettingsStep1Fragment :
    MultiplatformToolbarFragment<BroadcastSettingsStep1ViewModel.NavigationEvents,
            BroadcastSettingsStep1ViewModel.Errors,
            BroadcastSettingsStep1ViewModel,
            FragmentBroadcastSettingsStep1Binding>() {

    /**
     * The view model is scoped to this fragment and built by the shared injection factory, so it
     * lives as long as the fragment's view model store.
     */
    override val viewModel: BroadcastSettingsStep1ViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    private val arg: BroadcastSettingsStep1FragmentArgs by navArgs()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBroadcastSettingsStep1Binding {
        return FragmentBroadcastSettingsStep1Binding.inflate(inflater, container, false)
    }

    override fun isBottomBarVisible() = false

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Starts the data load; every observer in setupLiveDataListeners is fed by what this call
        // publishes.
        viewModel.loadFacilityData(arg.smartCourtIds,arg.settingsType,arg.inputScreen)

    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.courtsSettingsLive.observe(
            viewLifecycleOwner, { settings ->
                setupSettings(settings)
            }
        )
        // With one court its name is shown and the hint is hidden; with, say, three courts the
        // label becomes the formatted count and the hint lists all three names. An empty list
        // matches neither branch and leaves the label unchanged.
        viewModel.actualCourtsLive.observe(
            viewLifecycleOwner, { courts ->
                if (courts.size == 1) {
                    requireViewBinding().tvSettingsCourtName.text = courts[0].courtName
                    disableTitleHint()
                } else if (courts.size > 1) {
                    requireViewBinding().tvSettingsCourtName.text =
                        getString(R.string.multiple_courts_count).format(courts.size)
                    // Courts without a name add an empty entry, so the joined list can hold an
                    // empty slot between commas.
                    enableTitleHint(courts.map { it.courtName ?: "" })
                }
            }
        )

        // The next button's enabled state follows the view model's validity check and is not
        // computed here.
        viewModel.isSettingsValidLive.observe(
            viewLifecycleOwner, { isValidSettings ->
                requireViewBinding().btnNext.setEnabled(isValidSettings)
            }
        )

        viewModel.isEditSessionModeLive.observe(
            viewLifecycleOwner, { editMode ->
                requireViewBinding().toolbar.title =
                    getString(
                        if (editMode)
                            R.string.active_session_title
                        else
                            R.string.new_session_title
                    )
            }
        )
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().etSessionName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the view model sees each edit and can revalidate
                // straight away, unlike the description, which only reaches it through the
                // text-finished listener.
                viewModel.setSessionName(s.toString())
            }

        })

        // Colors the title blue while the name field has focus and back to grey when it loses it.
        requireViewBinding().etSessionName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                requireViewBinding().tvTitleHint.setTextColor(
                    resources.getColor(if (hasFocus) R.color.base_blue else R.color.grey_color_60_alpha)
                )
            }

        requireViewBinding().tvDurationHours.setOnClickListener { v ->
            val popup = getHoursPopUpMenu(v)

            // The dismiss listener turns the duration title back to grey, whether the popup closes
            // by a choice or by a tap outside.
            popup.setOnDismissListener {
                requireViewBinding().tvDurationTitle.setTextColor(
                    resources.getColor(R.color.grey_color_60_alpha)
                )
            }

            popup.show()
            requireViewBinding().tvDurationTitle.setTextColor(
                resources.getColor(R.color.base_blue)
            )
            // Hiding the keyboard and clearing focus makes the text fields' focus listeners turn
            // their titles grey, so only the duration title stays highlighted while the popup is
            // open.
            removeFocusFromOtherUi()
        }

        requireViewBinding().tvDurationMinutes.setOnClickListener { v ->
            val popup = getMinutesPopUpMenu(v)

            popup.setOnDismissListener {
                requireViewBinding().tvDurationTitle.setTextColor(
                    resources.getColor(R.color.grey_color_60_alpha)
                )
            }

            popup.show()
            requireViewBinding().tvDurationTitle.setTextColor(
                resources.getColor(R.color.base_blue)
            )
            removeFocusFromOtherUi()
        }

        requireViewBinding().etSessionDescription.setOnTextFinishedListener { _, text ->
            viewModel.setSessionDescription(text!!)
        }


        requireViewBinding().etSessionDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length against the limit, for example 12 typed
                // characters give "12/" followed by the maximum. It only counts; no length filter
                // is set on the description in this code.
                requireViewBinding().tvDescriptionCount.text = "${s?.length ?: 0}/${Validator.SessionSettingsValidator.SESSION_DESCRIPTION_MAX_LENGTH}"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requireViewBinding().etSessionDescription.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                requireViewBinding().tvDescriptionTitle.setTextColor(
                    resources.getColor(if (hasFocus) R.color.base_blue else R.color.grey_color_60_alpha)
                )
            }

        // The first press passes no flag; the shutdown dialog's OK button calls the same method
        // again with true.
        requireViewBinding().btnNext.setOnClickListener {
            viewModel.onNextButtonClick()
        }
    }

    private fun removeFocusFromOtherUi() {
        OSUtils.hideSoftKeyboard(activity as Activity?, true)
        requireViewBinding().etSessionName.clearFocus()
        requireViewBinding().etSessionDescription.clearFocus()
    }

    private fun setupSettings(settings: BCSmartCourtSettings) {
        // The filter is set before setText, and TextView filters also apply to setText, so a
        // stored name longer than SESSION_NAME_MAX_LENGTH is cut to that length.
        requireViewBinding().etSessionName.filters = arrayOf(InputFilter.LengthFilter(Validator.SessionSettingsValidator.SESSION_NAME_MAX_LENGTH))
        // If the name watcher is already attached, this setText fires it and sends the loaded name
        // back through setSessionName.
        requireViewBinding().etSessionName.setText(settings.sessionName)
        // Moves the cursor to the end of the loaded text instead of leaving it at the start.
        requireViewBinding().etSessionName.setSelection(requireViewBinding().etSessionName.length())

        requireViewBinding().etSessionDescription.setText(settings.description)
        requireViewBinding().etSessionDescription.setSelection(requireViewBinding().etSessionDescription.length())

        // Hours and minutes come from the view model's durationTime and are formatted into
        // localized labels. A choice from a popup only changes them once the view model publishes
        // new settings.
        requireViewBinding().tvDurationHours.text =
            getString(R.string.number_hrs).format(settings.durationTime.hours)
        requireViewBinding().tvDurationMinutes.text =
            getString(R.string.number_min).format(settings.durationTime.minutes)

    }

    private fun getMinutesPopUpMenu(v: View): PopupMenu {
        // The theme wrapper applies the PopupOverlay style to the menu, which is anchored to the
        // tapped view.
        val popup = PopupMenu(ContextThemeWrapper(context, R.style.PopupOverlay), v)

        // Only offer minutes in 5-minute steps
        viewModel.getValidMinutesListToSelect().forEach {
            // For example, of the values 0 to 12 only 0, 5 and 10 become menu items. The titles
            // are the numbers as text, which the click listener parses back to Int.
            if (it.toInt() % 5 == 0) {
                popup.menu.add(it.toInt().toString())
            }
        }

        popup.setOnMenuItemClickListener { item ->
            viewModel.setDurationTime(minutes = item.title.toString().toInt())
            // The listener reports the click as not consumed.
            false
        }
        return popup
    }

    private fun getHoursPopUpMenu(v: View): PopupMenu {
        val popup = PopupMenu(ContextThemeWrapper(context, R.style.PopupOverlay), v)

        viewModel.getValidHoursListToSelect().forEach {
            // Every hour value from the view model becomes an item, with no step filter as in the
            // minutes menu.
            popup.menu.add(it.toInt().toString())
        }

        popup.setOnMenuItemClickListener { item ->
            viewModel.setDurationTime(item.title.toString().toInt())
            false
        }
        return popup
    }

    private fun disableTitleHint() {
        requireViewBinding().ivTitleHintIcon.visibility = View.GONE
        requireViewBinding().tvCourtsNameList.visibility = View.GONE
    }

    private fun enableTitleHint(courtsNameList: List<String>) {
        requireViewBinding().tvCourtsNameList.text = courtsNameList.joinToString()
        requireViewBinding().ivTitleHintIcon.visibility = View.VISIBLE
        requireViewBinding().tvCourtsNameList.visibility = View.VISIBLE

        // One listener is shared by the icon and the hint text, so tapping either opens the same
        // dialog. Repeated calls replace the listener rather than adding another.
        val iconClick = View.OnClickListener {
            showTitleHintDialog()
        }
        requireViewBinding().ivTitleHintIcon.setOnClickListener(iconClick)
        requireViewBinding().tvTitleHint.setOnClickListener(iconClick)
    }

    private fun showTitleHintDialog() {
        DialogManager.getInstance().showQuickDialog(
            null,
            getString(R.string.session_settings_title_hint_text)
        )
    }

    /**
     * The two argument-free events are matched by equality and the others by type, because they
     * carry data such as the court name or times.
     */
    override fun handleNavigationEvent(navigationEvent: BroadcastSettingsStep1ViewModel.NavigationEvents) {
        when (navigationEvent) {
            BroadcastSettingsStep1ViewModel.NavigationEvents.OpenSettingsStep2Event -> {
                BroadcastSettingsStep1FragmentDirections
                    .actionBroadcastSettingsStep1ToBroadcastSettingsStep2()
                    .go(this)
            }
            is BroadcastSettingsStep1ViewModel.NavigationEvents.OpenSessionStartFailEvent -> {
                // The three failure events all open the same failure screen and differ only in the
                // error text.
                BroadcastSettingsStep1FragmentDirections
                    .broadcastSettingsStep1ToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.there_is_a_problem_with_your_request),
                        errorText = Html.fromHtml(
                            getString(R.string.problem_with_your_session_text)
                        ).toString()
                    )
                    .go(this)
            }
            is BroadcastSettingsStep1ViewModel.NavigationEvents.OpenSessionCantStartBetweenEvent -> {
                BroadcastSettingsStep1FragmentDirections
                    .broadcastSettingsStep1ToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.there_is_a_problem_with_your_request),
                        errorText = getString(R.string.scheduled_maintenance_at_this_time).format(
                            navigationEvent.terminationTime,
                            navigationEvent.startUpTime
                        )
                    )
                    .go(this)
            }
            is BroadcastSettingsStep1ViewModel.NavigationEvents.FacilityUnderMaintenanceNow -> {
                BroadcastSettingsStep1FragmentDirections
                    .broadcastSettingsStep1ToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.there_is_a_problem_with_your_request),
                        errorText = getString(R.string.facility_maintenance_now)
                    )
                    .go(this)
            }

            is BroadcastSettingsStep1ViewModel.NavigationEvents.ShowSessionCanBeShorterDialogEvent -> {
                // The message is formatted with the device locale and the shutdown time from the
                // event. OK calls the next step again with the flag set, and Cancel does nothing,
                // so the user stays on this screen.
                DialogManager.getInstance().show2OptionsDialog(
                    getString(R.string.dialog_answer_ok),
                    getString(R.string.dialog_btn_cancel),
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.duration_goes_beyond_system_shutdown),
                        navigationEvent.shutdownTime
                    ),
                    null,
                    object : InteractiveDialog.OnActionListener {
                        override fun onPositive() {
                            viewModel.onNextButtonClick(true)
                        }

                        override fun onNegative() {
                        }
                    }
                )
            }

            is BroadcastSettingsStep1ViewModel.NavigationEvents.OpenExpandedCourtScreenEvent -> {
                // Opens the expanded screen for the single court id that the event carries.
                BroadcastSettingsStep1FragmentDirections
                    .broadcastSettingsStep1ToBroadcastSmartCourtsExp(
                        smartCourtId = navigationEvent.courtId
                    )
                    .go(this)
            }
            BroadcastSettingsStep1ViewModel.NavigationEvents.OpenCourtsListScreenEvent -> {
                BroadcastSettingsStep1FragmentDirections
                    .broadcastSettingsStep1ToBroadcastSmartCourts()
                    .go(this)
            }
        }
    }

    override fun handleError(error: BroadcastSettingsStep1ViewModel.Errors) {
        TODO("Not yet implemented")
    }

}
