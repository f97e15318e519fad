/*
 * Pages between player screens in a ViewPager2. The list passed in only sets the page count. Each
 * page's fragment is picked by matching its position to a PlayerScreenType ordinal, not to
 * itemPosition or the list entries, and is built by reflection from the stored class name.
 */
package com.aldevia.main.ui.highlights.highlightsession

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.aldevia.main.ui.highlights.stories.StoriesFragment

class HighlightPlayersPagerAdapter(fragment: Fragment, private val screenTypes: List<PlayerScreenType>) :
    FragmentStateAdapter(fragment) {

    enum class PlayerScreenType(val itemPosition: Int, val className: String) {
        ORIGIN(0, RootHighlightClipFragment::class.java.name),
        REELS(1, StoriesFragment::class.java.name),
        ;

        companion object {
            /**
             * Get the [PlayerScreenType] from the given [position].
             * Default is [ORIGIN]
             */
            fun getByPosition(position: Int) =
                entries.firstOrNull { it.ordinal == position } ?: ORIGIN
        }
    }

    override fun getItemCount(): Int = screenTypes.size

    override fun createFragment(position: Int): Fragment {

        val pickedScreen = PlayerScreenType.getByPosition(position)
        // Reflection needs a public no-argument constructor on the named fragment class, and any
        // position past the last enum entry falls back to ORIGIN.
        return Class.forName(pickedScreen.className).getDeclaredConstructor().newInstance() as Fragment
    }
}
