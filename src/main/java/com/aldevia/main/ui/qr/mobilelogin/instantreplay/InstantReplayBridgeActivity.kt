/*
 * Bridges a mobile-login QR scan to the instant replay player, closing itself if no player is
 * started within a countdown. When the navigation args carry a video URL, it builds a live replay
 * from that URL once camera info is prepared and launches the player at once. Otherwise it
 * requests an instant replay and shows a loader, then waits for a live replay event from the
 * current user through ReplayLinkListener. A shared companion flag and a once-per-second Handler
 * tick decide when the screen closes. A result from the player closes the screen as well.
 */
package com.aldevia.main.ui.qr.mobilelogin.instantreplay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.navigation.navArgs
import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent
import com.aldevia.common.communication.signalr.signalrevents.SessionReplayEvent
import com.aldevia.main.R
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.consts.enums.CourtCameraType
import com.aldevia.main.models.ReplayLinkListener
import com.aldevia.main.models.session.video.ReplayVideo
import com.aldevia.main.models.session.video.VideoContainer
import com.aldevia.main.models.session.video.VideoFactory
import com.aldevia.main.views.dialogs.LoadingDialog
import com.aldevia.main.views.player.PlayerBuilder
import com.aldevia.main.web.AldeViaApi
import com.aldevia.main.web.RequestPerformer
import com.aldevia.main.web.feed.signalr.SignalRService
import java.util.ArrayList

class InstantReplayBridgeActivity : ABaseActivity() {

    companion object {
        /**
         * Shared by every instance for the whole process. initInstantPlayer sets it to false, and
         * any later init or onResume then finishes at once. Nothing shown sets it back to true.
         */
        var isFirstLaunch = true
    }

    private val arg: InstantReplayBridgeActivityArgs by navArgs()

    /**
     * Not reset on resume, so a pause and resume carries on the countdown from the seconds left.
     */
    private var secondsOfReplayTimeOut: Int = 30
    private val loadingDialog = LoadingDialog()
    private var timerRunnable: Runnable? = null
    private val handler = Handler()
    /**
     * Request code returned by the player launch and matched in onActivityResult.
     */
    private var instantReplayRequest: Int = 0
    /**
     * Stops a second player launch if a replay event arrives more than once. Nothing shown clears
     * it.
     */
    private var isPlayerPreparing = false


    override fun getLayout() = R.layout.activity_replay_bridge

