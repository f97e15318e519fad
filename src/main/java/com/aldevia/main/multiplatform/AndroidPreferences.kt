/*
 * Adapts SharedPreferencesManager to the shared Preferences interface. It picks the user store
 * only for PreferencesType.USER, compared by identity, and sends every other type to the
 * application store.
 */
package com.aldevia.main.multiplatform

import android.content.Context
import com.aldevia.common.storage.Preferences
import com.aldevia.common.storage.PreferencesType
import com.aldevia.main.utils.SharedPreferencesManager

/**
 * Preferences instance
 */

class AndroidPreferences(type: PreferencesType, context: Context) : Preferences {
    private val sharedPreferences: SharedPreferencesManager = SharedPreferencesManager.with(if (type === PreferencesType.USER) SharedPreferencesManager.PreferenceType.USER else SharedPreferencesManager.PreferenceType.APPLICATION)
    /**
     * Throws ClassCastException if the value stored under the key is not a String.
     */
    override fun getString(key: String) = sharedPreferences.read(key) as String?
    override fun putString(key: String, value: String) = sharedPreferences.autoWrite(key, value)
}
