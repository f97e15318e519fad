/*
 * Lists coaching highlights taken from the HighlightSessionViewModel that this fragment shares
 * with its parent fragment. When the observed list is empty, the fragment shows a stub layout in
 * place of the RecyclerView. Taps on clips are passed to viewModel.onCoachingItemClick. The error
 * and navigation hooks required by the base fragment do nothing here.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import com.aldevia.common.viewmodels.HighlightSessionViewModel.Errors
import com.aldevia.common.viewmodels.HighlightSessionViewModel.NavigationEvents
import com.aldevia.main.databinding.FragmentHighlightsCoachingSessionBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class HighlightsSessionCoachingFragment : MultiplatformToolbarFragment<NavigationEvents, Errors, HighlightSessionViewModel,
        FragmentHighlightsCoachingSessionBinding>() {

    /**
     * Set only in initAdapter. If a non-empty list reached the observer before that, the lateinit
     * access would throw.
     */
    private lateinit var adapter: CoachingHighlightsAdapter

    // Shared with the parent fragment
    override val viewModel: HighlightSessionViewModel by createViewModelLazy(
        HighlightSessionViewModel::class,
        { requireParentFragment().viewModelStore },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHighlightsCoachingSessionBinding {
        // The inflated view is not attached to the container, which is left to the fragment
        // framework.
        return FragmentHighlightsCoachingSessionBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {

        // Each tapped clip is handed to the shared view model, which decides what happens next.
        adapter = CoachingHighlightsAdapter() { session: HighlightClip ->
            viewModel.onCoachingItemClick(session)
        }

        requireViewBinding().rvHighlightsList.adapter = adapter
    }

    /**
     * Keeps the bottom bar hidden while this screen is shown.
     */
    override fun isBottomBarVisible() = false

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // Because the observer is bound to viewLifecycleOwner, it stops when the view is destroyed
        // and never touches a stale binding.
        viewModel.coachingHighlightsLive.observe(viewLifecycleOwner) {
            // An empty list sets the RecyclerView to gone and makes llCoachingStub visible, and a
            // non-empty list does the opposite.
            requireViewBinding().rvHighlightsList.isGone = it.isEmpty()
            requireViewBinding().llCoachingStub.isVisible = it.isEmpty()

            // An empty list is not passed to the adapter, so any earlier items stay in it but
            // remain hidden behind the stub.
            if (it.isNotEmpty()) {
                adapter.setItems(it)
            }
        }
    }

    /**
     * Errors from the shared view model cause no reaction in this fragment.
     */
    override fun handleError(error: Errors) {
    }

    /**
     * Navigation events from the shared view model are not acted on here.
     */
    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
    }
}
