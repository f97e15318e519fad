/*
 * Sends REST calls through a Ktor HttpClient and turns each outcome into a Response<String> rather
 * than letting exceptions escape. Every verb method follows the same path. A fresh
 * HttpRequestBuilder gets its URL from composeUrl or composeUrlWithMultiParameters: the configured
 * base address, then query pairs, then an api-version parameter. It then gets optional caller
 * headers, a form or JSON body where the verb takes one, and auth headers from appendToken when
 * withToken is set, before the method is set, the statement executed and the body read as raw
 * text. Failures are sorted into Error, IOError or UndefinedError, while coroutine cancellation is
 * rethrown. State shared across calls is limited to the injected client, token source and config;
 * each request builds its own builder.
 */
package com.aldevia.common.networking.ktor

import com.aldevia.common.app.AppConfig
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.errors.ServerError
import com.aldevia.common.repositories.TokenRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no per-request state; the token is read from tokenRepository each time a request asks for
 * it, so a changed token applies to the next request without rebuilding the client.
 */
class KtorRestClient(
    private val httpClient: HttpClient,
    private val tokenRepository: TokenRepository,
    private val appConfig: AppConfig
) : RestClient {

    // Default API version to use if none is specified
    private val defaultApiVersion: Versions = Versions.VERSION_API_2_1

    /**
     * GET for repeated query keys: queryParameters is a list of pairs, so the same name can appear
     * more than once, e.g. [("id","1"),("id","2")] yields id=1&id=2 followed by api-version.
     */
    override suspend fun getWithMultiParameters(
        endpoint: String,
        apiVersion: Versions?,
        queryParameters: List<Pair<String, String>>?,
        withToken: Boolean,
        header: Map<String, String>?,
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrlWithMultiParameters(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            // Caller headers are appended one by one before the token headers; a null map adds
            // none.
            header?.let { builder.headers { header.forEach { append(it.key, it.value) } } }
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Get
            // HttpStatement runs the prepared builder on the shared client; anything thrown here
            // or while reading the body falls into the catch blocks below.
            val response = HttpStatement(builder, httpClient).execute()
            // An empty body reads as "".
            val body = response.body<String>()
            // Any exchange that reaches this line without throwing is reported as Success with the
            // raw text, and parsing it is left to the caller.
            Response.Success(body)
        } catch (e: CancellationException) {
            // Caught first and rethrown so coroutine cancellation keeps propagating; without it
            // the generic Exception branch below would turn cancellation into UndefinedError.
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            // A ServerError that carries a parsed error yields Response.Error with that message;
            // when its error is null the exception itself is wrapped as UndefinedError.
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            // Network and stream failures stay apart from server and unknown errors as IOError.
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception ends as UndefinedError with the exception attached.
            Response.UndefinedError(e)
        }
    }

    /**
     * Plain GET with a map of query values, so each key appears once; it takes no extra headers.
     */
    override suspend fun get(
        endpoint: String,
        apiVersion: Versions?,
        queryParameters: Map<String, Any?>?,
        withToken: Boolean
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrl(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val body = response.body<String>()
            Response.Success(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    /**
     * POST with either multipart form data or a JSON body: a non-null formDataParam wins and body
     * is ignored, and when both are null neither a body nor a Content-Type is set.
     */
    override suspend fun post(
        endpoint: String,
        apiVersion: Versions?,
        formDataParam: Map<String, Any?>?,
        queryParameters: Map<String, Any?>?,
        body: Any?,
        withToken: Boolean,
        header: Map<String, String>?
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrl(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            header?.let { builder.headers { header.forEach { append(it.key, it.value) } } }
            if (formDataParam != null) {
                builder.contentType(ContentType.MultiPart.FormData)
                appendFormData(builder, formDataParam)
            } else if (body != null) {
                builder.contentType(ContentType.Application.Json)
                if (body is OutgoingContent) {
                    builder.setBody(body)
                } else {
                    builder.setBody(body)
                }
            }
            // Token headers go on after the body is chosen; the method assignment is the last
            // setter before execution.
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, httpClient).execute()
            val body = response.body<String>()
            Response.Success(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    /**
     * PUT applies the same body rules as post, form data over JSON and nothing when both are null,
     * but has no header parameter, so only the token headers can be added.
     */
    override suspend fun put(
        endpoint: String,
        apiVersion: Versions?,
        formDataParam: Map<String, Any?>?,
        queryParameters: Map<String, Any?>?,
        body: Any?,
        withToken: Boolean
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrl(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            if (formDataParam != null) {
                builder.contentType(ContentType.MultiPart.FormData)
                appendFormData(builder, formDataParam)
            } else if (body != null) {
                builder.contentType(ContentType.Application.Json)
                if (body is OutgoingContent) {
                    builder.setBody(body)
                } else {
                    builder.setBody(body)
                }
            }
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Put
            val response = HttpStatement(builder, httpClient).execute()
            val body = response.body<String>()
            Response.Success(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    /**
     * DELETE takes a body like put and patch; the same form-over-JSON choice applies, and the
     * request goes out without a body when both are null.
     */
    override suspend fun delete(
        endpoint: String,
        apiVersion: Versions?,
        formDataParam: Map<String, Any?>?,
        queryParameters: Map<String, Any?>?,
        body: Any?,
        withToken: Boolean
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrl(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            if (formDataParam != null) {
                builder.contentType(ContentType.MultiPart.FormData)
                appendFormData(builder, formDataParam)
            } else if (body != null) {
                builder.contentType(ContentType.Application.Json)
                if (body is OutgoingContent) {
                    builder.setBody(body)
                } else {
                    builder.setBody(body)
                }
            }
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Delete
            val response = HttpStatement(builder, httpClient).execute()
            val body = response.body<String>()
            Response.Success(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    /**
     * PATCH shares put's structure; only the method assigned before execution differs.
     */
    override suspend fun patch(
        endpoint: String,
        apiVersion: Versions?,
        formDataParam: Map<String, Any?>?,
        queryParameters: Map<String, Any?>?,
        body: Any?,
        withToken: Boolean
    ): Response<String> {
        return try {
            val builder = HttpRequestBuilder()
            composeUrl(
                builder,
                endpoint,
                apiVersion,
                queryParameters
            )
            if (formDataParam != null) {
                builder.contentType(ContentType.MultiPart.FormData)
                appendFormData(builder, formDataParam)
            } else if (body != null) {
                builder.contentType(ContentType.Application.Json)
                if (body is OutgoingContent) {
                    builder.setBody(body)
                } else {
                    builder.setBody(body)
                }
            }
            if (withToken) appendToken(builder)
            builder.method = HttpMethod.Patch
            val response = HttpStatement(builder, httpClient).execute()
            val body = response.body<String>()
            Response.Success(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            e.printStackTrace()
            e.error?.let { Response.Error(it.message) } ?: Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    /**
     * Runs the block and maps its exceptions to Response values: a ServerError with a non-null
     * error becomes Error with its message, otherwise UndefinedError; IOException becomes IOError;
     * any other Exception becomes UndefinedError.
     */
    private inline fun <T> withErrorHandler(errorHandler: () -> Response<T>): Response<T> {
        return try {
            errorHandler()
        } catch (e: ServerError) {
            e.printStackTrace()
            if (e.error != null) Response.Error(e.error.message) else Response.UndefinedError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            Response.IOError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.UndefinedError(e)
        }
    }

    private fun endpoint(urlBuilder: URLBuilder, endpointPath: String) {
        // Joins the configured base address and the path as plain strings with no separator added,
        // then takeFrom parses the result into the URL's parts; e.g. a base ending in "/api/" plus
        // "users" gives a path ending in "/api/users".
        urlBuilder.takeFrom(appConfig.globalCommUrl + endpointPath)
    }

    private fun setVersion(urlBuilder: URLBuilder, version: Versions?) {
        // Uses append, so api-version is added on every request even if the caller's query already
        // contained one; a null version falls back to defaultApiVersion, VERSION_API_2_1.
        urlBuilder.parameters.append("api-version", version?.version ?: defaultApiVersion.version)
    }

    private fun appendToken(builder: HttpRequestBuilder) {
        // The token is interpolated as read at call time; the client app version header is sent
        // only on requests that carry the token.
        builder.headers.append(HttpHeaders.Authorization, "Bearer ${tokenRepository.token}")
        builder.headers.append("x-ps-client-app-version", appConfig.versionName)
    }

    private fun appendFormData(builder: HttpRequestBuilder, params: Map<String, Any?>? = null) {
        // Each value is sent as text via toString(), so 5 becomes "5" and a null value becomes
        // "null"; a null map produces an empty multipart body.
        builder.setBody(MultiPartFormDataContent(formData {
            params?.let {
                params.forEach {
                    append(it.key, it.value.toString())
                }
            }
        }))
    }

    private fun composeUrl(
        builder: HttpRequestBuilder,
        endpoint: String,
        apiVersion: Versions? = null,
        queryParameters: Map<String, Any?>? = null,
    ) {
        // Inside builder.url the receiver is the builder's own URLBuilder, so builder.parameter
        // writes into the same URL that endpoint() has just set. endpoint() runs first so the
        // query values are added on top of the parsed base, and api-version is appended last.
        builder.url {
            endpoint(this, endpoint)
            queryParameters?.let {
                queryParameters.forEach {
                    // Ktor's parameter() skips null values and sends the rest via toString(), e.g.
                    // {"page" to 2, "q" to null} adds only page=2.
                    builder.parameter(it.key, it.value)
                }
            }
            setVersion(this, apiVersion)
        }
    }

    private fun composeUrlWithMultiParameters(
        builder: HttpRequestBuilder,
        endpoint: String,
        apiVersion: Versions? = null,
        queryParameters: List<Pair<String, String>>? = null,
    ) {
        // Same steps as composeUrl but over a list of string pairs, so repeated keys are all
        // appended in list order.
        builder.url {
            endpoint(this, endpoint)
            queryParameters?.let {
                queryParameters.forEach {
                    builder.parameter(it.first, it.second)
                }
            }
            setVersion(this, apiVersion)
        }
    }
}
