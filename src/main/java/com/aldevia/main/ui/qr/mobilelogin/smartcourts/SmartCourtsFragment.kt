/*
 * Shows the smart courts of one facility as a filterable list and turns every user action into a
 * call on SmartCourtsViewModel. The view model answers through LiveData, which feeds the header,
 * the list adapter, the filter counters and the toolbar title. It also answers through navigation
 * events and errors, which handleNavigationEvent and handleError turn into screen changes, banners
 * and dialogs. init fills filterViewsList and builds the adapter before calling super.init, and
 * onResume reloads the facility on every return to the screen. Leaving by back press or toolbar up
 * first sets the NAV_RESULT_QR_ENTRANCE_RESTORE result to true for the previous destination.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.google.android.material.transition.Hold
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.util.exhaustive
import com.aldevia.common.viewmodels.SmartCourtsViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.NavigationParams
import com.aldevia.main.common.extention.getNavigationResult
import com.aldevia.main.common.extention.go
import com.aldevia.main.common.extention.setNavigationResult
import com.aldevia.main.databinding.FragmentSmartcourtsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.roboto.fonto.FontoButton
import java.util.Locale

/**
 * The four type arguments bind the toolbar base fragment to this screen's navigation-event type,
 * error type, view model and binding, so handleNavigationEvent and handleError below receive these
 * exact types.
 */
