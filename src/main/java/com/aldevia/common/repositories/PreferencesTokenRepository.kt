/*
 * Supplies the token by reading the string stored in Preferences under shared_user_token on every
 * access.
 */
package com.aldevia.common.repositories

import com.aldevia.common.storage.Preferences

class PreferencesTokenRepository(private val preferences: Preferences) : TokenRepository {


    override val token: String?
        get() = preferences.getString(PREF_TOKEN)


    companion object {
        const val PREF_TOKEN = "shared_user_token"
    }
}
