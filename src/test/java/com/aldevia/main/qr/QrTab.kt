package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.mobilelogin.qrlogin.QrLoginFragment
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A signed-in user on the QR tab; [enterCode] types a court's manual code and connects. */
@RunWith(AppTestRunner::class)
abstract class QrTab {

    /** Frames come as the clock moves on, as on a phone, so a court's endless blinking lets the looper rest between steps. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** Every court is free for this test and again for the next, whatever this one or another test class (the broadcast center's) left running. */
    @Before @After
    fun freeTheCourts() = server.db.find("schedules") { !it.has("__stopped") }.forEach { it.addProperty("__stopped", true) }

    private val services = mutableMapOf<String, ServiceController<*>>()

    /** Creates the services the app asked for (one instance each), as the system would; their commands are not run. */
    protected fun createRequestedServices() {
        val app = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        generateSequence { app.nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(intent.component!!.className) {
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<android.app.Service>, intent).create()
            }
        }
    }

    /** The process ends: its services stop (a running hub connection would reach the next test's app). */
    @After
    fun stopServices() = services.values.forEach { it.destroy() }

    protected fun openQrTab(email: String) = openTab(email, R.id.btn_enter_code_manual)

    /** A coach of [facility] on the QR tab, which lists the coach's facilities once the home has loaded them. */
    protected fun openCoachTab(email: String, facility: Long): MainActivity = openTab(email, R.id.rv_facilities, {
        settleUntil { AldeViaUtils.getCoachFacilities().any { it.getID() == facility } }
    }) { server.setCoach(it, facility) }

    /** The QR tab, once the view [shown] is on screen (a club manager's lands in the broadcast center, a coach's on the facilities). */
    protected fun openTab(email: String, shown: Int, loaded: () -> Unit = {}, setUp: (userId: Long) -> Unit = {}): MainActivity {
        val home = signedInHome(email, setUp)
        loaded()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.qrEntranceScanFragment
        settleUntil { home.findViewById<View>(shown)?.isShown == true }
        return home
    }

    protected fun MainActivity.at() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun MainActivity.courts(): RecyclerView? = findViewById(R.id.rv_smart_courts)

    protected fun MainActivity.courtCount() = courts()?.adapter?.itemCount ?: 0

    /** The court card at [position] of the courts list on screen, once it is laid out. */
    protected fun MainActivity.court(position: Int): View? = courts()?.findViewHolderForAdapterPosition(position)?.itemView

    /** The court card at [position], scrolled into sight. */
    protected fun MainActivity.showCourt(position: Int): View {
        courts()!!.scrollToPosition(position)
        settleUntil { court(position) != null }
        return court(position)!!
    }

    /** The screen the app shows now (not one it is leaving). */
    private fun MainActivity.screen() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /** The view [id] of the screen the app shows now. */
    protected fun <T : View> MainActivity.onScreen(id: Int): T? = screen()?.view?.findViewById(id)

    /** The court's own screen, once it shows the user's running session (its action ends it). */
    protected fun MainActivity.awaitRunningCourt() = settleUntil {
        screen() is QrLoginFragment && onScreen<TextView>(R.id.tv_court_session_action)?.text?.toString() == getString(R.string.sclogin_session_action_end)
    }

    /** The session settings, once they show the court(s) and allow a start. */
    protected fun MainActivity.awaitSettings() = settleUntil {
        at() == R.id.qrLoginSettingsFragment && onScreen<TextView>(R.id.tv_settings_court_name)?.text?.isNotEmpty() == true
            && onScreen<View>(R.id.btn_save_and_start)?.isEnabled == true
    }

    /** From the QR tab, the session settings of Harbour's court [court] (1 or 2), opened from its card's action. */
    protected fun MainActivity.openSettings(court: Int) {
        enterCode("MANUALCODE0$court")
        showCourt(court - 1).findViewById<View>(R.id.tv_court_session_action).performClick()
        awaitSettings()
    }

    /** From the QR tab, the court's own screen (reached from its card) of [email]'s session on Harbour's court [court], started elsewhere; its schedule. */
    protected fun MainActivity.openRunningCourt(email: String, court: Int): com.google.gson.JsonObject {
        val schedule = server.playing(email, court.toLong())
        enterCode("MANUALCODE0$court")
        showCourt(court - 1).performClick()
        awaitRunningCourt()
        return schedule
    }

    /** Ends the user's session on [courtId] from the card at [position], once the card offers it. */
    protected fun MainActivity.endOnCard(position: Int, courtId: Long) {
        val end = getString(R.string.sclogin_session_action_end)
        settleUntil { court(position)?.findViewById<TextView>(R.id.tv_court_session_action)?.text?.toString() == end }
        court(position)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        confirmStop(courtId)
    }

    /** Confirms the stop dialog; the sessions on [courts] then end on the server. */
    protected fun confirmStop(vararg courts: Long) {
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_stop_ok) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop_ok).performClick()
        settleUntil { courts.all { server.running(it) == null } }
    }

    /** The smart courts screen of the facility whose court has [code], with its courts listed. */
    protected fun MainActivity.enterCode(code: String) {
        findViewById<View>(R.id.btn_enter_code_manual).performClick()
        settleUntil { findViewById<View>(R.id.et_qr)?.isShown == true }
        findViewById<EditText>(R.id.et_qr).setText(code)
        findViewById<View>(R.id.btn_sclogin_connect).performClick()
        settleUntil { at() == R.id.smartCourtsFragment && court(0) != null }
    }
}

