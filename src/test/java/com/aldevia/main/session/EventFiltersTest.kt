/*
 * Tests the session events tab's filters in two ways. The first test seeds Home and Away labels
 * and two tags through the tagging API, then opens the events page. It narrows the list with a
 * team chip, resets it, and picks a type in the filter dialog. The other two tests build an
 * EventsTagAdapter and EventsFilterFactory straight from tags parsed by GsonHelper.GDATE, with no
 * screen. One checks that a chosen team still holds after setData and updateFilter; the other lays
 * out the chip list and checks the chosen chip's mark. Helpers click rows by item name and read
 * event type names back.
 */
package com.aldevia.main.session

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ARecyclerViewAdapter
import com.aldevia.main.adapters.session.events.ASessionEventsAdapter
import com.aldevia.main.adapters.session.events.EventsTagAdapter
import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.fragments.session.SessionEventsFragment
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.TagEvent
import com.aldevia.main.models.session.event.filter.EventsFilterFactory
import com.aldevia.main.models.session.event.filter.TagEventsFilter
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.gson.GsonHelper
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The events tab's quick chips (teams) and its filter dialog (types) narrow the session's tags. */
@RunWith(AppTestRunner::class)
class EventFiltersTest {

    @Test
    fun chipsAndTheFilterDialogNarrowTheEvents() {
        val email = "he-filters@example.com"
        val session = openFirstSession(homeFeed(email) { teamTags(email, recordedCourtSession(email)) }.second)
        val page = openPage(session, SessionEventsFragment::class.java)
        val events = page.requireView().findViewById<RecyclerView>(R.id.lv_video_events)
        val chips = page.requireView().findViewById<RecyclerView>(R.id.rv_filters)
        // Two events are expected, the two tags teamTags sends. At least four chips are awaited
        // before any tap, but the exact chip set is not checked.
        settleUntil { events.adapter?.itemCount == 2 && (chips.adapter?.itemCount ?: 0) >= 4 }

        tap(chips, "Home")
        // Home keeps only the Winner, since teamTags gives the Home label to its type 18 tag.
        settleUntil { names(events) == listOf("Winner") }
        tap(chips, session.getString(R.string.btn_reset))
        settleUntil { events.adapter!!.itemCount == 2 }

        // The null item among the chips is the one whose click opens the filter dialog read next.
        tap(chips, null)
        val options = inDialog<RecyclerView>(R.id.rv_filters)
        tap(options, "Ace")
        // Saving goes through the dialog toolbar's menu: it uses the first Toolbar under the
        // dialog's root that has a save item.
        viewsOf(options.rootView, Toolbar::class.java).first { it.menu.findItem(R.id.save) != null }.menu.performIdentifierAction(R.id.save, 0)
        settleUntil { names(events) == listOf("Ace") }
    }

    /** New tags rebuild the filter (updateFilter): the team chips chosen before still hold, for the new tags too. */
    @Test
    fun chosenTeamsHoldWhenTheTagsChange() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Tag 1 is Home and tag 2 is Away.
        val adapter = EventsTagAdapter(context, emptyList(), tags(1 to 1, 2 to 2))
        val factory = EventsFilterFactory<TagEvent, TagEventsFilter<TagEvent>, EventsTagAdapter>(context, adapter)
        val chips = factory.quickFilterAdapter!!
        // Choosing Home through the chip's listener and then applying the helper's quick filter
        // leaves only tag 1 before the data changes.
        chips.invokeItemListener((0 until chips.itemCount).first { chips.getItem(it)?.name == "Home" })
        adapter.acceptFilter(factory.EventFilterHelper().acceptQuickFilter()!!)

