package com.aldevia.main.session

import android.Manifest
import android.app.Application
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.fragments.session.SessionClipsFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.ShadowMp4Muxer
import com.aldevia.main.testing.ShadowSurfaceEncoder
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.mp4parser.Mp4ParserWrapper
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** A clip recorded in the full-screen player is named, uploaded and, the phone turned back, listed in the session's clips tab. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowSurfaceEncoder::class, ShadowMp4Muxer::class])
class RecordUploadTest {

    @Test
    fun aRecordedClipIsUploadedToTheSessionsClips() {
        val email = "hy-record@example.com"
        var sessionId = 0L
        val list = homeFeed(email) { sessionId = recordedCourtSession(email) }.second
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The user has let the app use the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(SessionInfoActivity::class.java, nextStartedActivity()).setup()
        try {
            settleUntil(60000) { screen.get().findViewById<TabLayout>(R.id.appbar_tabLayout).tabCount >= 2 }
            player(screen.get()).findViewById<View>(R.id.v_edit_clip).performClick()
            settleUntil { screen.get().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
            RuntimeEnvironment.setQualifiers("+land")
            screen.configurationChange()
            val record = player(screen.get()).findViewById<View>(R.id.newClipButton)
            settleUntil(30000) { record.visibility == View.VISIBLE }

            // Record for a few seconds (the button takes a stop only after 4 s), then stop.
            record.performClick()
            settleUntil(30000) { record.isEnabled }
            record.performClick()

            inDialog<EditText>(R.id.et_clip_name).setText("hy rally")
            inDialog<View>(R.id.v_clip_save).performClick()
            inDialog<View>(R.id.v_clip_share)
            settleUntil(60000) { AppTestRunner.server.db.find("clips") { it["sessionId"].asLong == sessionId }.isNotEmpty() }

            // The phone turns back to portrait: the same session screen lists the uploaded clip in its clips tab.
            RuntimeEnvironment.setQualifiers("+port")
            screen.configurationChange()
            val clips = openPage(screen.get(), SessionClipsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_videos)
            settleUntil(30000) { (clips.adapter?.itemCount ?: 0) >= 1 }
            assertEquals(1, clips.adapter!!.itemCount)
            // The uploaded clip (the coach clip the server keeps) lasts as long as the recording: about 4 s.
            val db = AppTestRunner.server.db
            val clip = db.find("clips") { it["sessionId"].asLong == sessionId && it["type"].asInt == 4 }.single()
            settleUntil(60000) { db.blobs.keys.any { it.endsWith("/" + clip["videoUrl"].asString.substringAfterLast('/')) } }
            assertEquals(4.0, (clip["__end"].asLong - clip["__start"].asLong) / 1000.0, 0.5)
        } finally {
            // The recorder has stopped (its microphone thread with it); the screen goes.
            screen.pause().stop().destroy()
        }
    }

    /** A recording whose first part has video but no sound (the courts' cameras' MP4) is still joined into one file. */
    @Test
    fun partsWithoutSoundAreJoined() {
        val dir = ApplicationProvider.getApplicationContext<Application>().cacheDir
        val part = File(dir, "part-0.mp4").apply { writeBytes(URL(AppTestRunner.server.baseUrl() + "media/part.mp4").readBytes()) }
        var failure: String? = "not called"
        Mp4ParserWrapper.concatVideos(listOf(part.path, part.path), File(dir, "joined.mp4").path, object : Mp4ParserWrapper.ConcatVideoListener {
            override fun onSuccess() { failure = null }
            override fun onFail(errorDescription: String?) { failure = errorDescription }
        })
        assertEquals(null, failure)
    }

    /** The player's own views (the screen has a toolbar of its own with the same ids). */
    private fun player(screen: SessionInfoActivity): View {
        settleUntil { screen.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")!!.requireView()
    }
}
