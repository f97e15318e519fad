/*
 * Implements the network API on top of RestClient. generateDeepLink posts the URI to the deep-link
 * endpoint, and identityUser sends a GET and decodes the JSON body into a UserIdentity. Both calls
 * use API version 1 and send the token.
 */
package com.aldevia.common.repositories.webutils.network

import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.common.UserIdentityDTO
import com.aldevia.common.networking.ktor.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString

class ApiWebUtilsRepository(private val restClient: RestClient) : WebUtilsRepositoryApi {

    override suspend fun generateDeepLink(uri: String): Response<String> {
        return restClient.post(
            Endpoints.DEEP_LINK,
            apiVersion = Versions.VERSION_API_1,
            body = HashMap<String, String>().apply {
                put(Parameters.URI, uri)
                // useFallback is always sent as the string "true" because the body map holds only
                // strings.
                put(Parameters.USE_FALLBACK, "true")
            },
            withToken = true,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun identityUser(): Response<UserIdentity?> {
        val response = restClient.get(Endpoints.IDENTITY_USER, apiVersion = Versions.VERSION_API_1, withToken = true)

        return when (response) {
            is Response.Success -> Response.Success(
                response.data?.let {
                    try {
                        // A malformed body is logged and becomes null, so Success(null) covers
                        // both an empty body and a parse failure, and map() runs only after a
                        // successful decode.
                        json().decodeFromString<UserIdentityDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }?.map()
                }
            )
            is Response.Error -> {
                // Non-success cases are rebuilt field by field so the result carries the
                // UserIdentity type parameter.
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(response.throwable)
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(response.throwable)
            }
        }
    }
}
