/*
 * Shows the user's favorite highlight clips, or a placeholder stub when there are none. The view
 * model is asked for clips each time the fragment resumes. Its LiveData pushes the list into the
 * adapter and switches visibility. A tapped clip goes back to the view model, which can emit a
 * navigation event. This fragment turns that event into a move to the players screen.
 */
package com.aldevia.main.ui.highlights.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.FavoritesHighlightsViewModel
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentFavoritesHighlightsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class FavoritesHighlightsFragment : MultiplatformToolbarFragment<FavoritesHighlightsViewModel.NavigationEvents, FavoritesHighlightsViewModel.Errors, FavoritesHighlightsViewModel, FragmentFavoritesHighlightsBinding>() {

    private lateinit var adapter: FavoritesHighlightsAdapter

    /**
     * The view model is created through the shared injection factory, scoped to this fragment.
     */
    override val viewModel: FavoritesHighlightsViewModel by viewModels(factoryProducer = { ViewModelInjection.getFactoryInstance(this) })

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFavoritesHighlightsBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Favorites are requested on every resume, not only at creation, so the list refreshes
        // whenever the screen returns to the foreground.
        viewModel.getFavoriteClips()
    }

    private fun initAdapter() {
        // The adapter only forwards the tapped clip. Deciding what happens next is left to the
        // view model.
        adapter = FavoritesHighlightsAdapter { session -> viewModel.onFavoritesItemClick(session) }
        requireViewBinding().rvHighlightsList.adapter = adapter
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        // Observing with viewLifecycleOwner keeps updates tied to the view's lifetime, so
        // requireViewBinding is reached only while a view exists.
        viewModel.favoritesHighlightsLive.observe(viewLifecycleOwner) { highlights ->
            requireViewBinding().llHighlightsStub.visibility = if (highlights.isEmpty()) View.VISIBLE else View.GONE
            requireViewBinding().rvHighlightsList.visibility = if (highlights.isEmpty()) View.GONE else View.VISIBLE
            adapter.setItems(highlights)
        }
    }

    override fun handleNavigationEvent(navigationEvent: FavoritesHighlightsViewModel.NavigationEvents) {
        when (navigationEvent) {
            is FavoritesHighlightsViewModel.NavigationEvents.GoToHighlightPlayersScreen -> {
                // The event's input source is carried into the players screen as its navigation
                // argument.
                FavoritesHighlightsFragmentDirections.highlightsSessionToPlayers(navigationEvent.inputSource).go(this)
            }
        }
    }

    override fun handleError(error: FavoritesHighlightsViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun isBottomBarVisible(): Boolean = false
}
