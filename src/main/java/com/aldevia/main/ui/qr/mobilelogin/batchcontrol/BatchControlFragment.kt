/*
 * Shows three court counts for one facility and lets the user open court selection from whichever
 * count is above zero. The facility id comes in as a navigation argument and is handed to the view
 * model once during init. The connection check runs again on every resume. Count LiveData drive
 * each row's text and enabled state. Row clicks go to the view model, and an
 * OpenCourtsSelectionEvent from it becomes navigation to court selection, carrying that event's
 * mode and facility id.
 */
package com.aldevia.main.ui.qr.mobilelogin.batchcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.util.exhaustive
import com.aldevia.common.viewmodels.BatchControlViewModel
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBatchControlBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class BatchControlFragment :
    MultiplatformToolbarFragment<BatchControlViewModel.NavigationEvents, BatchControlViewModel.Errors, BatchControlViewModel, FragmentBatchControlBinding>() {

    /**
     * Built through the ViewModelInjection factory and scoped to this fragment, so it survives
     * configuration changes but not leaving the screen.
     */
    override val viewModel: BatchControlViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    /**
     * Parsed lazily on first access, so a missing facilityId only fails when init reads it.
     */
    private val arg by navArgs<BatchControlFragmentArgs>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBatchControlBinding.inflate(inflater, container, false)

    override fun isBottomBarVisible(): Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Loading is started once per init rather than per resume, so returning from court
        // selection does not reload the facility.
        viewModel.loadFacility(arg.facilityId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from court selection, so the connection state
        // is rechecked after each round trip.
        viewModel.validateConnection()
    }

    override fun setupLiveDataListeners() {
        viewModel.readyToStartCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvReadyToStartCount.text = it.toString()
            // A count of 0 disables the row so its click listener is not called, while 3 enables
            // it; the other two observers follow the same rule.
            requireViewBinding().llReadyToStartCourts.isEnabled = it > 0
        }

        viewModel.myCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvMyActiveSessionsCount.text = it.toString()
            requireViewBinding().llActiveSessions.isEnabled = it > 0
        }

        viewModel.occupiedCourtsCountLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvOccupiedCourtsCount.text = it.toString()
            requireViewBinding().llOccupiedCourts.isEnabled = it > 0
        }
    }

    override fun setupClickListeners() {

        requireViewBinding().llReadyToStartCourts.setOnClickListener {
            viewModel.onReadyToStartCourtsClick()
        }

        requireViewBinding().llActiveSessions.setOnClickListener {
            viewModel.onMyActiveSessionsClick()
        }

        requireViewBinding().llOccupiedCourts.setOnClickListener {
            viewModel.onOccupiedCourtClick()
        }
    }

    /**
     * The event's fields are passed straight into the action, which puts them into the arguments
     * bundle for the destination.
     */
    private fun goToSelectCourts(selectionMode: CourtSelectionMode, facilityId: Int) {
        BatchControlFragmentDirections.actionBatchControlToSelectCourts(
            facilityId = facilityId,
            selectionMode
        ).go(this)
    }

    override fun handleError(error: BatchControlViewModel.Errors) {
        when (error) {
            BatchControlViewModel.Errors.IOError -> TODO()
            is BatchControlViewModel.Errors.GenericError -> TODO()
            BatchControlViewModel.Errors.UndefinedError -> TODO()
        }.exhaustive
    }

    override fun handleNavigationEvent(navigationEvent: BatchControlViewModel.NavigationEvents) {
        // OpenCourtsSelectionEvent is the only navigation event handled, and it reuses the
        // facility id carried by the event rather than arg.
        when (navigationEvent) {
            is BatchControlViewModel.NavigationEvents.OpenCourtsSelectionEvent -> goToSelectCourts(
                selectionMode = navigationEvent.selectionMode,
                facilityId = navigationEvent.facilityId
            )
        }.exhaustive
    }
}
