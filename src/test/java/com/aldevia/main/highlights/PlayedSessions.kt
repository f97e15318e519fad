package com.aldevia.main.highlights

import com.aldevia.main.testing.AppTestRunner
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * What happened on a court before the test: [players] (registered user ids, the first one books) played a session
 * named [name], the booker bought its highlights (paid only for that purchase) and the session ended, so the
 * stand-in server cut the highlights. Done with the server's own API, as the court app would. Returns the session id.
 */
fun playedWithHighlights(name: String, vararg players: Long): Long {
    val server = AppTestRunner.server
    val booker = players.first()
    val token = server.db.issueToken(server.db.user(booker))
    val others = players.drop(1).joinToString(",")
    // Court 1 of Harbour Tennis Club; what an earlier visitor left running there has ended.
    for (running in JsonParser.parseString(call("GET", "api/mobile/schedules?liveCourtId=1", token, null)).asJsonArray)
        call("DELETE", "api/mobile/schedules/${running.asJsonObject["id"].asLong}", token, null)
    val body = """{"durationInSeconds":3600,"activities":[{"liveCourtId":1,"name":"$name","type":9,"saveToCloud":true,"participants":{"id":[$others]}}]}"""
    val schedule = JsonParser.parseString(call("POST", "api/mobile/schedules", token, body)).asJsonArray[0].asJsonObject["stuff"].asJsonObject
    server.setPaid(booker, true)
    try {
        call("POST", "api/mobile/smartCourts/1/productTypes/HighLight/purchases", token, "{}")
    } finally {
        server.setPaid(booker, false)
    }
    call("DELETE", "api/mobile/schedules/${schedule["id"].asLong}", token, null)
    return schedule["session"].asJsonObject["id"].asLong
}

/** [userId] liked (on another phone) the [count] first highlight clips of [sessionId]; returns their ids. */
fun liked(userId: Long, sessionId: Long, count: Int): List<Long> {
    val token = AppTestRunner.server.db.issueToken(AppTestRunner.server.db.user(userId))
    val clips = JsonParser.parseString(call("GET", "api/highlights/sessions/clips?s=$sessionId", token, null))
        .asJsonArray[0].asJsonObject["highlightsVideos"].asJsonArray.take(count).map { it.asJsonObject["id"].asLong }
    for (id in clips) call("PUT", "api/highlights/analytic-video/$id/user-settings/favorite", token, """{"isFavorite":true}""")
    return clips
}

/** The ids of the highlight clips of [sessionId] that [userId] likes, as the server keeps them. */
fun likedIds(userId: Long, sessionId: Long): List<Long> {
    val token = AppTestRunner.server.db.issueToken(AppTestRunner.server.db.user(userId))
    return JsonParser.parseString(call("GET", "api/highlights/sessions/clips?s=$sessionId", token, null)).asJsonArray[0].asJsonObject["highlightsVideos"]
        .asJsonArray.map { it.asJsonObject }.filter { it["isFavorite"].asBoolean }.map { it["id"].asLong }
}

private fun call(method: String, path: String, token: String, body: String?): String {
    val c = URL(AppTestRunner.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer $token")
    c.setRequestProperty("Content-Type", "application/json")
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    check(c.responseCode in 200..299) { "$method $path: ${c.responseCode}" }
    return c.inputStream.bufferedReader().readText()
}
