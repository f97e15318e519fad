package com.aldevia.common.networking.ktor

import kotlinx.serialization.json.Json

/**
 * The JSON format shared by the API repositories and the HTTP client: server answers carry more
 * keys than the DTOs declare, so unknown keys are skipped.
 */
fun json(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

/**
 * Decodes a raw body into T, or null when the body does not match T.
 */
inline fun <reified T> Json.decodeFromObject(string: String): T? {
    return try {
        decodeFromString<T>(string)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
