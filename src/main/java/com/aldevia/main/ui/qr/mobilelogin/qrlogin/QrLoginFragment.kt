/*
 * Shows one smart court and its recording session, and turns the court's state into the visible
 * layout, button labels and animations on this screen. QrLoginViewModel owns all the state. The
 * fragment watches its LiveData streams, forwards every click back to it as a method call, and
 * acts on its one-off navigation and error events. Each court status update first redraws the
 * shared court header. It then resets every dynamic view before the branch for that status shows
 * its own views. onResume asks the view model to reload facility and court data each time the
 * screen comes back, so the observers redraw everything from fresh values.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.viewmodels.QrLoginViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.login.OnlineTaggingActivity
import com.aldevia.main.common.extention.NavigationParams
import com.aldevia.main.common.extention.go
import com.aldevia.main.common.extention.setNavigationResult
import com.aldevia.main.consts.AppConstants
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.data.repository.permissions.PermissionsRepository
import com.aldevia.main.databinding.FragmentQrLoginBinding
import com.aldevia.main.models.tagging.LoginTagDTO
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.ui.qr.mobilelogin.instantreplay.InstantReplayBridgeActivity
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DateUtils
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.SharingHelper
import com.aldevia.main.utils.network.WirelessManager
import com.aldevia.main.viewmodel.factory.EventsVMFactory
import com.aldevia.main.viewmodel.factory.MobileLoginVMFactory
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory
import com.aldevia.main.views.dialogs.PermissionLocationDialog
import com.aldevia.main.views.dialogs.WifiSettingsDialog
import com.aldevia.main.web.RequestPerformer
import com.aldevia.roboto.fonto.FontoButton
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Generic arguments tie the toolbar base class to this view model's navigation event type, error
 * type and the generated binding for the layout.
 */
