/*
 * Plays a list of session clips in a video player fragment, next to an info panel and a clips
 * playlist, all tied together by shared view models. init binds orientation handling, gets both
 * view models, attaches the player and sets fullscreen flags, then loads clips from the large-data
 * store into SessionClipsViewModel. The clips observer passes the clips to the cameras view model
 * and hides the playlist for short lists. Next and previous taps in the player swap the current
 * video through SessionClipsViewModel, and each new video value asks the player to play. Back
 * navigation and drag-to-close both set a cancelled result carrying the clips model's changed
 * data.
 */
package com.aldevia.main.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvenix.dragToClose.DragListener
import com.aldevia.main.R
import com.aldevia.main.activities.base.BindingActivity
import com.aldevia.main.activities.base.INonBasicToolbar
import com.aldevia.main.databinding.ActivitySessionClipsBinding
import com.aldevia.main.databinding.FragmentSessionGeneralBinding
import com.aldevia.main.fragments.player.VideoPlayerClipsFragment
import com.aldevia.main.fragments.player.VideoPlayerFragment
import com.aldevia.main.fragments.session.SessionClipsPlaylistFragment
import com.aldevia.main.fragments.session.SessionGeneralFragment
import com.aldevia.main.models.session.video.VideoContainer
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel
import com.aldevia.main.viewmodel.session.SessionClipsViewModel
import timber.log.Timber

class SessionClipsActivity : BindingActivity<ActivitySessionClipsBinding>(), INonBasicToolbar {

    private var videoModel: VideoPlayerUIViewModel? = null
    private var clipsModel: SessionClipsViewModel? = null
    /**
     * Reused from the fragment manager under the tag "VideoPlayerFragment" when present, otherwise
     * a new VideoPlayerClipsFragment built from the intent extras.
     */
    private var videoPlayer: Fragment? = null

    override fun getLayout(): Int {
        return R.layout.activity_session_clips
    }


    override fun init(savedInstanceState: Bundle?) {
        OrientationHelper.bind(this)
        videoModel = ViewModelProvider(this).get(VideoPlayerUIViewModel::class.java)
        clipsModel = ViewModelProvider(this).get(SessionClipsViewModel::class.java)



        initVideoPlayer()
        updateWindowAttrs()

        // Clips are loaded only when the large-data store holds "session_clips_", and the cast
        // assumes that value is a list of VideoContainer.
        if (extractLargeData() != null && extractLargeData()!!.getData("session_clips_", false) != null && clipsModel != null) {
            clipsModel!!.setClips(extractLargeData()!!.getData("session_clips_") as List<VideoContainer>)
        }

        if (clipsModel !=null && clipsModel!!.clips != null) {
            clipsModel!!.clips!!.observe(this, Observer { videoContainers ->

                val camerasViewModel = ViewModelProvider(this@SessionClipsActivity).get(VideoPlayerCamerasViewModel::class.java)
                camerasViewModel.updateClips(videoContainers)

                // A single clip needs no playlist
                if (binding.vContainerClips != null) {

                    // A null, empty or one-item list hides the playlist container; for example 1
                    // clip gives 1 <= 1, so it becomes GONE, while 3 clips leave the visibility
                    // unchanged.
                    if (videoContainers?.size ?: 0 <= 1)
                        binding.vContainerClips!!.visibility = View.GONE
                }
            })
        }


        if (videoModel != null && videoModel!!.video != null) {
            // Every new value of the current video, including one chosen by next or previous, asks
            // the player to start.
            videoModel!!.video.observe(this, Observer {
                videoModel?.requestPlay()
            })
        }

        initInfo()
        updateDragToClose()
    }

    override fun onBackPressed() {
        // In landscape the back press goes first to OrientationHelper; if it shrinks back to
        // portrait the press is consumed and the activity stays open.
        if (OSUtils.isLandscape()) {
            val consumed = OrientationHelper.getInstance().shrinkToPotraitMode()
            if (consumed)
                return
        }
        setFinishActivityResult()
        super.onBackPressed()

    }

    private fun updateDragToClose() {

        //Setting Drag-To-CLose view snapshot as a background view
        val largeData = extractLargeData()
        // The screen snapshot passed in as bytes is decoded into a bitmap and shown behind the
        // drag-to-close view.
        if (largeData?.getData("bundle_screen_thumbnail_", false) != null && binding!!.viewDragToClose != null) {
            val byteArray = largeData.getData("bundle_screen_thumbnail_") as ByteArray
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            val backgroundDrawable = BitmapDrawable(resources, bitmap)
            binding!!.viewDragToClose!!.background = backgroundDrawable
        }

        // Remembers whether playback was running when the drag started
        val isVideoPlaying = booleanArrayOf(false)

        if (binding.viewDragToClose != null) {
            binding!!.viewDragToClose!!.closeOnClick = false
            binding!!.viewDragToClose!!.setDragListener(object : DragListener {
                override fun onStartDraggingView() {
                    if (videoModel != null) {
                        isVideoPlaying[0] = videoModel!!.isPlaying?.value ?: false
                    }
                }

                override fun onDragging(progress: Float) {

                    // Progress 0 means the view is back at rest: controls unlock and playback
                    // resumes only if it was running when the drag started. Above 0.001 the player
                    // pauses and locks its controls, again only if it was playing, and values in
                    // between change nothing.
                    if (progress == 0f) {
                        if (videoModel != null) {
                            videoModel!!.setControlsLocked(false)
                            if (isVideoPlaying[0]) {
                                videoModel!!.requestPlay()
                            }
                        }
                    } else if (progress > 0.001) {
                        if (isVideoPlaying[0]) {
                            videoModel?.requestPause()
                            videoModel?.setControlsLocked(true)
                        }
                    }
                }

                // Closing by drag reports the same cancelled result as a back press.
                override fun onViewCosed() {
                    setFinishActivityResult()
                }

            })
        }
    }