        // Tag 3 is new and Home. For ids 1 and 3 to remain and 2 to stay hidden, updateFilter must
        // apply the earlier choice to it.
        adapter.setData(tags(1 to 1, 2 to 2, 3 to 1))
        factory.updateFilter()
        assertEquals(listOf(1L, 3L), (0 until adapter.itemCount).map { adapter.getItem(it).id })
    }

    /** A chosen team chip shows its selection mark. */
    @Test
    fun aChosenChipShowsItsMark() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = EventsTagAdapter(context, emptyList(), tags(1 to 1, 2 to 2))
        val chips = EventsFilterFactory<TagEvent, TagEventsFilter<TagEvent>, EventsTagAdapter>(context, adapter).quickFilterAdapter!!
        val home = (0 until chips.itemCount).first { chips.getItem(it)?.name == "Home" }
        chips.invokeItemListener(home)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = chips }
        // Laying out with fixed bounds creates the rows, so a view holder exists at the Home
        // position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(home)!!.itemView.findViewById<View>(R.id.v_chip_selected).visibility)
    }

    /** Tags as the tagging API answers them: id to team (1 Home, 2 Away). */
    private fun tags(vararg idTeam: Pair<Int, Int>): List<TagEvent> = GsonHelper.GDATE.fromJson(idTeam.joinToString(",", "[", "]") { (id, team) ->
        """{"Id":$id,"TagType":{"Id":18},"CreatorUser":{"Id":9},"ActionTeamLabel":{"Id":${team + 6},"Name":"${if (team == 1) "Home" else "Away"}","IdentityType":"$team"}}"""
    }, Array<TagEvent>::class.java).onEach { it.setSport(SportType.Tennis) }.toList()

    /** Clicks the row of [list] whose item is named [name] (null: the item that is null). */
    private fun tap(list: RecyclerView, name: String?) {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as ARecyclerViewAdapter<Any?, *>
        // With name null, the first condition holds for any item that is null or not an
        // ISimpleEnum. The second condition then narrows it to a null item, so tap(chips, null)
        // picks the null chip.
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? ISimpleEnum)?.name == name && (name != null || adapter.getItem(it) == null) }
        // Layout is repeated on each poll until the row at that position has a view holder, which
        // covers a list that is still rebinding.
        settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun names(events: RecyclerView): List<String> {
        val adapter = events.adapter as ASessionEventsAdapter<*, *, *, *>
        // Each item is cast to ISessionEvent, and the tests compare its type's name, such as
        // Winner or Ace.
        return (0 until adapter.itemCount).map { (adapter.getItem(it) as ISessionEvent).type.name }
    }

    /** The session's Home and Away team labels, then a Winner tagged for Home and an Ace for Away, as the tagging screens send them. */
    private fun teamTags(email: String, sessionId: Long) {
        val db = AppTestRunner.server.db
        val user = db.userByEmail(email)
        val token = db.issueToken(user)
        // The loop below takes index 0 as Home and index 1 as Away, the order the labels were sent
        // in.
        val labels = JsonParser.parseString(send("POST", "api/tagging/labels/team/add", token,
            """{"sessionId":$sessionId,"sport":1,"labels":[{"Name":"Home","IdentityType":"1"},{"Name":"Away","IdentityType":"2"}]}""")).asJsonArray
        // Type 18 goes with Home and type 19 with Away. Start and end come from the type, 18000
        // and 19000 ms, so the two tags sit at different moments.
        for ((type, label) in listOf(18 to labels[0], 19 to labels[1])) {
            send("PATCH", "api/tagging/tags/add-or-update", token, """{"sport":1,"tags":[{"SessionId":$sessionId,"CreatorUserId":${user.id},""" +
                """"TagType":$type,"StartTimeMilSec":${type * 1000},"EndTimeMilSec":${type * 1000},"ActionTeamLabelId":${label.asJsonObject["Id"]},"sourceType":2003}]}""")
        }
    }

    private fun send(method: String, path: String, token: String, body: String): String {
        // Every call carries the user's bearer token and a JSON body.
        val request = HttpRequest.newBuilder(URI(AppTestRunner.server.baseUrl() + path)).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        // Any status outside 200 to 299 fails the test with the method, path and code, for example
        // "PATCH api/tagging/tags/add-or-update answered 400".
        check(answer.statusCode() in 200..299) { "$method $path answered ${answer.statusCode()}" }
        // The body is returned as a string for the caller to parse.
        return answer.body()
    }
}
