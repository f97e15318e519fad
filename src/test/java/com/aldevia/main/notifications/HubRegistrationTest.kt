/*
 * Drives push-token registration. Each test signs a user in and plays the system's part by running
 * the registration service the app asked for. It then checks the stub server's hub registrations
 * and the token and registration id kept in shared preferences. The second test first stores an
 * old token and registration id and hands the FCM service a new token, so the registration that
 * follows must carry the new one.
 */
package com.aldevia.main.notifications

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.live.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.utils.notification.notificationFCM.FCMService
import com.aldevia.main.utils.notification.notificationFCM.RegistrationIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A user the launcher signs in gets this device's push token registered with the notification hub, tagged with the user's id. */
@RunWith(AppTestRunner::class)
class HubRegistrationTest {

    private val server = AppTestRunner.server

    @Test
    fun signingInRegistersThePushTokenWithTheHub() {
        signedInHome("hub-registration@example.com")
        val userId = server.userId("hub-registration@example.com").toString()
        runRegistrationService()

        // Waits for the update flag before reading the server's registrations.
        settleUntil { SharedPreferencesManager.getPerformUpdatedFcmToken() }
        // single: exactly one registration may carry this user's id among its tags, so none or two
        // fail the test.
        val registration = server.hubs.registrations.single { it.get("tags").asJsonArray.any { tag -> tag.asString == userId } }
        assertEquals("multisport", StubServer.str(registration, "hub"))
        assertEquals("local-push-token", StubServer.str(registration, "pnsHandle"))
        // The token and the registration id are kept apart.
        assertEquals(StubServer.str(registration, "id"), SharedPreferencesManager.getFCMRegistrationId())
        assertEquals("local-push-token", SharedPreferencesManager.getFCMToken())
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheHubAtTheNextStart() {
        // Registered before with a token that has since been replaced by "local-push-token".
        SharedPreferencesManager.setFCMRegistrationId("reg-old"); SharedPreferencesManager.setFCMToken("old-push-token"); SharedPreferencesManager.setPerformUpdatedFcmToken()
        // The replacement token reaches the app through the FCM service's onNewToken, before
        // anyone signs in.
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("local-push-token")
        signedInHome("hub-new-token@example.com")
        val userId = server.userId("hub-new-token@example.com").toString()
        runRegistrationService()
        // any, not single: other registrations may still be listed, and one carrying both the new
        // token and this user's id is enough.
        settleUntil { server.hubs.registrations.any { StubServer.str(it, "pnsHandle") == "local-push-token" && it.get("tags").asJsonArray.any { tag -> tag.asString == userId } } }
    }

    /** As the system does: the registration service the app started gets its start command. */
    private fun runRegistrationService() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // Polls the app's started services, skipping others, until the registration service's
        // intent shows up; that intent is kept in started for the start command.
        settleUntil { started = generateSequence { app.nextStartedService }.firstOrNull { it.component?.className == RegistrationIntentService::class.java.name }; started != null }
        // create and then startCommand(0, 1) run the service with that intent, with flags 0 and
        // start id 1.
        Robolectric.buildService(RegistrationIntentService::class.java, started).create().startCommand(0, 1)
    }
}
