/*
 * Shows a session's tag-me highlight clips in a list, or a stub view when there are none. The view
 * model is shared with the parent fragment. This fragment observes its tagMeHighlightsLive list,
 * switches between stub and list, and hands the clips to a TagMeHighlightsAdapter, whose item taps
 * go back to viewModel.onTagMeItemClick. The adapter field is lateinit, so init must have built it
 * before the observer first delivers data.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.tagme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import com.aldevia.main.databinding.FragmentHighlightsTagMeSessionBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class HighlightsSessionTagMeFragment :
    MultiplatformToolbarFragment<HighlightSessionViewModel.NavigationEvents, HighlightSessionViewModel.Errors,
        HighlightSessionViewModel, FragmentHighlightsTagMeSessionBinding>() {

    /**
     * Owned by the parent fragment, so this tab reads and updates the same session state as its
     * host instead of a private copy.
     */
    override val viewModel: HighlightSessionViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) },
    )

    private lateinit var adapter: TagMeHighlightsAdapter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHighlightsTagMeSessionBinding = FragmentHighlightsTagMeSessionBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        adapter = TagMeHighlightsAdapter { session -> viewModel.onTagMeItemClick(session) }
        requireViewBinding().rvHighlightsList.adapter = adapter
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.tagMeHighlightsLive.observe(viewLifecycleOwner) {
            requireViewBinding().run {
                // An empty list, such as zero clips, shows the stub and hides the list, and one or
                // more clips reverse both.
                llTagMeStub.isVisible = it.isEmpty()
                rvHighlightsList.isVisible = it.isNotEmpty()
            }
            // Items are passed on even when empty.
            adapter.setItems(it)
        }
    }

    override fun handleNavigationEvent(navigationEvent: HighlightSessionViewModel.NavigationEvents) {
    }

    override fun handleError(error: HighlightSessionViewModel.Errors) {
    }

    override fun isBottomBarVisible(): Boolean = false
}