class QrLoginFragment :
    MultiplatformToolbarFragment<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors, QrLoginViewModel, FragmentQrLoginBinding>() {

    /**
     * The view model lives in this fragment's own store, so it is kept across configuration
     * changes but not shared with other screens; ViewModelFactoryProvider builds it from this
     * fragment.
     */
    public override val viewModel: QrLoginViewModel by createViewModelLazy(
        QrLoginViewModel::class,
        { this.viewModelStore },
        factoryProducer = ViewModelFactoryProvider(this),
    )

    /**
     * Navigation arguments: facilityId and smartCourtId pick what to load, and itemPosition
     * decides whether a shared-element transition is set up.
     */
    private val args: QrLoginFragmentArgs by navArgs()
    /**
     * Kept after initToolbar inflates it, so that setShareMenuEnable can reach the share item
     * later; it stays null until then.
     */
    private var shareMenu: Menu? = null
    /**
     * Only onStop touches this runnable, and it checks isInitialized first, so nothing here
     * requires it to be assigned.
     */
    lateinit var timeUpdaterRunnable: Runnable
    var timeUpdaterHandler: Handler = Handler()
    /**
     * Assigned in initUsersListAdapter during init; updateUsersList reads it, so user list updates
     * must not arrive before init has run.
     */
    lateinit var usersAdapter: UsersInSessionAdapter
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. A null result from the add-users screen becomes an empty
     * value before the view model adds users by group id.
     */
    private val activityLauncher: ActivityResultLauncher<Bundle> =
        registerForActivityResult(AddUsersResultContract()) { result ->
            viewModel.addUsersToSessionByGroupId(
                result.orEmpty()
            )
        }

    /**
     * attachToParent is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentQrLoginBinding.inflate(inflater, container, false)

    /**
     * Makes the toolbar transparent, builds the users adapter, shows a tennis placeholder image
     * and, when needed, prepares the transition. initGeneralSmartCourtData replaces the
     * placeholder with the real sport image once the first court status arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        requireViewBinding().toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
        initUsersListAdapter()
        GlideApp.with(this).load(SportType.Tennis.placeholder).centerCrop().dontAnimate()
            .into(requireViewBinding().ivCourtImage)
        // A negative itemPosition means there is no originating list item, so no shared-element
        // transition is set up.
        if (args.itemPosition >= 0) {
            setupTransactionAnimation()
        }
    }

    /**
     * Runs on every return to the foreground. A join that started before leaving the screen, for
     * example to make a purchase, is completed first. The connection check and the facility and
     * court reloads then run, in that order.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.joinInitiated)
        {
            viewModel.joinAfterPurchase()
        }

        viewModel.validateConnection()
        viewModel.updateDataOfFacility(args.smartCourtId)
        viewModel.loadFacilityData(
            args.facilityId,
            args.smartCourtId
        )
    }

    /**
     * Posts a true result under the restore-from-expanded key each time the screen pauses, so the
     * previous destination can read it when it resumes.
     */
    override fun onPause() {
        setNavigationResult(
            NavigationParams.NAV_RESULT_SMART_COURTS_RESTORE_FROM_EXPANDED,
            true
        )
        super.onPause()
    }

    /**
     * The transition name must match the one on the originating list item. For itemPosition 3 it
     * becomes "root_container3". The enter transform draws inside clRoot, and both directions last
     * TRANSACTION_ANIMATION_DURATION (500 ms).
     */
    private fun setupTransactionAnimation() {
        requireViewBinding().clRoot.transitionName = "$TRANSACTION_ROOT_KEY${args.itemPosition}"
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {
                drawingViewId = requireViewBinding().clRoot.id
                duration = TRANSACTION_ANIMATION_DURATION
            }
        sharedElementReturnTransition =
            MaterialContainerTransform().apply {
                duration = TRANSACTION_ANIMATION_DURATION
            }
    }

    /**
     * The menu is inflated and the listener installed before the base toolbar setup runs. The
     * listener returns true only for the share item, so the base class still gets any other item.
     */
    override fun initToolbar() {
        shareMenu = inflateMenu(R.menu.menu_share)
        setToolbarMenuListener { item ->
            if (item.itemId == R.id.menu_item_share) {
                viewModel.onShareSessionClick()
                true
            } else {
                false
            }
        }
        super.initToolbar()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed even
     * if the fragment itself lives on.
     */
    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // Header data is drawn before handleSessionStatus because the status handler hides and
        // shows views that sit around the header.
        viewModel.courtActivityStatusLive.observe(viewLifecycleOwner) { courtActivityStatus ->
            initGeneralSmartCourtData(courtActivityStatus.smartCourt)
            handleSessionStatus(courtActivityStatus)
        }
        // A constraint Group lists its member view ids, so the enabled flag is set on each icon
        // and label one by one; a null id array is skipped.
        viewModel.isBookmarkEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().bookmarkGroups.referencedIds?.forEach {
                requireViewBinding().root.findViewById<View>(it).isEnabled = isEnable
            }
        }
        viewModel.isTagEventEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().tagEventGroups.referencedIds?.forEach {
                requireViewBinding().root.findViewById<View>(it).isEnabled = isEnable
            }
        }
        viewModel.isReplayEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().replayGroups.referencedIds?.forEach {
                requireViewBinding().root.findViewById<View>(it).isEnabled = isEnable
            }
        }
        viewModel.isSettingsEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().settingsGroups.referencedIds?.forEach {
                requireViewBinding().root.findViewById<View>(it).isEnabled = isEnable
            }
        }
        // If this fires before the menu is inflated, setShareMenuEnable finds no menu and the
        // value is not applied.
        viewModel.isShareEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            setShareMenuEnable(isEnable)
        }
        viewModel.isAddUsersEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().tvQrloginSessionUsersAdd.isEnabled = isEnable
        }
        viewModel.isAddUsersVisibleLive.observe(viewLifecycleOwner) { isVisible ->
            requireViewBinding().tvQrloginSessionUsersAdd.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        viewModel.isActionButtonEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            requireViewBinding().vCourtSessionActions.tvCourtSessionAction.isEnabled = isEnable
        }
        // The counter text comes from a format string with the list size, for example 3
        // participants filled into the placeholder, using the device locale.
        viewModel.usersInSessionLive.observe(viewLifecycleOwner) { usersList ->
            requireViewBinding().qrloginSessionUsersCounter.text = String.format(
                Locale.getDefault(),
                requireContext().getString(R.string.qrlogin_session_users_d),
                usersList.size
            )
            updateUsersList(usersList)
        }

        // The view model's sport type is mapped to the app's SportType by its numeric value. A
        // BOOKMARK tag with the session id and creation time is then sent, and
        // BookmarkCreatedListener handles the reply.
        viewModel.createBookmarkEventLive.observe(viewLifecycleOwner) { createBookmarkEvent ->
            val sportType = SportType.getSport(createBookmarkEvent.sportType.value)
            RequestPerformer.addOrUpdateSessionTags(
                sportType,
                LoginTagDTO.BOOKMARK(
                    createBookmarkEvent.sessionId,
                    createBookmarkEvent.creationTime,
                    sportType
                ),
                null,
                BookmarkCreatedListener(this)
            )
        }

        // The emitted value is ignored; each emission just triggers a fresh read of
        // getSessionTiming for the header.
        viewModel.sessionTimeLive.observe(viewLifecycleOwner) {
            requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text = viewModel.getSessionTiming()
        }
        // Only a true value shows the removal dialog; false emissions are ignored.
        viewModel.userWasRemovedEventLive.observe(viewLifecycleOwner) { wasRemoveUser ->
            if (wasRemoveUser) {
                DialogManager.getInstance().showQuickDialog(
                    null,
                    getString(R.string.you_have_been_removed_from_session)
                )
            }
        }
    }

    /**
     * Walks every menu item and changes only the share item. It does nothing while shareMenu is
     * still null.
     */
    private fun setShareMenuEnable(isEnable: Boolean) {
        shareMenu?.let { menu ->
            for (i in 0 until menu.size()) {
                if (menu.getItem(i).itemId == R.id.menu_item_share) {
                    menu.getItem(i).isEnabled = isEnable
                }
            }
        }
    }

    /**
     * Each action's icon and label share one listener, so tapping either one triggers the same
     * view model call.
     */
    override fun setupClickListeners() {
        val bookmarkClickListener = View.OnClickListener { viewModel.onBookmarkClick() }
        requireViewBinding().ivCourtSessionBookmark.setOnClickListener(bookmarkClickListener)
        requireViewBinding().tvCourtSessionBookmark.setOnClickListener(bookmarkClickListener)

        val tagEventClickListener = View.OnClickListener { viewModel.onTagEventsClick() }
        requireViewBinding().ivCourtSessionTag.setOnClickListener(tagEventClickListener)
        requireViewBinding().tvCourtSessionTag.setOnClickListener(tagEventClickListener)

        val replayClickListener = View.OnClickListener { viewModel.onLiveReplayClick() }
        requireViewBinding().ivCourtSessionReplay.setOnClickListener(replayClickListener)
        requireViewBinding().tvCourtSessionReplay.setOnClickListener(replayClickListener)

        val settingsClickListener = View.OnClickListener { viewModel.onCourtSettingsClick() }
        requireViewBinding().ivCourtSessionSettings.setOnClickListener(settingsClickListener)
        requireViewBinding().tvCourtSessionSettings.setOnClickListener(settingsClickListener)

        requireViewBinding().tvQrloginSessionUsersAdd.setOnClickListener {
            viewModel.onAddParticipantsClick()
        }
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            viewModel.onActionButtonClick()
        }

        // Both banner buttons report to the view model first and then hide the banner locally,
        // without waiting for any state change.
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
     * Every status starts from the same baseline: all dynamic views hidden and all running
     * animations stopped. Each branch then shows only its own views. Any status not listed leaves
     * the screen in that hidden baseline.
     */
    private fun handleSessionStatus(courtActivity: CourtActivityStatus) {
        hideAllDynamicViews()

        clearAnimations()

        when (courtActivity) {
            is CourtActivityStatus.ReadyToStart -> courtReadyToStartBehaviour(courtActivity.smartCourt)
            is CourtActivityStatus.Starting -> courtProcessingBehaviour(courtActivity.smartCourt, isCourtStarting = true)
            is CourtActivityStatus.Stopping -> courtProcessingBehaviour(courtActivity.smartCourt, isCourtStarting = false)
            is CourtActivityStatus.Running -> courtRunningBehaviour(courtActivity.smartCourt, courtActivity.isUserInSession)
            else -> {}
        }
    }

    /**
     * Stops the scale and blink animations started by an earlier status so they do not keep
     * running on views the new status hides or reuses.
     */
    private fun clearAnimations() {
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        requireViewBinding().vCourtDetails.ivCourtSessionLiveState.clearAnimation()
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.clearAnimation()
    }

    /**
     * A null sport type falls back to value 0 when the placeholder image is chosen. Names longer
     * than 21 characters keep their first 21 characters plus "...", so a 25-character name shows
     * as 24 characters; the result is then upper-cased.
     */
    private fun initGeneralSmartCourtData(smartCourt: SmartCourt) {
        GlideApp.with(this).load(SportType.getSport(smartCourt.sportType?.value?: 0).placeholder)
            .centerCrop().into(requireViewBinding().ivCourtImage)

        requireViewBinding().tvCourtName.text = (if (smartCourt.displayName.length > 21) smartCourt.displayName.substring(
            0,
            21
        ) + "..." else smartCourt.displayName).uppercase()

        // The logo is shown only when the court reports isGoCamera.
        requireViewBinding().ivGoLogo.isVisible = smartCourt.isGoCamera
    }

    /**
     * Baseline for handleSessionStatus: hides the settings icon, detail and action blocks, state
     * groups, both user groups, header user views, the recording indicator and the live-state
     * icon.
     */
    private fun hideAllDynamicViews() {
        requireViewBinding().ivCourtSessionSettings.visibility = View.GONE

        requireViewBinding().vCourtDetails.root.visibility = View.GONE
        requireViewBinding().vCourtSessionActions.root.visibility = View.GONE

        requireViewBinding().vCourtSessionActions.groupState.visibility = View.GONE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.GONE

        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.GONE
        requireViewBinding().noUsersGroup.visibility = View.GONE
        requireViewBinding().usersGroup.visibility = View.GONE

        requireViewBinding().vQrLoginDetailsHeader.ivCourtSessionUsers.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionUsers.visibility = View.GONE

        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.GONE

        requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE

    }

    /**
     * Ready-to-start shows the empty-users group and the details. The highlights value shows "-"
     * when the court supports highlights, and the action button reads as starting a new session.
     */
    private fun courtReadyToStartBehaviour(smartCourt: SmartCourt) {
        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE

        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.VISIBLE

        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE
        requireViewBinding().noUsersGroup.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.GONE

        setupCourtDetails(smartCourt)
        requireViewBinding().vCourtDetails.grHighlightsSettings.visibility =
            if (viewModel.isCourtSupportHighlights()) View.VISIBLE else View.GONE

        if (viewModel.isCourtSupportHighlights()) {
            requireViewBinding().vCourtDetails.tvCourtSessionHighlightsState.text = "-"
        }
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text =
            requireContext().getString(R.string.sclogin_session_action_new)
    }

    /**
     * Running shows the user list and session state, tints the recording indicator red and starts
     * an endless blink on it. It also sets the highlights and live-streaming rows from the
     * schedule and settings.
     */
    private fun courtRunningBehaviour(smartCourt: SmartCourt, isUserInSession: Boolean) {
        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE

        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.VISIBLE

        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.VISIBLE
        requireViewBinding().usersGroup.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.ivCourtSessionUsers.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionUsers.visibility = View.GONE

        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.base_red)

        setupCourtDetails(smartCourt)
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text =
            requireContext().getString(R.string.sclogin_session_action_end)

        requireViewBinding().vCourtDetails.grHighlightsSettings.visibility =
            if (viewModel.isCourtSupportHighlights()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireViewBinding().vCourtDetails.tvCourtSessionHighlightsState.text =
            if (smartCourt.schedule?.isHighLight == true) {
                requireContext().getString(R.string.camera_flash_on)
            } else {
                requireContext().getString(R.string.camera_flash_off)
            }

        // With live streaming enabled, the live-state icon is shown and tinted lime green with
        // SRC_IN, so only the drawable's shape takes the color. Otherwise the image is cleared.
        if (smartCourt.settings?.isLiveStreamingEnable == true) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_lime_green
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageDrawable(null)
        }
        AnimationUtils.blinkInfinite(
            requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording,
            null
        )

        // This last assignment sets the final action label: members of the session get the end
        // action and everyone else the join action.
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text =
            if (isUserInSession) {
                getString(R.string.sclogin_session_action_end)
            } else {
                getString(R.string.sclogin_session_action_join)
            }
    }

    /**
     * Starting and stopping share one layout that differs by color, text and which user group is
     * shown. For example, isCourtStarting = false gives yellow, the stopping text and the visible
     * user list; true gives blue, the initializing text and the empty-users group.
     */
    private fun courtProcessingBehaviour(smartCourt: SmartCourt, isCourtStarting: Boolean) {
        val colorId = if (isCourtStarting) R.color.base_blue else R.color.base_yellow
        val textId = if (isCourtStarting) R.string.qrlogin_initializing else R.string.qrlogin_stopping

        requireViewBinding().vCourtDetails.grHighlightsSettings.visibility =
            if (viewModel.isCourtSupportHighlights()) View.VISIBLE else View.GONE
        requireViewBinding().vCourtDetails.tvCourtSessionHighlightsState.text =
            if (smartCourt.schedule?.isHighLight == true) {
                requireContext().getString(R.string.camera_flash_on)
            } else {
                requireContext().getString(R.string.camera_flash_off)
            }

        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE

        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.groupState.visibility = View.VISIBLE

        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.ivCourtSessionUsers.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionUsers.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.VISIBLE

        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.white_color_60_alpha)

        requireViewBinding().noUsersGroup.visibility = if (isCourtStarting) View.VISIBLE else View.GONE
        requireViewBinding().usersGroup.visibility = if (!isCourtStarting) View.VISIBLE else View.GONE

        setupCourtDetails(smartCourt)

        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setText(textId)
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setTextColor(resources.getColor(colorId))

        val tintList = ContextCompat.getColorStateList(requireContext(), colorId)
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
            tintList

        // Missing settings count as live streaming off. The animated live icon, tinted with the
        // state color, is shown only while starting with live streaming on; in every other case it
        // is hidden.
        val isLive = smartCourt.settings?.isLiveStreamingEnable ?: false
        if (isCourtStarting && isLive) {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    colorId
                ),
                PorterDuff.Mode.SRC_IN
            )
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
        } else {
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }

        // Both branches pulse the state dot from half to full scale with the last argument set to
        // true. When starting with live streaming on, the live icon pulses as well.
        if (isCourtStarting) {
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
                0.5f,
                1f,
                true
            )
            if (isLive) {
                AnimationUtils.scaleAnimation(
                    requireViewBinding().vCourtDetails.ivCourtSessionLiveState,
                    0.5f,
                    1f,
                    true
                )
            }
        } else {
            AnimationUtils.scaleAnimation(
                requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
                0.5f,
                1f,
                true
            )
        }

        // The session time is also written here directly, so the header has a value even before
        // sessionTimeLive emits.
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text = viewModel.getSessionTiming()
    }

    /**
     * Returns early when the court has no settings, leaving the detail texts as they were. The
     * duration string is built from hours and minutes only: 1 h 30 min gives (60 + 30) × 60000 =
     * 5,400,000 ms, which formatDate renders with the "HH:mm:ss" pattern.
     */
    private fun setupCourtDetails(smartCourt: SmartCourt) {
        val smartCourtSettings = smartCourt.settings ?: return

        requireViewBinding().vCourtDetails.grVodSettings.visibility =
            if (smartCourtSettings.isVodAvailableByStation()) View.VISIBLE else View.GONE
        requireViewBinding().vCourtDetails.grTrackingSettings.visibility =
            if (smartCourtSettings.isAutoTrackingAllowed) View.VISIBLE else View.GONE

        // The mode name is found by taking the court's sport type, then its grouped login types,
        // then the first type whose value equals the session mode id, then its name. A null at any
        // step, or no match, gives an empty string.
        val courtModeName = smartCourt.sportType?.run {
            SportType.getSport(value)?.run {
                smartLoginGroupedTypes?.firstOrNull { sessionGroupedType ->
                    smartCourtSettings.sessionMode.id == sessionGroupedType.value
                }?.getName(this)
            }
        } ?: ""

        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionName.text = smartCourtSettings.sessionName
        val isLiveOn = smartCourtSettings.isLiveStreamingEnable
        // The when has no else branch because it covers all three VOD pay types, each mapped to
        // its own label.
        val courtVodState = when (smartCourtSettings.vodType) {
            VODPayTypeCommon.FREE -> R.string.qr_settings_free
            VODPayTypeCommon.PREMIUM -> R.string.qr_settings_premium
            VODPayTypeCommon.OFF -> R.string.qr_settings_unlisted
        }
        // Session duration in milliseconds, shown as a time of day
        val duration = DateUtils.formatDate(
            "HH:mm:ss",
            Date(((smartCourtSettings.durationTime.hours * 60 + smartCourtSettings.durationTime.minutes) * 60000).toLong()), true
        )
        val isTrackingOn = smartCourtSettings.isAutoTrackingEnable

        requireViewBinding().vCourtDetails.tvCourtSessionModeState.text = courtModeName
        // The shared on/off strings are capitalized with the device locale, so they read as "On"
        // or "Off" in English.
        requireViewBinding().vCourtDetails.tvCourtSessionLiveState.text =
            getString(if (isLiveOn) R.string.on else R.string.off).capitalize(Locale.getDefault())
        requireViewBinding().vCourtDetails.tvCourtSessionVodState.text = getString(courtVodState)
        requireViewBinding().vCourtDetails.tvCourtSessionDurationState.text = duration
        requireViewBinding().vCourtDetails.tvCourtSessionTrackingState.text =
            getString(if (isTrackingOn) R.string.on else R.string.off).capitalize(Locale.getDefault())
    }

    /**
     * The adapter is told up front whether the per-user menu is available. A remove tap opens a
     * confirm/cancel dialog naming the user, and RemoveUserActionListener receives the fragment
     * and the chosen participant to act on the answer.
     */
    private fun initUsersListAdapter() {
        usersAdapter = UsersInSessionAdapter(viewModel.isUserMenuAvailableForUser(), object :
            OnUserMenuClickListener {
            override fun onRemoveUserClick(position: Int, user: Participator, userName: String) {
                DialogManager.getInstance().show2OptionsDialog(
                    getString(R.string.dialog_answer_ok),
                    getString(R.string.dialog_btn_cancel),
                    null,
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.are_you_sure_you_want_remove_user),
                        userName
                    ),
                    RemoveUserActionListener(
                        this@QrLoginFragment,
                        user
                    )
                )
            }
        })
        requireViewBinding().rvSessionUsers.adapter = usersAdapter
    }

    /**
     * The menu-availability flag is read again on every list update, so the adapter follows any
     * change in it together with the new participants.
     */
    private fun updateUsersList(users: List<Participator>) {
        usersAdapter.updateData(viewModel.isUserMenuAvailableForUser(), users)
    }

    /**
     * Most errors are shown as a quick dialog. Generic, IO and undefined errors are handled
     * silently here.
     */
    override fun handleError(error: QrLoginViewModel.Errors) {
        when (error) {
            is QrLoginViewModel.Errors.FailedToStartSessionError -> {
                // The message depends on the failed list. A single failure with a cluster/station
                // period conflict gets the overlap message, any other single failure the "someone
                // started" message, and zero or several failures the "one of your sessions"
                // message.
                val message = when {
                    error.failed.size == 1 && error.failed.first().getErrorType() == CreationModelErrorResponse.ErrorType.ClusterStationPeriodConflict -> {
                        getString(R.string.cluster_and_sessions_overlapping_message)
                    }
                    error.failed.size == 1 -> {
                        getString(R.string.someone_started_session_message)
                    }
                    else -> {
                        getString(R.string.someone_started_one_of_your_session_message)
                    }
                }
                DialogManager.getInstance().showQuickDialog(null, message)
            }
            is QrLoginViewModel.Errors.GenericError -> {
            }
            is QrLoginViewModel.Errors.FacilityShutDownTimeError -> {
                // Formatted with a fixed US locale; the termination time fills the first
                // placeholder and the start-up time the second.
                DialogManager.getInstance().showQuickDialog(
                    null,
                    String.format(
                        Locale.US,
                        getString(R.string.session_could_not_be_started_at_the_time),
                        error.terminationTime,
                        error.startUpTime
                    )
                )
            }
            QrLoginViewModel.Errors.IOError -> {

            }
            QrLoginViewModel.Errors.UndefinedError -> {

            }
        }
    }

    /**
     * Turns each one-off view model event into navigation, a dialog, a banner or a panel change;
     * event types not listed are ignored.
     */
    override fun handleNavigationEvent(navigationEvent: QrLoginViewModel.NavigationEvents) {
        when (navigationEvent) {
            is QrLoginViewModel.NavigationEvents.OpenQrLoginSettingsEvent -> {
                QrLoginFragmentDirections.qrLoginToQrLoginSettings(
                        navigationEvent.facilityId,
                        navigationEvent.smartCourtIds,
                        navigationEvent.settingsType
                    ).go(this)
            }
            is QrLoginViewModel.NavigationEvents.OpenCreationEventsEvent -> {
                goToCreateEvents(
                    navigationEvent.sportType,
                    navigationEvent.stationId.toLong(),
                    navigationEvent.sessionId,
                    navigationEvent.facilityId.toLong()
                )
            }
            is QrLoginViewModel.NavigationEvents.OpenInstantReplayEvent -> {
                // Local, non-cloud stations need the phone on the station's Wi-Fi. When it is not
                // connected, the Wi-Fi dialog is offered only when precise location is granted and
                // the GPS provider is on, because reading the connected network name on Android
                // depends on location. Otherwise the location dialog is shown instead.
                if (!navigationEvent.isCloudStation && !WirelessManager.isWifiConnectedToTargetSSID(
                        navigationEvent.wifiName
                    )
                ) {
                    if (PermissionsRepository(requireContext()).isPreciseLocationGranted() && (getContext()
                            ?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                            ?.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            ) == true
                    ) {
                        showWifiConnectionDialog(
                            navigationEvent.wifiName,
                            navigationEvent.wifiPass
                        )
                    } else {
                        showLocationPermissionDialog()
                    }
                } else {
                    // The bridge activity's static first-launch flag is set before navigating, so
                    // the next instant replay entry starts as a first launch.
                    InstantReplayBridgeActivity.isFirstLaunch = true
                    goToInstantReplay(navigationEvent)
                }
            }
            is QrLoginViewModel.NavigationEvents.OpenAddUsersEvent -> {
                // The bundle carries the login id, the app-side sport type and an empty list of
                // already added groups. The add-users screen's result comes back through
                // activityLauncher.
                val bundle = Bundle()
                bundle.putLong("bundle_session_login_", navigationEvent.loginId)
                bundle.putSerializable(
                    "bundle_facility_sport_",
                    SportType.getSport(navigationEvent.sportType.value)
                )
                bundle.putSerializable("bundle_added_groups_", ArrayList<String>())
                activityLauncher.launch(bundle)
            }
            is QrLoginViewModel.NavigationEvents.SharePrivateStreamEvent -> {
                SharingHelper.shareViaIntent(requireContext(), navigationEvent.deepLinkUrl)
            }
            is QrLoginViewModel.NavigationEvents.OpenPreviousScreen -> {
                goBack()
            }
            is QrLoginViewModel.NavigationEvents.ShowSessionStartWarning -> {
                // Only immediate-failure warnings show a banner. Other types, or a null message,
                // return without touching the view, and an empty message hides the banner.
                if (navigationEvent.notificationType != CommonNotification.CommonType.IMMEDIATE_FAILED) {
                    return
                }

                val message = navigationEvent.message ?: return
                val iconDrawable = requireContext().resources.getDrawable(R.drawable.ic_attention)
                requireViewBinding().vNotification.root.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
                requireViewBinding().vNotification.tvNotificationText.text = message
                requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(iconDrawable)
            }
            is QrLoginViewModel.NavigationEvents.ShowHighlightCreatedNotification -> {
                // The highlight banner also shows the watch button and recolors the "got it" text,
                // and these changes remain on the shared banner views after it is hidden.
                val iconDrawable = requireContext().resources.getDrawable(R.drawable.ic_highlights_blue)
                requireViewBinding().vNotification.root.visibility = if (navigationEvent.message.isNotEmpty()) View.VISIBLE else View.GONE
                requireViewBinding().vNotification.tvNotificationText.text = navigationEvent.message
                requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(resources.getColor(R.color.deep_blue))
                requireViewBinding().vNotification.btnNotificationWatch.visibility = View.VISIBLE
                requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(iconDrawable)
            }

            is QrLoginViewModel.NavigationEvents.ShowNewHighlight -> {
                // Puts the session and video ids into the host activity's current intent, then
                // finishes the activity and starts it again with that intent so it relaunches with
                // the highlight extras. Nothing happens when there is no activity or intent.
                activity?.intent?.let { intent ->
                    intent.putExtra("bundle_highlight_session_id", navigationEvent.sessionId)
                    intent.putExtra("bundle_highlight_video_id", navigationEvent.videoId.toLong())
                    activity?.finish()
                    activity?.startActivity(intent)
                }

            }
            is QrLoginViewModel.NavigationEvents.ShowMPCClipReady -> {
                showMPCClipReadyView(navigationEvent.eventInfo)
            }
            is QrLoginViewModel.NavigationEvents.HideMPCClipReady -> {
                requireViewBinding().clMPCClipView.visibility = View.GONE
            }
            is QrLoginViewModel.NavigationEvents.ShowMPCIntegrationScreen -> {
                // The interaction type, clip URL and event id from the event become the MPC
                // destination's arguments.
                findNavController().navigate(QrLoginFragmentDirections.actionQrLoginToMpc(
                    mpcInteractionType = navigationEvent.mpcInteractionType,
                    clipURL = navigationEvent.clipUrl,
                    eventId = navigationEvent.eventId
                ))
            }
            is QrLoginViewModel.NavigationEvents.ShowStopSessionDialog -> {
                showStopSessionDialog()
            }
            is QrLoginViewModel.NavigationEvents.OpenWebToJoin -> {
                // The event's url is appended as a path to a fixed web base address before opening
                // it.
                openWeb("https://web.courtvideo.example/${navigationEvent.url}")
            }
            is QrLoginViewModel.NavigationEvents.HideStopJoinDialog -> {
                // Uses the nullable binding so the event is a no-op when the view no longer
                // exists.
                viewBinding?.clJoinStopElement?.visibility = View.GONE
            }
            is QrLoginViewModel.NavigationEvents.ShowStopJoinDialog -> {
                showStopJoinDialog(navigationEvent.status)
            }
            else -> {}
        }
    }

    // Tries Chrome first and falls back to the default browser
    private fun openWeb(url: String?) {
        // ActivityNotFoundException is thrown when no installed app handles the browser-specific
        // scheme; the catch then opens the plain url with the default handler.
        try {
            val uri = Uri.parse("googlechrome://navigate?url=" + url)
            val i = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK starts the browser in its own task instead of the app's.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }
    }

    /**
     * The title falls back to "Your session" when the event has no schedule name. The buttons are
     * bound again on every show, so each one acts on the event id of the latest event, and both
     * hide the panel after calling the view model.
     */
    private fun showMPCClipReadyView(event: MPCUserEvent) {
        requireViewBinding().tvShareTitle.text =
            String.format(
                getString(R.string.share_mpc_clip),
                event.schedule?.sessionName ?: "Your session"
            )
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


    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Passes the facility, login, session, name, station and cloud flag through, and turns the
     * view model's sport type into the app's SportType by value.
     */
    private fun goToInstantReplay(navigationEvent: QrLoginViewModel.NavigationEvents.OpenInstantReplayEvent) {
        QrLoginFragmentDirections.qrLoginToInstantReplayBridge(
                navigationEvent.facilityId,
                navigationEvent.loginId,
                navigationEvent.sessionId,
                navigationEvent.sessionName,
                navigationEvent.stationId,
                navigationEvent.isCloudStation,
                SportType.getSport(navigationEvent.sportType.value)
            ).go(this)
    }

    /**
     * Shows nothing unless the network name is non-blank and a password is present. The dialog's
     * button opens the system Wi-Fi settings screen.
     */
    private fun showWifiConnectionDialog(wifiName: String?, wifiPass: String?) {
        if (!wifiName.isNullOrBlank() && wifiPass != null) {
            val showSettingsDialog = WifiSettingsDialog.getInstance(wifiName, wifiPass)
            showSettingsDialog.setDialogListener(object : WifiSettingsDialog.WifiDialogListener {
                override fun onGoToWifiSettingsClick() {
                    requireContext().startActivity(
                        Intent(Settings.ACTION_WIFI_SETTINGS)
                    )
                }
            })
            showSettingsDialog.show(childFragmentManager)
        }
    }

    private fun showLocationPermissionDialog() {
        PermissionLocationDialog().show(childFragmentManager)
    }

    /**
     * The three factory getFactoryInstance calls run for their side effects before the activity
     * starts; their return values are discarded. The tagging screen is then started for a result
     * under the TAGGING_LIST request code.
     */
    private fun goToCreateEvents(
        commonSportType: com.aldevia.common.entities.SportType,
        stationId: Long,
        sessionId: Long,
        facilityId: Long
    ) {
        val sportType = SportType.getSport(commonSportType.value)

        MobileLoginVMFactory.getFactoryInstance(stationId)
        OfflineTaggingModelFactory.getFactoryInstance(sportType, sessionId)
        EventsVMFactory.getFactoryInstance(emptyList(), sportType, facilityId)

        @Suppress("DEPRECATION")
        startActivityForResult(
            Intent(
                activity,
                OnlineTaggingActivity::class.java
            ),
            AppConstants.RequestCode.TAGGING_LIST.code()
        )
    }

    /**
     * A custom-layout dialog: cancel only dismisses, while OK tells the view model the stop is
     * confirmed and then dismisses.
     */
    private fun showStopSessionDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(getContext())
        val view: View = getLayoutInflater().inflate(R.layout.dialog_stop_session, null)
        builder.setView(view)
        val dialog = builder.create()
        (view.findViewById<View>(R.id.btn_stop_cancel) as FontoButton).setOnClickListener { view1 ->
           dialog.dismiss()
        }
        (view.findViewById<View>(R.id.btn_stop_ok) as FontoButton).setOnClickListener { view2 ->
            viewModel.onStopSessionConfirmed()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Does nothing without a view. Listeners are bound only when the panel goes from hidden to
     * visible. A second event that arrives while it is shown therefore keeps the first event's
     * status in the join listener, and a status the view model rejects hides the panel.
     */
    private fun showStopJoinDialog(status: CourtActivityStatus) {
        val view = viewBinding
        if (view != null) {
            if (viewModel.isNeedToShowJoinStopDialog(status)) {
                view.clJoinStopElement.run {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                        setListenersForStopJoinView(status)
                    }
                }
            } else {
                view.clJoinStopElement.visibility = View.GONE
            }
        }
    }

    /**
     * Join passes the status it was bound with, stop takes no argument, and both hide the panel
     * afterwards. A tap on the panel background dismisses it without calling the view model.
     */
    private fun setListenersForStopJoinView(status: CourtActivityStatus) {
        requireViewBinding().btnOptionJoin.setOnClickListener {
            viewModel.joinAfter25(status)
            requireViewBinding().clJoinStopElement.visibility = View.GONE
        }

        requireViewBinding().btnOptionStop.setOnClickListener {
            viewModel.stopAfter25()
            requireViewBinding().clJoinStopElement.visibility = View.GONE
        }

        requireViewBinding().clJoinStopElement.run {
            setOnClickListener { visibility = View.GONE }
        }
    }

    /**
     * The isInitialized check is needed because reading an unassigned lateinit property throws.
     */
    override fun onStop() {
        super.onStop()
        if (this::timeUpdaterRunnable.isInitialized) {
            timeUpdaterHandler.removeCallbacks(timeUpdaterRunnable)
        }
    }

    /**
     * This screen always hides the host's bottom bar.
     */
    override fun isBottomBarVisible(): Boolean = false

    /**
     * Duration of the shared-element transition in milliseconds, and the prefix that is joined
     * with itemPosition to form the transition name.
     */
    companion object {
        const val TRANSACTION_ANIMATION_DURATION = 500L
        const val TRANSACTION_ROOT_KEY = "root_container"
    }
}
