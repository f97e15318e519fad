/*
 * Shows the streaming destinations as a spaced grid with the bottom bar hidden. The binding is
 * inflated first, then init builds the adapter and attaches it to the list. After that, each list
 * emitted by the view model's destination LiveData replaces the adapter's items.
 */
package com.aldevia.main.ui.qr.broadcastcenter.streamingdestinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.OverviewStreamingDestinationsViewModel
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.GridSpacingItemDecoration
import com.aldevia.main.databinding.FragmentStreamingDestinationsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination

class OverviewStreamingDestinationsFragment :
    MultiplatformToolbarFragment<OverviewStreamingDestinationsViewModel.NavigationEvents, OverviewStreamingDestinationsViewModel.Errors, OverviewStreamingDestinationsViewModel, FragmentStreamingDestinationsBinding>() {


    /**
     * Null until initAdapter runs, so a list delivered before then is dropped by the safe call in
     * updateDestinations.
     */
    var adapter: BCOverviewStreamDestinationAdapter? = null
    override val viewModel: OverviewStreamingDestinationsViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }


    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStreamingDestinationsBinding {
        return FragmentStreamingDestinationsBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }


    private fun initAdapter() {
        adapter = BCOverviewStreamDestinationAdapter()
        // requireViewBinding needs the binding created through inflateBinding, so this must run
        // after inflation.
        requireViewBinding().rvStreamDestination.adapter = adapter
        // The column count comes from a resource and can differ by configuration; the 16 dp gap is
        // converted to pixels, and includeEdge pads the outer edges too.
        requireViewBinding().rvStreamDestination.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = resources.getInteger(R.integer.smart_courts_list_column_count),
                spacing = OSUtils.dpToPx(16f).toInt(),
                includeEdge = true
            )
        )
    }


    private fun updateDestinations(profiles: List<IStreamingDestination>) {
        adapter?.setItems(profiles)
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers if the view is recreated.
        viewModel.streamingDestinationsLive.observe(viewLifecycleOwner) {
            updateDestinations(it)
        }
    }

    override fun handleError(error: OverviewStreamingDestinationsViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: OverviewStreamingDestinationsViewModel.NavigationEvents) {
        TODO("Not yet implemented")
    }


}
