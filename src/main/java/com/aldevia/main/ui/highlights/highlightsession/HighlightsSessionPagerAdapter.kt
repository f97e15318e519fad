/*
 * Supplies the session tabs to a ViewPager2. My moments and coaching are always present, and tag
 * me is added as a third page when the flag is set.
 */
package com.aldevia.main.ui.highlights.highlightsession

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.coaching.HighlightsSessionCoachingFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments.HighlightsSessionMyMomentsFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.tagme.HighlightsSessionTagMeFragment

class HighlightsSessionPagerAdapter(activity: Fragment, val isTagmePresent: Boolean) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = if (isTagmePresent) 3 else 2

    override fun createFragment(position: Int): Fragment {
        // The else branches cover the last page. The item count keeps positions within 0 to 2 with
        // the flag and 0 to 1 without it, so each branch maps to a distinct tab.
        return if (isTagmePresent) {
            when (position) {
                0 -> HighlightsSessionMyMomentsFragment()
                1 -> HighlightsSessionCoachingFragment()
                else -> HighlightsSessionTagMeFragment()
            }
        } else {
            when (position) {
                0 -> HighlightsSessionMyMomentsFragment()
                else -> HighlightsSessionCoachingFragment()
            }
        }
    }
}
