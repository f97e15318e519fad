package com.aldevia.main.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.live.signedInHome
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.notification.notificationFCM.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** G1: a push shows a notification; tapping it opens what the push is about in the app. */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    /** The push with [payload] arrives; once its notification shows [text], the intent a tap on it starts. */
    private fun tapPush(payload: String, text: String): Intent {
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf("payload" to payload), null))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        settleUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(text, shadowOf(shown).contentText.toString())
        return shadowOf(shown.contentIntent).savedIntents.last().also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun aHighlightPushOpensTheHighlightPlayer() {
        signedInHome("push@example.com")
        val tapped = tapPush("""{"type":"highlight_video_creation_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your highlight is ready","sessionId":41,"videoId":42}}""", "Your highlight is ready")
        val home = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settleUntil { host.navController.currentDestination?.id == R.id.highlightClipsPlayerFragment }
    }

    @Test
    fun aSessionPushOpensTheSession() {
        signedInHome("push-session@example.com")
        val session = recordedCourtSession("push-session@example.com", "Evening final")
        val tapped = tapPush("""{"type":"report_scheduled_session_delayed_start_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your session has started","sessionId":$session}}""", "Your session has started")
        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        val opened = nextStartedActivity()
        assertEquals(SessionInfoActivity::class.java.name, opened.component!!.className)
        assertEquals("Evening final", opened.getStringExtra("bundle_session_title_"))
    }
}
