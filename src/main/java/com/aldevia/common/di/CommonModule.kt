/*
 * Bundles the logging, networking, repository, ViewModel and WebSocket modules into one importable
 * Kodein module.
 */
package com.aldevia.common.di

import org.kodein.di.DI

val commonModule = DI.Module("CommonModule") {
    importAll(
        loggingModule,
        networkingModule,
        commonRepositoriesModule,
        viewModelsModule,
        androidRepositoriesModule,
        commonWebSocketsModule,
    )
}
