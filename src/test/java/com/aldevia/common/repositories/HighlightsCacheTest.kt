/*
 * Checks the highlights repository's caching of the selected session's clips, and the highlights
 * paging source. session inserts a session linked to the given user into the server database and
 * wraps its id in a SessionMiniDump. loaded labels each load as "cache" (a Success whose data is
 * "Already loaded") or "server", followed by the session id the repository replays. The tests show
 * that the cache survives reselecting an equal session and is cleared by another, and that a
 * larger first page plus an append repeat no session.
 */
package com.aldevia.common.repositories

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.api.dto.highlight.HighlightsPagingSource
import com.aldevia.common.repositories.highlights.HighlightsRepository
import com.aldevia.main.AldeViaApp
import com.aldevia.main.highlights.playedWithHighlights
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.utils.SharedPreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import stubs.server.StubServer.arr
import stubs.server.StubServer.obj

/** The highlights repository keeps the chosen session's clips and asks the server again only for another session; its pages follow on. */
@RunWith(AppTestRunner::class)
class HighlightsCacheTest {

    private val server = AppTestRunner.server

    private fun session(userId: Long): SessionMiniDump {
        // Stores the row under key "id" and reads back its id; the users array ties the session to
        // the signed-in user.
        val id = server.db.put("sessions", "id", obj("users", arr(listOf(obj("id", userId))))).get("id").asLong
        return SessionMiniDump(id, null, null, null, null, "Session $id", null, null, null, null, null, null)
    }

    /** What the repository holds for the chosen session, and from which answer. */
    private fun loaded(response: Response<*>, repository: HighlightsRepository) = runBlocking {
        // firstOrNull gives null when nothing has been replayed yet, which shows in the label as
        // "null".
        val cached = repository.getSelectedSessionHighlightsFlow().replayCache.firstOrNull()?.dumpInfo?.sessionId
        (if (response is Response.Success && response.data == "Already loaded") "cache " else "server ") + cached
    }

    @Test
    fun aSessionsClipsAreFetchedOnceUntilAnotherSessionIsChosen() = runBlocking {
        val user = server.db.user(registeredUser("hc3-cache@example.com"))
        // As a sign-in leaves it: the user's token stored on the phone.
        SharedPreferencesManager.setUserToken(server.db.issueToken(user))
        val highlights = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct.instance<HighlightsRepository>()
        val first = session(user.id)
        val second = session(user.id)

        highlights.saveSelectedSession(first)
        assertEquals("server ${first.sessionId}", loaded(highlights.loadSelectedSessionHighlights(), highlights))
        assertEquals("cache ${first.sessionId}", loaded(highlights.loadSelectedSessionHighlights(), highlights))
        // Choosing the same session again keeps its clips.
        highlights.saveSelectedSession(first.copy())
        // first.copy() is a new but equal instance, so the cache is not tied to the object
        // reference.
        assertEquals("cache ${first.sessionId}", loaded(highlights.loadSelectedSessionHighlights(), highlights))

        highlights.saveSelectedSession(second)
        // Choosing another session clears the held highlights at once, before any reload.
        assertNull(highlights.getSelectedSessionHighlightsFlow().replayCache.first())
        assertEquals("server ${second.sessionId}", loaded(highlights.loadSelectedSessionHighlights(), highlights))
    }

    @Test
    fun aPageAfterALargerFirstLoadRepeatsNoSession() = runBlocking {
        val user = server.db.user(registeredUser("hc3-pages@example.com"))
        SharedPreferencesManager.setUserToken(server.db.issueToken(user))
        repeat(3) { playedWithHighlights("Rally $it", user.id) }
        val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
        val source = HighlightsPagingSource(di.instance(), di.instance())
        // As a pager loads by default: a first load larger than the pages after it.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(3, (first.data + next.data).map { it.sessionId }.toSet().size)
    }
}
