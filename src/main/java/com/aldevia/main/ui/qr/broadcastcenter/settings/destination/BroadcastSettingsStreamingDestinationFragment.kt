/*
 * Shows the streaming destination picked for a court and lets the user keep it as the default. The
 * view model's court-name and destination LiveData fill the text views, and a checkbox writes back
 * whether the last saved destinations are reused. On every resume the fragment asks the view model
 * to resync the current streaming, so coming back from the change-destination screen refreshes the
 * values. The change button goes through the view model, which emits a navigation event that
 * handleNavigationEvent turns into the generated nav action.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.destination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.viewmodels.BroadcastSettingsStreamingDestinationViewModel
import com.aldevia.main.databinding.FragmentBroadcastSettingsStreamingDestinationBinding
import com.aldevia.main.common.extention.go
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class BroadcastSettingsStreamingDestinationFragment :
    MultiplatformToolbarFragment<BroadcastSettingsStreamingDestinationViewModel.NavigationEvents, BroadcastSettingsStreamingDestinationViewModel.Errors, BroadcastSettingsStreamingDestinationViewModel, FragmentBroadcastSettingsStreamingDestinationBinding>() {

    override fun isBottomBarVisible(): Boolean = false

    override val viewModel: BroadcastSettingsStreamingDestinationViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBroadcastSettingsStreamingDestinationBinding {
        return FragmentBroadcastSettingsStreamingDestinationBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncCurrentStreaming()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().btnChangeDestination.setOnClickListener {
            viewModel.onChangeDestinationClick()
        }
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireViewBinding is not reached without a view.
        viewModel.courtNameLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSettingsCourtName.text = it
        }

        viewModel.streamingDestinationLive.observe(viewLifecycleOwner) {
            // A facility destination always gets the fixed label. Any other destination shows its
            // own name, or blank when that name is null.
            requireViewBinding().tvStreamDestinationName.text =
                if (it is BCFacilityStreamingDestination) "Acme Live"
                else it.destinationName ?: ""
            requireViewBinding().tvVideoSettings.text = it.streamingProfile?.friendlyName ?: ""
            requireViewBinding().tvLiveStreamLink.text = (it.serverURL ?: "") + (it.streamKey ?: "")

            requireViewBinding().cbSetDestinationAsDefault.isChecked = viewModel.isUseLastSavedDestinations()
            if (viewModel.isUseLastSavedDestinations()) {
                viewModel.setUseLastSavedDestinations(true)
            }
            // Setting a listener replaces the one from the previous emission, so only one is
            // active. Each toggle stores the choice through the view model.
            requireViewBinding().cbSetDestinationAsDefault.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setUseLastSavedDestinations(isChecked)
            }

            if (isValidType(it.serverURL?.substringBefore(":"))) {
                requireViewBinding().tvStreamType.text = it.serverURL?.substringBefore(":")
            } else {
                requireViewBinding().llStreamingType.visibility = View.GONE
            }
        }
    }

    override fun handleError(error: BroadcastSettingsStreamingDestinationViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastSettingsStreamingDestinationViewModel.NavigationEvents) {
        if (navigationEvent is BroadcastSettingsStreamingDestinationViewModel.NavigationEvents.OpenChangeDestinationScreenEvent) {
            BroadcastSettingsStreamingDestinationFragmentDirections.broadcastSettingsStreamingDestinationToBroadcastChangeStreamingDestination().go(this)
        }
    }

    /**
     * The match is case-insensitive through uppercase(). A null type goes to the else branch and
     * returns false.
     */
    private fun isValidType(type: String?): Boolean =
        when (type?.uppercase()) {
            "SRT",
            "RTMP",
            "RTMPS" -> true

            else -> false
        }
}
