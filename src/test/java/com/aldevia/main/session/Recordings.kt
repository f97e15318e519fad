package com.aldevia.main.session

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonParser
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.fragments.session.SessionEventsFragment
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A court session the user played on [court] (court 1 of the seeded club unless told), saved to the cloud and stopped: the court's
 * cameras leave one recorded video each ([type]: the session type the user chose, a practice unless told). Goes
 * through the court's own start/stop paths; returns the session id.
 */
fun recordedCourtSession(email: String, name: String = "Morning match", type: Int = 9, court: Long = 1): Long {
    val db = AppTestRunner.server.db
    val token = db.issueToken(db.userByEmail(email))
    val body = """{"durationInSeconds":600,"activities":[{"liveCourtId":$court,"name":"$name","type":$type,"saveToCloud":true}]}"""
    val started = JsonParser.parseString(call("POST", "api/mobile/schedules", token, body)).asJsonArray[0].asJsonObject
    val schedule = started.getAsJsonObject("stuff")
    call("DELETE", "api/mobile/schedules/" + schedule["id"].asLong, token, null)
    return schedule.getAsJsonObject("session")["id"].asLong
}

private fun call(method: String, path: String, token: String, body: String?): String {
    val c = URL(AppTestRunner.server.baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer $token")
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    check(c.responseCode in 200..299) { "$method $path answered ${c.responseCode}" }
    return c.inputStream.bufferedReader().readText()
}

/** A clip the user's upload left on the session (what the upload chain reports to the data service); its id. */
fun uploadedClip(email: String, sessionId: Long): Long {
    val db = AppTestRunner.server.db
    val user = db.userByEmail(email)
    val url = "%22" + AppTestRunner.server.baseUrl() + "media/uploads/$sessionId.mp4%22"
    val answer = call("GET", "AldeViaData/AldeViaDataService/Mobile/UpdateNewVideoUploadedByUser?VideoURL=$url" +
        "&SessionId=$sessionId&UploaderUserId=${user.id}&UploadUTCDateTime=%222026-01-01T10:00:00%22", db.issueToken(user), null)
    return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("d")["ID"].asLong
}

/** An event the user tagged on the session at 1-3 s (a native tag type: a winner), saved the way the tagging screens save it; its id. */
fun taggedEvent(email: String, sessionId: Long): Long = taggedEvent(email, sessionId, 18)

/** An event of the native tag [type] the user tagged on the session at 1-3 s, saved the way the tagging screens save it; its id. */
fun taggedEvent(email: String, sessionId: Long, type: Int): Long {
    val db = AppTestRunner.server.db
    val user = db.userByEmail(email)
    val body = """{"sport":1,"tags":[{"SessionId":$sessionId,"StartTimeMilSec":1000,"EndTimeMilSec":3000,"ActionGroupId":$type,"CreatorUserId":${user.id},"TagType":{"Id":$type,"TypeName":"Point","DisplayName":"Point"}}]}"""
    val request = java.net.http.HttpRequest.newBuilder(java.net.URI(AppTestRunner.server.baseUrl() + "api/tagging/tags/add-or-update"))
        .header("Authorization", "Bearer " + db.issueToken(user)).header("Content-Type", "application/json")
        .method("PATCH", java.net.http.HttpRequest.BodyPublishers.ofString(body)).build()
    val answer = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).body()
    return JsonParser.parseString(answer).asJsonArray[0].asJsonObject["Id"].asLong
}

/** A user signed in from the launcher ([setUp] first records what they played): the home feed once it lists [count] cards. */
fun homeFeed(email: String, count: Int = 1, setUp: () -> Unit = {}): Pair<MainActivity, RecyclerView> {
    val main = signedInHome(email) {
        // Frames come with the clock (settleUntil), as on the phone: the feed's looping loader never ends an idle.
        ShadowChoreographer.setPaused(true)
        setUp()
    }
    var list: RecyclerView? = null
    settleUntil(90000) {
        list = main.findViewById(R.id.rv_home_sessions)
        (list?.adapter?.itemCount ?: 0) >= count
    }
    list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
    return main to list!!
}

/** The feed's first card opens its session: the session screen once its tabs are there. */
fun openFirstSession(list: RecyclerView): SessionInfoActivity {
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val session = startNext(SessionInfoActivity::class.java)
    settleUntil(60000) { session.findViewById<TabLayout>(R.id.appbar_tabLayout).tabCount >= 2 }
    return session
}

/**
 * The session screen's page of [type], its tab selected, once its view is there. The screen may rebuild its pages
 * (a tab that goes once the session's clips are known): the page is the one of that type the screen then shows.
 */
fun <T : Fragment> openPage(session: SessionInfoActivity, type: Class<T>): T {
    val pager = session.findViewById<ViewPager>(R.id.vp_session_info)
    val tabs = session.findViewById<TabLayout>(R.id.appbar_tabLayout)
    var index = -1
    settleUntil(60000) { index = (0 until tabs.tabCount).firstOrNull { type.isInstance(pager.adapter!!.instantiateItem(pager, it)) } ?: -1; index >= 0 }
    tabs.getTabAt(index)!!.select()
    var page: T? = null
    settleUntil { page = session.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view != null }; page != null }
    return page!!
}

/** Picks [itemId] in the popup menu the app just showed (the newest window holding a list of menu items). */
fun choose(itemId: Int) {
    var found: ListView? = null
    settleUntil { found = WindowManagerGlobal.getInstance().windowViews.asReversed().firstNotNullOfOrNull { listIn(it) }; found != null }
    val list = found!!
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? MenuItem)?.itemId == itemId }
    list.performItemClick(null, position, list.adapter.getItemId(position))
}

/** The views of [type] under [root], depth first. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> =
    listOfNotNull(root.takeIf { type.isInstance(it) }?.let(type::cast)) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

private fun listIn(view: View): ListView? = when (view) {
    is ListView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
    else -> null
}

/** A view of the dialog the app just showed. */
fun <T : View> inDialog(id: Int): T {
    settleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id) != null }
    return ShadowDialog.getLatestDialog().findViewById(id)
}

/** Starts the activity the app just asked for, as the system would. */
fun <T : Activity> startNext(type: Class<T>, intent: Intent = nextStartedActivity()): T {
    check(intent.component?.className == type.name) { "the app started ${intent.component?.className}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** [email]'s recorded court session opened from the feed on its Events page, the tag panel open: its id, screen and page. */
fun tagPanel(email: String, name: String = "Morning match"): Triple<Long, SessionInfoActivity, SessionEventsFragment> {
    var sessionId = 0L
    val session = openFirstSession(homeFeed(email) { sessionId = recordedCourtSession(email, name) }.second)
    val page = openPage(session, SessionEventsFragment::class.java)
    settleUntil { page.view?.findViewById<View>(R.id.btn_tag_event)?.let { it.isShown && it.isEnabled } == true }
    page.requireView().findViewById<View>(R.id.btn_tag_event).performClick()
    return Triple(sessionId, session, page)
}
