/*
 * Feeds push payloads to the FCM service and follows the notification they post. tapPush waits for
 * that notification, checks its text, and returns the intent its content intent saved, which must
 * target MainActivity. The first two tests then launch MainActivity with that intent and check
 * where it leads: the highlight player for a clip of another session, or the session info screen
 * for a session push. The last test checks that a message with no data and an empty notification
 * posts nothing.
 */
package com.aldevia.main.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.highlights.highlightsTab
import com.aldevia.main.highlights.playedWithHighlights
import com.aldevia.main.highlights.rows
import com.aldevia.main.live.signedInHome
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.texts
import com.aldevia.main.utils.notification.notificationFCM.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The push with [payload] arrives; once its notification shows [text], the intent a tap on it starts. */
fun tapPush(payload: String, text: String): Intent {
    // The payload travels as the data map's one "payload" entry, a JSON string, and no
    // notification part is given.
    Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf("payload" to payload), null))
    val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
    settleUntil { shadowOf(manager).allNotifications.isNotEmpty() }
    // single: exactly one notification may be posted, so a notification left over from an earlier
    // push also fails the test.
    val shown = shadowOf(manager).allNotifications.single()
    assertEquals(text, shadowOf(shown).contentText.toString())
    // The last intent saved on the pending intent is the one a tap would start.
    return shadowOf(shown.contentIntent).savedIntents.last().also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
}

/** A push shows a notification; tapping it opens what the push is about in the app. */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    /** The user last opened one session's highlights; the push is about another's: its clip plays within its own session. */
    @Test
    fun aHighlightPushOpensTheHighlightPlayer() {
        val sessions = mutableMapOf<String, Long>()
        // Two sessions, each played with highlights, are stored by name with their ids.
        val home = highlightsTab("push@example.com") { me -> for (name in listOf("Morning rally", "Night final")) sessions[name] = playedWithHighlights(name, me) }
        home.rows(R.id.rvHighlightsList)[0].performClick()
        settleUntil { home.findViewById<TextView>(R.id.tvSessionName)?.text?.isNotEmpty() == true }
        // Whichever session the first row opened, other is the remaining one, so the push always
        // targets the session not opened last.
        val other = sessions.entries.single { it.key != home.findViewById<TextView>(R.id.tvSessionName).text.toString() }
        home.onBackPressed()
        // Looks up the other session's general clip; single fails if there is none or there are
        // several.
        val clip = AppTestRunner.server.db.find("clips") { it["sessionId"].asLong == other.value && it["__kind"]?.asString == "isGeneralClip" }.single()["id"]
        val tapped = tapPush("""{"type":"highlight_video_creation_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your highlight is ready","sessionId":${other.value},"videoId":$clip}}""", "Your highlight is ready")
        val player = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        settleUntil {
            val root = player.findViewById<ComposeView>(R.id.compose)?.getChildAt(0) as? ViewRootForTest
            // Reads the player's Compose semantics through its view root; a text ending in "| "
            // plus the session name shows the clip is playing within its own session.
            root?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.any { it.endsWith("| " + other.key) } == true
        }
        // Back returns to My feed, its bottom bar shown again.
        player.onBackPressed()
        settleUntil { player.findViewById<android.view.View>(R.id.bottomNavigationView).isShown }
    }

    @Test
    fun aSessionPushOpensTheSession() {
        signedInHome("push-session@example.com")
        val session = recordedCourtSession("push-session@example.com", "Evening final")
        val tapped = tapPush("""{"type":"report_scheduled_session_delayed_start_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your session has started","sessionId":$session}}""", "Your session has started")
        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        // The session push leads on from MainActivity to another started activity, which is read
        // here.
        val opened = nextStartedActivity()
        assertEquals(SessionInfoActivity::class.java.name, opened.component!!.className)
        // The session title travels as an extra under this key.
        assertEquals("Evening final", opened.getStringExtra("bundle_session_title_"))
    }

    @Test
    fun aPushWithNoTextShowsNothing() {
        // A title-only push: no body, no data.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification(null)))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Checked at once, with no settling first.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
