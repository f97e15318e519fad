package com.aldevia.main.testing

import com.aldevia.main.utils.SharedPreferencesManager
import com.google.gson.JsonObject

/** A user the stand-in server knows, as registration leaves one; returns its id. */
fun registeredUser(email: String, password: String = "Secret123"): Long {
    val profile = JsonObject().apply { addProperty("FirstName", "Test"); addProperty("LastName", "Player") }
    return (AppTestRunner.server.db.addUser(email, password, profile) ?: AppTestRunner.server.db.userByEmail(email)).id
}

/** What a previous sign-in leaves on the phone: the next start signs in with these. */
fun storeCredentials(email: String, password: String) =
    SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER)
        .write("shared_email_", email).write("shared_password_", password).save()