class SmartCourtsFragment : MultiplatformToolbarFragment<SmartCourtsViewModel.NavigationEvents, SmartCourtsViewModel.Errors, SmartCourtsViewModel, FragmentSmartcourtsBinding>() {
    /**
     * The view model comes from the injection factory and is scoped to this fragment by
     * viewModels, so it outlives view recreation but not the fragment.
     */
    override val viewModel: SmartCourtsViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }
    /**
     * Stays null until initAdapter runs; every caller uses ?. so list or facility updates that
     * arrive earlier are dropped rather than crashing.
     */
    private var adapter: SmartCourtsAdapter? = null
    /**
     * Supplies facilityId, courtAction and smartCourtsId from the navigation graph.
     */
    private val args: SmartCourtsFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSmartcourtsBinding {
        return FragmentSmartcourtsBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every return to the foreground, so the join continuation, the connection check and
     * the facility reload all repeat each time, not only on first display.
     */
    override fun onResume() {
        super.onResume()

        // When the view model marked a join as started, the join is resumed here once the user
        // comes back.
        if (viewModel.joinInitiated) {
            viewModel.joinAfterPurchase()
        }

        viewModel.validateConnection()
        // A missing result is read as false, so the second loadFacility argument is true by
        // default; only a stored true from the expanded view turns it into false.
        val isExpandedEdit = getNavigationResult<Boolean>(NavigationParams.NAV_RESULT_SMART_COURTS_RESTORE_FROM_EXPANDED, false)
        // Coming back from the expanded court view restores the list instead of resetting it
        viewModel.loadFacility(args.facilityId, !(isExpandedEdit?.value ?: false))
    }

    /**
     * Holds the four filter labels; it is lateinit, so enableFilterView must not run before init
     * assigns it or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var filterViewsList:List<View>
    /**
     * Null until initToolbar inflates the batch control menu; the multi-court observer skips the
     * menu while it is null.
     */
    private var batchControlMenu: Menu? = null
    override fun init(savedInstanceState: Bundle?) {
        filterViewsList = listOf(
                requireViewBinding().inFilter.tvAllCourts,
                requireViewBinding().inFilter.tvReadyCourts,
                requireViewBinding().inFilter.tvMySessionsCourts,
                requireViewBinding().inFilter.tvOccupiedCourts
        )
        // The adapter reads facilityQrLive.value at this moment, which can still be null before
        // the first load completes.
        initAdapter()

        // Hands the action and court id passed in the navigation arguments to the view model once
        // per init.
        viewModel.applyCourtsAction(args.courtAction, args.smartCourtsId)
        // Enabled from the start and registered with this fragment as lifecycle owner, so it
        // intercepts back presses only while the fragment is active and is removed with it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result must be written before popping, otherwise the previous destination
                // would resume without seeing it.
                setNavigationResult(NavigationParams.NAV_RESULT_QR_ENTRANCE_RESTORE, true)
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        super.init(savedInstanceState)
    }

    /**
     * Toolbar up sets the same restore flag as the back callback, so both exits behave alike.
     */
    override fun navigateUp() {
        setNavigationResult(NavigationParams.NAV_RESULT_QR_ENTRANCE_RESTORE, true)
        super.navigateUp()
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * requireViewBinding is never reached without a view.
     */
    override fun setupLiveDataListeners() {
        viewModel.facilityQrLive.observe(viewLifecycleOwner) { facilityQr ->
            initHeader(facilityQr)
            adapter?.setCurrentFacility(facilityQr)
        }
        viewModel.userVisibleCourtsLive.observe(viewLifecycleOwner) {list ->
            updateAdapter(list)
        }
        // Sets the label text, disables the label when the count is 0 and also puts the count into
        // the toolbar title; for example 0 gives a disabled label and a title showing 0.
        viewModel.allCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().inFilter.tvAllCourts.apply {
                text = String.format(context.getString(R.string.all_courts_count), it)
                isEnabled = it > 0
            }
            val title = String.format(Locale.getDefault(), getString(R.string.smart_courts_title_with_count), it)
            setToolbarTitle(title)
        }
        viewModel.readyToStartCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().inFilter.tvReadyCourts.apply {
                text = String.format(context.getString(R.string.ready_courts_count), it)
                isEnabled = it > 0
            }
        }
        viewModel.myCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().inFilter.tvMySessionsCourts.apply {
                text = String.format(context.getString(R.string.my_sessions_courts_count), it)
                isEnabled = it > 0
            }
        }
        viewModel.occupiedCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().inFilter.tvOccupiedCourts.apply {
                text = String.format(context.getString(R.string.occupied_courts_count), it)
                isEnabled = it > 0
            }
        }
        // Shows or hides the filter bar together with every item of the batch control menu; if the
        // menu is not inflated yet, its items keep their current visibility.
        viewModel.isMultiCourtModeLive.observe(viewLifecycleOwner) { isVisible ->
            requireViewBinding().inFilter.root.visibility = if (isVisible) View.VISIBLE else View.GONE
            batchControlMenu?.apply {
                (0 until this.size()).forEach { index ->
                    this.getItem(index).isVisible = isVisible
                }
            }
        }

        // Each mode selects exactly one of the four labels and clears the selected state of the
        // other three.
        viewModel.courtSelectionModeLive.observe(viewLifecycleOwner) { selectionMode ->
            when (selectionMode) {
                CourtSelectionMode.All -> enableFilterView(requireViewBinding().inFilter.tvAllCourts)
                CourtSelectionMode.ReadyToStart -> enableFilterView(requireViewBinding().inFilter.tvReadyCourts)
                CourtSelectionMode.MyActiveSessions -> enableFilterView(requireViewBinding().inFilter.tvMySessionsCourts)
                CourtSelectionMode.Occupied -> enableFilterView(requireViewBinding().inFilter.tvOccupiedCourts)
            }
        }
        // Only a true value shows the removal dialog; false is ignored.
        viewModel.userWasRemovedEventLive.observe(viewLifecycleOwner) { isRemoved ->
            if (isRemoved) {
                DialogManager.getInstance().showQuickDialog(null, getString(R.string.you_have_been_removed_from_session))
            }
        }
    }

    /**
     * map is used only for its side effect; a label is selected only if it is the same view
     * instance as selectedView.
     */
    private fun enableFilterView(selectedView: View) = filterViewsList.map {
        it.isSelected = it == selectedView
    }

    override fun setupClickListeners() {
        requireViewBinding().inFilter.tvAllCourts.setOnClickListener { viewModel.onFilterShowAllCourtsClick() }
        requireViewBinding().inFilter.tvReadyCourts.setOnClickListener { viewModel.onFilterShowReadyCourtsClick() }
        requireViewBinding().inFilter.tvMySessionsCourts.setOnClickListener { viewModel.onFilterShowMySessionsCourtsClick() }
        requireViewBinding().inFilter.tvOccupiedCourts.setOnClickListener { viewModel.onFilterShowOccupiedCourtsClick() }
        // Both notification buttons hide the banner locally right after notifying the view model,
        // without waiting for a HideNotifications event.
        requireViewBinding().vNotification.btnNotificationGotIt.setOnClickListener {
            viewModel.currentNotificationGotIt()
            requireViewBinding().vNotification.root.visibility = View.GONE
        }
        requireViewBinding().vNotification.btnNotificationWatch.setOnClickListener {
            viewModel.watchHighlightClick()
            requireViewBinding().vNotification.root.visibility = View.GONE
        }
    }

    /**
     * The menu is inflated before super.initToolbar; the listener returns true only for the batch
     * control item, so other items are left unhandled.
     */
    override fun initToolbar() {
        batchControlMenu = inflateMenu(R.menu.toolbarmenu_batch_control)
        setToolbarMenuListener {
            when(it.itemId){
                R.id.menu_item_batch_control -> {
                    viewModel.onBatchControlClick()
                    true
                }
                else -> false
            }
        }
        super.initToolbar()
    }

    /**
     * Builds the logo initials from at most the first two words of the name; "North Park Tennis
     * Club" yields "North Park", and a one-word name is used whole.
     */
    private fun initHeader(facilityQr: FacilityQr) {
        requireViewBinding().inHeader.caFacilityLogo.apply {
            // A null facility name stays null and is passed to getInitials as null.
            val finalName = facilityQr.facilityName?.let {
                val name = it.split(" ")
                if (name.size > 1) {
                    "${name[0]} ${name[1]}"
                } else {
                    facilityQr.facilityName
                }
            }
            setInitialsWithoutSpace(AldeViaUtils.getInitials(finalName))
            // The logo image is loaded only for a non-null, non-empty value; otherwise only the
            // initials are shown.
            facilityQr.facilityLogo?.let { if(it.isNotEmpty()) loadImage(it) }
        }

        requireViewBinding().inHeader.tvFacilityName.text = facilityQr.facilityName
    }

    private fun initAdapter() {
        val facilityQr = viewModel.facilityQrLive.value
        // Start, end and join all go to the same onActionButtonClick with the row's status; the
        // view model decides the action from that status.
        adapter = SmartCourtsAdapter(object : OnSmartCourtClickListener {
            override fun onExpandClick(
                smartCourtId: Int,
                position: Int,
                sharedViewsList: List<Pair<View, String>>
            ) {
                // The shared view and name pairs are spread into navigator extras so the expanded
                // court screen can run a shared-element transition.
                val extras = FragmentNavigatorExtras(*sharedViewsList.toTypedArray())
                viewModel.onExpandCourtClick(smartCourtId, extras, position)
            }

            override fun onStartSessionClick(status: CourtActivityStatus) {
                viewModel.onActionButtonClick(status)
            }

            override fun onEndSessionClick(status: CourtActivityStatus) {
                viewModel.onActionButtonClick(status)
            }

            override fun onSettingsClick(smartCourtId: Int) {
                viewModel.onCourtSettingsClick(smartCourtId)
            }

            override fun onJoinClick(status: CourtActivityStatus) {
                viewModel.onActionButtonClick(status)
            }

            // Shows the stop/join overlay only when the view model says it is needed for this
            // status. Listeners are bound only when the overlay goes from hidden to visible, so a
            // repeat call while it is open keeps the status bound earlier.
            override fun onShowStopJoinWindow(status: CourtActivityStatus) {
                viewBinding?.apply {
                    if (viewModel.isNeedToShowJoinStopDialog(status)) {
                        if (clJoinStopElement.visibility != View.VISIBLE) {
                            clJoinStopElement.visibility = View.VISIBLE
                            setListenersForStopJoinView(status)
                        }
                    } else {
                        clJoinStopElement.visibility = View.GONE
                    }
                }
            }

            // Uses viewBinding?. so a callback arriving after the view is gone does nothing.
            override fun onDismissJoinStopWindow() {
                viewBinding?.apply {
                    clJoinStopElement.visibility = View.GONE
                }
            }

        }).apply {
            setCurrentFacility(facilityQr)
        }

        // Stable ids must be set before the adapter is attached, since RecyclerView rejects the
        // change once the adapter has observers.
        adapter?.setHasStableIds(true)
        requireViewBinding().rvSmartCourts.adapter = adapter

        // The enter transition waits for the list's first pre-draw so the shared-element views
        // exist when the animation starts.
        postponeEnterTransition()
        requireViewBinding().rvSmartCourts.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    /**
     * Each option runs its action with the given status and hides the overlay; tapping the overlay
     * background hides it with no action.
     */
    private fun setListenersForStopJoinView(status: CourtActivityStatus) {
        requireViewBinding().btnOptionJoin.setOnClickListener {
            viewModel.joinAfter25(status)
            requireViewBinding().clJoinStopElement.visibility = View.GONE
        }

        requireViewBinding().btnOptionStop.setOnClickListener {
            viewModel.stopAfter25(status)
            requireViewBinding().clJoinStopElement.visibility = View.GONE
        }
        requireViewBinding().clJoinStopElement.setOnClickListener { it.visibility = View.GONE }
    }

    private fun updateAdapter(smartCourtLists: List<CourtActivityStatus>) {
        adapter?.setItems(smartCourtLists)
    }

    /**
     * Only FailedToStartSessionError and FacilityShutDownTimeError show a dialog; GenericError,
     * IOError and UndefinedError are handled silently.
     */
    override fun handleError(error: SmartCourtsViewModel.Errors) {
        when (error) {
            is SmartCourtsViewModel.Errors.FailedToStartSessionError -> {
                // Any count other than one, including zero, gives the plural message without
                // calling first(); with one failure, a ClusterStationPeriodConflict gets the
                // overlap message and every other type gets the single-session message.
                val suffix = if (error.failed.size != 1) {
                    getString(R.string.someone_started_one_of_your_session_message)
                } else {
                    when (error.failed.first().getErrorType()) {

                        CreationModelErrorResponse.ErrorType.ClusterStationPeriodConflict -> getString(R.string.cluster_and_sessions_overlapping_message)
                        else -> getString(R.string.someone_started_session_message)
                    }
                }

                DialogManager.getInstance().showQuickDialog(null, suffix)
            }
            is SmartCourtsViewModel.Errors.GenericError -> {
            }
            SmartCourtsViewModel.Errors.IOError -> {

            }
            is SmartCourtsViewModel.Errors.FacilityShutDownTimeError -> {
                // Formats the termination and start-up times into the message with Locale.US,
                // independent of the device locale.
                DialogManager.getInstance().showQuickDialog(
                    null,
                    String.format(Locale.US, getString(R.string.session_could_not_be_started_at_the_time), error.terminationTime, error.startUpTime)
                )

            }
            SmartCourtsViewModel.Errors.UndefinedError -> {

            }
        }
    }

    /**
     * The bottom bar stays hidden on this screen.
     */
    override fun isBottomBarVisible() = false

    override fun handleNavigationEvent(navigationEvent: SmartCourtsViewModel.NavigationEvents) {
        when (navigationEvent) {
            is SmartCourtsViewModel.NavigationEvents.OpenQrLoginEvent -> {
                // Hold keeps this screen in place during the shared-element transition into QR
                // login; the other navigations reset exitTransition to null so Hold does not carry
                // over to them.
                exitTransition = Hold()
                // Extras of any other type are replaced by empty extras, and a missing item
                // position becomes NO_POSITION.
                val extras = if (navigationEvent.extras is FragmentNavigator.Extras) navigationEvent.extras else FragmentNavigatorExtras()
                val currentPosition = navigationEvent.itemPosition ?: NO_POSITION
                SmartCourtsFragmentDirections.smartCourtsToQrLogin(navigationEvent.facilityId, navigationEvent.smartCourtId, currentPosition).go(this, extras)
            }
            is SmartCourtsViewModel.NavigationEvents.OpenQrLoginSettingsEvent -> {
                exitTransition = null
                SmartCourtsFragmentDirections.smartCourtsToQrLoginSettings(navigationEvent.facilityId, navigationEvent.smartCourtIds, navigationEvent.settingsType).go(this)
            }
            is SmartCourtsViewModel.NavigationEvents.OpenBatchControlEvent -> {
                exitTransition = null
                SmartCourtsFragmentDirections.actionSmartCourtsToBatchControl(navigationEvent.facilityId).go(this)
            }
            is SmartCourtsViewModel.NavigationEvents.OpenWebToJoin -> {
                // The event's url is appended to a fixed base address and opened in a browser.
                val webURL = "https://web.sportsvideo.example/" + navigationEvent.url
                openWeb(webURL)
            }
            is SmartCourtsViewModel.NavigationEvents.ShowSessionStartWarning -> {
                when(navigationEvent.notificationType){
                    CommonNotification.CommonType.IMMEDIATE_FAILED -> {
                        // A null message returns from handleNavigationEvent entirely, leaving the
                        // banner unchanged.
                        val message = navigationEvent.message ?: return
                        requireViewBinding().vNotification.btnNotificationWatch.isVisible = false
                        val drawable = requireContext().resources.getDrawable(R.drawable.ic_attention)
                        // The banner is shown only for a non-empty message; this failure variant
                        // hides the watch button and colors the confirm button red.
                        requireViewBinding().vNotification.root.isVisible = message.isNotEmpty()
                        requireViewBinding().vNotification.tvNotificationText.text = message
                        requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(resources.getColor(R.color.deep_red))
                        requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(drawable)
                    }
                    CommonNotification.CommonType.HIGHLIGHT_CREATED -> {

                    }
                    else -> {

                    }
                }

            }

            is SmartCourtsViewModel.NavigationEvents.HideNotifications -> {
                requireViewBinding().vNotification.root.visibility = View.GONE
            }
            is SmartCourtsViewModel.NavigationEvents.ShowMPCClipReady -> {
                showMPCClipReadyView(navigationEvent.eventInfo)
            }
            is SmartCourtsViewModel.NavigationEvents.HideMPCClipReady -> {
                requireViewBinding().clMPCClipView.visibility = View.GONE
            }
            is SmartCourtsViewModel.NavigationEvents.ShowMPCIntegration -> {
                findNavController().navigate(SmartCourtsFragmentDirections.actionSmartCourtsToMpc(navigationEvent.type, navigationEvent.clipUrl, navigationEvent.eventId))
            }
            is SmartCourtsViewModel.NavigationEvents.ShowStopSessionDialog -> {
                showStopSessionDialog(navigationEvent.courtStatus)
            }
            is SmartCourtsViewModel.NavigationEvents.ShowHighlightCreatedNotification -> {
                // The highlight variant uses a blue confirm button and icon and shows the watch
                // button, the reverse of the failure variant.
                requireViewBinding().vNotification.root.isVisible = navigationEvent.message.isNotEmpty()
                requireViewBinding().vNotification.tvNotificationText.text = navigationEvent.message
                requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(resources.getColor(R.color.deep_blue))
                requireViewBinding().vNotification.btnNotificationWatch.isVisible = true
                val drawable = requireContext().resources.getDrawable(R.drawable.ic_highlights_blue)
                requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(drawable)
            }
            is SmartCourtsViewModel.NavigationEvents.ShowNewHighlight -> {

                // Puts the session and video ids into the activity's own intent, then finishes and
                // restarts the activity with it; if the activity has no intent, nothing happens.
                activity?.apply {
                    val intent = this.intent?.apply {
                        putExtra("bundle_highlight_session_id", navigationEvent.sessionId)
                        // videoId is widened to Long before it is stored as the extra.
                        putExtra("bundle_highlight_video_id", navigationEvent.videoId.toLong())
                    }
                    if (intent != null) {
                        activity?.finish()
                        activity?.startActivity(intent)
                    }
                }

            }
        }.exhaustive
    }

    /**
     * First tries the googlechrome URI scheme, which opens the page in Chrome; NEW_TASK is set on
     * both intents.
     */
    private fun openWeb(webURL: String) {
        try {
            val uri = Uri.parse("googlechrome://navigate?url=$webURL")
            val i = Intent(Intent.ACTION_VIEW, uri)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // Chrome is probably not installed
            // Try with the default browser
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(webURL))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }
    }

    /**
     * Listeners are rebound on every call, so both buttons always report the id of the most
     * recently shown event.
     */
    private fun showMPCClipReadyView(event: MPCUserEvent) {
        requireViewBinding().tvShareTitle.text =
                String.format((getString(R.string.share_mpc_clip)), event.schedule?.sessionName ?: "Your session")
        requireViewBinding().btnCancel.setOnClickListener {
            viewModel.mpcClipCancelPressed(event.id)
            requireViewBinding().clMPCClipView.visibility = View.GONE
        }

        requireViewBinding().btnConfirm.setOnClickListener {
            viewModel.mpcClipConfirmPressed(event.id, event.video?.url)
            requireViewBinding().clMPCClipView.visibility = View.GONE
        }
        requireViewBinding().clMPCClipView.visibility = View.VISIBLE
    }

    /**
     * Cancel only dismisses the dialog; OK first passes the status to onStopSessionConfirmed and
     * then dismisses it.
     */
    private fun showStopSessionDialog(courtActivityStatus: CourtActivityStatus) {
        val builder = AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(R.layout.dialog_stop_session, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onStopSessionConfirmed(courtActivityStatus)
            alertDialog.dismiss()
        }
        alertDialog.show()

    }

}
