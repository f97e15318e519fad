/*
 * Shows one highlights session as a header above a tab strip backed by a ViewPager2. The header
 * holds the session name, then the start time, facility and court. Each session summary emitted by
 * the view model rewrites the header and rebuilds the pager from scratch. The pager's tab count
 * depends on whether the tag-me list is non-empty at that moment. Navigation events open the
 * players screen and pass on the input source, while errors are ignored.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentHighlightsSessionBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils

class HighlightsSessionFragment :
    MultiplatformToolbarFragment<HighlightSessionViewModel.NavigationEvents, HighlightSessionViewModel.Errors, HighlightSessionViewModel, FragmentHighlightsSessionBinding>() {

    override val viewModel: HighlightSessionViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    /**
     * Kept so the previous mediator can be detached before a new one is attached on each pager
     * rebuild; it stays null until the first summary arrives.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHighlightsSessionBinding {
        return FragmentHighlightsSessionBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        requireViewBinding().llHighlightSessionHeader.gravity =
            if (OSUtils.isTablet()) Gravity.CENTER else Gravity.START
    }

    //----region ViewPagerSetup

    private fun initViewPager() {
        val viewPager: ViewPager2 = requireViewBinding().viewPager
        // The tag-me value is read once per rebuild, so the number of tabs reflects whether it was
        // non-null and non-empty at that point.
        viewPager.adapter =
            HighlightsSessionPagerAdapter(
                this,
                !viewModel.tagMeHighlightsLive.value.isNullOrEmpty()
            )

        val tabLayout = requireViewBinding().tabLayout

        // Detaching the old mediator first stops it from continuing to sync the tab strip with the
        // adapter being replaced.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.my_moments_tab_label)
                1 -> getString(R.string.coaching_tab_label)
                2 -> getString(R.string.tagme_tab_label)
                else -> ""
            }
        }.also { it.attach() }
    }


    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.sessionMiniDumpLive.observe(viewLifecycleOwner) {
            requireViewBinding().tvSessionName.text = it.sessionName
            requireViewBinding().tvSessionInfo.text =
                "${it.uiSessionStartTime} | ${it.facilityName}, ${it.courtName}"
            initViewPager()
        }
    }

    override fun handleNavigationEvent(navigationEvent: HighlightSessionViewModel.NavigationEvents) {
        when (navigationEvent) {
            is HighlightSessionViewModel.NavigationEvents.GoToHighlightsPlayersScreen ->
                HighlightsSessionFragmentDirections.highlightsSessionToPlayers(
                    inputSource = navigationEvent.inputSource
                ).go(this)
        }
    }

    override fun handleError(error: HighlightSessionViewModel.Errors) {
        //Not relevant
    }

    override fun isBottomBarVisible() = false


}
