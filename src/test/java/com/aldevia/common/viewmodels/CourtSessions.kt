package com.aldevia.common.viewmodels

import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** What [email]'s own app sends to the court service (start or stop a court session). */
fun courtCall(method: String, path: String, email: String, body: String? = null): String {
    val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer " + server.db.issueToken(server.db.userByEmail(email)))
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    return c.inputStream.bufferedReader().readText()
}

/** [email] starts an hour's session on [court]; returns its schedule id. */
fun startCourtSession(email: String, court: Int): Long = JsonParser.parseString(courtCall("POST", "api/mobile/schedules", email,
    """{"durationInSeconds":3600,"activities":[{"liveCourtId":$court,"name":"Match"}]}""")).asJsonArray[0].asJsonObject["stuff"].asJsonObject["id"].asLong

/** [email] ends the session of [schedule]. */
fun endCourtSession(email: String, schedule: Long) {
    courtCall("DELETE", "api/mobile/schedules/$schedule", email)
}
