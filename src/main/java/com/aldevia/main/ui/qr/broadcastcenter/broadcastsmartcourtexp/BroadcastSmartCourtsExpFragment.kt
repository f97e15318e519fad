/*
 * Shows one smart court's broadcast state and lets an operator control its session, angles,
 * services, live replay and camera settings. `init` starts the view model loads for the court id
 * from the navigation arguments. The observers in `setupLiveDataListeners` then redraw the header,
 * the court details, the three lists, the live replay card and the camera settings panel whenever
 * new data arrives. User taps go to the view model, which answers with navigation events that
 * `handleNavigationEvent` turns into screens, dialogs or the notification banner. Each court
 * status first resets every state-dependent view, then turns back on only what that state needs.
 * The fields `mobileCourtId`, `currentCourtName` and `calledCameraSettings` carry state from the
 * observers to later dialogs and to the settings panel.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.aldevia.common.entities.CommonNotification.CommonType
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.GridSpacingItemDecoration
import com.aldevia.main.common.extention.go
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.data.repository.permissions.PermissionsRepository
import com.aldevia.main.data.repository.permissions.SecurityPermissions
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.cameraaiming.CameraAimingActivity
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.previewplayer.PreviewPlayerActivity
import com.aldevia.main.ui.qr.mobilelogin.instantreplay.InstantReplayBridgeActivity
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper
import com.aldevia.main.utils.SharingHelper
import com.aldevia.main.views.dialogs.WifiSettingsDialog
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import com.aldevia.main.views.snacky.Snacky
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.utils.TypeFaceProvider
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.Locale

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents,
    BroadcastSmartCourtExpandedViewModel.Errors, BroadcastSmartCourtExpandedViewModel, FragmentBroadcastSmartCourtsExpBinding>() {
    /**
     * The root key plus the list position forms the shared-element transition name. The duration,
     * in milliseconds, is used for both the enter and the return container transforms.
     */
    companion object {
        const val TRANSACTION_ROOT_KEY = "root_container"
        const val TRANSACTION_ANIMATION_DURATION = 500L
    }

    /**
     * `viewModels` with no owner argument scopes the view model to this fragment, so its state
     * lives as long as the fragment rather than the hosting activity.
     */
    override val viewModel by viewModels<BroadcastSmartCourtExpandedViewModel>(factoryProducer = ViewModelFactoryProvider(this))
    /**
     * Passing false keeps the binding root out of `container` here, because the fragment framework
     * attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBroadcastSmartCourtsExpBinding {
        return FragmentBroadcastSmartCourtsExpBinding.inflate(inflater, container, false)
    }

    /**
     * `smartCourtId` drives every load in `init`. `itemPosition` decides whether a shared-element
     * transition is set up, and a negative value means none.
     */
    private val args: BroadcastSmartCourtsExpFragmentArgs by navArgs()
    /**
     * Any callback pending on this handler is removed in `onStop`, so nothing posted through it
     * runs while the fragment is stopped.
     */
    private var timeUpdaterHandler = Handler()
    private var timeUpdaterRunnable: Runnable? = null

    /**
     * Holds -1 until the first court status emission fills it. The rename dialog sends whatever
     * value is stored here at the moment Save is tapped.
     */
    private var mobileCourtId: Long = -1
    /**
     * Filled by every court status emission and used only to prefill the rename dialog, which
     * starts with an empty field while this is still null.
     */
    private var currentCourtName: String? = null
    /**
     * The angles and services lists use the same adapter type and share one click listener. The Go
     * camera list has its own adapter type but receives that same listener.
     */
    private var anglesAdapter: CourtAngleAdapter? = null
    private var servicesAdapter: CourtAngleAdapter? = null
    private var cameraAimingAdapter: CameraAimingAdapter? = null
    /**
     * Set just before aiming settings are requested, so the next settings emission opens the
     * camera settings panel. `operateWithCameraSettings` clears it once the panel is shown.
     */
    private var calledCameraSettings: Boolean = false

    /**
     * A tennis placeholder is drawn at once so the header is never blank. The real sport image
     * replaces it when the first court status reaches `initGeneralSmartCourtData`.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        requireViewBinding().ivCourtImage.run {
            GlideApp.with(this)
                .load(SportType.Tennis.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(this)
        }

        // Both loads use the same court id from the arguments. Their results arrive later through
        // the LiveData observed in `setupLiveDataListeners`, not as return values.
        viewModel.loadFacilityData(args.smartCourtId)
        // A negative item position means the screen was opened without a list item to grow from,
        // so no shared-element transition is configured.
        if (args.itemPosition >= 0) {
            setupTransactionAnimation()
        }

        viewModel.refreshIosQr(args.smartCourtId)

        // The adapters are created after the loads are requested. Each observer uses a null-safe
        // call on its adapter, so an early emission cannot fail on a missing adapter.
        initCourtAnglesAdapter()
    }

    private fun initCourtAnglesAdapter() {
        // One listener serves all three lists. Enable toggles are routed by the concrete item
        // type: `BCAngle` goes to the angle call and `BCService` to the service call, and any
        // other `ICourtCameraExtension` is ignored. The remaining callbacks pass the item straight
        // to the matching view model method.
        val listener = object : OnCourtAnglesClickListener {
            override fun onEnableAngleClick(isEnable: Boolean, angle: ICourtCameraExtension) {
                when (angle) {
                    is BCAngle -> viewModel.setAngleEnable(isEnable, angle)
                    is BCService -> viewModel.setServiceEnable(isEnable, angle)
                }
            }

            override fun onPreviewButtonClick(angle: ICourtCameraExtension) {
                viewModel.onAnglePreviewClick(angle)
            }

            override fun onStopButtonClick(angle: ICourtCameraExtension) {
                viewModel.onAngleStopClick(angle)
            }

            override fun onStartAimingClick(angle: ICourtCameraExtension) {
                viewModel.onCameraAimingClick(angle)
            }

            override fun onViewAimingClick(angle: ICourtCameraExtension) {
                viewModel.onViewAimingClick(angle, isIos = false)
            }

            override fun onOpenCameraSettings(angle: ICourtCameraExtension) {
                // The flag must be set before the request. Otherwise the guard at the top of
                // `operateWithCameraSettings` drops the reply, unless the panel happens to be open
                // already.
                calledCameraSettings = true
                viewModel.getAimingSettings(angle.liveCourtId)
            }
        }

        // The column count comes from an integer resource. Only a grid of more than one column
        // passes true as the third decoration argument. The same 8 dp decoration instance is added
        // to the angles, services and Go camera lists.
        val columnCount = resources.getInteger(R.integer.smart_courts_list_column_count)
        val decoration = if (columnCount > 1) {
            GridSpacingItemDecoration(columnCount, OSUtils.dpToPx(8f).toInt(), true)
        } else {
            GridSpacingItemDecoration(columnCount, OSUtils.dpToPx(8f).toInt(), false)
        }

        anglesAdapter = CourtAngleAdapter(listener = listener)
        requireViewBinding().rvAngles.adapter = anglesAdapter
        requireViewBinding().rvAngles.addItemDecoration(decoration)

        servicesAdapter = CourtAngleAdapter(listener = listener)
        requireViewBinding().rvServices.adapter = servicesAdapter
        requireViewBinding().rvServices.addItemDecoration(decoration)

        cameraAimingAdapter = CameraAimingAdapter(listener = listener)
        requireViewBinding().rvGoCameras.adapter = cameraAimingAdapter
        requireViewBinding().rvGoCameras.addItemDecoration(decoration)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the preview and aiming activities
        // started here. Each time, it forces portrait and asks the view model to check the
        // connection again.
        OrientationHelper.getInstance().shrinkToPotraitMode()
        viewModel.validateConnection()
    }

    private fun setupTransactionAnimation() {
        // The transition name is the key plus the position, for example `root_container3` for
        // position 3. Shared-element transitions pair views by this name, so it has to equal the
        // name given to the view the screen was opened from.
        requireViewBinding().clRoot.transitionName = TRANSACTION_ROOT_KEY + args.itemPosition

        // The enter transform draws inside `clRoot`. The return transform leaves `drawingViewId`
        // at its default. Both run for 500 ms.
        val transformIn = MaterialContainerTransform().apply {
            drawingViewId = requireViewBinding().clRoot.id
            duration = TRANSACTION_ANIMATION_DURATION
        }
        sharedElementEnterTransition = transformIn

        val transformOut = MaterialContainerTransform().apply {
            duration = TRANSACTION_ANIMATION_DURATION
        }
        sharedElementReturnTransition = transformOut
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // Every status emission stores the mobile court id for renaming, redraws the name, sport
        // image and Go logo, and then rebuilds the session section for the new state. The order
        // matters because `handleSessionStatus` reads the same smart court.
        viewModel.courtActivityStatusLive.observe(viewLifecycleOwner) { courtStatus ->
            mobileCourtId = courtStatus.smartCourt.mobileCourtId.toLong()
            initGeneralSmartCourtData(courtStatus.smartCourt)
            handleSessionStatus(courtStatus)
        }

        // The settings, scoreboard and more observers walk every id referenced by their layout
        // group and set each view's enabled flag one by one. A layout group handles shared
        // visibility, not the enabled state.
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

        // Only the share icon follows this flag. The share action itself is still triggered
        // through `onShareSessionClick` when the icon is enabled.
        viewModel.isShareEnabledLive.observe(viewLifecycleOwner) { isEnable: Boolean ->
            requireViewBinding().ivIconShare.isEnabled = isEnable
        }
        // While aiming is starting, the action button stays disabled whatever value arrives. In
        // every other case it follows the emitted flag directly.
        viewModel.isActionButtonEnabledLive.observe(viewLifecycleOwner) { isEnable ->
            if (viewModel.isAimingStarting()) {
                requireViewBinding().vCourtSessionActions.tvCourtSessionAction.isEnabled = false
            } else {
                requireViewBinding().vCourtSessionActions.tvCourtSessionAction.isEnabled = isEnable
            }
        }

        // The emitted value itself is not read. Each emission only triggers a fresh read of the
        // formatted session timing from the view model.
        viewModel.sessionTimeLive.observe(viewLifecycleOwner) {
            requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text =
                viewModel.getSessionTiming()
        }

        // An empty integration name shows a long dash in the muted grey. Any other name is shown
        // as is, in the base text color.
        viewModel.integrationNameLive.observe(viewLifecycleOwner) { integrationName ->
            requireViewBinding().vCourtDetails.tvCourtIntegrationValue.text =
                integrationName.ifEmpty { getString(R.string.long_dash) }
            requireViewBinding().vCourtDetails.tvCourtIntegrationValue.setTextColor(
                resources.getColor(
                    if (integrationName.isEmpty()) R.color.grey_color_60_alpha else R.color.base_text_color
                )
            )
        }

        // A true value fades the angles list out and false fades it in, each over 300 ms. The
        // `AutoTransition` on `vSessionData` starts after a 150 ms delay and animates the
        // surrounding layout change. The arrow rotates to match the same flag.
        viewModel.isAnglesCollapsedLive.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) {
                AnimationUtils.animateFadeOut(requireViewBinding().rvAngles, 300L)
            } else {
                AnimationUtils.animateFadeIn(requireViewBinding().rvAngles, 300L)
            }
            val transition = AutoTransition()
            transition.setStartDelay(150)
            TransitionManager.beginDelayedTransition(
                requireViewBinding().vSessionData,
                transition
            )
            AnimationUtils.rotateViewTop(requireViewBinding().ivArrowCollapsedAngles, isExpanded)
        }

        // Same collapse handling as the angles section, applied to the services list, its header
        // arrow and the same `vSessionData` container.
        viewModel.isServicesCollapsedLive.observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) {
                AnimationUtils.animateFadeOut(requireViewBinding().rvServices, 300L)
            } else {
                AnimationUtils.animateFadeIn(requireViewBinding().rvServices, 300L)
            }
            val transition = AutoTransition()
            transition.setStartDelay(150)
            TransitionManager.beginDelayedTransition(requireViewBinding().vSessionData, transition)
            AnimationUtils.rotateViewTop(requireViewBinding().ivArrowCollapsedServices, isExpanded)
        }

        // An empty list hides the whole angles group, including its header.
        viewModel.courtAnglesListLive.observe(viewLifecycleOwner) { courtAngles ->
            if (courtAngles.isNotEmpty()) {
                requireViewBinding().grAngles.isVisible = true
                // The list shows only when the collapse flag is exactly false. A flag that has not
                // been set yet keeps the list hidden even though the group is visible.
                requireViewBinding().rvAngles.isVisible = viewModel.isAnglesCollapsedLive.value == false
                // Red marker while any running angle is streaming or recording
                requireViewBinding().vLivePlus.setBackgroundColor(
                    resources.getColor(
                        if (courtAngles.find { it is BCAngleStatusInfo.Running && (it.isStreamingNow || it.isRecordingActive) } != null)
                            R.color.deep_red
                        else
                            R.color.grey_color_60_alpha
                    )
                )
                // The first number counts angles whose `isDisabled` is exactly false, so a null
                // flag counts as not enabled. For example, three angles with one disabled show 2
                // of 3 using the localized format string.
                requireViewBinding().tvAnglesCount.text =
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.number_of_angles_enabled),
                        courtAngles.filter { it.courtAngle.isDisabled == false }.size,
                        courtAngles.size
                    )
                anglesAdapter?.setItems(courtAngles)
            } else {
                requireViewBinding().grAngles.isGone = true
            }
        }

        // Mirrors the angles observer for services, with the services collapse flag and count
        // string and without the live marker.
        viewModel.courtServicesListLive.observe(viewLifecycleOwner) { services ->
            if (services.isNotEmpty()) {
                requireViewBinding().grServices.isVisible = true
                requireViewBinding().rvServices.isVisible = viewModel.isServicesCollapsedLive.value == false
                requireViewBinding().tvCourtsServicesCount.text =
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.number_of_service_courts_enabled),
                        services.filter { it.courtAngle.isDisabled == false }.size,
                        services.size
                    )
                servicesAdapter?.setItems(services)
            } else {
                requireViewBinding().grServices.isGone = true
            }
        }
        // The Go camera section is visible only when the list has items. The adapter receives the
        // list in both cases.
        viewModel.goCameraAnglesLive.observe(viewLifecycleOwner) {
            requireViewBinding().grAiming.isVisible = it.isNotEmpty()
            cameraAimingAdapter?.setItems(it)
        }

        // Only the first service in the list drives the live replay card. An empty list hides the
        // card and disables every view in the replay group.
        viewModel.liveReplayService.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                requireViewBinding().clLiveReplayCard.isVisible = true
                setLiveReplayServiceUI(it.first())
            } else {
                requireViewBinding().clLiveReplayCard.isGone = true
                requireViewBinding().replayGroups.referencedIds.forEach { id ->
                    requireViewBinding().root.findViewById<View>(id).isEnabled = false
                }
            }
        }

        // Each rename error emission shows one short toast. The emitted value itself is not read.
        viewModel.courtRenamingError.observe(viewLifecycleOwner) {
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

    /**
     * The icon and label of each action share one lambda, so both trigger the same view model
     * call.
     */
    override fun setupClickListeners() {
        val settingsClick: (View) -> Unit = {
            viewModel.onCourtSettingsClick()
        }
        requireViewBinding().ivCourtSessionSettings.setOnClickListener(settingsClick)
        requireViewBinding().tvCourtSessionSettings.setOnClickListener(settingsClick)

        val viewClick: (View) -> Unit = {
            viewModel.onQrViewClick()
        }
        requireViewBinding().ivCourtSessionReplay.setOnClickListener(viewClick)
        requireViewBinding().tvCourtSessionReplay.setOnClickListener(viewClick)

        val scoreboardClick: (View) -> Unit = {
            viewModel.onScoreboardClick()
        }
        requireViewBinding().ivCourtSessionScoreboard.setOnClickListener(scoreboardClick)
        requireViewBinding().tvCourtSessionScoreboard.setOnClickListener(scoreboardClick)

        // A new popup is built on every tap, so the preview and link-to-stream enabled states are
        // read at the moment the menu opens.
        val moreClick: (View) -> Unit = {
            getMorePopUpMenu(it).show()
        }
        requireViewBinding().ivCourtSessionMore.setOnClickListener(moreClick)
        requireViewBinding().tvCourtSessionMore.setOnClickListener(moreClick)

        requireViewBinding().ivIconShare.setOnClickListener {
            viewModel.onShareSessionClick()
        }
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            viewModel.onActionButtonClick()
        }
        requireViewBinding().vAnglesHeader.setOnClickListener {
            viewModel.onAnglesHeaderClick()
        }
        requireViewBinding().vServicesHeader.setOnClickListener {
            viewModel.onServicesHeaderClick()
        }
        requireViewBinding().ivIconClose.setOnClickListener {
            findNavController().popBackStack()
        }
        // The view model is told first, then the banner is hidden. While the banner stays visible,
        // `ShowNotificationEvent` drops any new notification.
        requireViewBinding().vNotification.btnNotificationGotIt.setOnClickListener {
            viewModel.currentNotificationGotIt()
            requireViewBinding().vNotification.root.visibility = View.GONE
        }
        requireViewBinding().ivIconRename.setOnClickListener {
            showRenameCourtDialog()
        }
    }

    /**
     * Builds the rename dialog from a custom layout. The field starts with the last known court
     * name, and a counter shows the text length.
     */
    private fun showRenameCourtDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        val renameCourtLayoutView =
            this.layoutInflater.inflate(R.layout.dialog_change_court_name, null)
        dialogBuilder.setView(renameCourtLayoutView)
        val alertDialog = dialogBuilder.create()

        val editText = renameCourtLayoutView.findViewById<EditText>(R.id.et_new_court_name)
        editText.setText(currentCourtName)
        renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
            String.format(getString(R.string.court_symbols_count), editText.text.length)
        // The watcher receives nullable text, so the counter falls back to 0. Together with the
        // initial count set above, the counter stays in step with every edit.
        editText.doOnTextChanged { text, _, _, _ ->
            renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
                String.format(getString(R.string.court_symbols_count), text?.length ?: 0)
        }

        val tvResetEditText = renameCourtLayoutView.findViewById<TextView>(R.id.tv_reset_edit_text)
        tvResetEditText.setOnClickListener {
            // Setting an empty string also fires the text watcher above. The counter is then set
            // to 0 directly as well, so both paths agree.
            editText.setText("")
            renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
                String.format(getString(R.string.court_symbols_count), 0)
        }

        val btnCancel = renameCourtLayoutView.findViewById<ConstraintLayout>(R.id.btn_cancel_court_rename)
        btnCancel.setOnClickListener { alertDialog.dismiss() }

        val btnSave = renameCourtLayoutView.findViewById<ConstraintLayout>(R.id.btn_save_court_name)
        // Only a non-empty name is sent. The court id is the stored `mobileCourtId` and the dialog
        // closes without waiting for a result. A failed rename comes back through
        // `courtRenamingError` as a toast, while an empty field shows the warning toast and keeps
        // the dialog open.
        btnSave.setOnClickListener {
            if (editText.text.isNotEmpty()) {
                viewModel.renameCurrentCourt(
                    courtId = mobileCourtId,
                    newName = editText.text.toString()
                )
                alertDialog.dismiss()
            } else Toast.makeText(
                context,
                getString(R.string.dialog_court_rename_warning),
                Toast.LENGTH_SHORT
            ).show()
        }

        alertDialog.show()
    }

    /**
     * Builds the More menu in a themed context, anchored to the tapped icon or label. It is
     * inflated from the `menu_bc_more` resource.
     */
    private fun getMorePopUpMenu(anchor: View): PopupMenu {
        val popup = PopupMenu(
            ContextThemeWrapper(
                context,
                com.aldevia.main.R.style.PopupOverlay_VerticalOffset_StartEndMargins
            ), anchor
        )
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_bc_more, popup.menu)
        popup.menu.findItem(R.id.menu_preview).let { previewMenu ->
            previewMenu.isEnabled = viewModel.isPreviewButtonEnabled()
            // Drawable alpha runs from 0 to 255. Enabled items draw their icon fully opaque, and
            // disabled ones draw it at 90 so the icon looks dimmed along with the greyed text.
            previewMenu.icon?.alpha = if (viewModel.isPreviewButtonEnabled()) 255 else 90
        }
        popup.menu.findItem(R.id.menu_link_to_stream).let { linkToStreamMenu ->
            linkToStreamMenu.isEnabled = viewModel.isLinkToStreamButtonEnabled()
            linkToStreamMenu.icon?.alpha = if (viewModel.isLinkToStreamButtonEnabled()) 255 else 90
        }
        // Preview, link to stream and info each forward to their own view model call. Ids outside
        // these three do nothing, and the listener returns false for every item.
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_preview -> {
                        viewModel.onMenuPreviewClick()
                    }

                    R.id.menu_link_to_stream -> {
                        viewModel.onMenuLinkToStreamClick()
                    }

                    R.id.menu_info -> {
                        viewModel.onMenuInfoClick()
                    }
                }
                return false
            }
        })

        popup.gravity = Gravity.END
        // From API 29 the public `setForceShowIcon` is used. Older versions reach the same setting
        // through reflection in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true) else {
            // Before API 29 icons can only be forced through the internal popup helper
            try {
                // Scans the `PopupMenu`'s declared fields for one named `mPopup`, makes it
                // readable and looks up `setForceShowIcon(boolean)` on the class of the object it
                // holds. It invokes the method with true and stops at the first matching field.
                val popupFields: Array<Field> = popup.javaClass.declaredFields
                for (i in popupFields.indices) {
                    if ("mPopup" == popupFields[i].name) {
                        popupFields[i].isAccessible = true
                        val menuPopupHelper = popupFields[i][popup]
                        val classPopupHelper: Class<*> = Class.forName(
                            menuPopupHelper
                                .javaClass.name
                        )
                        val setForceIcons: Method = classPopupHelper.getMethod(
                            "setForceShowIcon",
                            Boolean::class.javaPrimitiveType
                        )
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return popup
    }


    /**
     * Works out whether the court has usable angles or services and resets every state-dependent
     * view and animation. It then lets exactly one state branch make its views visible again. A
     * status outside the five handled types leaves the session section fully hidden.
     */
    private fun handleSessionStatus(courtStatus: BCCourtStatusInfo) {
        val hasAnglesOrServices = checkAnglesAndServicesAvailability(
            angles = courtStatus.smartCourt.courtAngles,
            services = courtStatus.smartCourt.courtServices,
            court = courtStatus.smartCourt
        )
        // Hiding first means each branch only turns on what it needs. Without this reset, views
        // and pulsing indicators from the previous state would stay on screen.
        hideAllDynamicViews()
        clearAnimations()
        when (courtStatus) {
            is BCCourtStatusInfo.ReadyToStart -> courtReadyToStartBehaviour(
                courtStatus,
                hasAnglesOrServices
            )

            is BCCourtStatusInfo.PreparingVM -> courtPreparingBehaviour(
                courtStatus,
                hasAnglesOrServices
            )

            is BCCourtStatusInfo.Starting -> courtProcessingBehaviour(
                courtStatus,
                true,
                hasAnglesOrServices
            )

            is BCCourtStatusInfo.Stopping -> courtProcessingBehaviour(
                courtStatus,
                false,
                hasAnglesOrServices
            )

            is BCCourtStatusInfo.Running -> courtRunningBehaviour(
                courtStatus,
                hasAnglesOrServices
            )
            else -> {}
        }
    }

    /**
     * Counts angles whose `isDisabled` is exactly false, plus enabled services whose angle type is
     * neither `GoCamera` nor `QrInAdmin`. Any positive total gives true. For example, no enabled
     * angles and two services, one disabled and one `GoCamera`, give 0 + 0 and so false.
     */
    private fun checkAnglesAndServicesAvailability(
        angles: List<BCAngle>,
        services: List<BCService>,
        court: BCActualSmartCourt
    ): Boolean {
        val availableAngles = angles.filter { it.isDisabled == false }
        val availableServices = services
            .filter { it.isDisabled == false }
            .filter { it.toCourtAngleInfo(court).angleType != BCAngleType.GoCamera }
            .filter { it.toCourtAngleInfo(court).angleType != BCAngleType.QrInAdmin }
        if ((availableAngles.size + availableServices.size) <= 0) return false
        return true
    }

    /**
     * Releases the shared `AnimationUtils` work and clears the view animations on every pulsing or
     * blinking indicator. A state branch can then start its own animation without an older one
     * still running.
     */
    private fun clearAnimations() {
        AnimationUtils.release()
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.clearAnimation()
        requireViewBinding().vCourtDetails.ivCourtSessionLiveState.clearAnimation()
        requireViewBinding().vCourtDetails.ivCourtSessionCloudState.clearAnimation()
        requireViewBinding().vLiveStateRecording.clearAnimation()
    }

    /**
     * Loads the placeholder image for the court's sport type, replacing the tennis image set in
     * `init`.
     */
    private fun initGeneralSmartCourtData(smartCourt: BCActualSmartCourt) {
        GlideApp.with(this)
            .load(SportType.getSport(smartCourt.sportType.value).placeholder)
            .centerCrop()
            .into(requireViewBinding().ivCourtImage)
        // The name is shown upper-cased, while the raw name is kept for the rename dialog so
        // editing starts from the original casing.
        requireViewBinding().tvCourtName.text = smartCourt.courtName.uppercase()
        currentCourtName = smartCourt.courtName
        // The Go logo is shown only for Go camera courts and hidden for all others, on every
        // emission.
        requireViewBinding().ivGoLogo.visibility =
            if (smartCourt.isGoCamera) View.VISIBLE else View.GONE
    }

    /**
     * Resets the views that the state branches turn back on. `tvVMDetailsExpand` is not reset
     * here, so every branch sets it explicitly.
     */
    private fun hideAllDynamicViews() {
        requireViewBinding().ivCourtSessionSettings.visibility = View.GONE
        requireViewBinding().vCourtDetails.root.visibility = View.GONE
        requireViewBinding().vCourtSessionActions.root.visibility = View.GONE
        requireViewBinding().vCourtSessionActions.groupState.visibility = View.GONE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.groupCourtSessionState.visibility = View.GONE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.GONE
        requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        requireViewBinding().vCourtDetails.ivCourtSessionCloudState.visibility = View.GONE
    }

    /**
     * Ready state: the settings icon, the details and the start button are shown. The details are
     * drawn with `isSessionProcessing` false, so the live, cloud and streaming values all show a
     * long dash.
     */
    private fun courtReadyToStartBehaviour(
        courtStatus: BCCourtStatusInfo.ReadyToStart,
        hasAnglesOrServices: Boolean
    ) {
        requireViewBinding().tvVMDetailsExpand.visibility = View.GONE
        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.VISIBLE
        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.GONE
        setupCourtDetails(courtStatus.smartCourt, false, hasAnglesOrServices)
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text =
            requireContext().getString(R.string.btn_start_session)
    }

    /**
     * Preparing state: the action button text is hidden and a state label with a pulsing blue
     * indicator takes its place. The VM details link is visible. The details are drawn as not
     * processing, so their values show dashes.
     */
    private fun courtPreparingBehaviour(
        courtStatus: BCCourtStatusInfo.PreparingVM,
        hasAnglesOrServices: Boolean
    ) {
        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.groupState.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.visibility = View.GONE
        requireViewBinding().tvVMDetailsExpand.visibility = View.VISIBLE
        requireViewBinding().ivCourtSessionSettings.visibility = View.VISIBLE
        requireViewBinding().vCourtSessionActions.root.visibility = View.VISIBLE
        requireViewBinding().vCourtDetails.root.visibility = View.VISIBLE
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.visibility = View.GONE
        setupCourtDetails(courtStatus.smartCourt, false, hasAnglesOrServices)
        // The label and the indicator tint use the same blue, so the text and the pulsing dot read
        // as one state.
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setText(R.string.court_vm_preparing)
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setTextColor(
            resources.getColor(R.color.base_blue)
        )
        val animColor = ContextCompat.getColorStateList(
            requireContext(),
            R.color.base_blue
        )
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
            animColor
        AnimationUtils.scaleAnimation(
            requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
            0.5f,
            1f,
            true
        )
    }

    /**
     * Running state: a red recording dot blinks in the header, the details are drawn as processing
     * with real values, and the action button reads stop session.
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
        // The dot's visibility is left from the reset, while the whole header state group is made
        // visible above. Only the tint and blink are set here.
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.base_red
        )
        setupCourtDetails(courtStatus.smartCourt, isSessionProcessing = true, isAngleOrServicesSelcted)

        AnimationUtils.blinkInfinite(requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording, null)

        requireViewBinding().vCourtSessionActions.tvCourtSessionAction.text = getString(R.string.btn_stop_session)
       // The cloud icon applies when save to cloud is enabled. It shows a blue pulsing mark while
       // the recording is not ready and a lime-green check once it is. With save to cloud off or
       // settings missing, the drawable is cleared and the view keeps the hidden state from the
       // reset.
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
                requireViewBinding().vCourtDetails.ivCourtSessionCloudState.setImageDrawable(null)
        }

        // The live icon follows the same two-step rule using `isLiveStreamReady`. In the off case
        // this icon hides the view rather than clearing its drawable.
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
            requireViewBinding().vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }
    }

    /**
     * Shared by Starting (`isCourtStarting` true, blue, initializing text) and Stopping (false,
     * yellow, stopping text). The header dot gets a translucent white tint and is not set to
     * blink. The action button text stays hidden from the reset.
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
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.white_color_60_alpha
        )

        // The details are drawn as processing in both starting and stopping, so the live, cloud
        // and streaming values show real settings rather than dashes.
        setupCourtDetails(courtStatus.smartCourt,true, isAngleOrServicesSelcted)

        requireViewBinding().vCourtSessionActions.tvCourtSessionState.text = getString(stringRes)
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setTextColor(resources.getColor(colorRes))

        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            colorRes
        )

        val isLs = courtStatus.smartCourt.settings?.isLiveStreamingEnable == true

        val isSaveToCloudEnabled = courtStatus.smartCourt.settings

        // While starting, an enabled cloud or live feature shows a pulsing mark in the state
        // color. While stopping, an enabled feature shows the lime-green check and a disabled one
        // is hidden. A disabled feature while starting keeps the hidden state from the reset.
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

        // The state indicator pulses in both starting and stopping. Only its tint, set above from
        // `colorRes`, tells the two apart.
        AnimationUtils.scaleAnimation(
            requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
            0.5f,
            1f,
            true
        )
        // The timing is set directly here, as well as through the `sessionTimeLive` observer, so
        // the header shows a value as soon as the state changes.
        requireViewBinding().vQrLoginDetailsHeader.tvCourtSessionTime.text =
            viewModel.getSessionTiming()
    }

    /**
     * Fills the live, cloud and streaming values and the session name from the court settings.
     */
    private fun setupCourtDetails(
        smartCourt: BCActualSmartCourt,
        isSessionProcessing: Boolean,
        isAngleOrServicesSelcted : Boolean
    ) {
        // Without settings the method returns before touching any view, so texts from an earlier
        // call stay as they were.
        val settings = smartCourt.settings ?: return

        //Court Details

        requireViewBinding().vCourtDetails.tvCourtSessionLiveValue.apply {
            // Shows a long dash unless the session is processing and live streaming is allowed.
            // When it is enabled, the value is external if the view model reports external
            // streaming, otherwise the access level; when disabled it is the off string. For
            // example, a processing session with free access and no external streaming shows the
            // free label.
            text = if (isSessionProcessing && settings.isLiveStreamingAllowed) {
                if (settings.isLiveStreamingEnable) {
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
            // The color is chosen by comparing the final text with the long dash string: grey for
            // the dash and the base text color for any real value. The same rule is repeated for
            // the cloud and streaming values.
            setTextColor(
                resources.getColor(
                    if (text == getString(R.string.long_dash)) R.color.grey_color_60_alpha
                    else R.color.base_text_color
                )
            )
        }

        requireViewBinding().vCourtDetails.tvCourtCloudValue.apply {
            // The cloud value maps the VOD pay type: FREE and PREMIUM to their labels and OFF to
            // the unlisted label. A null type, or save to cloud switched off, shows the off
            // string.
            text = if (isSessionProcessing && settings.isAllowedSaveToCloud) {
                if (settings.isSaveToCloudEnable) {
                    when (smartCourt.settings?.vodType) {
                        VODPayTypeCommon.FREE -> getString(R.string.bc_settings_vod_free)
                        VODPayTypeCommon.PREMIUM -> getString(R.string.bc_settings_vod_premium)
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

        // Reset before the streaming value is worked out, because only the facility-destination
        // branch below may show it again.
        requireViewBinding().vCourtDetails.tvStreamingHidden.visibility = View.GONE

        requireViewBinding().vCourtDetails.tvCourtStreamingToValue.apply {
            // A destination appears only when the session is processing, live streaming is on and
            // the destination name is not empty. Any other case shows the dash.
            text =
                if (isSessionProcessing && settings.isLiveStreamingEnable && settings.streamingDestination?.destinationName?.isNotEmpty() == true) {
                    // A facility destination is shown under a fixed label instead of its own name.
                    // Its hidden note is shown only when the stream is not presented on the
                    // website.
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

    /**
     * Turns each view model event into navigation, an activity launch, a share sheet, a dialog or
     * the in-screen notification banner. Event types not listed here are ignored.
     */
    override fun handleNavigationEvent(navigationEvent: BroadcastSmartCourtExpandedViewModel.NavigationEvents) {
        when (navigationEvent) {
            BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviousScreenEvent -> goBack()
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSettingsScreenEvent -> {

                BroadcastSmartCourtsExpFragmentDirections.actionBroadcastSmartCourtsExpToBroadcastSettingsStep1(
                        smartCourtIds = navigationEvent.smartCourtIds,
                        settingsType = navigationEvent.settingsType,
                        inputScreen = navigationEvent.inputScreen
                ).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionInfoScreen -> {

                BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSettingsSummary(
                        navigationEvent.smartCourtId, navigationEvent.settingsType
                ).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenScoreBoardScreenEvent -> {
                BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToAddScoreboardOverlay(navigationEvent.smartCourtId).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviewScreenEvent -> {
                // The preview and aiming activities receive the same two extra keys: a court id
                // under `EXTRA_COURT_PREVIEW_ID` and the url under `EXTRA_PREVIEW_LINK`. The
                // aiming event supplies its live court id there.
                val intent = Intent(activity, PreviewPlayerActivity::class.java)
                intent.putExtra("EXTRA_COURT_PREVIEW_ID", navigationEvent.courtId)
                intent.putExtra("EXTRA_PREVIEW_LINK", navigationEvent.url)
                startActivity(intent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.RedirectToWebStreamingPageEvent -> {
                goToWebVodPage(navigationEvent.url)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowSharingLinkEvent -> {
                // Opens the system share flow with the session link through `SharingHelper`, using
                // the fragment's context.
                SharingHelper.shareViaIntent(requireContext(), navigationEvent.shareLink)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenCameraAimingEvent -> {
                val intent = Intent(activity, CameraAimingActivity::class.java)
                intent.putExtra("EXTRA_COURT_PREVIEW_ID", navigationEvent.liveCourtId)
                intent.putExtra("EXTRA_PREVIEW_LINK", navigationEvent.url)
                startActivity(intent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionStartFailEvent -> {
                // `Html.fromHtml(...).toString()` drops the markup from the resource, so the fail
                // screen receives plain text.
                BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.problem_with_your_session),
                        errorText = Html.fromHtml(getString(R.string.problem_with_your_session_text)).toString()
                ).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenSessionCantStartBetweenEvent -> {
                // The maintenance message is formatted positionally, with the termination time as
                // the first argument and the start-up time as the second.
                BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.there_is_a_problem_with_your_request),
                        errorText = String.format(getString(R.string.scheduled_maintenance_at_this_time),
                                navigationEvent.terminationTime, navigationEvent.startUpTime)
                ).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.FacilityUnderMaintenanceNow -> {
                BroadcastSmartCourtsExpFragmentDirections.broadcastSmartCourtsExpToBroadcastSessionStartsFail(
                        toolbarTitle = getString(R.string.new_session_title),
                        courtName = navigationEvent.courtName,
                        errorTitle = getString(R.string.there_is_a_problem_with_your_request),
                        errorText = getString(R.string.facility_maintenance_now)
                ).go(this)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowSessionCanBeShorterDialogEvent -> {
                // Shows a two-button dialog with the shutdown time inserted into the message using
                // the default locale. The button results go to `NavigationActionListener`.
                DialogManager.getInstance()
                        .show2OptionsDialog(getString(R.string.dialog_answer_ok), getString(R.string.dialog_btn_cancel),
                                String.format(Locale.getDefault(), getString(R.string.duration_goes_beyond_system_shutdown),
                                        navigationEvent.shutdownTime), null, NavigationActionListener())
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenInstantReplayEvent -> {
                // `isFirstLaunch` is a static flag on the bridge activity. It is set to true on
                // every instant replay event, before navigation begins.
                InstantReplayBridgeActivity.isFirstLaunch = true

                goToInstantReplay(navigationEvent)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowNotificationEvent -> {
                // A notification already on screen takes priority. New ones are dropped until the
                // user taps Got it, which hides the banner.
                val isVisible = requireViewBinding().vNotification.root.visibility == View.VISIBLE

                if (isVisible) {
                    return
                }

                // The defaults are the attention icon and deep red button text. Only `BATTERY_LOW`
                // switches the button to yellow. An unlisted type leaves the text empty, so the
                // banner is hidden.
                var icon = requireContext().resources.getDrawable(R.drawable.ic_attention)
                var textMessage = ""
                var btnTextColor = requireContext().resources.getColor(R.color.deep_red)
                when (navigationEvent.notificationType) {
                    CommonType.BATTERY_LOW -> {
                        textMessage = requireContext().getString(R.string.go_camera_battery_low)
                        icon = requireContext().resources.getDrawable(R.drawable.ic_battery_icon_60)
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
                        // Server messages are escaped because `textMessage` is later used as a
                        // format pattern with the court name. For example, "80% ready" becomes
                        // "80%% ready" and formats back to "80% ready"; a raw percent sign could
                        // make `String.format` throw.
                        textMessage = (navigationEvent.message ?: "").replace("%", "%%")
                        icon = requireContext().resources.getDrawable(R.drawable.ic_attention)
                    }
                    CommonType.IMMEDIATE_SUCCEED,
                    CommonType.SCHEDULED_SUCCEED -> {
                        textMessage = (navigationEvent.message ?: "").replace("%", "%%")
                        icon = requireContext().resources.getDrawable(R.drawable.ic_v_circle_green)
                    }
                    else -> {}
                }

                with(requireViewBinding().vNotification.root) {
                    // Visibility follows the message, so empty text hides the banner. An
                    // `IMMEDIATE_SUCCEED` event with a null message, for instance, shows nothing.
                    visibility = if (textMessage.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // Resource messages can carry a placeholder filled with the court name.
                // `String.format` ignores the extra argument when the pattern has none.
                requireViewBinding().vNotification.tvNotificationText.text = String.format(textMessage, navigationEvent.courtName)
                requireViewBinding().vNotification.ivNotificationIcon.setImageDrawable(icon)
                requireViewBinding().vNotification.btnNotificationGotIt.setTextColor(btnTextColor)
            }
            is BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenQrViewScreen -> {
                BroadcastSmartCourtsExpFragmentDirections.actionBroadcastSmartCourtsExpToAdminQr(navigationEvent.facilityId,
                        navigationEvent.courtId, -1).go(this)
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
            else -> {}
        }
    }

    /**
     * Opens the url in Chrome, falling back to any app that can view it
     */
    private fun goToWebVodPage(url: String) {
        // If no app handles the browser-specific scheme, `startActivity` throws
        // `ActivityNotFoundException`. The plain url is then opened with any viewer, as a new task
        // started from the context.
        try {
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
     * Reached only through `OpenPreviousScreenEvent`. The close icon pops the back stack directly,
     * without these orientation calls.
     */
    private fun goBack() {
        OrientationHelper.getInstance().unlockChanges()
        OrientationHelper.getInstance().shrinkToPotraitMode()
        OrientationHelper.getInstance().lockChanges()

        findNavController().popBackStack()
    }

    /**
     * Unpacks the event into the directions arguments in their positional order. The sport type is
     * mapped to the app's `SportType` by its value.
     */
    private fun goToInstantReplay(navigationEvent: BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenInstantReplayEvent) {
        val facilityId = navigationEvent.facilityId
        val loginId = navigationEvent.loginId
        val courtId = navigationEvent.sessionId
        val sessionName = navigationEvent.sessionName
        val stationId = navigationEvent.stationId
        val isCloudStation = navigationEvent.isCloudStation
        val sportType = SportType.getSport(navigationEvent.sportType.value)
        BroadcastSmartCourtsExpFragmentDirections
                .broadcastSmartCourtsExpToInstantReplayBridge(facilityId, loginId, courtId, sessionName, stationId, isCloudStation,
                        sportType, navigationEvent.videoUrl).go(this)
    }

    /**
     * Returns without a dialog when the name is null or blank, or when the password is null. An
     * empty password still shows the dialog.
     */
    private fun showWifiConnectionDialog(wifiName: String?, wifiPass: String?) {
        if (wifiName.isNullOrBlank() || wifiPass == null) return
        WifiSettingsDialog.getInstance(wifiName, wifiPass).apply {
            setDialogListener(object : WifiSettingsDialog.WifiDialogListener {
                override fun onGoToWifiSettingsClick() {
                    // The dialog's button opens the system Wi-Fi settings screen, started from the
                    // fragment's context.
                    this@BroadcastSmartCourtsExpFragment.requireContext().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            })
            show(this@BroadcastSmartCourtsExpFragment.childFragmentManager)
        }
    }

    /**
     * Only the fine-location request code is handled. When location is granted, the facility Wi-Fi
     * dialog is shown with the name and password read from the view model at that moment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SecurityPermissions.LOCATION_FINE.code) {
            if (PermissionsRepository(requireContext()).isLocationGranted) {
                showWifiConnectionDialog(viewModel.getFacilityWifiName(), viewModel.getFacilityWifiPass())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the stored runnable is removed. Other callbacks posted to the main looper elsewhere
        // in this class are not affected.
        timeUpdaterRunnable?.let {
            timeUpdaterHandler.removeCallbacks(it)
        }
    }


    // Shows the live replay controls for a smart court angle.
    private fun setLiveReplayServiceUI(service: BCAngleStatusInfo) = with(requireViewBinding()) {
        // Each view in the replay group is enabled when the court is online and not faulted, or
        // when the parent court is running and the court is orchestratable. For example, an
        // offline court whose parent is running and which is orchestratable stays enabled.
        val vsSwitcher = vsSwitcher
        val ivEnable = ivEnabledStateView
        val ivDisabled = ivDisabledStateView
        val clCameraGroups = replayGroups.referencedIds
        clCameraGroups.forEach { id ->
            val viewCam = root.findViewById<View>(id)
            viewCam.isEnabled =
                (service.courtAngle.court.connectivityState == ConnectivityState.Online && service.courtAngle.court.operationalState != OperationalState.Faulted) ||
                        (service.isParentCourtRunning && service.courtAngle.court.isOrchestratable)
        }

        // Locked: the switcher is moved off the enabled view, the recording dot and the
        // view-replay button hide, and the lock overlay shows.
        if (viewModel.shouldLock(service)) {
            if (vsSwitcher.currentView == ivEnable) {
                vsSwitcher.showNext()
            }
            vLiveStateRecording.isVisible = false
            btnViewReplay.isVisible = false
            clLockedView?.isVisible = true
        } else {
            clLockedView?.isVisible = false
            // The switcher is moved to match `isDisabled`: true selects the disabled view and
            // false the enabled one. A null flag leaves the switcher where it is.
            if (service.courtAngle.isDisabled == true && vsSwitcher.currentView != ivDisabled) {
                vsSwitcher.showNext()
            } else if (service.courtAngle.isDisabled == false && vsSwitcher.currentView != ivEnable) {
                vsSwitcher.showPrevious()
            }

            // Taps act only for `ReadyToStart` or `Offline` services. The switcher flips at once,
            // and the view model call that turns live replay on or off runs 400 ms later on the
            // main looper. Taps in other states do nothing. The listener captures this emission's
            // service and is replaced on the next emission.
            vsSwitcher.setOnClickListener {
                if (service is BCAngleStatusInfo.ReadyToStart || service is BCAngleStatusInfo.Offline) {
                    if (vsSwitcher.currentView != ivEnable) {
                        vsSwitcher.showPrevious()
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.setLiveReplayEnable(true)
                        }, 400)
                    } else if (vsSwitcher.currentView != ivDisabled) {
                        vsSwitcher.showNext()
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.setLiveReplayEnable(false)
                        }, 400)
                    }
                }
            }

            // set live replay
            if (service is BCAngleStatusInfo.Running && service.courtAngle.isDisabled == false) {
                vLiveStateRecording.isVisible = true
                AnimationUtils.blinkInfinite(vLiveStateRecording, null)
            } else {
                vLiveStateRecording.isVisible = false
            }

            // set view replay
            btnViewReplay.isEnabled =
                (service.courtAngle.court.connectivityState == ConnectivityState.Online
                        && service.courtAngle.court.operationalState != OperationalState.Faulted) ||
                        (service.isParentCourtRunning && service.courtAngle.court.isOrchestratable)
            btnViewReplay.setOnClickListener {
                viewModel.onQrViewClick()
            }
        }
    }

    // Applies the camera settings to the screen (visibility, battery, zoom, exposure, gain and
    // the radio groups) and wires the controls to the view model.
    private fun operateWithCameraSettings(settings: NewGoMobileCameraSettings) {
        // Settings updates are ignored unless the user has just asked for them or the panel is
        // already open. Once an update is handled the flag is cleared, so later pushes only
        // refresh a panel that is open.
        if (!calledCameraSettings && requireViewBinding().clCameraSettingsRoot.visibility != View.VISIBLE) return
        requireViewBinding().clCameraSettingsRoot.visibility = View.VISIBLE
        calledCameraSettings = false
        requireViewBinding().ivCloseSettings.setOnClickListener {
            requireViewBinding().clCameraSettingsRoot.visibility = View.GONE
        }

        // `modeId` 1 and 10 show brightness and hide gain and exposure time. Every other id shows
        // those two and hides brightness. The same ids check the daylight radio further down.
        when (settings.modeId.toInt()) {
            1, 10 -> {
                requireViewBinding().llGainRoot?.visibility = View.GONE
                requireViewBinding().llExposureTimeRoot?.visibility = View.GONE
                requireViewBinding().llBrightnessRoot?.visibility = View.VISIBLE
            }
            else -> {
                requireViewBinding().llGainRoot?.visibility = View.VISIBLE
                requireViewBinding().llExposureTimeRoot?.visibility = View.VISIBLE
                requireViewBinding().llBrightnessRoot?.visibility = View.GONE
            }
        }

        // Battery bands: 41 to 100 green, 21 to 40 yellow, anything else red. For example, 35
        // gives yellow and 20 gives red. The charging icon below uses the same bands.
        val tvColor = when (settings.battery.level) {
            in 41..100 -> resources.getColor(R.color.base_green_new)
            in 21..40 -> resources.getColor(R.color.base_yellow)
            else -> resources.getColor(R.color.base_red)
        }

        requireViewBinding().ivChargingState?.visibility = if (settings.battery.charging) View.VISIBLE else View.GONE
        requireViewBinding().ivChargingState?.setImageDrawable(when (settings.battery.level) {
            in 41..100 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_green)
            in 21..40 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_yellow)
            else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_red)
        })
        requireViewBinding().tvBatteryLevel?.setTextColor(tvColor)
        // A null battery level is printed as 0.
        requireViewBinding().tvBatteryLevel?.text = String.format(
            getString(R.string.battery_level),
            settings.battery.level ?: 0
        )

        // The pattern keeps one decimal place. Replacing commas turns a locale decimal comma into
        // a dot, so a zoom that formats as "1,5" is shown as "1.5x".
        val formatter = DecimalFormat("#,##0.0")

        requireViewBinding().tvZoomValue.text =
            formatter.format(settings.zoomValue).replace(",", ".") + "x"
        requireViewBinding().tvBrightnessValue?.text = formatter.format(settings.exposureValue).replace(",", ".")
        requireViewBinding().tvExposureValueTime?.text = if (settings.exposureTimeMilliseconds != null)
            "${settings.exposureTimeMilliseconds} MS"
        else "20 MS"
        requireViewBinding().tvGainValue?.text = if (settings.gain != null)
            settings.gain.toString()
        else "150"

        requireViewBinding().rgSettingsMode.check(
            when (settings.modeId.toInt()) {
                1, 10 -> requireViewBinding().rbDaylight.id
                else -> requireViewBinding().rbNightlight.id

            }
        )
        // The sound and overlay groups are checked from the camera's stored preferences. Each row
        // exists only when its view is present in the current layout.
        requireViewBinding().rgSound?.check(
            if (settings.preferences.soundOn) requireViewBinding().rbSoundOn!!.id
            else requireViewBinding().rbSoundOff!!.id
        )
        requireViewBinding().rgOverlay?.check(
            if (settings.preferences.showDebugOverlay) requireViewBinding().rbOverlayOn!!.id
            else requireViewBinding().rbOverlayOff!!.id
        )

        // Only `modeId` 10 gets the marked daylight label and only 20 the marked nightlight label.
        // The marker comes from `getSpannableName`.
        requireViewBinding().rbDaylight.text =
            if (settings.modeId.toInt() == 10) getSpannableName(getString(R.string.camera_settings_daylight_custom))
            else getString(R.string.camera_settings_daylight)

        requireViewBinding().rbNightlight.text =
            if (settings.modeId.toInt() == 20) getSpannableName(getString(R.string.camera_settings_nightlight_custom))
            else getString(R.string.camera_settings_nightlight)

        // Reset is enabled, with blue text, only for `modeId` 10 or 20. Every other mode greys the
        // text and disables the row.
        if (settings.modeId.toInt() != 10 && settings.modeId.toInt() != 20) {
            requireViewBinding().lnResetSettings?.isEnabled = false
            requireViewBinding().tvResetSettings?.setTextColor(resources.getColor(R.color.gray))
        } else {
            requireViewBinding().lnResetSettings?.isEnabled = true
            requireViewBinding().tvResetSettings?.setTextColor(resources.getColor(R.color.base_blue))
        }
        // These `when` expressions over enums have no else branch, so adding an enum value will
        // not compile until it is mapped to a radio button here.
        requireViewBinding().rgFocusMode.check(
            when (settings.focus.actionType) {
                CameraFocusMode.Autofocus -> requireViewBinding().rbFocusModeAuto.id
                CameraFocusMode.Off -> requireViewBinding().rbFocusModeOff.id
            }
        )
        requireViewBinding().rgWhiteBalance.check(
            when (settings.whiteBalance.actionType) {
                CameraWhiteBalanceMode.Auto -> requireViewBinding().rbWhiteBalanceAuto.id
                CameraWhiteBalanceMode.Off -> requireViewBinding().rbWhiteBalanceOff.id
                CameraWhiteBalanceMode.Daylight -> requireViewBinding().rbWhiteBalanceDaylight.id
                CameraWhiteBalanceMode.Shade -> requireViewBinding().rbWhiteBalanceShade.id
                CameraWhiteBalanceMode.Twilight -> requireViewBinding().rbWhiteBalanceTwilight.id
                CameraWhiteBalanceMode.Fluorescent -> requireViewBinding().rbWhiteBalanceFluorescent.id
                CameraWhiteBalanceMode.Incandescent -> requireViewBinding().rbWhiteBalanceIncandescent.id
            }
        )
        requireViewBinding().rgNoiseReduction.check(
            when (settings.noiseReduction.actionType) {
                CameraNoiseReductionMode.Off -> requireViewBinding().rbNoiseReductionOff.id
                CameraNoiseReductionMode.Minimal -> requireViewBinding().rbNoiseReductionMinimal.id
                CameraNoiseReductionMode.HighQuality -> requireViewBinding().rbNoiseReductionHigh.id
            }
        )
        requireViewBinding().rgAntiFlicker.check(
            when (settings.antiFlicker.actionType) {
                CameraAntiFlickerMode.Off -> requireViewBinding().rbAntiFlickerOff.id
                CameraAntiFlickerMode.Auto -> requireViewBinding().rbAntiFlickerAuto.id
                CameraAntiFlickerMode._50Hz -> requireViewBinding().rbAntiFlicker50.id
                CameraAntiFlickerMode._60Hz -> requireViewBinding().rbAntiFlicker60.id
            }
        )

        // Listeners are reassigned on every settings emission. `setOnClickListener` replaces the
        // previous one, so they do not pile up. Each radio click checks itself through
        // `checkChildRadioButton` and sends the chosen value to the view model.
        requireViewBinding().rbDaylight.setOnClickListener {
            checkChildRadioButton(
                it.id,
                requireViewBinding().rgSettingsMode
            )
            viewModel.setSettingsScopeMode(SettingsScopeMode.Daylight)
        }
        requireViewBinding().rbNightlight.setOnClickListener {
            checkChildRadioButton(
                it.id,
                requireViewBinding().rgSettingsMode
            )
            viewModel.setSettingsScopeMode(SettingsScopeMode.Nightlight)
        }

        // The zoom, brightness, exposure time and gain buttons only ask the view model for a step
        // up or down. The shown values change only when a new settings emission arrives.
        requireViewBinding().ivDecreaseZoom.setOnClickListener {
            viewModel.decreaseZoom()
        }
        requireViewBinding().ivIncreaseZoom.setOnClickListener {
            viewModel.increaseZoom()
        }

        requireViewBinding().ivDecreaseBrightness?.setOnClickListener {
            viewModel.decreaseExposure()
        }
        requireViewBinding().ivIncreaseBrightness?.setOnClickListener {
            viewModel.increaseExposure()
        }

        requireViewBinding().ivDecreaseExposureTime?.setOnClickListener {
            viewModel.decreaseExposureTimeMilliseconds()
        }
        requireViewBinding().ivIncreaseExposureTime?.setOnClickListener {
            viewModel.increaseExposureTimeMilliseconds()
        }

        requireViewBinding().ivIncreaseGain?.setOnClickListener {
            viewModel.increaseGain()
        }
        requireViewBinding().ivDecreaseGain?.setOnClickListener {
            viewModel.decreaseGain()
        }

        requireViewBinding().rbSoundOn?.setOnClickListener {
            viewModel.setSoundOn(true)
        }
        requireViewBinding().rbSoundOff?.setOnClickListener {
            viewModel.setSoundOn(false)
        }

        requireViewBinding().rbOverlayOn?.let {
            it.setOnClickListener { view ->
                checkChildRadioButton(view.id, requireViewBinding().rgOverlay)
                viewModel.setShowDebugOverlay(true)
            }
        }
        requireViewBinding().rbOverlayOff?.let {
            it.setOnClickListener { view ->
                checkChildRadioButton(view.id, requireViewBinding().rgOverlay)
                viewModel.setShowDebugOverlay(false)
            }
        }

        requireViewBinding().lnResetSettings?.setOnClickListener {
            viewModel.resetSettingsToDefault()
        }

        requireViewBinding().rbFocusModeAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgFocusMode)
            viewModel.setFocusMode(CameraFocusMode.Autofocus)
        }
        requireViewBinding().rbFocusModeOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgFocusMode)
            viewModel.setFocusMode(CameraFocusMode.Off)
        }

        requireViewBinding().rbWhiteBalanceAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Auto)
        }
        requireViewBinding().rbWhiteBalanceOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Off)
        }
        requireViewBinding().rbWhiteBalanceDaylight.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Daylight)
        }
        requireViewBinding().rbWhiteBalanceShade.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Shade)
        }
        requireViewBinding().rbWhiteBalanceTwilight.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Twilight)
        }
        requireViewBinding().rbWhiteBalanceFluorescent.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Fluorescent)
        }
        requireViewBinding().rbWhiteBalanceIncandescent.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Incandescent)
        }

        requireViewBinding().rbNoiseReductionOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.Off)
        }
        requireViewBinding().rbNoiseReductionMinimal.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.Minimal)
        }
        requireViewBinding().rbNoiseReductionHigh.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.HighQuality)
        }

        requireViewBinding().rbAntiFlickerOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode.Off)
        }
        requireViewBinding().rbAntiFlickerAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode.Auto)
        }
        requireViewBinding().rbAntiFlicker50.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode._50Hz)
        }
        requireViewBinding().rbAntiFlicker60.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode._60Hz)
        }
    }

    // Marks the last character of the name as a red superscript.
    private fun getSpannableName(name: String) = SpannableString(name).apply {
        // Both spans cover the last character only. For a 7-character name they span index 6 up to
        // 7, and the exclusive ends keep text inserted later unstyled.
        setSpan(ForegroundColorSpan(Color.RED), name.length - 1, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(SuperscriptSpan(), name.length - 1, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * `RadioGroup` keeps a single check only among its direct `RadioButton` children, so buttons
     * nested in inner layouts are set by hand. The recursion walks every descendant, checks the
     * one with the matching id and unchecks the rest.
     */
    private fun checkChildRadioButton(id: Int, v: ViewGroup) {
        for (i in 0 until v.childCount) {
            when (val view = v.getChildAt(i)) {
                is ViewGroup -> checkChildRadioButton(id, view)
                is RadioButton -> view.isChecked = view.id == id
            }
        }
    }

    private fun showSettingsChangedDialog(settingType: BroadcastSmartCourtExpandedViewModel.AppliedSettings) {

        val typeFace = TypeFaceProvider.getTypeFace(context, TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.REGULAR)
        // Each applied setting maps to its own message. Any other type gives null, and no snackbar
        // is shown.
        val messageId: String? = when (settingType) {
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.FocusApplied -> getString(R.string.focus_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.WhiteBalanceApplied -> getString(R.string.white_balance_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.AntiFlickerApplied -> getString(R.string.anti_flicker_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NoiseReductionApplied -> getString(R.string.noise_reduction_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.DaylightModeApplied -> getString(R.string.daylight_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NightlightModeApplied -> getString(R.string.nightlight_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NotApplied -> getString(R.string.camera_settings_are_not_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.SoundOnValueApplied -> getString(R.string.sound_settings_have_been_changed)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.ShowDebugOverlayValueApplied -> getString(R.string.video_info_mode_has_been_changed)
            else -> null
        }

        // `NotApplied` uses deep red. Every other type uses base blue.
        val color = when (settingType) {
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NotApplied -> resources.getColor(R.color.deep_red)
            else -> resources.getColor(R.color.base_blue)
        }

        // The snackbar is attached to the root view and uses the regular font at size 16 with the
        // short duration.
        messageId?.let {
            val snackbar = Snacky.builder()
                    .setView(requireViewBinding().root)
                    .setBackgroundColor(color)
                    .setTextTypeface(typeFace)
                    .setText(it)
                    .setTextSize(16f)
                    .setDuration(Snackbar.LENGTH_SHORT)
                    .build()
            snackbar.show()
        }
    }

    /**
     * The children notice is shown only when `hasChildren` is true. Confirming calls the view
     * model before dismissing, and cancel only dismisses.
     */
    private fun showStopSessionDialog(hasChildren: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_stop_session, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = alertDialogBuilder.create()

        dialogView.findViewById<View>(R.id.stopChildren).apply {
            visibility = if (hasChildren) View.VISIBLE else View.GONE
        }

        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onStopSessionConfirmed()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Uses the same layout as the session stop dialog but leaves the children notice at its layout
     * default. Confirming stops only the given angle through `onAngleStopConfirmed`.
     */
    private fun showStopAngleSessionDialog(angle: ICourtCameraExtension) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_stop_session, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = alertDialogBuilder.create()

        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onAngleStopConfirmed(angle)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun handleError(error: BroadcastSmartCourtExpandedViewModel.Errors) {
    }

    override fun isBottomBarVisible() = false
}
