/*
 * Declares the suspend HTTP calls a network layer implements. Each takes an endpoint plus an
 * optional API version, parameters and a token flag, and returns a String wrapped in Response.
 * Callers unwrap the result with onSuccess and onError or by matching its subtypes.
 */
package com.aldevia.common.networking

import com.aldevia.common.networking.api.Versions
import kotlin.Pair

interface RestClient {
    /**
     * Query values are typed Any? and may be null, so each implementation decides how null and
     * non-String values are written.
     */
    suspend fun get(
        endpoint: String,
        apiVersion: Versions? = null,
        queryParameters: Map<String, Any?>? = null,
        withToken: Boolean = false
    ): Response<String>

    /**
     * Takes a list of pairs instead of a map, so one key can repeat, e.g. listOf(IDS to "1", IDS
     * to "2"); it also accepts extra headers.
     */
    suspend fun getWithMultiParameters(
        endpoint: String,
        apiVersion: Versions? = null,
        queryParameters: List<Pair<String, String>>? = null,
        withToken: Boolean = false,
        header: Map<String, String>? = null
    ): Response<String>

    /**
     * Only post and getWithMultiParameters accept a header map.
     */
    suspend fun post(
        endpoint: String,
        apiVersion: Versions? = null,
        formDataParam: Map<String, Any?>? = null,
        queryParameters: Map<String, Any?>? = null,
        body: Any? = null,
        withToken: Boolean = false,
        header : Map<String, String>? = null
    ): Response<String>

    /**
     * withToken defaults to false on every method, so authenticated calls must pass true.
     */
    suspend fun put(
        endpoint: String,
        apiVersion: Versions? = null,
        formDataParam: Map<String, Any?>? = null,
        queryParameters: Map<String, Any?>? = null,
        body: Any? = null,
        withToken: Boolean = false
    ): Response<String>

    suspend fun patch(
        endpoint: String,
        apiVersion: Versions? = null,
        formDataParam: Map<String, Any?>? = null,
        queryParameters: Map<String, Any?>? = null,
        body: Any? = null,
        withToken: Boolean = false
    ): Response<String>

    suspend fun delete(
        endpoint: String,
        apiVersion: Versions? = null,
        formDataParam: Map<String, Any?>? = null,
        queryParameters: Map<String, Any?>? = null,
        body: Any? = null,
        withToken: Boolean = false
    ): Response<String>
}
