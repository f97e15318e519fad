/*
 * Shows the user's own highlight clips in a tab, or a stub view when there are none. The view
 * model is scoped to the parent fragment, so this tab shares clip data and click handling with its
 * host. The adapter is created in init, and the observer in setupLiveDataListeners then toggles
 * visibility and feeds it lists. Taps on a clip go back to the shared view model, and the tab
 * ignores errors and navigation events.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import com.aldevia.main.databinding.FragmentHighlightsMyMomentsSessionBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class HighlightsSessionMyMomentsFragment :
    MultiplatformToolbarFragment<HighlightSessionViewModel.NavigationEvents, HighlightSessionViewModel.Errors, HighlightSessionViewModel, FragmentHighlightsMyMomentsSessionBinding>() {

    /**
     * Assigned in initAdapter. It must exist before the observer first delivers a non-empty list.
     */
    private lateinit var adapter: MyMomentsHighlightsAdapter

    // Shared with the parent fragment that hosts the highlight tabs
    override val viewModel: HighlightSessionViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )
    override fun isBottomBarVisible(): Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ) = FragmentHighlightsMyMomentsSessionBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        // Forwards the tapped clip to the shared view model rather than handling it here.
        adapter = MyMomentsHighlightsAdapter { session: HighlightClip ->
            viewModel.onMyMomentsItemClick(session)
        }
        requireViewBinding().rvHighlightsList.adapter = adapter
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // Bound to the view lifecycle so updates stop when the view is destroyed.
        viewModel.myMomentsHighlightsLive.observe(viewLifecycleOwner) {
            requireViewBinding().llMyMomentsStub.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            requireViewBinding().rvHighlightsList.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            // An empty list leaves the adapter's old items in place, but the list is hidden, so
            // they are not visible.
            if (it.isNotEmpty())
                adapter.setItems(it)
        }
    }

    /**
     * Intentionally empty, so this tab reacts to no error or navigation event.
     */
    override fun handleError(error: HighlightSessionViewModel.Errors) {}

    override fun handleNavigationEvent(
        navigationEvent: HighlightSessionViewModel.NavigationEvents,
    ) {
    }
}
