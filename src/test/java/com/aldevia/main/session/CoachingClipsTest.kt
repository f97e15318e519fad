package com.aldevia.main.session

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aldevia.main.R
import com.aldevia.main.fragments.session.SessionHighlightsFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A session whose highlights were bought shows its coaching clip in the coaching tab, not among the clips. */
@RunWith(AppTestRunner::class)
class CoachingClipsTest {

    @Test
    fun theCoachingTabListsTheCoachingClip() {
        val email = "hr-coaching@example.com"
        val session = openFirstSession(homeFeed(email) { playedWithHighlights(email) }.second)
        val pager = session.findViewById<ViewPager>(R.id.vp_session_info)
        val tabs = session.findViewById<TabLayout>(R.id.appbar_tabLayout)
        // The coaching tab stays only once the session's clips say one of them is a coaching clip.
        settleUntil(30000) { pager.adapter!!.count >= 3 && tabs.tabCount >= 3 }
        val page = openPage(session, SessionHighlightsFragment::class.java)
        val clips = page.requireView().findViewById<RecyclerView>(R.id.rv_videos)
        settleUntil { (clips.adapter?.itemCount ?: 0) >= 1 }
        clips.measure(0, 0); clips.layout(0, 0, 1080, 1920)

        assertEquals(1, clips.adapter!!.itemCount)
        val title = clips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_video_title)
        // The row's binding writes its texts with the next frame.
        settleUntil(5000) { title.text.isNotEmpty() }
        assertEquals("Coach's review", title.text.toString())
    }

    /** A paid player plays on court 1 and buys its highlights while the court records; the court then stops. */
    private fun playedWithHighlights(email: String) {
        val db = AppTestRunner.server.db
        val user = db.userByEmail(email)
        AppTestRunner.server.setPaid(user.id, true)
        val token = db.issueToken(user)
        val started = send("POST", "api/mobile/schedules", token,
            """{"durationInSeconds":600,"activities":[{"liveCourtId":1,"name":"Lesson","saveToCloud":true}]}""")
        val schedule = JsonParser.parseString(started).asJsonArray[0].asJsonObject.getAsJsonObject("stuff")
        send("POST", "api/mobile/smartCourts/1/productTypes/HighLight/purchases", token, "{}")
        send("DELETE", "api/mobile/schedules/" + schedule["id"].asLong, token, null)
    }

    private fun send(method: String, path: String, token: String, body: String?): String {
        val request = HttpRequest.newBuilder(URI(AppTestRunner.server.baseUrl() + path))
            .header("Authorization", "Bearer $token").header("Content-Type", "application/json")
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody()).build()
        val answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        check(answer.statusCode() in 200..299) { "$method $path answered ${answer.statusCode()}" }
        return answer.body()
    }
}
