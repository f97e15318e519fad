/*
 * Minimal string key-value storage abstraction whose reads may yield null.
 */
package com.aldevia.common.storage

interface Preferences {
    fun getString(key: String): String?
    fun putString(key: String, value: String)
}
