package com.aldevia.main.web

import com.aldevia.main.interfaces.ILoader
import com.aldevia.main.models.json.response.CountryItemResponse
import com.aldevia.main.models.json.response.CountryResponse
import com.aldevia.main.models.json.response.MainUserInfo
import com.aldevia.main.models.json.response.UserToken
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The request layer against the stand-in server: values in URLs, the answers' shapes, errors, the user token. */
@RunWith(AppTestRunner::class)
class RequestLayerTest {

    /** What a screen shows while it waits. */
    private val loader = object : ILoader {
        override fun showLoader() {}
        override fun hideLoader() {}
        override fun isLoading() = false
    }

    private class Heard<T> : RequestListener<T>() {
        var done = false
        var value: T? = null
        var failure: String? = null
        override fun onSuccess(data: T) { value = data; done = true }
        override fun onFailure(message: String?): Boolean { failure = message; done = true; return true }
        override fun onInvalidResponse(): Boolean { done = true; return true }
    }

    private fun <T> heard(call: (RequestListener<T>) -> Unit) = Heard<T>().also { call(it); settleUntil { it.done } }

    @Test
    fun dataServiceValuesTravelAsJsonAndTheWrappedNumberDecides() {
        val id = registeredUser("web-pass@example.com")
        val tricky = "n&w pa?ss=\"1\" ü+%"
        val changed = heard<String> { RequestPerformer.changePassword("web-pass@example.com", tricky, "Secret123", loader, it) }
        assertEquals(tricky, changed.value)
        assertEquals(tricky, server.db.user(id).password)
        // The old password no longer matches: the service answers {"d":1}, which the caller turns into a failure.
        val refused = heard<String> { RequestPerformer.changePassword("web-pass@example.com", "Other123", "Secret123", loader, it) }
        assertEquals("1", refused.failure)
        assertEquals(tricky, server.db.user(id).password)
    }

    @Test
    fun answersAreUnwrappedIntoTheListenersType() {
        val id = registeredUser("web-shapes@example.com")
        SharedPreferencesManager.setUserString("shared_aldevia_id_", id.toString())
        // an object inside "d"
        assertTrue(heard<MainUserInfo> { RequestPerformer.getMainUserInfo(loader, it) }.value!!.isActivatedByParent)
        // an array inside "d", and a bare array of the comm API: both reach the listener as lists
        assertEquals(listOf("Testland"), heard<List<CountryResponse.Country>> { RequestPerformer.getCountries(false, null, loader, it) }.value!!.map { it.name })
        assertEquals(listOf("Testland"), heard<List<CountryItemResponse>> { RequestPerformer.getCountriesList(loader, it) }.value!!.map { it.name })
    }

    @Test
    fun failuresReachTheListenerAsTheServerAnswered() {
        registeredUser("web-error@example.com")
        val wrong = heard<UserToken> { RequestPerformer.getUserToken("web-error@example.com", "Wrong123", loader, it) }
        assertEquals("The user name or password is incorrect.", wrong.failure)

        val url = AldeViaApi.getUrl_apiV2() + "api/no-such-list"
        val unexpected = heard<List<Long>> { Requestor.RequestBuilder<List<Long>>(Array<Long>::class.java).create(url).showLoader(loader).callback(it).buildAndRun() }
        assertEquals("", unexpected.failure)
        val expected = heard<List<Long>> { Requestor.RequestBuilder<List<Long>>(Array<Long>::class.java).create(url).support404().showLoader(loader).callback(it).buildAndRun() }
        assertNull(expected.failure)
        assertNull(expected.value)
    }

    @Test
    fun anAnswerOfAnotherShapeReachesTheListenerAsNoValue() {
        // A list where the caller expects an object, the literal null, no body; the same call can then be made again.
        server.route("GET", "api/null-answer") { StubServer.Raw("null", "application/json") }
        server.route("GET", "api/empty-answer") { null }
        for (url in listOf(AldeViaApi.getCountries(), AldeViaApi.getUrl_apiV2() + "api/null-answer", AldeViaApi.getUrl_apiV2() + "api/empty-answer")) {
            val call = { l: RequestListener<UserToken> -> Requestor.RequestBuilder<UserToken>(UserToken::class.java).create(url).showLoader(loader).callback(l).buildAndRun() }
            assertNull(heard(call).value)
            assertNull(heard(call).value)
        }
    }

    @Test
    fun aGroupEndsAfterCancelAllAndWhenItsCallJoinsOneInFlight() {
        val url = AldeViaApi.getCountries()
        var ended = 0
        Requestor.RequestBuilder<Any>().create(url).setGroup("g40").buildAndRun()
        Requestor.RequestBuilder.cancelAll()
        Requestor.RequestBuilder.observeGroup("g40") { ended++ }
        heard<Any> { Requestor.RequestBuilder<Any>().create(url).setGroup("g40").callback(it).buildAndRun() }
        assertEquals(1, ended)
        // The same call in a group that has no list yet is answered with the ungrouped one.
        heard<Any> { Requestor.RequestBuilder<Any>().create(url).buildAndRun(); Requestor.RequestBuilder<Any>().create(url).setGroup("g41").callback(it).buildAndRun() }
    }

    @Test
    fun tokenedCallsPassOnlyWithTheTokenTheServerGave() {
        registeredUser("web-token@example.com")
        // Logged out: no token at all.
        SharedPreferencesManager.clearLoginInfo()
        AldeViaUtils.setUserToken(null)
        val denied = "Authorization has been denied for this request."
        assertEquals(denied, heard<List<String>> { RequestPerformer.getActivitiesSearchHistory(loader, it) }.failure)
        assertEquals(denied, heard<List<String>> { RequestPerformer.getActivitiesSearchHistory(null, it) }.failure)
        // A token the server does not know (expired).
        AldeViaUtils.setUserToken("tok-expired")
        assertEquals(denied, heard<List<String>> { RequestPerformer.getActivitiesSearchHistory(loader, it) }.failure)

        val token = heard<UserToken> { RequestPerformer.getUserToken("web-token@example.com", "Secret123", loader, it) }.value!!
        AldeViaUtils.setUserToken(token.accessToken)
        assertEquals(emptyList<String>(), heard<List<String>> { RequestPerformer.getActivitiesSearchHistory(loader, it) }.value)
    }
}
