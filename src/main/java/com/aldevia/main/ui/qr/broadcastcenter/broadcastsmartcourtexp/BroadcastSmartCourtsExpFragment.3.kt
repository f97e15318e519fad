package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.app.AlertDialog
import android.os.Build
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.GlideApp
import java.lang.reflect.Field
import java.lang.reflect.Method

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors, BroadcastSmartCourtExpandedViewModel, FragmentBroadcastSmartCourtsExpBinding>() {

    /**
     * Sent as courtId when renaming. It stays 0L until assigned.
     */
    private var mobileCourtId: Long = 0L
    /**
     * Holds the name in its original case, because tvCourtName shows it uppercased. The rename
     * dialog is prefilled from this value, not from the label.
     */
    private var currentCourtName: String? = null

    override fun setupClickListeners() {
        // The icon and its label share one handler, so either one triggers the same action. The
        // same applies to the next three pairs.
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
        requireViewBinding().vNotification.btnNotificationGotIt.setOnClickListener {
            viewModel.currentNotificationGotIt()
            // Hides the banner locally as well as telling the view model, so it disappears at
            // once.
            requireViewBinding().vNotification.root.visibility = View.GONE
        }
        requireViewBinding().ivIconRename.setOnClickListener {
            showRenameCourtDialog()
        }
    }

    private fun showRenameCourtDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        val renameCourtLayoutView =
            this.layoutInflater.inflate(R.layout.dialog_change_court_name, null)
        dialogBuilder.setView(renameCourtLayoutView)
        val alertDialog = dialogBuilder.create()

        val editText = renameCourtLayoutView.findViewById<EditText>(R.id.et_new_court_name)
        editText.setText(currentCourtName)
        // Sets the counter from the prefilled text so it is correct before any typing.
        renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
            String.format(getString(R.string.court_symbols_count), editText.text.length)
        editText.doOnTextChanged { text, _, _, _ ->
            renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
                String.format(getString(R.string.court_symbols_count), text?.length ?: 0)
        }

        val symbolsCount = renameCourtLayoutView.findViewById<TextView>(R.id.tv_reset_edit_text)
        // Clearing the text also fires the doOnTextChanged listener, so the counter is set to 0 by
        // both paths.
        symbolsCount.setOnClickListener {
            editText.setText("")
            renameCourtLayoutView.findViewById<TextView>(R.id.tv_characters_count).text =
                String.format(getString(R.string.court_symbols_count), 0)
        }

        val btnCancel = renameCourtLayoutView.findViewById<ConstraintLayout>(R.id.btn_cancel_court_rename)
        btnCancel.setOnClickListener { alertDialog.dismiss() }

        val btnSave = renameCourtLayoutView.findViewById<ConstraintLayout>(R.id.btn_save_court_name)
        btnSave.setOnClickListener {
            // An empty name keeps the dialog open and shows a warning instead. A name of only
            // spaces passes this check.
            if (editText.text.isNotEmpty()) {
                viewModel.renameCurrentCourt(
                    courtId = mobileCourtId,
                    newCourtName = editText.text.toString()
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
     * Built fresh on each click so the enabled state of preview and link-to-stream matches the
     * view model at that moment.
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
            // 255 is fully opaque and 90 is about 35% (90/255), which dims the icon of a disabled
            // item. The icon may be absent, hence the safe call.
            previewMenu.icon?.alpha = if (viewModel.isPreviewButtonEnabled()) 255 else 90
        }
        popup.menu.findItem(R.id.menu_link_to_stream).let { linkToStreamMenu ->
            linkToStreamMenu.isEnabled = viewModel.isLinkToStreamButtonEnabled()
            linkToStreamMenu.icon?.alpha = if (viewModel.isLinkToStreamButtonEnabled()) 255 else 90
        }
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
                // Returns false for every item, so the click is reported as not handled even after
                // the view model has been called.
                return false
            }
        })

        // Aligns the popup to the end edge of the anchor view.
        popup.gravity = Gravity.END
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true) else {
            // Before API 29 icons can only be forced through the internal popup helper
            try {
                // Walks PopupMenu's own declared fields for the one named "mPopup", reads it
                // through reflection and calls its public setForceShowIcon(boolean); the loop
                // stops at the first match. If the field or method is not found, the exception is
                // only printed and the menu shows without icons.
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
     * The availability flag is computed first, then every dynamic view is hidden and every
     * animation stopped, so each status branch starts from a blank state and only turns on its own
     * views. Starting and Stopping share one handler and differ only in the boolean passed.
     */
    private fun handleSessionStatus(courtStatus: BCCourtStatusInfo) {
        val hasAnglesOrServices = checkAnglesAndServicesAvailability(
            angles = courtStatus.smartCourt.courtAngles,
            services = courtStatus.smartCourt.courtServices,
            court = courtStatus.smartCourt
        )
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
        }
    }

    private fun checkAnglesAndServicesAvailability(
        angles: List<BCAngle>,
        services: List<BCService>,
        court: BCActualSmartCourt
    ): Boolean {
        // Only items whose isDisabled is exactly false count. Services also drop GoCamera and
        // QrInAdmin angle types. For example, 2 enabled angles plus 3 enabled services of which 1
        // is GoCamera gives 2 + 2 = 4, so true; empty or all-disabled lists give false.
        val availableAnglesCount = angles.filter { it.isDisabled == false }
        val availableServices = services
            .filter { it.isDisabled == false }
            .filter { it.toCourtAngleInfo(court).angleType != BCAngleType.GoCamera }
            .filter { it.toCourtAngleInfo(court).angleType != BCAngleType.QrInAdmin }
        if ((availableAnglesCount.size + availableServices.size) <= 0) return false
        return true
    }

    /**
     * AnimationUtils is released before the individual views are cleared.
     */
    private fun clearAnimations() {
        AnimationUtils.release()
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        requireViewBinding().vQrLoginDetailsHeader.vCourtStateRecording.clearAnimation()
        requireViewBinding().vCourtDetails.ivCourtSessionLiveState.clearAnimation()
        requireViewBinding().vCourtDetails.ivCourtSessionCloudState.clearAnimation()
        requireViewBinding().vLiveStateRecording.clearAnimation()
    }

    private fun initGeneralSmartCourtData(smartCourt: BCActualSmartCourt) {
        GlideApp.with(this)
            .load(SportType.getSport(smartCourt.sportType.value).placeholder)
            .centerCrop()
            .into(requireViewBinding().ivCourtImage)
        // Kotlin's uppercase() ignores the device locale, so the label reads the same in every
        // language.
        requireViewBinding().tvCourtName.text = smartCourt.courtName.uppercase()
        currentCourtName = smartCourt.courtName
        requireViewBinding().ivGoLogo.visibility =
            if (smartCourt.isGoCamera) View.VISIBLE else View.GONE
    }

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

    private fun courtReadyToStartBehaviour(
        courtStatus: BCCourtStatusInfo.ReadyToStart,
        hasAnglesOrServices: Boolean
    ) {
        // tvVMDetailsExpand is not reset by hideAllDynamicViews, so every status branch has to set
        // it explicitly.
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
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setText(R.string.court_vm_preparing)
        requireViewBinding().vCourtSessionActions.tvCourtSessionState.setTextColor(
            resources.getColor(R.color.base_blue)
        )
        // The tint uses the same color as the state text above it.
        val animColor = ContextCompat.getColorStateList(
            requireContext(),
            R.color.base_blue
        )
        requireViewBinding().vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
            animColor
        // This animation keeps running until the next status change, when clearAnimations releases
        // AnimationUtils and clears vCourtStateInitializing.
        AnimationUtils.scaleAnimation(
            requireViewBinding().vCourtSessionActions.vCourtStateInitializing,
            0.5f,
            1f,
            true
        )
    }

}
