package com.aldevia.main.session

import android.app.DownloadManager
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.SessionClipsActivity
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.consts.enums.DVRMode
import com.aldevia.main.consts.enums.VideoType
import com.aldevia.main.fragments.session.SessionClipsFragment
import com.aldevia.main.models.session.video.VideoContainer
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel
import com.aldevia.main.views.player.exovideoplayer.VideoPlayer
import com.aldevia.main.views.player.wrapper.VideoPlayerWrapper
import com.google.android.material.tabs.TabLayout
import com.renvenix.twowaywheel.view.TwoWayWheel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The session's video plays from the court's cameras (its time moves); the user switches camera, goes full screen and plays it faster; paused, it keeps its time through turns; a clip downloads. */
@RunWith(AppTestRunner::class)
class VideoPlayerTest {

    @Test
    fun theUserSwitchesCameraAndSpeed() {
        var sessionId = 0L
        val screen = openSession(homeFeed("hv-watch@example.com") { sessionId = recordedCourtSession("hv-watch@example.com") }.second)
        val media = AppTestRunner.server.baseUrl() + "media/sessions/$sessionId/"
        val player = playerOf(screen.get())
        settleUntil(30000) { player.loadedPath == media + "310.mp4" }
        settleUntil { !screen.get().findViewById<View>(R.id.tv_novideo).isShown }
        // The video plays: its time moves past 00:00.
        val time = screen.get().findViewById<TextView>(R.id.tv_videoplayer_time_current)
        settleUntil { time.isShown && time.text.toString() > "00:00" }

        pickSecondCamera(screen, 1080)
        settleUntil(30000) { player.loadedPath == media + "311.mp4" }

        // Full screen turns the phone to landscape, where the toolbar offers the speeds.
        screen.get().findViewById<View>(R.id.iv_videoplayer_fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.get().requestedOrientation)
        playFasterInLandscape(screen, player)
        assertEquals(media + "311.mp4", playerOf(screen.get()).loadedPath)
    }

