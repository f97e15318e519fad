/*
 * Shows the broadcast center's list of smart courts and passes user actions on them to
 * BroadcastSmartCourtsViewModel. The view model's court list drives the RecyclerView adapter and
 * whether the multi-select menu is shown. Court cards report taps back through a listener, which
 * forwards them to the view model or opens a rename dialog. The view model answers with navigation
 * events that this fragment turns into screen changes, the in-page notification banner, or a
 * stop-session confirmation dialog. The creation timestamp set in init is later read by the expand
 * handler.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourts

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.google.android.material.transition.Hold
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.viewmodels.BroadcastSmartCourtsViewModel
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.BaseSpacesDecoration
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.roboto.fonto.FontoButton

class BroadcastSmartCourtsFragment: MultiplatformToolbarFragment<BroadcastSmartCourtsViewModel.NavigationEvents,
        BroadcastSmartCourtsViewModel.Errors, BroadcastSmartCourtsViewModel, FragmentBroadcastSmartCourtsBinding>() {

    /**
     * Set in init and compared in onExpandClick so that expand taps arriving within
     * TOUCH_BLOCK_DELAY milliseconds of setup are dropped.
     */
    private var timeOfFragmentCreation = 0L
    /**
     * Created in initAdapter; updateAdapter uses a safe call, so any list delivered while this is
     * still null is ignored.
     */
    private var adapter: BCSmartCourtsAdapter? = null

    companion object {
        /**
         * Milliseconds after init during which expand taps are ignored.
         */
        private const val TOUCH_BLOCK_DELAY: Long = 400
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override val viewModel by viewModels<BroadcastSmartCourtsViewModel> {
        ViewModelInjection.getFactoryInstance(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBroadcastSmartCourtsBinding {
        return FragmentBroadcastSmartCourtsBinding.inflate(inflater, container, false)
    }

    /**
     * The timestamp and adapter are set before super.init runs, so the expand delay is measured
     * from this moment.
     */
    override fun init(savedInstanceState: Bundle?) {
        timeOfFragmentCreation = System.currentTimeMillis()
        initAdapter()
        super.init(savedInstanceState)
    }

    /**
     * Runs on every resume, not only the first time, so the view model is re-initialised and the
     * connection re-checked each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.init()
        viewModel.validateConnection()
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // The multi-select menu appears only when more than one court can be acted on. A court
        // counts if it is Running, or ReadyToStart with no active go. For example, one
        // ReadyToStart court without a go plus one Running court gives 2, so the menu shows; a
        // single such court hides it.
        viewModel.smartCourtsStatusInfoLive.observe(viewLifecycleOwner) { smartCourts ->
            requireViewBinding().tvMultiSelectMenu.isVisible = smartCourts
                .filter { (it is BCCourtStatusInfo.ReadyToStart && !viewModel.courtHasActiveGo(it)) || it is BCCourtStatusInfo.Running }
                .size > 1
            updateAdapter(smartCourts)
        }
        // Any emission on this stream shows the same generic failure toast; the emitted value is
        // not read.
        viewModel.courtRenamingError.observe(viewLifecycleOwner) {
            Toast.makeText(context, getString(R.string.failed_to_rename_court), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().tvMultiSelectMenu.setOnClickListener {
            viewModel.onMultiSelectClick()
        }

        // Tells the view model the current notification was acknowledged and hides the banner
        // locally at once, without waiting for a HideNotifications event.
        requireViewBinding().vNotification.btnNotificationGotIt.setOnClickListener {
            viewModel.currentNotificationGotIt()
            requireViewBinding().vNotification.root.isVisible = false
        }
    }

    private fun initAdapter() {
        adapter = BCSmartCourtsAdapter(object : OnBCSmartCourtClickListener {
            override fun onExpandClick(smartCourtId: Int, position: Int, sharedViewsList: List<Pair<View, String>>, mobileId: Int) {
                val extras = FragmentNavigatorExtras(*sharedViewsList.toTypedArray())
                // Taps within TOUCH_BLOCK_DELAY of init are discarded entirely; the extras built
                // above are simply not used in that case.
                if (System.currentTimeMillis() - timeOfFragmentCreation > TOUCH_BLOCK_DELAY) {
                    viewModel.onExpandCourtClick(smartCourtId, extras, position, mobileId)
                }
            }

            override fun onStartSessionClick(status: BCCourtStatusInfo) {
                viewModel.onActionButtonClick(status)
            }

            override fun onEndSessionClick(status: BCCourtStatusInfo) {
                viewModel.onActionButtonClick(status)
            }

            override fun onChangeCourtName(id: Long, oldName: String) {
                showRenameCourtDialog(oldName, id)
            }
        })

        // Stable ids let the RecyclerView match items across setItems calls by id instead of by
        // position.
        adapter!!.setHasStableIds(true)
        requireViewBinding().rvSmartCourts.adapter = adapter

        with(requireViewBinding()) {
            rvSmartCourts.addItemDecoration(BaseSpacesDecoration(R.dimen.indent_16, false).restrictToOrientation().matchToGrid())
        }

        // The enter transition is held back until the list's first pre-draw, so shared-element
        // views returning from the expanded court screen exist before the animation starts.
        postponeEnterTransition()
        val parentView = requireViewBinding().rvSmartCourts
        parentView.doOnPreDraw { startPostponedEnterTransition() }
    }

    private fun updateAdapter(smartCourtLists: List<BCCourtStatusInfo>) {
        adapter?.setItems(smartCourtLists)
    }

    private fun showRenameCourtDialog(oldName: String, id: Long) {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_change_court_name, null)
        builder.setView(view)
        val dialog = builder.create()

        val etChangeName = view.findViewById<EditText>(R.id.et_new_court_name)
        etChangeName.setText(oldName)
        val tvCharacterCount = view.findViewById<TextView>(R.id.tv_characters_count)

        // The counter starts from the length of the current name, for example 6 for "Court1",
        // before any editing happens.
        tvCharacterCount.text = String.format(
            getString(R.string.court_symbols_count),
            etChangeName.text.length)
        etChangeName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Recomputed on every edit from the new text length; a null sequence counts as 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.findViewById<TextView>(R.id.tv_characters_count).text = String.format(
                    getString(R.string.court_symbols_count),
                    s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Clears the field and sets the counter to 0.
        view.findViewById<TextView>(R.id.tv_reset_edit_text).setOnClickListener {
            etChangeName.setText("")
            view.findViewById<TextView>(R.id.tv_characters_count).text = String.format(
                getString(R.string.court_symbols_count),
                0)
        }

        view.findViewById<ConstraintLayout>(R.id.btn_cancel_court_rename).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<ConstraintLayout>(R.id.btn_save_court_name).setOnClickListener {
            // An empty name keeps the dialog open and only shows a warning toast; a non-empty name
            // is sent for the given court id and the dialog closes.
            if (etChangeName.text.isNotEmpty()) {
                viewModel.renameCurrentCourt(id, etChangeName.text.toString())
                dialog.dismiss()
            } else {
                Toast.makeText(context, getString(R.string.dialog_court_rename_warning), Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    override fun handleError(error: BroadcastSmartCourtsViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastSmartCourtsViewModel.NavigationEvents) {
        if (navigationEvent == BroadcastSmartCourtsViewModel.NavigationEvents.OpenMultiSelectEvent) {
            // Both navigation helpers are called through the go extension with this fragment as
            // the navigation source.
            BroadcastSmartCourtsFragmentDirections.actionBroadcastSmartCourtsToBroadcastMultiSelection().go(this)
        } else if (navigationEvent is BroadcastSmartCourtsViewModel.NavigationEvents.OpenExpandedCourtEvent) {
            // Hold keeps this screen in place while the expanded court screen's shared-element
            // transition plays over it.
            exitTransition = Hold()
            // Missing position or mobile id are passed as -1. If the extras are not
            // FragmentNavigator.Extras, an empty extras object is used, so the navigation still
            // runs without shared elements.
            BroadcastSmartCourtsFragmentDirections.actionBroadcastSmartCourtsToBroadcastSmartCourtsExp(navigationEvent.courtId,  navigationEvent.itemPosition ?: -1, navigationEvent.mobileId ?: -1)
                .go(this, navigationEvent.extras as? FragmentNavigator.Extras ?: FragmentNavigatorExtras())
        } else if (navigationEvent is BroadcastSmartCourtsViewModel.NavigationEvents.OpenBCSettingsEvent) {
            BroadcastSmartCourtsFragmentDirections.actionBroadcastSmartCourtsToBroadcastSettingsStep1(
                navigationEvent.smartCourtIds,
                navigationEvent.settingsType,
                navigationEvent.inputScreen
            ).go(this)
        } else if (navigationEvent is BroadcastSmartCourtsViewModel.NavigationEvents.ShowNotificationEvent) {
            // Defaults are the attention icon and deep red button text; only BATTERY_LOW changes
            // the button color, to yellow.
            var icon = requireContext().resources.getDrawable(R.drawable.ic_attention)
            var text = ""
            var buttonTextColor: Int = requireContext().resources.getColor(R.color.deep_red)
            when(navigationEvent.notificationType) {
                CommonNotification.CommonType.INTERNET_NONE,
                CommonNotification.CommonType.STREAMING_FAILED -> {
                    text = requireContext().getString(R.string.go_camera_connection_interrupted)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_connection_interrupted)
                }
                CommonNotification.CommonType.INTERNET_LOW -> {
                    text = requireContext().getString(R.string.go_camera_connection_unstable)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_connection_interrupted)
                }
                CommonNotification.CommonType.CAMERA_MOVING -> {
                    text = requireContext().getString(R.string.go_camera_camera_moving)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_cam_antishake)
                }
                CommonNotification.CommonType.BATTERY_LOW -> {
                    text = requireContext().getString(R.string.go_camera_battery_low)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_60)
                    buttonTextColor = requireContext().resources.getColor(R.color.base_yellow)
                }
                CommonNotification.CommonType.BATTERY_ENDING -> {
                    text = requireContext().getString(R.string.go_camera_battery_ending)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_40)
                }
                CommonNotification.CommonType.BATTERY_ENDED -> {
                    text = requireContext().getString(R.string.go_camera_battery_ended)
                    icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_0)
                }
                CommonNotification.CommonType.IMMEDIATE_SUCCEED,
                CommonNotification.CommonType.SCHEDULED_SUCCEED -> {
                    // The server message is later run through String.format, so each literal % is
                    // doubled to stop it being read as a format specifier. For example, "50% done"
                    // becomes "50%% done" and prints as "50% done".
                    navigationEvent.message?.let { text = it.replace("%", "%%") }
                    icon = requireContext().resources.getDrawable(R.drawable.ic_v_circle_green)
                }
                CommonNotification.CommonType.IMMEDIATE_FAILED,
                CommonNotification.CommonType.SCHEDULED_FAILED -> {
                    // Failure types keep the default attention icon; with a null message the text
                    // stays empty.
                    navigationEvent.message?.let { text = it.replace("%", "%%") }
                }
                else -> {}
            }
            // Empty text hides the banner. This happens for any unmatched type and for success or
            // failure events with no message.
            requireViewBinding().vNotification.root.isVisible = text.isNotEmpty()
            // The chosen text is used as a format pattern with the court name as its argument, so
            // a placeholder in it is filled with that name.
            requireViewBinding().vNotification.tvNotificationText.text = String.format(text, navigationEvent.courtName)
            requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(icon)
            requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(buttonTextColor)
        } else if (navigationEvent == BroadcastSmartCourtsViewModel.NavigationEvents.HideNotifications) {
            requireViewBinding().vNotification.root.isVisible = false
        } else if (navigationEvent is BroadcastSmartCourtsViewModel.NavigationEvents.ShowStopSessionDialog) {
            // hasChildren decides whether the dialog shows its extra section about child sessions.
            showStopSessionDialog(navigationEvent.court, navigationEvent.hasChildren)
        }
    }

    private fun showStopSessionDialog(court: BCCourtStatusInfo, hasChildren: Boolean) {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_stop_session, null)
        builder.setView(view)
        val dialog = builder.create()

        // The stopChildren view is shown only when hasChildren is true.
        view.findViewById<View>(R.id.stopChildren).isVisible = hasChildren

        view.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            dialog.dismiss()
        }

        // Confirmation goes to the view model before the dialog is dismissed; cancel only
        // dismisses it.
        view.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onStopSessionConfirmed(court)
            dialog.dismiss()
        }

        dialog.show()
    }
}