    override fun init(savedInstanceState: Bundle?) {
        if (!isFirstLaunch){
            finish()
            return
        }
        // Ticks once a second and closes the screen when the timeout runs out
        timerRunnable = Runnable {
            // The first tick runs at once from onResume (30 to 29), and then one runs each second.
            // It reaches 0 and finishes about 29 seconds after resuming.
            secondsOfReplayTimeOut--
            if (secondsOfReplayTimeOut <= 0)
                finish()
            else {
                timerRunnable?.let { handler.postDelayed(it, 1000L) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while paused but keeps the seconds left.
        timerRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Removing before posting keeps a resume from starting a second tick chain next to the
            // first.
            timerRunnable?.let {
                handler.removeCallbacks(it)
                handler.post(it)
            }
            // Coming back after the player has launched finds the flag false, so the screen
            // closes.
            if (!isFirstLaunch) {
                finish()
                return
            }
            val linkListener = ReplayLinkListener.instance()
            // A given URL plays directly. Without one, the replay has to be requested and awaited.
            if (!arg.videoUrl.isNullOrEmpty())
                linkListener.prepareCamerasInfo(
                    arg.facilityId.toLong(),
                    arg.stationId.toLong()
                ) {


                    // Built inside the callback, so the replay is created only after camera info
                    // is prepared.
                    val replayVideo = ReplayVideo()
                    replayVideo.setVideoPath(arg.videoUrl)
                    replayVideo.cameraType = CourtCameraType.REGULAR
                    replayVideo.replayType = ReplayVideo.ReplayVideoType.LIVE_VIDEO
                    replayVideo.sessionId = arg.sessionId
                    linkListener.setReplayVideo(replayVideo, arg.stationId.toLong(), arg.sessionId)
                    launchInstantReplayVideo(replayVideo)

                }
            else {
                // Drops the live video links the listener already holds before a new request is
                // made.
                linkListener.removeLiveVideoLinks()
                linkListener.prepareCamerasInfo(
                    arg.facilityId.toLong(),
                    arg.stationId.toLong()
                ) {
                    RequestPerformer.instantReplay(
                        arg.stationId.toLong(),
                        arg.loginId,
                        arg.sessionId,
                        600,
                        null,
                        null
                    )
                }
                linkListener.setSessionId(arg.sessionId)
                // Of the three callbacks, only live replay events act here.
                linkListener.setListener(object : ReplayLinkListener.ReplayVideoListener {
                    override fun fullVideoReceived(replay: SessionReplayEvent) {
                    }

                    override fun liveVideoReceived(replay: InstantReplayEvent) {
                        // Skips events started by other users, comparing the user id as a string.
                        if (replay.invokerUserId != AldeViaApi.getAldeViaUserId().toString())
                            return
                        println("instant replay event ${replay.path}")
                        launchInstantReplayVideo(linkListener.lastReceivedReplay)
                    }

                    override fun sessionEnd() {
                    }

                })
                // The loader is shown only on the request path, while the screen waits for the
                // event.
                showLoaderDialog()
            }
        } catch (exception: Exception) {
            // Any exception in the setup prints its trace and closes the screen.
            exception.printStackTrace()
            finish()
        }
    }


    private fun showLoaderDialog() {
        // Does nothing while the dialog is still initializing. An already added dialog only has
        // its loader shown again.
        if (!loadingDialog.isInitializing()) {
            if (!loadingDialog.isAdded)
                loadingDialog.showDialog(supportFragmentManager, this::hashCode.toString())
            else {
                loadingDialog.showLoader()
            }
        }
    }

    private fun launchInstantReplayVideo(replay: ReplayVideo) {
        initInstantPlayer(replay, 0)
    }

    private fun launchInstantReplayVideo(replay: VideoContainer) {
        initInstantPlayer(null, 0, replay)
    }

    private fun initInstantPlayer(
        replayVideo: ReplayVideo? = null,
        offsetInSec: Long = 0,
        videoContainer: VideoContainer? = null
    ) {
        // Cleared before the guard, so even a skipped launch counts as the first launch being
        // done.
        isFirstLaunch = false
        if (!isPlayerPreparing) {
            isPlayerPreparing = true
            val playerRequest = PlayerBuilder.create(PlayerBuilder.PlayerProvider.INSTANT_REPLAY)
            playerRequest.addAdditionalField("bundle_sessionid_", arg.sessionId)
            playerRequest.addAdditionalField("bundle_userid_", AldeViaApi.getAldeViaUserId())
            playerRequest.addAdditionalField(
                "bundle_facility_sport_",
                arg.courtSportType
            )
            playerRequest.addAdditionalField("bundle_session_time_", 0L)
            playerRequest.addAdditionalField("bundle_facility_id_", arg.facilityId)
            playerRequest.addAdditionalField("bundle_is_cloud_qr_", arg.isCloudStation)
            playerRequest.addAdditionalField("bundle_new_login_id", arg.loginId)

            replayVideo?.let {
                val playVideo: MutableList<ReplayVideo> = ArrayList()
                playVideo.add(it)
                // Wraps the single replay through VideoFactory and takes the first extracted entry
                // as a container. It is forced to use the local video.
                val container = VideoFactory(playVideo).extractReplays()[0] as VideoContainer
                container.forceUseLocalVideo(true)
                playerRequest.addToPlaylist(container)
            }
            videoContainer?.let {
                playerRequest.addToPlaylist(it)
            }
            instantReplayRequest = playerRequest.launch(this)


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the player's result counts. It unsubscribes from the LOGIN_REPLAY event and then
        // closes the screen.
        if (requestCode == instantReplayRequest) {
            SignalRService.removeEventFromListener(SignalREvent.LOGIN_REPLAY)
            finish()
        }

    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


}
