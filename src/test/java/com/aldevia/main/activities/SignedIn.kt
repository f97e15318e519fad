package com.aldevia.main.activities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.storeCredentials
import com.aldevia.main.utils.AldeViaUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import stubs.server.StubServer

/** The home screen of a user the launcher has signed in (registered as the join form does unless seeded, credentials stored, splash). */
fun signedInHome(email: String, setUp: (userId: Long) -> Unit = {}): MainActivity {
    val profile = JsonObject().apply {
        addProperty("FirstName", "Test"); addProperty("LastName", "Player")
        addProperty("BirthdayDate", StubServer.dsDate(631152000000L)); add("Sports", JsonArray().apply { add(1) })
        addProperty("IsMale", true); addProperty("IsLefty", false); addProperty("IsUsingTwoHands", false)
        addProperty("UserType", 1); addProperty("Measurments", 2); add("Address", JsonObject())
    }
    setUp((AppTestRunner.server.db.addUser(email, "Secret123", profile) ?: AppTestRunner.server.db.userByEmail(email)).id)
    // A fresh process: no profile kept in memory from before, the manifest's providers created (WorkManager).
    AldeViaUtils.setCurrentProfile(null)
    ApplicationProvider.getApplicationContext<Context>().contentResolver.acquireContentProviderClient("com.aldevia.main.androidx-startup")?.close()
    storeCredentials(email, "Secret123")
    Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val started = nextStartedActivity()
    check(started.component?.className == MainActivity::class.java.name) { "the splash opened ${started.component?.className}" }
    val home = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
    checkNotNull(home.findViewById<android.view.View>(R.id.bottomNavigationView)) { "the home opened without the user's token and went back to the splash" }
    settleUntil { AldeViaUtils.getCurrentProfile()?.email == email }
    return home
}

/** A user who has let the app use the location already: the intro asks nothing. */
fun locationGranted() = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    .grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