    /** The speed the user chose holds when another camera's video starts: shown and played. */
    @Test
    fun aChosenSpeedHoldsThroughACameraSwitch() {
        var sessionId = 0L
        val screen = openSession(homeFeed("hv-speed@example.com") { sessionId = recordedCourtSession("hv-speed@example.com") }.second)
        val media = AppTestRunner.server.baseUrl() + "media/sessions/$sessionId/"
        val player = playerOf(screen.get())
        settleUntil(30000) { player.loadedPath == media + "310.mp4" }
        settleUntil(30000) { player.isPlaying }
        screen.get().findViewById<View>(R.id.iv_videoplayer_fullscreen).performClick()
        playFasterInLandscape(screen, player)

        pickSecondCamera(screen, 1920)
        settleUntil(30000) { player.loadedPath == media + "311.mp4" }
        settleUntil(30000) { player.isPlaying }
        assertEquals(1.5f, player.speed)
        val exo = VideoPlayer::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }.get(player.exoPlayer) as com.google.android.exoplayer2.SimpleExoPlayer
        assertEquals(1.5f, exo.playbackParameters.speed)
    }

    /** At 1.5x, turned back to portrait (its toolbar has no speeds), the video reaching the live edge plays at 1x again. */
    @Test
    fun reachingLiveInPortraitResetsTheSpeed() {
        val screen = openSession(homeFeed("hv-live@example.com") { recordedCourtSession("hv-live@example.com") }.second)
        val player = playerOf(screen.get())
        settleUntil(30000) { player.isPlaying }
        playFasterInLandscape(screen, player)
        RuntimeEnvironment.setQualifiers("+port")
        screen.configurationChange()
        settleUntil { screen.get().supportFragmentManager.findFragmentByTag("VideoPlayerFragment")?.view != null }
        val model = ViewModelProvider(screen.get()).get(VideoPlayerUIViewModel::class.java)
        model.setDvrMode(DVRMode.LIVE_DVR)
        assertEquals(1f, model.curVideoSpeed.value)
    }

    /** The frame-by-frame wheel turned steadily to the right never reports a lower tick, also past a full round. */
    @Test
    fun theFrameWheelTurnedRightNeverStepsBack() {
        val wheel = TwoWayWheel(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        FrameLayout(RuntimeEnvironment.getApplication()).addView(wheel)
        wheel.layout(0, 0, 300, 40)
        val steps = mutableListOf<Int>()
        wheel.setOnValueChangedListener { newVal, oldVal -> steps += newVal - oldVal }
        for (x in 0..400 step 5) wheel.trackMotionScroll(x)
        assertTrue(steps.toString(), steps.isNotEmpty() && steps.all { it > 0 })
    }

    @Test
    fun aPausedVideoShowsItsTimeAfterATurn() {
        val screen = openSession(homeFeed("hv-pause@example.com") { recordedCourtSession("hv-pause@example.com") }.second)
        val time = { screen.get().findViewById<TextView?>(R.id.tv_videoplayer_time_current)?.text?.toString() ?: "" }
        settleUntil(30000) { time() > "00:02" }
        screen.get().findViewById<View>(R.id.iv_videoplayer_play).performClick()
        val paused = time()
        // The turn's new controls show the paused position (shown twice a second while playing: the same second or the next).
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        settleUntil { time() >= paused }
        val shown = time()
        RuntimeEnvironment.setQualifiers("+port")
        screen.configurationChange()
        settleUntil { time() == shown }
    }

    /** A playing video's screen left again right after it came back keeps the video paused; back, it plays. */
    @Test
    fun aScreenLeftRightAfterItsReturnKeepsItsVideoPaused() {
        val screen = openSession(homeFeed("hv-leave@example.com") { recordedCourtSession("hv-leave@example.com") }.second)
        val time = { screen.get().findViewById<TextView?>(R.id.tv_videoplayer_time_current)?.text?.toString() ?: "" }
        settleUntil(30000) { time() > "00:02" }
        val player = playerOf(screen.get())
        screen.pause().resume().pause()
        settleFor(1000)
        assertFalse(player.isPlaying)
        screen.resume()
        settleUntil { player.isPlaying }
    }

    /** A video cleared (as for a stats-only session) keeps the old resolutions: the turn's new controls take them with no crash, and a camera plays again. */
    @Test
    fun aClearedVideoTakesATurnAndPlaysAgain() {
        val screen = openSession(homeFeed("hv-cleared@example.com") { recordedCourtSession("hv-cleared@example.com") }.second)
        val model = ViewModelProvider(screen.get()).get(VideoPlayerUIViewModel::class.java)
        settleUntil(30000) { (model.resolutions.value?.size ?: 0) > 1 }
        model.setVideo(null)
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        settleUntil(30000) { model.video.value != null && screen.get().findViewById<View>(R.id.tv_novideo)?.isShown == false }
    }

    /** Two replays of one recording are equal whatever their ids, so a set holds one. */
    @Test
    fun replaysOfOneRecordingAreOneEntryOfASet() {
        val replays = listOf(1L, 2L).map { VideoContainer(VideoType.REPLAY).apply { id = it; setVideoURL("https://videos.example/replay.mp4") } }
        assertEquals(1, replays.toSet().size)
    }

    @Test
    fun aClipIsDownloadedFromItsPlayer() {
        var sessionId = 0L
        val session = openFirstSession(homeFeed("hv-download@example.com") {
            sessionId = recordedCourtSession("hv-download@example.com")
            uploadedClip("hv-download@example.com", sessionId)
        }.second)
        val page = openPage(session, SessionClipsFragment::class.java)
        val clips = page.requireView().findViewById<RecyclerView>(R.id.rv_videos)
        settleUntil { (clips.adapter?.itemCount ?: 0) >= 1 }
        clips.measure(0, 0); clips.layout(0, 0, 1080, 1920)
        clips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val viewer = startNext(SessionClipsActivity::class.java)
        val url = AppTestRunner.server.baseUrl() + "media/uploads/$sessionId.mp4"
        val player = playerOf(viewer)
        settleUntil(30000) { player.loadedPath == url }
        val download = viewer.findViewById<View>(R.id.v_download)
        settleUntil { download.visibility == View.VISIBLE }
        download.performClick()
        val downloads = viewer.getSystemService(DownloadManager::class.java).query(DownloadManager.Query())
        assertEquals(1, downloads.count)
        downloads.moveToFirst()
        assertEquals(url, downloads.getString(downloads.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
    }

    /** The phone turns to landscape, where the user picks 1.5x from the toolbar's speeds. */
    private fun playFasterInLandscape(screen: ActivityController<SessionInfoActivity>, player: VideoPlayerWrapper) {
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        settleUntil(30000) { screen.get().findViewById<View>(R.id.v_speed_item)?.visibility == View.VISIBLE }
        screen.get().findViewById<View>(R.id.v_speed_item).performClick()
        choose(2)
        settleUntil { player.speed == 1.5f }
    }

    /** The user taps the second camera in the list of the session's videos, laid out [width] pixels wide. */
    private fun pickSecondCamera(screen: ActivityController<SessionInfoActivity>, width: Int) {
        val cameras = screen.get().findViewById<RecyclerView>(R.id.rv_activity_videos_list)
        cameras.scrollToPosition(1)
        cameras.measure(0, 0); cameras.layout(0, 0, width, 400)
        cameras.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.selector).performClick()
    }

    private fun playerOf(screen: FragmentActivity): VideoPlayerWrapper {
        val model = ViewModelProvider(screen).get(VideoPlayerUIViewModel::class.java)
        settleUntil(30000) { model.playerInstance.value != null }
        return model.playerInstance.value as VideoPlayerWrapper
    }

    /** The feed's first card opens its session, kept as a controller so the screen can turn. */
    private fun openSession(list: RecyclerView): ActivityController<SessionInfoActivity> {
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(SessionInfoActivity::class.java, nextStartedActivity()).setup()
        settleUntil(60000) { screen.get().findViewById<TabLayout>(R.id.appbar_tabLayout).tabCount >= 2 }
        return screen
    }
}
