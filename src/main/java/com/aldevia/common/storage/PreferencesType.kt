/*
 * Storage names that keep application-wide preferences apart from user-login preferences.
 */
package com.aldevia.common.storage

enum class PreferencesType(val preferencesName: String) {
    APPLICATION("shared_preferences_"),
    USER("shared_preferences_name_login_")
}
