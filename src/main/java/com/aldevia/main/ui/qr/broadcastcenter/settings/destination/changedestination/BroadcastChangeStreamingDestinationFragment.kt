/*
 * Shows the court's streaming destinations in a grid and lets the user pick one. Each tap is sent
 * to the view model and marked in the adapter right away. The view model's current destination
 * also sets the mark when it is observed. The list, the court name and the current destination all
 * arrive through LiveData tied to the view lifecycle. The toolbar's save item calls onSaveClick,
 * and an OpenPreviousScreenEvent from the view model pops the back stack.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.destination.changedestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel
import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel.Errors
import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.GridSpacingItemDecoration
import com.aldevia.main.databinding.FragmentBroadcastChangeStreamingDestinationBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils

class BroadcastChangeStreamingDestinationFragment :
    MultiplatformToolbarFragment<BroadcastChangeStreamingDestinationViewModel.NavigationEvents,
            BroadcastChangeStreamingDestinationViewModel.Errors,
            BroadcastChangeStreamingDestinationViewModel,
            FragmentBroadcastChangeStreamingDestinationBinding>() {

    override val viewModel: BroadcastChangeStreamingDestinationViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    /**
     * Stays null until initAdapter runs. Observers reach it through ?., so any update delivered
     * while it is null is skipped.
     */
    private var adapter: BCStreamDestinationAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentBroadcastChangeStreamingDestinationBinding
        .inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {

        // The tap informs the view model and moves the highlight locally, so the card is marked
        // without waiting for currentDestinationLive. An item with a null id marks 0.
        adapter = BCStreamDestinationAdapter { item ->
            adapter?.let { adapter ->
                viewModel.changeStreamingDestination(item)
                adapter.setSelected(item.id ?: 0)
            }
        }

        requireViewBinding().rvStreamDestination.adapter = adapter
        // Adds 8 dp of spacing, converted to pixels, for the column count read from an integer
        // resource.
        requireViewBinding().rvStreamDestination.addItemDecoration(
            GridSpacingItemDecoration(
                resources.getInteger(R.integer.smart_courts_list_column_count),
                OSUtils.dpToPx(8f).toInt(),
                true
            )
        )
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        viewModel.streamingDestinationsLive.observe(viewLifecycleOwner) {
            updateStreamingProfiles(destinations = it)
        }

        viewModel.courtNameLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSettingsCourtName.text = it
        }

        viewModel.currentDestinationLive.observe(viewLifecycleOwner) {
            // A destination with a null id leaves the current highlight unchanged.
            it.id?.let { id -> adapter?.setSelected(id) }
        }
    }

    private fun updateStreamingProfiles(destinations: List<IStreamingDestination>) {
        adapter?.setItems(destinations)
    }

    override fun initToolbar() {
        inflateMenu(R.menu.toolbarmenu_save)
        // Returns true only for the save item, marking it as handled; every other item returns
        // false.
        setToolbarMenuListener { menuItem: MenuItem ->
            if (menuItem.itemId  == R.id.save) {
                viewModel.onSaveClick()
                true
            } else false
        }
        super.initToolbar()
    }

    override fun handleError(error: Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when(navigationEvent){
            is NavigationEvents.OpenPreviousScreenEvent -> {
                // Goes back to the previous screen. All other navigation events fall through and
                // do nothing.
                findNavController().popBackStack()
            }
            else -> {}
        }
    }

    override fun isBottomBarVisible(): Boolean = false
}
