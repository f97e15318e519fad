/*
 * Hosts the highlight clip player and swaps its child content between a regular player and a
 * stories-style reels view, and it also shares clips. On every resume it hands the inputSource
 * navigation argument to the view model. From then on, the view model's navigation events drive
 * the screen: the reels and regular modes replace whatever fragment is in the rootPager container,
 * a share event collects the resolutions that are stored on the cloud and opens a sharing dialog,
 * and GoToTabs pops the back stack. Errors from the view model are ignored.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.common.viewmodels.HighlightClipViewModel
import com.aldevia.common.viewmodels.HighlightClipViewModel.Errors
import com.aldevia.common.viewmodels.HighlightClipViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentHighlightClipsPlayerBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.ui.highlights.highlights.HighlightClipSharingDialog
import com.aldevia.main.ui.highlights.stories.StoriesFragment

class HighlightClipsPlayerFragment : MultiplatformToolbarFragment<NavigationEvents, Errors, HighlightClipViewModel, FragmentHighlightClipsPlayerBinding>() {

    /**
     * The view model is scoped to this fragment and built by the factory that ViewModelInjection
     * returns.
     */
    override val viewModel: HighlightClipViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }
    private val args: HighlightClipsPlayerFragmentArgs by navArgs()

    override fun isBottomBarVisible() = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHighlightClipsPlayerBinding {
        return FragmentHighlightClipsPlayerBinding.inflate(inflater,container,false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back to the screen sends the
        // same source to the view model again.
        viewModel.setInputSource(args.inputSource)
    }

    override fun handleError(error: Errors) {
        //Do nothing
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when (navigationEvent) {
            is NavigationEvents.OpenReelsMode -> switchToReels()
            is NavigationEvents.OpenRegularPlayer -> switchToOrigin()
            is NavigationEvents.ShareClip -> shareClip(navigationEvent.clip)
            NavigationEvents.GoToTabs -> findNavController().popBackStack()
        }
    }

    /**
     * The reels fragment gets the view model's isFromFavorites flag under FLAG_IS_FROM_FAVORITES,
     * and replace removes whichever child was in rootPager before.
     */
    private fun switchToReels(){
        val reelsFragmentInstance = createNewInstanceOfFragment(StoriesFragment::class.java.name)
        val args = Bundle()
        args.putBoolean(FLAG_IS_FROM_FAVORITES,viewModel.isFromFavorites)
        reelsFragmentInstance.apply { arguments =args }
        childFragmentManager.beginTransaction().replace(R.id.rootPager,reelsFragmentInstance).commit()
    }

    /**
     * The reflective call needs the class to exist and to have a no-argument constructor;
     * otherwise it throws instead of returning a fragment.
     */
    private fun createNewInstanceOfFragment(className: String)  = Class.forName(className).getDeclaredConstructor().newInstance() as Fragment

    private fun switchToOrigin(){
        val fragment = createNewInstanceOfFragment(RootHighlightClipFragment::class.java.name)
        childFragmentManager.beginTransaction().replace(R.id.rootPager,fragment).commit()
    }

    /**
     * The original resolution comes first and is kept only when isOnCloud is exactly true, so null
     * counts as false. After it come compressed resolutions that are on the cloud and have
     * non-zero width and height. For example, an original on the cloud plus compressed entries
     * 720x1280 on cloud, 0x0 on cloud and 480x854 not on cloud give a list of two: the original
     * and 720x1280.
     */
    private fun shareClip(clip: HighlightClip) {
        val availableResolutions = mutableListOf<ResolutionProps>()
        if(clip.resolution?.isOnCloud == true) {
            clip.resolution?.apply {
                availableResolutions.add(this)
            }
        }

        clip.compressedResolutions?.forEach { resolutionProps ->
            if(resolutionProps.isOnCloud == true && resolutionProps.height != 0 && resolutionProps.width != 0) {
                availableResolutions.add(resolutionProps)
            }
        }
        showSharingOptions(clip,availableResolutions)
    }

    private fun showSharingOptions(clip: HighlightClip, resolutionProps: List<ResolutionProps>) {
        HighlightClipSharingDialog(
            requireContext(),
            clip.videoUrl,
            clip.id.toString(),
            clip.isVideoOnCloud == true,
            resolutionProps
        ).operateWithDialogFromList { uri ->
            activity?.let { act ->
                ShareCompat.IntentBuilder
                    .from(act)
                    .setStream(uri)
                    .setType("video/*")
                    .setChooserTitle("Share video...")
                    .startChooser()
            }
        }
    }

    companion object{
        /**
         * This is the bundle key under which switchToReels passes the favorites flag.
         */
        const val FLAG_IS_FROM_FAVORITES = "isFromFavs"
    }
}
