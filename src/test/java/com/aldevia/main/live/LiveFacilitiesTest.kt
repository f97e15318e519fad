package com.aldevia.main.live

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.SplashScreenActivity
import com.aldevia.main.activities.live.LiveFacilityDetailsActivity
import com.aldevia.main.adapters.base.decor.DecorationBuilder
import androidx.test.platform.app.InstrumentationRegistry
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.StartedHubService
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.storeCredentials
import com.aldevia.main.testing.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.google.gson.JsonObject
import stubs.server.StubServer

/** The home screen of a signed-in user, reached from the launcher. */
fun signedInHome(email: String): MainActivity {
    // An adult, as sign-up leaves one (the home feed checks the birth date for parental approval).
    val profile = JsonObject().apply { addProperty("FirstName", "Live"); addProperty("LastName", "Viewer"); addProperty("BirthdayDate", StubServer.dsDate(631152000000L)) }
    AppTestRunner.server.db.addUser(email, "Secret123", profile)
    storeCredentials(email, "Secret123")
    Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    return Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity()).setup().get()
}

/**
 * A club manager of "Harbour Tennis Club" streams "Center court final" from court 1 for subscribers only (access level 1;
 * 0: free to all), as the broadcast center starts it; the returned call takes it off air (the court is free for the next test).
 */
fun premiumOnAir(accessLevel: Int = 1): () -> Unit {
    val server = AppTestRunner.server
    val manager = server.db.userByEmail("stream-manager@example.com")
        ?: server.db.addUser("stream-manager@example.com", "Secret123", JsonObject()).also { server.setClubManager(it.id, 1000) }
    fun call(method: String, path: String, body: String?) = (java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = method
        setRequestProperty("Authorization", "Bearer " + server.db.issueToken(manager))
        if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
        inputStream.reader().readText()
    }
    val started = call("POST", "api/broadcast-center/schedules/batch",
        """{"durationSec":3600,"sessions":[{"stationId":201,"sessionName":"Center court final","livestreamAccessLevel":$accessLevel}]}""")
    val id = com.google.gson.JsonParser.parseString(started).asJsonObject["contentObject"].asJsonObject["succeededSchedules"].asJsonArray[0].asJsonObject["id"]
    return { call("DELETE", "api/broadcast-center/schedules/$id", null) }
}

/** The facility row of the Live grid that shows [name] (favourites sort first, so rows move). */
fun rowNamed(grid: RecyclerView, name: String): View =
    (0 until grid.childCount).map { grid.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_facility_name).text.toString() == name }

/** The Live tab of [home], once its grid lists both streaming facilities. */
fun liveGrid(home: MainActivity): RecyclerView {
    home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
    var grid: RecyclerView? = null
    settleUntil { grid = home.findViewById(R.id.lv_live_facilities); (grid?.childCount ?: 0) == 2 }
    return grid!!
}

/** The Live tab lists the facilities that stream; a tap opens the facility's page. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveFacilitiesTest {

    @Test
    fun theLiveTabListsFacilitiesAndOpensOne() {
        tap(rowNamed(liveGrid(signedInHome("live-list@example.com")), "Harbour Tennis Club"))
        val page = nextStartedActivity()
        assertEquals(LiveFacilityDetailsActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("bundle_facility_live_")!!.contains("Harbour Tennis Club"))
    }

    private val hub = StartedHubService()

    @After
    fun stopHub() { hub.stop() }

    /** Back from the background, the Live tab still hears a broadcast start: its facility's stream count changes. */
    @Test
    fun theGridHearsABroadcastAfterTheAppComesBack() {
        val home = signedInHome("live-back@example.com")
        val grid = liveGrid(home)
        val streams = { rowNamed(grid, "Harbour Tennis Club").findViewById<TextView>(R.id.tv_amount_of_courts).text.toString() }
        val before = streams()
        // The app goes to the background and comes back, as the system pauses and resumes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
        ReflectionHelpers.callInstanceMethod<Any>(home, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        settleUntil { hub.run(); AppTestRunner.server.hubs.connected("BroadcastsHub") > 0 }
        val offAir = premiumOnAir()
        try {
            settleUntil { hub.run(); streams() != before }
        } finally {
            offAir()
        }
    }

    /** The label over the grid names the sport shown (all at first) and opens the sport filter. */
    @Test
    fun theSportLabelOpensTheSportFilter() {
        // The label shows only when the facilities play more than one sport: tennis and padel here.
        val home = signedInHome("live-sports@example.com")
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
        settleUntil { home.findViewById<View>(R.id.v_all_sports_label)?.isShown == true }
        assertEquals(home.getString(R.string.all_sport), home.findViewById<TextView>(R.id.v_all_sports_dropdown).text.toString())
        tap(home.findViewById(R.id.v_all_sports_dropdown))
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_toolbar_title)?.text?.toString() == home.getString(R.string.live_sport_dialog) }
    }

    /** The first item's spacing (the facility page's related list) is space before it along a list, here a vertical one. */
    @Test
    fun theFirstItemSpacingLeadsAVerticalList() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DecorationBuilder.with(context).firstItemSpacing(R.dimen.live_related_first_spacing).prepare())
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            measure(0, 0); layout(0, 0, 400, 800)
        }
        val first = list.getChildAt(0)
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.live_related_first_spacing), list.layoutManager!!.getTopDecorationHeight(first))
        assertEquals(0, list.layoutManager!!.getLeftDecorationWidth(first))
    }
}
