package com.aldevia.common.networking.ktor

import com.aldevia.common.logging.Logger
import com.aldevia.common.networking.api.dto.errors.Error
import com.aldevia.common.networking.api.dto.errors.ServerError
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json

/**
 * The HTTP client behind KtorRestClient. A non-2xx answer is thrown as ServerError, carrying the
 * server's error object when the body holds one, so KtorRestClient can turn it into Response.Error.
 */
fun buildHttpClient(logger: Logger): HttpClient = HttpClient(CIO) {
    expectSuccess = true
    install(ContentNegotiation) {
        json(com.aldevia.common.networking.ktor.json())
    }
    HttpResponseValidator {
        handleResponseExceptionWithRequest { cause, request ->
            if (cause !is ResponseException) return@handleResponseExceptionWithRequest
            val body = try { cause.response.bodyAsText() } catch (e: Exception) { null }
            logger.error("HttpClient", "${request.method.value} ${request.url} -> ${cause.response.status}", cause)
            throw ServerError(cause, body?.let { json().decodeFromObject<Error>(it) })
        }
    }
}
