/*
 * Shows the highlights intro screen for one smart court and hands the user's choices to a shared
 * view model. Once the view exists, it asks the view model to load data for the facility and smart
 * court ids from the navigation arguments. It then mirrors the view model's enable flag onto the
 * start-without-highlights button and wires the buttons to view model calls. Navigation events and
 * errors from the view model are turned into screen changes or dialogs by the two handler
 * overrides.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.viewmodels.HighlightsIntroViewModel
import com.aldevia.common.viewmodels.HighlightsIntroViewModel.Errors
import com.aldevia.common.viewmodels.HighlightsIntroViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentHighlightsIntroBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import java.util.Locale

class HighlightsIntroFragment :
    MultiplatformToolbarFragment<NavigationEvents, Errors, HighlightsIntroViewModel, FragmentHighlightsIntroBinding>() {

    /**
     * The view model is created lazily from the injection factory and scoped to this fragment.
     */
    override val viewModel: HighlightsIntroViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    private val arg by navArgs<HighlightsIntroFragmentArgs>()

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHighlightsIntroBinding {
        // The view is not attached here because the fragment adds it to the container itself.
        return FragmentHighlightsIntroBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observer and listeners are set up, and it uses ids that must
        // be present in the navigation arguments.
        viewModel.loadFacilityData(arg.facilityId, arg.smartCourtId)
        setupObservers()
        setupListeners()
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when (navigationEvent) {
            is NavigationEvents.OpenHighlightsPurchase ->
                HighlightsIntroFragmentDirections.highlightsIntroToHighlightsPurchase(navigationEvent.facilityId, navigationEvent.smartCourtId).go(this)
            NavigationEvents.OpenPreviousScreen -> {
                // Pops back to the smart courts screen and keeps it, dropping everything above it,
                // unlike the toolbar back button, which pops one entry.
                findNavController().popBackStack(R.id.smartCourtsFragment, false)
            }
            NavigationEvents.ShowBundleNotReady -> {
                // A message-only dialog whose OK button just dismisses it.
                val dialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
                    .setMessage(getString(R.string.bundle_stopping_title))
                    .setPositiveButton(R.string.dialog_answer_ok) { p0, _ ->
                        p0.dismiss()
                    }.create()
                dialog.show()
            }
        }
    }

    override fun handleError(error: Errors) {
        when (error) {
            // These three errors are ignored on this screen, so no message appears.
            Errors.IOError -> {}
            Errors.UndefinedError -> {}
            is Errors.GenericError -> {}
            is Errors.FailedToStartSessionError -> {
                DialogManager.getInstance().showQuickDialog(
                    null,
                    if (error.failed.size == 1) {
                        if (error.failed.first().getErrorType() == CreationModelErrorResponse.ErrorType.ClusterStationPeriodConflict)
                            getString(R.string.cluster_and_sessions_overlapping_message)
                        else
                            getString(R.string.someone_started_session_message)
                    } else getString(R.string.someone_started_one_of_your_session_message))
            }

            is Errors.FacilityShutDownTimeError -> {
                DialogManager.getInstance()
                    .showQuickDialog(
                        null, String.format(
                            Locale.getDefault(),
                            getString(R.string.session_could_not_be_started_at_the_time),
                            error.terminationTime,
                            error.startUpTime
                        )
                    )

            }
            Errors.DataNotDisplayingError -> {
                DialogManager.getInstance()
                    .showQuickDialog(
                        null,
                        getString(R.string.data_not_displaying_correctly)
                    )
            }
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and the button
        // follows every emitted value.
        viewModel.isStartWithoutHighlightsEnabled.observe(viewLifecycleOwner) {
            requireViewBinding().btnStartWithoutHl.isEnabled = it
        }
    }

    private fun setupListeners() {
        requireViewBinding().toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Clicks only notify the view model, and any navigation returns later as a navigation
        // event.
        requireViewBinding().btnGetAiHl.setOnClickListener {
            viewModel.onGetHighlightsClick()
        }
        requireViewBinding().btnStartWithoutHl.setOnClickListener {
            viewModel.onStartWithoutHighlights()
        }
    }

}
