/*
 * Shows a list of highlights in a one- or two-column grid and loads it in pages of 50 as the user
 * scrolls. A scroll request asks the view model for a page and sets a loading flag. The
 * highlightVideos observer then replaces the adapter's list, counts the page and clears the flag.
 * An empty result that arrives after items are already shown marks the end of paging. Navigation
 * events open other screens, or for CheckLatestDumps they compare an incoming dump with the list
 * head and report up to ten session ids. Every resume after the first asks the view model to check
 * for new arrivals.
 */
package com.aldevia.main.ui.highlights.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.HighlightsViewModel
import com.aldevia.common.viewmodels.HighlightsViewModel.Errors
import com.aldevia.common.viewmodels.HighlightsViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.HighlightsSpacingItemDecoration
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentHighlightsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper
import com.aldevia.main.utils.RecyclerViewPaginator
import kotlin.Lazy

class HighlightsFragment : MultiplatformToolbarFragment<NavigationEvents, Errors, HighlightsViewModel, FragmentHighlightsBinding>() {

    /**
     * The view model lives in this fragment's own viewModelStore and is built by the factory that
     * ViewModelInjection returns.
     */
    private val viewModelDelegate: Lazy<HighlightsViewModel> = createViewModelLazy(HighlightsViewModel::class, { viewModelStore }, factoryProducer = { ViewModelInjection.getFactoryInstance(this) })
    override val viewModel by viewModelDelegate
    private lateinit var adapter :HighlightsVideosAdapter
    /**
     * Counts the list emissions so far; times 50 it gives the offset of the next page request.
     */
    var currentPage = 0;
    /**
     * Set by loadMore and cleared by every branch of the highlightVideos observer; the paginator
     * reads it through isLoading.
     */
    var isDumpLoading = false;
    /**
     * Set once an empty emission arrives while items are already shown; the paginator reads it
     * through isLastPage, and nothing here resets it.
     */
    var theEndReached = false;
    private var isFirstOpen = true
    /**
     * Holds the last list object counted into currentPage. It is compared by identity, so the same
     * object delivered again, as LiveData does for a new observer, is not counted twice.
     */
    private var lastCountedList: Any? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHighlightsBinding {
        return FragmentHighlightsBinding.inflate(inflater, container, false)
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initList()
        // This runs only in landscape: the portrait change is made between unlockChanges and
        // lockChanges, and the lock stays on afterwards.
        if (OSUtils.isLandscape()) {
            OrientationHelper.getInstance().unlockChanges()
            OrientationHelper.getInstance().shrinkToPotraitMode()
            OrientationHelper.getInstance().lockChanges()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped, and each later resume checks for new
        // arrivals.
        if (isFirstOpen) {
            isFirstOpen = false
        } else {
            viewModel.checkNewArrivals()
        }
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when (navigationEvent) {
            NavigationEvents.OpenIdentityScreen -> HighlightsFragmentDirections.highlightsToPlayerIdentity().go(this)
            NavigationEvents.OpenHighlightsSessionScreen -> HighlightsFragmentDirections.highlightsToHighlightsSession().go(this)
            NavigationEvents.OpenFavoritesHighlightsScreen -> HighlightsFragmentDirections.highlightsToFavoritesHighlights().go(this)
            is NavigationEvents.CheckLatestDumps -> {
                // The event is ignored when it carries no dump, or when the list is empty or has
                // no first item.
                val newDump = navigationEvent.data ?: return
                if (adapter.itemCount == 0) return
                val firstItem = adapter.getCurrentList().firstOrNull() ?: return
                if (newDump != firstItem) {
                    // This takes at most the first ten items: with 4 items the range is 0 until 4,
                    // and with 25 items it is 0 until 10.
                    val latestDumps = adapter.getCurrentList().subList(0, 10.coerceAtMost(adapter.getCurrentList().size))
                    viewModel.addNewHighlights(latestDumps.map { it.sessionId })
                }
            }
        }
    }


    override fun initToolbar() {
        inflateMenu(R.menu.toolbarmenu_favorites)
        setToolbarMenuListener {
            when (it.itemId) {
                // Returning true marks the favorites click as handled; any other item returns
                // false.
                R.id.menu_favorites -> { viewModel.onFavoritesClick(); true }
                else -> false
            }
        }
        super.initToolbar()
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        viewModel.highlightVideos.observe(viewLifecycleOwner) {
            // An empty emission after items are shown means there are no more pages, so the
            // current list stays and paging stops.
            if (it!!.isEmpty() && adapter.getCurrentList().isNotEmpty()) {
                theEndReached = true
                isDumpLoading = false
                return@observe
            }
            // When nothing has been shown yet, an empty emission shows the stub view in place of
            // the list.
            if (it.isEmpty() && adapter.getCurrentList().isEmpty()) {
                requireViewBinding().llHighlightsStub.visibility = View.VISIBLE
                requireViewBinding().rvHighlightsList.visibility = View.GONE
                isDumpLoading = false
                return@observe
            }
            requireViewBinding().llHighlightsStub.visibility = View.GONE
            requireViewBinding().rvHighlightsList.visibility = View.VISIBLE
            // Each emission replaces the whole list, and each new non-empty one counts as a page.
            // After 2 pages the next request starts at offset 100.
            adapter.submitList(it)
            if (it !== lastCountedList) {
                lastCountedList = it
                currentPage++
            }
            isDumpLoading = false
        }
    }

    private fun initList() {
        adapter = HighlightsVideosAdapter { viewModel.onFacilityItemClick(it) }
        // Tablets get two columns, and the same count goes to the spacing decoration so the gaps
        // match the grid.
        val numberOfColumns = if (OSUtils.isTablet()) 2 else 1
        val manager = GridLayoutManager(requireContext(), numberOfColumns)
        requireViewBinding().rvHighlightsList.layoutManager = manager
        val itemDecor = HighlightsSpacingItemDecoration(requireContext(), numberOfColumns)
        with(requireViewBinding().rvHighlightsList) {
            addItemDecoration(itemDecor)
            adapter = this@HighlightsFragment.adapter
            addOnScrollListener(object: RecyclerViewPaginator(this){
                override fun isLastPage(): Boolean {
                    return theEndReached
                }

                override fun isLoading(): Boolean {
                    return isDumpLoading
                }

                // Requests the next page of 50 items, offset by the pages already loaded
                override fun loadMore() {
                    viewModel.loadPagingHighlights(currentPage * 50, 50, )
                    isDumpLoading = true
                }

            })
        }
    }

    override fun handleError(error: Errors) {
    }

}
