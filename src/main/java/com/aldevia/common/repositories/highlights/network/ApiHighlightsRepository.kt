/*
 * Calls the highlights REST endpoints through RestClient and turns their JSON bodies into domain
 * entities. The two read calls decode the text body into DTOs with the shared json() configuration
 * and map them to entities. The two write calls return the client's response untouched. Every
 * request asks for API version 1 and sends the auth token.
 */
package com.aldevia.common.repositories.highlights.network

import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightsClipItem
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.highlight.DumpItemDTO
import com.aldevia.common.networking.api.dto.highlight.HighlightsClipItemDTO
import com.aldevia.common.networking.ktor.json
import com.aldevia.common.repositories.qrlogin.network.Endpoints as QrLoginEndpoints
import kotlinx.serialization.decodeFromString

class ApiHighlightsRepository(private val restClient: RestClient) : HighlightsRepositoryApi {
    override suspend fun getNewHighlightsDump(
        isFavorite: Boolean,
        finalDate: String?,
        startDate: String?,
        take: Int?,
        skip: Int?
    ): Response<HighlightDumpItem?> {
        // includeOngoing is always sent as false, and the other filters are added only when
        // non-null. For example, take = 20 with every other argument null yields the query
        // includeOngoing=false and take=20.
        val queryMap = mutableMapOf<String, Any?>("includeOngoing" to false)
        take?.let { queryMap["take"] = it }
        skip?.let { queryMap["skip"] = it }
        startDate?.let { queryMap["fromTime"] = it }
        finalDate?.let { queryMap["toTime"] = it }
        // The flag chooses between the favorites dump and the full dump; both receive the same
        // query.
        val endpoint = if (isFavorite) {
            Endpoints.GET_FAVORITES_HIGHLIGHTS_DUMP
        } else {
            Endpoints.GET_HIGHLIGHTS_DUMP
        }
        val response = restClient.get(
            endpoint = endpoint,
            apiVersion = Versions.VERSION_API_1,
            queryParameters = queryMap,
            withToken = true,
        )
        val jsonFormat = json()
        // A body that fails to decode is logged and becomes Success(null) rather than an error.
        // The failure branches are rebuilt only to change the type parameter.
        return when (response) {
            is Response.Success -> {
                val highlightsDump = response.data?.let {
                    try {
                        jsonFormat.decodeFromString<DumpItemDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                Response.Success(highlightsDump?.map())
            }

            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    override suspend fun getHighlightsClipsItem(sessionIds: List<Long>): Response<List<HighlightsClipItem>?> {
        // The session ids are attached to the clips endpoint under the query key s.
        val url = QrLoginEndpoints.addParameters(Endpoints.GET_HIGHLIGHTS_CLIPS, "s", sessionIds)

        val response = restClient.get(
            endpoint = url,
            apiVersion = Versions.VERSION_API_1,
            withToken = true,
        )
        val jsonFormat = json()
        return when (response) {
            is Response.Success -> {
                val session = response.data?.let {
                    try {
                        jsonFormat.decodeFromString<List<HighlightsClipItemDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // Each DTO is mapped on its own, and a missing or undecodable body stays null.
                Response.Success(session?.map { it.map() })
            }

            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    override suspend fun assignToAnalyticHighlights(analyticPlayerIds: List<Int>): Response<Any?> {
        val body = mapOf("analyticPlayerIds" to analyticPlayerIds)

        // The post result is passed back as is, with no decoding of the body.
        return restClient.post(
            endpoint = Endpoints.ASSIGN_PLAYER_TO_ANALYTIC_HIGHLIGHTS,
            apiVersion = Versions.VERSION_API_1,
            body = body,
            withToken = true,
        )
    }

    override suspend fun setFavoriteHighlights(videoId: Long, isFavorite: Boolean): Response<Any?> {
        // The video id, as text, goes into the videoId slot of the favorite path template.
        val url = QrLoginEndpoints.addPath(
            Endpoints.PUT_HIGHLIGHTS_TO_FAVORITE,
            "videoId",
            videoId.toString()
        )

        // The body carries the new state, so the same call both marks and unmarks a favorite.
        val body = mapOf("isFavorite" to isFavorite)

        return restClient.put(
            endpoint = url,
            apiVersion = Versions.VERSION_API_1,
            body = body,
            withToken = true,
        )
    }
}
