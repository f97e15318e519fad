/*
 * Runs the broadcast center admin menu screen: entries that lead to smart courts, scheduled
 * sessions and streaming destinations, a toolbar avatar for the current facility, and debt and
 * license warning banners. Facility data is loaded in init and refreshed in onResume, but only
 * while AldeViaUtils.branchIOLink is null. When a link is pending, loading is deferred to the
 * button of a blocking dialog instead. The view model reports results through LiveData observers
 * and navigation events. handleNavigationEvent turns those events into navigation, a facility
 * picker dialog, or banner visibility changes.
 */
package com.aldevia.main.ui.qr.broadcastcenter.menu

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.viewmodels.BroadcastCenterMenuViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastCenterMenuBinding
import com.aldevia.main.multiplatform.entities.vectorIcon
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DeeplinkingUtils
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.logging.Analytics
import com.aldevia.main.views.dialogs.choosesport.ChooseYourSportDialog

class BroadcastCenterMenuFragment :
    MultiplatformToolbarFragment<
        BroadcastCenterMenuViewModel.NavigationEvents,
        BroadcastCenterMenuViewModel.Errors,
        BroadcastCenterMenuViewModel,
        FragmentBroadcastCenterMenuBinding
        >() {

    // The factory from ViewModelInjection builds the view model, and the viewModels delegate
    // scopes it to this fragment, so it survives configuration changes.
    override val viewModel: BroadcastCenterMenuViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBroadcastCenterMenuBinding {
        return FragmentBroadcastCenterMenuBinding.inflate(inflater, container, false)
    }

    override fun isBottomBarVisible() = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The schedule entry is hidden on every init, and no code in this fragment makes it
        // visible again.
        requireViewBinding().vScheduleMenu.isVisible = false

        // If the activity is not a MainActivity or has no current facility, the safe-call chain
        // yields null, which is not equal to "Unknown", so the three loads still run.
        if (AldeViaUtils.branchIOLink == null) {
            if ((activity as? MainActivity)?.mainActivityViewModel?.currentFacilityLive
                    ?.value?.sport?.name != "Unknown"
            ) {
                viewModel.loadCurrentFacility()
                viewModel.loadAllFacilityInfo()
                viewModel.loadIntegrationsPriority()
            }
        } else {
            // The link is cleared after the dialog is built, so later onResume calls refresh
            // normally. The skipped loads run from the dialog's button instead.
            showBranchIOFailedDeeplinking()
            viewModel.hideLoaderForBranchIO()
            AldeViaUtils.branchIOLink = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipping this while a link is pending keeps the refresh from running before the failure
        // dialog has been handled.
        if (AldeViaUtils.branchIOLink == null) {
            (activity as? MainActivity)?.mainActivityViewModel
                ?.silentFacilityUpdate() // Facility update, called each time the menu screen is shown
            viewModel.validateConnection()
        }
    }

    // Every entry only notifies the view model. Screens change only when handleNavigationEvent
    // later receives the matching event.
    override fun setupClickListeners() {
        requireViewBinding().vSmartCourtsMenu.setOnClickListener {
            viewModel.onSmartCourtsMenuClick()
        }
        requireViewBinding().vScheduleMenu.setOnClickListener {
            viewModel.onScheduledClick()
        }
        requireViewBinding().vDestinationCourtsMenu.setOnClickListener {
            viewModel.onStreamingDestinationMenuClick()
        }
        requireViewBinding().vToolbarSportAvatar.vRoot.setOnClickListener {
            Analytics.sendFBEvent("admin_top_bar_profile_icon_click")
            viewModel.onChangeSportMenuClick()
        }
    }

    override fun setupLiveDataListeners() {
        // Observers use viewLifecycleOwner so they stop when the view is destroyed. A null
        // facility value throws here because of the non-null assertion.
        viewModel.currentFacilityLive.observe(viewLifecycleOwner) {
            requireViewBinding().vToolbarSportAvatar.vRoot.isVisible = true
            setupToolbarAvatarInfo(it!!) // need first to set the current facility info to update the toolbar
            (activity as? MainActivity)?.bcUserFacilityChanged(it.id)
        }
        // Each emission of the facility list checks for a pending "BC_ADMIN" deep link. Clearing
        // it after navigating stops later emissions from navigating again.
        viewModel.facilitiesListLive.observe(viewLifecycleOwner) {
            val deepLink = DeeplinkingUtils.getDeepLink("BC_ADMIN")
            if (deepLink != null && deepLink.isNotEmpty()) {
                BroadcastCenterMenuFragmentDirections.actionBroadcastCenterMenuToBroadcastSmartCourts()
                    .go(this)
                DeeplinkingUtils.clearDeepLink("BC_ADMIN")
            }
        }
        // The base class observers are registered after this fragment's own observers.
        super.setupLiveDataListeners()
    }

    private fun setupToolbarAvatarInfo(currentFacility: BCFacilityInfo) {
        // Only the first two space-separated words feed getInitials. For example, "Blue Hill
        // Sports Club" becomes "Blue Hill", while a one-word name such as "Arena" is passed whole.
        val initialsName =
            currentFacility.facilityName.split(" ").run {
                if (this.size > 1) this[0] + " " + this[1] else currentFacility.facilityName
            }
        requireViewBinding().vToolbarSportAvatar.caFacilityLogo.setInitialsWithoutSpace(
            AldeViaUtils.getInitials(
                initialsName
            )
        )
        requireViewBinding().vToolbarSportAvatar.caFacilityLogo.loadImage(currentFacility.facilityLogo)
        // Glide with(this) ties the sport icon request to this fragment's lifecycle.
        GlideApp
            .with(this)
            .load(currentFacility.sport.vectorIcon)
            .centerCrop()
            .into(requireViewBinding().vToolbarSportAvatar.ivSportType)
    }

    private fun showChangeFacilityDialog(
        facilitiesList: List<BCFacilityInfo>,
        currentFacility: BCFacilityInfo
    ) {
        // The variable is declared before the lambda so the lambda can capture it. By the time a
        // click runs, the dialog is already assigned, so dismiss reaches it.
        var changeCourtDialog: ChooseYourSportDialog? = null
        val onClickListener: (BCFacilityInfo) -> Unit = {
            Analytics.sendFBEvent("admin_choose_your_sport_popover_changing_facility_click")
            viewModel.setNewCurrentFacility(it.id)
            changeCourtDialog?.dismiss()
        }

        changeCourtDialog = ChooseYourSportDialog(
            facilitiesList,
            currentFacility,
            onClickListener
        )
        // Showing the dialog through childFragmentManager keeps it owned by this fragment rather
        // than by the activity.
        changeCourtDialog.show(childFragmentManager)
    }

    private fun showBranchIOFailedDeeplinking() {
        // The "Got it" handler repeats the loading that init skipped and the refresh that onResume
        // skipped while the branch link was pending.
        val alert = AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setMessage(
                getString(R.string.qr_scanning_unavailable_branch)
            )
            .setNegativeButton(R.string.got_it) { dialog, _ ->
                run {
                    dialog.dismiss()
                    if ((activity as? MainActivity)?.mainActivityViewModel
                            ?.currentFacilityLive?.value?.sport?.name != "Unknown"
                    ) {
                        viewModel.loadCurrentFacility()
                        viewModel.loadAllFacilityInfo()
                        viewModel.loadIntegrationsPriority()
                    }
                    (activity as? MainActivity)?.mainActivityViewModel
                        ?.silentFacilityUpdate()
                    viewModel.validateConnection()
                }
            }.create()
        // Because the dialog cannot be cancelled, the only way to close it is the button, so the
        // deferred loading always runs before it goes away.
        alert.setCancelable(false)
        // The button color is set in the show listener because AlertDialog creates its buttons
        // only when the dialog is shown.
        alert.setOnShowListener {
            @Suppress("DEPRECATION")
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.base_blue))
        }
        alert.show()
    }

    override fun handleError(error: BroadcastCenterMenuViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastCenterMenuViewModel.NavigationEvents) {
        // The first three events navigate and the fourth opens the facility picker. The remaining
        // events switch the banners: the debt group (yellowDebt, redDebt, clDebtLocked) shows at
        // most one view at a time, and so does the license group.
        when (navigationEvent) {
            is BroadcastCenterMenuViewModel.NavigationEvents.OpenBroadcastSmartCourtsEvent -> {
                BroadcastCenterMenuFragmentDirections.actionBroadcastCenterMenuToBroadcastSmartCourts()
                    .go(this)
            }
            is BroadcastCenterMenuViewModel.NavigationEvents.OpenScheduleEvent -> {
                BroadcastCenterMenuFragmentDirections.actionBroadcastCenterMenuToBroadcastScheduledSessions()
                    .go(this)
            }
            is BroadcastCenterMenuViewModel.NavigationEvents.OpenStreamingDestinationEvent -> {
                BroadcastCenterMenuFragmentDirections.actionBroadcastCenterMenuToStreamingDestinations()
                    .go(this)
            }
            is BroadcastCenterMenuViewModel.NavigationEvents.ShowCourtChangerDialogEvent -> {
                showChangeFacilityDialog(navigationEvent.facilitiesList, navigationEvent.currentFacility)
            }
            BroadcastCenterMenuViewModel.NavigationEvents.ShowYellowDebt -> {
                // Yellow, red and locked debt views share one slot, so each event shows one of
                // them and hides the other two.
                requireViewBinding().yellowDebt.isVisible = true
                requireViewBinding().redDebt.isVisible = false
                requireViewBinding().clDebtLocked.isVisible = false
            }
            BroadcastCenterMenuViewModel.NavigationEvents.ShowRedDebt -> {
                requireViewBinding().yellowDebt.isVisible = false
                requireViewBinding().redDebt.isVisible = true
                requireViewBinding().clDebtLocked.isVisible = false
            }
            BroadcastCenterMenuViewModel.NavigationEvents.ShowRedLicense -> {
                // The red and yellow license banners sit inside clLicense, so that container is
                // shown along with them. The locked variant sits outside it.
                requireViewBinding().yellowLicense.isVisible = false
                requireViewBinding().clLicense.isVisible = true
                requireViewBinding().redLicense.isVisible = true
                requireViewBinding().clLicenseLocked.isVisible = false
            }
            is BroadcastCenterMenuViewModel.NavigationEvents.ShowYellowLicense -> {
                // The daysLeft value both chooses the plural form and fills the format argument.
                // For example, daysLeft 1 selects the "one" quantity, and 5 selects "other" in
                // English.
                requireViewBinding().tvYellowLicenseText.text = String.format(
                    resources.getQuantityString(R.plurals.yellow_license, navigationEvent.daysLeft),
                    navigationEvent.daysLeft
                )
                requireViewBinding().clLicense.isVisible = true
                requireViewBinding().yellowLicense.isVisible = true
                requireViewBinding().redLicense.isVisible = false
                requireViewBinding().clLicenseLocked.isVisible = false
            }
            BroadcastCenterMenuViewModel.NavigationEvents.HideDebtWarning -> {
                requireViewBinding().yellowDebt.isVisible = false
                requireViewBinding().redDebt.isVisible = false
                requireViewBinding().clDebtLocked.isVisible = false
            }
            BroadcastCenterMenuViewModel.NavigationEvents.HideLicenseWarning -> {
                requireViewBinding().yellowLicense.isVisible = false
                requireViewBinding().redLicense.isVisible = false
                requireViewBinding().clLicenseLocked.isVisible = false
                // Hiding clLicense as well removes the license area entirely, not just its inner
                // banners.
                requireViewBinding().clLicense.isVisible = false
            }
            BroadcastCenterMenuViewModel.NavigationEvents.ShowLockedDebt -> {
                requireViewBinding().yellowDebt.isVisible = false
                requireViewBinding().redDebt.isVisible = false
                requireViewBinding().clDebtLocked.isVisible = true
            }
            BroadcastCenterMenuViewModel.NavigationEvents.ShowLockedLicense -> {
                requireViewBinding().yellowLicense.isVisible = false
                requireViewBinding().redLicense.isVisible = false
                // clLicense is hidden here because the locked view clLicenseLocked lives outside
                // that container.
                requireViewBinding().clLicense.isVisible = false
                requireViewBinding().clLicenseLocked.isVisible = true
            }
            else -> {
            }
        }
    }
}
