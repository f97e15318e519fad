/*
 * Exercises the RestClient from the app's Kodein container against the server. The routes echo the
 * request line, selected headers and body back as JSON; others fail with a 400 message or a 500
 * HTML page. The tests cover URL building from path, query and api-version parameters. They check
 * that the bearer token goes only with token calls and that bodies are sent as JSON. They also
 * check that server errors and an unreachable host come back as Response values.
 */
package com.aldevia.common.networking

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.app.AppConfig
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.ktor.KtorRestClient
import com.aldevia.common.repositories.BaseEndpoints
import com.aldevia.common.repositories.TokenRepository
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.main.AldeViaApp
import com.aldevia.main.testing.AppTestRunner
import com.google.gson.JsonObject
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import stubs.server.StubServer
import java.net.ServerSocket

/** The REST client the app's container builds, as the API repositories call it, against the stand-in server. */
@RunWith(AppTestRunner::class)
class RestClientTest {

    private val server = AppTestRunner.server
    /**
     * Both are getters, so each use resolves from the current application's container instead of
     * one captured when the test object was created.
     */
    private val di get() = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
    private val rest get() = di.instance<RestClient>()

    @Before
    fun routes() {
        // What the server received, told back: method, path with query, the headers that matter, body.
        server.route("*", "hc3/echo/{rest*}") { r ->
            StubServer.obj("line", r.method + " " + r.path + "?" + r.rawQuery, "auth", r.header("Authorization"),
                "app", r.header("x-ps-client-app-version"), "usta", r.header("usta-id"), "type", r.header("Content-Type"), "body", r.text())
        }
        // Expected to surface as Response.Error carrying this same message.
        server.route("GET", "hc3/fail/bad") { throw StubServer.Fail(400, "No such court") }
        server.route("GET", "hc3/fail/broken") { StubServer.Res(500, StubServer.Raw("<html>down</html>", "text/html")) }
    }

    /**
     * Casts to Success, so an error response fails the test with a ClassCastException; data is the
     * echoed JSON text.
     */
    private fun echo(response: Response<String>): JsonObject =
        StubServer.json((response as Response.Success).data).asJsonObject

    /**
     * Gives null both when the key is absent and when it holds JSON null, as for a header that was
     * not sent.
     */
    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun theUrlIsTheBaseThePathTheParametersAndTheVersion() = runBlocking {
        val endpoints = object : BaseEndpoints() {}
        val plain = echo(rest.get(endpoints.addPath("hc3/echo/{courtId}", "courtId", "7"), queryParameters = mapOf("take" to 10)))
        // The given parameters come first, then api-version; here 2.1 is what rest.get adds when
        // no version is passed.
        assertEquals("GET /hc3/echo/7?take=10&api-version=2.1", plain.str("line"))
        // Lists go onto the path one key per value, as the virtual-machines call asks by court and by state.
        val listed = with(endpoints) { "hc3/echo/vms".addParameters("p.liveCourtIds", listOf(5, 6)).addParameters("p.stateIds", listOf(1, 2)) }
        assertEquals("GET /hc3/echo/vms?p.liveCourtIds=5&p.liveCourtIds=6&p.stateIds=1&p.stateIds=2&api-version=2.2",
            echo(rest.get(listed, Versions.VERSION_API_2_2)).str("line"))
        val pairs = echo(rest.getWithMultiParameters("hc3/echo/clips", Versions.VERSION_API_1, listOf("s" to "1", "s" to "2")))
        assertEquals("GET /hc3/echo/clips?s=1&s=2&api-version=1", pairs.str("line"))
        // The orchestrator's call by id is joined to the same base.
        assertTrue(di.instance<VirtualMachinesRepository>().loadVirtualMachinesByIds(listOf(7)) is Response.Success)
    }

    @Test
    fun theTokenGoesOnlyWithTokenCallsAndTheBodyAsJson() = runBlocking {
        val anonymous = echo(rest.get("hc3/echo/open"))
        assertNull(anonymous.str("auth"))
        // A player joins a session with a PATCH whose body is JSON.
        val sent = echo(rest.patch("hc3/echo/schedules/9", body = mapOf("playerId" to 3), withToken = true))
        assertEquals("Bearer " + di.instance<TokenRepository>().token, sent.str("auth"))
        assertEquals(di.instance<AppConfig>().versionName, sent.str("app"))
        assertTrue(sent.str("type")!!.startsWith("application/json"))
        assertEquals("""{"playerId":3}""", sent.str("body"))
        assertEquals("12", echo(rest.post("hc3/echo/connect", header = mapOf("usta-id" to "12"), withToken = true)).str("usta"))
    }

    @Test
    fun failuresBecomeResponsesNotExceptions() = runBlocking {
        assertEquals(Response.Error("No such court"), rest.get("hc3/fail/bad"))
        assertTrue(rest.get("hc3/fail/broken") is Response.UndefinedError)
        // Binding port 0 picks a free port, and use closes the socket at once, leaving a local
        // port that refuses connections.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val config = di.instance<AppConfig>()
        // Delegates all of AppConfig to the real config except the base URL, so only the host
        // differs from the container's client.
        val nowhere = object : AppConfig by config {
            override val globalCommUrl = "http://127.0.0.1:$closedPort/"
        }
        val offline = KtorRestClient(di.instance<HttpClient>(), di.instance(), nowhere)
        assertTrue(offline.get("api/identity/me") is Response.IOError)
    }
}
