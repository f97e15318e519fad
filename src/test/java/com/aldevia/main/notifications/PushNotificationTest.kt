package com.aldevia.main.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.live.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.notification.notificationFCM.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** G1: a push about a ready highlight shows a notification; tapping it opens that highlight in the app. */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    @Test
    fun aHighlightPushOpensTheHighlightPlayer() {
        signedInHome("push@example.com")
        val payload = """{"type":"highlight_video_creation_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your highlight is ready","sessionId":41,"videoId":42}}"""
        val push = RemoteMessage(mapOf("payload" to payload), null)
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(push)

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your highlight is ready", shadowOf(shown).contentText.toString())

        val tapped = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settleUntil { host.navController.currentDestination?.id == R.id.highlightClipsPlayerFragment }
    }
}
