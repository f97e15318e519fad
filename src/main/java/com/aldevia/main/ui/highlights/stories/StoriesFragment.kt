/*
 * Shows a full-screen Compose stories player for highlight clips, using a HighlightClipViewModel
 * kept in the parent fragment's store so both fragments share the same clip list and selection.
 * init reads the favorites flag from the arguments. setupLiveDataListeners then rebuilds the
 * Compose content each time the clip list changes, passing the selected index and that flag. User
 * actions come back from StoriesView as StoriesState values and are forwarded to the view model or
 * to the parent's navigation.
 */
package com.aldevia.main.ui.highlights.stories

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.HighlightClipViewModel
import com.aldevia.main.databinding.FragmentStoriesPlayerBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class StoriesFragment : MultiplatformToolbarFragment<HighlightClipViewModel.NavigationEvents, HighlightClipViewModel.Errors, HighlightClipViewModel, FragmentStoriesPlayerBinding>() {

    private var player: ExoPlayer? = null
    // Shared with the parent fragment's view model store
    private val viewModelDelegate = createViewModelLazy(
        HighlightClipViewModel::class,
        { requireParentFragment().viewModelStore },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) })

    /**
     * Resolved lazily on first access, so this fragment must be attached under a parent fragment;
     * requireParentFragment throws otherwise.
     */
    override val viewModel: HighlightClipViewModel
        get() {
            return viewModelDelegate.value
        }
    var isFromFavorites = false

    override fun handleNavigationEvent(navigationEvent: HighlightClipViewModel.NavigationEvents) {
    }

    override fun handleError(error: HighlightClipViewModel.Errors) {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoriesPlayerBinding {
        return FragmentStoriesPlayerBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Stays false when there are no arguments or the "isFromFavs" key is absent, because
        // getBoolean defaults to false.
        isFromFavorites = arguments?.getBoolean("isFromFavs") ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.highlightClips.observe(viewLifecycleOwner) { clips ->
            requireViewBinding().compose.setContent {
                // The start index is read once per clip-list emission and falls back to 0 when
                // unset; UpdateIndex events write back to the view model without re-rendering
                // here.
                StoriesView(clips, viewModel.selectedVideoIndexLive.value ?: 0, isFromFavorites) {
                    when(it) {
                        is StoriesState.FavoriteClicked -> {viewModel.onFavoriteClick(it.clip)}
                        // Uses the controller found from the parent fragment, since this fragment
                        // is hosted inside it.
                        StoriesState.GoBack -> {requireParentFragment().findNavController().popBackStack()}
                        StoriesState.GridClicked -> {viewModel.goToOriginPlayer()}
                        is StoriesState.ShareStory -> {viewModel.shareClip(it.clip)}
                        is StoriesState.UpdateIndex -> {viewModel.updateIndex(it.index)}
                    }
                }
            }
        }
    }

    override fun isBottomBarVisible() = false

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not just once, so portrait is enforced each time the screen
        // returns to the foreground.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
