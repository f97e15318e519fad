/*
 * Plays a highlight clip in an embedded video player, with a list of related clips, a collapsible
 * info panel, like, share and story actions, and a drag-to-close gesture. The clip view model
 * lives in the parent fragment's store, so its clip list, selection and saved playback position
 * outlive this view. The player UI view model is scoped to the activity. Each playableClipLive
 * emission marks the clip in the adapter, loads it into the player as a VideoContainer built by
 * getVideoContainer when its URL differs from the current video, and fills the info texts.
 * onDestroyView stores the player position in the clip view model, and switchVideoPlayer passes it
 * back to the player on the next reload.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renvenix.dragToClose.DragListener
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.common.viewmodels.HighlightClipViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.consts.enums.VideoType
import com.aldevia.main.databinding.FragmentRootHighlightClipsBinding
import com.aldevia.main.fragments.player.VideoPlayerClipsFragment
import com.aldevia.main.fragments.player.VideoPlayerFragment
import com.aldevia.main.models.session.SessionMedia
import com.aldevia.main.models.session.video.Resolution
import com.aldevia.main.models.session.video.VideoContainer
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.ArrayList
import java.util.Date
import timber.log.Timber

class RootHighlightClipFragment() :
    MultiplatformToolbarFragment<HighlightClipViewModel.NavigationEvents, HighlightClipViewModel.Errors, HighlightClipViewModel, FragmentRootHighlightClipsBinding>() {

    private var currentBundle: Bundle? = null

    /**
     * Because the store comes from requireParentFragment(), this view model is shared with the
     * parent fragment and survives this fragment's view being recreated. The first access throws
     * if there is no parent fragment.
     */
    private val viewModelLazy: Lazy<HighlightClipViewModel> =
        createViewModelLazy(
            HighlightClipViewModel::class,
            storeProducer = { requireParentFragment().viewModelStore },
            factoryProducer = {
                ViewModelInjection.getFactoryInstance(this)
            }
        )

    override val viewModel: HighlightClipViewModel get() = viewModelLazy.value

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRootHighlightClipsBinding =
        FragmentRootHighlightClipsBinding.inflate(inflater, container, false)

    override fun isBottomBarVisible(): Boolean = false

    override fun handleError(error: HighlightClipViewModel.Errors) {
    }

    override fun handleNavigationEvent(navigationEvent: HighlightClipViewModel.NavigationEvents) {
    }


    /**
     * videoModel, the player and the adapter are set up before updatePlayableClip is called. This
     * way the player, adapter and info views already exist when the clip view model is asked to
     * refresh the playable clip.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The helper bound here is released in onDestroyView.
        activity?.let { OrientationHelper.bind(it as AppCompatActivity) }
        videoModel = ViewModelProvider(requireActivity()).get(VideoPlayerUIViewModel::class.java)
        initVideoPlayer()
        initRelatedClipsAdapter()

        updateWindowAttrs()
        initInfo()
        updateDragToClose()
        viewModel.updatePlayableClip()
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // A single availability flag shows or hides both the like and story buttons together.
        viewModel.isVerticalVideoAvailableLive.observe(viewLifecycleOwner) {
            requireViewBinding().llLikeContainer?.visibility = if (it) View.VISIBLE else View.GONE
            requireViewBinding().llStoryContainer?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Empty lists are ignored, so the adapter keeps showing its previous clips instead of
        // being cleared.
        viewModel.highlightClips.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) adapter.setClips(it)
        }


        viewModel.playableClipLive.observe(viewLifecycleOwner) {
            adapter.setSelection(it)
            switchVideoPlayer(it)

            requireViewBinding().vContainerInfoHl?.apply {
                // The title falls back to the session name when the clip has no labels or its
                // first label has no videoName.
                tvInfoSessionname?.text = it.clip.labels?.firstOrNull()?.videoName ?: it.sessionName
                tvInfoCourtinfo?.text = "${it.courtName}, ${it.facilityName}"
                // shortRecord keeps only the text after the first comma of the session start time.
                tvInfoShortInfo?.text = "${shortRecord(it.uiSessionStartTime)} | ${it.sessionName}"
            }

            requireViewBinding().ivLike?.isSelected = it.clip.isFavorite
            requireViewBinding().tvLike?.text =
                if (it.clip.isFavorite) getString(R.string.btn_liked) else getString(R.string.btn_like)
        }
    }

    /**
     * The position is saved only when not leaving for stories. When leaving for stories, the flag
     * is reset instead, so the next destroy saves again. A player that is not a
     * VideoPlayerClipsFragment yields position 0.
     */
    override fun onDestroyView() {
        if (!viewModel.goesToStories) {
            viewModel.currentPosition =
                (videoPlayer as? VideoPlayerClipsFragment)?.playerPosition ?: 0
        } else {
            viewModel.goesToStories = false
        }
        OrientationHelper.getInstance().release()
        viewBinding = null
        // Forces portrait after the helper is released, undoing the sensor rotation allowed in
        // onResume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    // ************ INIT SCREEN SECTIONS ********** //

    private lateinit var adapter: RelatedHighlightsAdapter
    private fun initRelatedClipsAdapter() {
        // Both callbacks forward the tapped clip to the clip view model.
        adapter = RelatedHighlightsAdapter((object : HighlightsVideosClickListener {
            override fun onItemClick(clip: HighlightClipToPlay) {
                viewModel.clipFromListSelected(clip)
            }

            override fun onShareClick(clip: HighlightClipToPlay) {
                viewModel.shareClip(clip)
            }
        }))
        requireViewBinding().rvRelatedHL?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Rotation follows the sensor while this screen is shown. Unmuting undoes the mute applied
        // when the story button is tapped.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        (videoPlayer as? VideoPlayerClipsFragment)?.unmuteVideo()
        videoModel?.requestPlay()
    }

    // *********** VIDEO CONTAINER ********** //

    private fun getVideoContainer(clipToPlay: HighlightClipToPlay): VideoContainer {
        // The sessionID becomes -1 when the clip has none.
        val videoContainer = VideoContainer(VideoType.HIGHLIGHTS)
        val clip = clipToPlay.clip
        videoContainer.sessionID = clip.sessionId ?: -1
        // Start and end are set only when parsing succeeds. A missing string yields the current
        // time through getDateFromString.
        getDateFromString(clip.startTime)?.let { videoContainer.startTime = it }
        getDateFromString(clip.endTime)?.let { videoContainer.endTime = it }
        // For example, a start at 10:00:00 and an end at 10:00:30 on the same day give 30000
        // milliseconds.
        videoContainer.duration = getClipDuration(clip.startTime, clip.endTime)
        clip.resolution?.let { resolutionProps ->
            toOldResolution(resolutionProps)?.let { videoContainer.nativeResolution = it }
        }
        // Resolutions that convert are gathered first. addResolutions is called only when at least
        // one exists.
        val compressedResolutions = ArrayList<Resolution>()
        clip.compressedResolutions?.forEach { resolutionProps ->
            toOldResolution(resolutionProps)?.let {
                compressedResolutions.add(it)
            }
        }

        if (compressedResolutions.isNotEmpty()) {
            videoContainer.addResolutions(compressedResolutions)
        }

        videoContainer.videoFileFacilityUrl = clip.facilityLocalVideoUrl
        videoContainer.videoFileFacilityHlsUrl = clip.facilityLocalVideoHlsUrl

        videoContainer.id = clip.id
        videoContainer.cameraName = clip.cameraName
        videoContainer.cameraOrder = clip.cameraProperties?.index ?: -1

        // Without a label name, the title falls back to a fixed literal.
        videoContainer.title = clip.labels?.firstOrNull()?.videoName ?: "Automatic Highlights"
        videoContainer.setVideoId(clip.id)
        videoContainer.setVideoURL(clip.videoUrl)

        videoContainer.description = clip.description
        return videoContainer
    }

    /**
     * A null string maps to the current time rather than null. Text is parsed as day-month-year, a
     * literal T, then 24-hour time. A parse failure is logged and returns null, so callers skip
     * that field.
     */
    private fun getDateFromString(string: String?): Date? {
        return if (string == null) {
            Date.from(Instant.now())
        } else {
            try {
                SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss").parse(string)
            } catch (e: ParseException) {
                Timber.e(e)
                null
            }
        }
    }

    /**
     * Returns 0 when either bound is missing. If one bound fails to parse, its time counts as 0 in
     * the subtraction.
     */
    private fun getClipDuration(start: String?, end: String?): Long {
        if (start == null) return 0
        if (end == null) return 0
        return (getDateFromString(end)?.time ?: 0) - (getDateFromString(
            start
        )?.time
            ?: 0)
    }

    /**
     * First it tries to map resolutionName to the VideoResolution enum. A null name becomes an
     * empty string, which valueOf rejects. On any exception it builds the same Resolution with a
     * null enum. Missing sizes default to 0 and a missing videoId to -1, so this never actually
     * returns null.
     */
    private fun toOldResolution(resolutionProps: ResolutionProps): Resolution? {
        try {
            return Resolution(
                resolutionProps.aspectRatio,
                (resolutionProps.fileSize ?: 0.0).toFloat(),
                resolutionProps.height ?: 0,
                SessionMedia.SystemVideo.VideoResolution.valueOf(resolutionProps.resolutionName ?: ""),
                resolutionProps.resolutionName,
                resolutionProps.videoId ?: -1,
                resolutionProps.width ?: 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Resolution(
            resolutionProps.aspectRatio,
            (resolutionProps.fileSize ?: 0.0).toFloat(),
            resolutionProps.height ?: 0,
            null,
            resolutionProps.resolutionName,
            resolutionProps.videoId ?: -1,
            resolutionProps.width ?: 0
        )
    }


    //******* DRAG TO CLOSE ********

    private fun updateDragToClose() {
        // Only under MainActivity, the screenshot bytes become the drag view's background image,
        // so dragging reveals that image behind the clip.
        val rootActivity = activity as? MainActivity
        rootActivity?.getScreenShot(null)?.toByteArray()?.let {
            val img = BitmapFactory.decodeByteArray(it, 0, it.size)
            val bitmapDrawable: Drawable = BitmapDrawable(resources, img)

            requireViewBinding().viewDragToCloseHl?.background = bitmapDrawable
        }

        // Playback state captured when a drag starts, to resume it if the drag is cancelled
        val isVideoPlaying = booleanArrayOf(false)
        // Taps on the drag view do not close it. Only a completed drag does.
        requireViewBinding().viewDragToCloseHl?.setCloseOnClick(false)
        requireViewBinding().viewDragToCloseHl?.setDragListener(object : DragListener {
            override fun onStartDraggingView() {
                if (videoModel != null) {
                    // Playback state is recorded at drag start, with false when the player model
                    // has no value.
                    isVideoPlaying[0] = videoModel?.isPlaying?.value ?: false
                }
            }

            // A percentage of 0 means the view is back at rest: controls unlock, and playback
            // resumes if it was playing when the drag began. Above 0.001, playback pauses and
            // controls lock, but only if it was playing. Values between 0 and 0.001 change
            // nothing.
            override fun onDragging(percentage: Float) {
                if (percentage == 0f) {
                    videoModel?.setControlsLocked(false)
                    if (isVideoPlaying[0]) {
                        videoModel?.requestPlay()
                    }
                } else if (percentage > 0.001 && isVideoPlaying[0]) {
                    videoModel?.requestPause()
                    videoModel?.setControlsLocked(true)
                }
            }

            // Clears the shared player instance, then pops the parent's navigation back stack, the
            // same steps as the back button.
            override fun onViewCosed() {
                videoModel?.playerInstance?.setValue(null)
                requireParentFragment().findNavController().popBackStack()
            }
        })
    }

    //**** INFO ****

    private var isInfoCollapsed = true
    /**
     * isInfoCollapsed starts true, so the first tap takes the hiding branch. That branch rotates
     * the arrow, fades the scroll area out over 10 ms and sets it GONE when the fade ends. The
     * other branch restores full alpha and visibility at once.
     */
    private fun initInfo() {
        requireViewBinding().vContainerInfoHl?.ivArrowCollapseHl?.setOnClickListener {
            if (isInfoCollapsed) {
                AnimationUtils.rotateViewTop(it, false)
                requireViewBinding().vContainerInfoHl?.clScrollArea?.apply {
                    animate().alpha(0f).setDuration(10L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            } else {
                AnimationUtils.rotateViewTop(it, true)
                requireViewBinding().vContainerInfoHl?.clScrollArea?.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }
            }
            // Flipping after each branch keeps taps alternating between hide and show.
            isInfoCollapsed = !isInfoCollapsed
        }
        requireViewBinding().llStoryContainer?.setOnClickListener {
            (videoPlayer as? VideoPlayerClipsFragment)?.muteVideo()
            viewModel.goToStories()
        }

        requireViewBinding().llLikeContainer?.setOnClickListener {
            viewModel.onFavoriteClick(null)
        }

        requireViewBinding().llShareContainer?.setOnClickListener {
            viewModel.shareClip(null)
        }

        requireViewBinding().ivBackFromRoot?.setOnClickListener {
            videoModel?.playerInstance?.setValue(null)
            requireParentFragment().findNavController().popBackStack()
        }
    }

    // **** VIDEO PLAYER *****
    private var videoModel: VideoPlayerUIViewModel? = null

    private var videoPlayer: Fragment? = null

    /**
     * A player fragment already held under the tag, for example after recreation, is reused.
     * Otherwise a new VideoPlayerClipsFragment is created.
     */
    private fun initVideoPlayer() {
        videoPlayer = childFragmentManager
            .findFragmentByTag("VideoPlayerFragment")

        if (videoPlayer == null) {
            Timber.d("Restoring %s failed. Creating new", "VideoPlayerFragment")
            videoPlayer = VideoPlayerClipsFragment().apply { arguments = currentBundle }
        }

        (videoPlayer as? VideoPlayerClipsFragment)?.setVideoPlayerFragmentListener(object :
            VideoPlayerFragment.VideoPlayerFragmentListener{
            // Next and previous taps in the player move the selection through the clip view model.
            override fun onNextClipClick() {
                viewModel.moveToNext()
            }

            override fun onPrevClipClick() {
                viewModel.moveToPrevious()
            }

            // Prev/next controls are always reported as supported.
            override fun isPrevNextSupport(): Boolean {
               return true
            }

        })

        videoPlayer?.let {
            childFragmentManager.beginTransaction().apply {
                // replace under the same tag keeps a later findFragmentByTag lookup able to find
                // this player.
                replace(requireViewBinding().videoplayerContainerHl.id, it, "VideoPlayerFragment")
            }.commit()
        }
    }

    /**
     * The player reloads only when there is no current video or its URL differs from the clip's.
     * The reload seeks to the saved position, or 0. The saved position is then always reset, so it
     * is applied at most once. For example, a saved 12000 with an unchanged URL causes no reload
     * and is discarded.
     */
    private fun switchVideoPlayer(clip: HighlightClipToPlay) {
        val currentVideo = videoModel?.currentVideo
        if (currentVideo == null || currentVideo.videoUrl != clip.clip.videoUrl) {
            videoModel?.setVideo(getVideoContainer(clip))
            (videoPlayer as? VideoPlayerClipsFragment)?.resetVideo(viewModel.currentPosition ?: 0)
        }
        viewModel.resetCurrentPosition()
    }

    // **** WINDOW ATTRS *****

    private fun updateWindowAttrs() {
        // Landscape sets the fullscreen flag and portrait clears it. The attributes are assigned
        // back to the window so the change takes effect.
        requireActivity().window.attributes.apply {
            if (OSUtils.isLandscape()) {
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            } else {
                flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
            requireActivity().window.attributes = this
        }
    }

    // **** UTILS ****

    private fun shortRecord(startTime: String?): String {
        // For example, "Mon, 10:00" gives " 10:00", keeping the leading space. A string with no
        // comma is returned whole, and null gives an empty string.
        return startTime?.substringAfter(',') ?: ""
    }

    /**
     * Builds an anchored dropdown whose delete item is tinted red. Choosing delete opens a
     * confirmation dialog for the clip's VideoContainer. Confirming removes the clip from the view
     * model's list.
     */
    private fun createPopupMenuDialog(
        anchor: View,
        currentVideo: HighlightClipToPlay,
    ): PopupMenu =
        DialogManager.PopupMenuBuilder.create(requireActivity())
            .on(anchor).menu(R.menu.session_video_dropdown).customItem(
                R.id.menu_delete_clip,
                R.color.base_red
            ).prepare { menu, item ->
                when (item) {
                    R.id.menu_delete_clip -> {
                        val videoContainer: VideoContainer = getVideoContainer(currentVideo)
                        AldeViaUtils.showDeleteVideoDialogActivity(
                            videoContainer,
                            requireActivity() as ABaseActivity,
                            object : InteractiveDialog.OnActionChosenListener() {
                                override fun onPositive() {
                                    viewModel.removeClipFromList(currentVideo)
                                }

                            })
                    }
                }
            }

}