/** The schedule running on [court] now, if any. */
fun stubs.server.StubServer.running(court: Long) =
    db.find("schedules") { it["hostedLiveCourtId"].asLong == court && !it.has("__stopped") }.firstOrNull()

/**
 * A session [email] started on [court] two minutes ago from another phone (as the court's start does); its schedule. What an
 * earlier test's app left running there (a start still on its way when that test ended, as on a busy machine) has ended first.
 */
fun stubs.server.StubServer.playing(email: String, court: Long): com.google.gson.JsonObject {
    while (true) running(court)?.addProperty("__stopped", true) ?: break
    val c = java.net.URL(baseUrl() + "api/mobile/schedules").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Authorization", "Bearer " + db.issueToken(db.userByEmail(email)))
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("""{"durationInSeconds":3600,"activities":[{"liveCourtId":$court,"name":"Match"}]}""".toByteArray()) }
    val started = com.google.gson.JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonArray[0].asJsonObject
    check(started["ok"].asBoolean) { "the court refused the start: ${started["error"]}" }
    return db.get("schedules", started["stuff"].asJsonObject["id"].asLong)!!.apply { addProperty("__start", this["__start"].asLong - 120_000) }
}

/** On the user's integrations (More → integrations), the row of the integration named [name] (a string id). */
fun MainActivity.integration(name: Int): View {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moreFragment
    settleUntil { findViewById<View>(R.id.constraint_integr)?.hasOnClickListeners() == true }
    findViewById<View>(R.id.constraint_integr).performClick()
    return listed(R.id.rv_integrations_list, getString(name))
}

/** Back (as the system back does) on the integrations, the row of the integration named [name] says it is active. */
fun MainActivity.awaitActive(name: Int) {
    settleUntil { findViewById<View>(R.id.rv_integrations_list)?.isShown == true || false.also { onBackPressedDispatcher.onBackPressed() } }
    settleUntil { listed(R.id.rv_integrations_list, getString(name)).findViewById<TextView>(R.id.tv_connect_state).text.toString() == "ACTIVE" }
}

/** The row of the list [list] that shows [text], once it is laid out. */
fun MainActivity.listed(list: Int, text: String): View {
    var row: View? = null
    settleUntil {
        val rv = findViewById<RecyclerView>(list)
        row = rv?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> child.withText(text) != null } }
        if (row == null) rv?.scrollBy(0, rv.height / 2) // a user scrolls down to a row below the list's end
        row != null
    }
    return row!!
}

/** The next activity of class [activity] the app started, passing over others (the QR tab first asks for notifications). */
fun startedActivity(activity: Class<*>): android.content.Intent {
    var started = com.aldevia.main.testing.nextStartedActivity()
    while (started.component?.className != activity.name) started = com.aldevia.main.testing.nextStartedActivity()
    return started
}

/** The view under this one that shows [text], if any. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