    private fun initInfo() {

        val transaction = supportFragmentManager.beginTransaction()

        // Layouts with an info container get both the info fragment and the playlist, and the
        // playlist replace assumes vContainerClips exists in that layout as well.
        if (binding.vContainerInfo != null) {
            val infoFragment = SessionGeneralFragment<FragmentSessionGeneralBinding>()
            val args = Bundle()
            args.putBoolean("key_showowner_", true)
            args.putBoolean("key_video_tittle", true)
            // Sharing flags pass through from the intent, defaulting to false for "key_shared_"
            // and true for the video link.
            args.putBoolean("key_shared_", intent.getBooleanExtra("key_shared_", false))
            args.putBoolean("bundle_share_video_link_", intent.getBooleanExtra("bundle_share_video_link_", true))

            infoFragment.arguments = args

            transaction.replace(binding.vContainerInfo!!.id, infoFragment)

            val playlist = SessionClipsPlaylistFragment()
            playlist.arguments = intent.extras
            transaction.replace(binding.vContainerClips!!.id, playlist, playlist.TAG)

            transaction.commit()
        } else {
            // Without an info container, any playlist fragment left under the tag
            // "SessionClipsPlaylistFragment" is removed, and the toolbar title follows the current
            // video instead.
            val removeFragment = supportFragmentManager.findFragmentByTag("SessionClipsPlaylistFragment")
            if (removeFragment != null) {
                transaction.remove(removeFragment).commit()
            }

            if (videoModel != null && videoModel!!.video != null) {
                videoModel!!.video.observe(this, Observer { videoContainer ->
                    if (videoContainer != null) {
                        setToolBarTitle(videoContainer.title)
                        videoModel?.setCamerasActiveIfNone()
                    }
                })
            }
        }

    }

    private fun initVideoPlayer() {

        videoPlayer = supportFragmentManager.findFragmentByTag("VideoPlayerFragment")
        if (videoPlayer == null) {
            Timber.d("Restoring %s failed. Creating new", "VideoPlayerFragment")
            videoPlayer = VideoPlayerClipsFragment()
            videoPlayer!!.arguments = intent.extras
        }


        // Only a clips player gets prev/next handling; a restored fragment of another type is
        // attached without this listener.
        if (videoPlayer is VideoPlayerClipsFragment) {
            val clipsFragment = videoPlayer as VideoPlayerClipsFragment
            clipsFragment.setVideoPlayerFragmentListener(object : VideoPlayerFragment.VideoPlayerFragmentListener {
                override fun isPrevNextSupport(): Boolean {
                    return true
                }

                // The current video is the reference point, and if clipsModel is null, setVideo
                // receives null.
                override fun onNextClipClick() {
                    if (videoModel != null && videoModel!!.video != null) {
                        val prevVideo = videoModel!!.video.value
                        if (prevVideo != null && videoModel != null) {
                            videoModel!!.setVideo(clipsModel?.getNextClip(prevVideo))
                        }
                    }
                }

                override fun onPrevClipClick() {
                    if (videoModel != null && videoModel!!.video != null) {
                        val prevVideo = videoModel!!.video.value
                        if (prevVideo != null && videoModel != null) {
                            videoModel!!.setVideo(clipsModel?.getPrevClip(prevVideo))
                        }
                    }
                }
            })
        }

        // The player is always re-added under the same tag, so the lookup above can find it after
        // recreation.
        if (videoPlayer != null) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.videoplayerContainer.id, videoPlayer!!, "VideoPlayerFragment")
                    .commit()
        }
    }

    private fun updateWindowAttrs() {
        val attrs = window.attributes
        // Landscape sets FLAG_FULLSCREEN, while portrait clears it by ANDing with its inverse,
        // which leaves all other window flags untouched.
        val flagTurnFullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN
        if (OSUtils.isLandscape()) {
            attrs.flags = attrs.flags or flagTurnFullScreen
        } else {
            attrs.flags = attrs.flags and flagTurnFullScreen.inv()
        }
        window.attributes = attrs
    }


    private fun setFinishActivityResult() {
        // The result code is always RESULT_CANCELED, with the clips model's changed data carried
        // in the extras; clipsModel must already exist, so this only works after init.
        setResult(RESULT_CANCELED, Intent().putExtras(clipsModel!!.changedData))
    }
}
