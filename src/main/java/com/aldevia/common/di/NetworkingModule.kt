/*
 * Declares a Kodein module that builds one shared HttpClient from the container's Logger and a
 * fresh KtorRestClient for each RestClient request.
 */
package com.aldevia.common.di

import com.aldevia.common.logging.Logger
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.ktor.KtorRestClient
import com.aldevia.common.networking.ktor.buildHttpClient

import io.ktor.client.HttpClient

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/** DI module for HttpClient and RestClient (provider: new instance each resolution). */
val networkingModule: DI.Module = DI.Module("NetworkingModule") {
    bind<HttpClient>() with singleton { buildHttpClient(instance<Logger>()) }
    // Each of the three untyped instance() calls is resolved from KtorRestClient's parameter
    // types, so each type needs a binding in the container.
    bind<RestClient>() with provider {
        KtorRestClient(
            instance(),
            instance(),
            instance(),
        )
    }
}
