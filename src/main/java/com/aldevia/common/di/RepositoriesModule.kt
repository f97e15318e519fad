/*
 * Registers Kodein bindings for QR login, highlights, broadcast center, virtual machines and web
 * utils, for a DI container to import. Each feature pairs a network API type with a repository
 * type. Three of them also bind a cache, and those three also bind a use-cases type. Each factory
 * or binding object gets this, the singleton's DI context, through which it can resolve other
 * bindings when first requested. A container that imports this module cannot bind these same types
 * again unless it allows overrides.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.cache.settings.BCSettingsRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.highlights.HighlightsRepository
import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.common.repositories.orchestrator.network.VirtualMachinesRepositoryApi
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.repositories.qrlogin.cache.QrLoginRepositoryCache
import com.aldevia.common.repositories.qrlogin.network.QrLoginRepositoryApi
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.repositories.webutils.network.WebUtilsRepositoryApi
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Every binding is a singleton: one instance per DI container, built lazily on first request and
 * then reused, so declaration order here does not matter. Each is keyed by the interface in angle
 * brackets, so consumers must request that type, not the concrete class the binding object
 * returns. UserRepository, UtilsRepository and SportRepository come from the app's container.
 */
val commonRepositoriesModule: DI.Module =
    DI.Module("commonRepositoriesModule") {
        bind<QrLoginRepositoryApi>() with singleton { QrLoginRepositoryBinding(this) }
        bind<QrLoginRepositoryCache>() with singleton { CacheQrLoginRepositoryFactory(this) }
        bind<QrLoginRepository>() with singleton { QrLoginRepositoryFactory(this) }
        // QrLoginUseCasesBinding() first builds the binding object with no arguments, and the
        // second call then passes it the context. The one-step calls around it pass the context
        // directly instead.
        bind<QrLoginUseCases>() with singleton { QrLoginUseCasesBinding()(this) }
        bind<HighlightsRepositoryApi>() with singleton { ApiHighlightsRepositoryFactory(this) }
        bind<HighlightsRepositoryCache>() with singleton { CacheHighlightsRepositoryBinding()(this) }
        bind<HighlightsRepository>() with singleton { HighlightsRepositoryImplBinding()(this) }
        bind<HighlightsUseCases>() with singleton { HighlightsUseCasesBinding(this) }
        bind<BroadcastCenterRepositoryApi>() with singleton { BroadcastCenterRepositoryApiBinding(this) }
        bind<BroadcastCenterRepositoryCache>() with singleton { CacheBroadcastCenterRepositoryBinding(this) }
        // Broadcast center has a second cache type for its settings, which consumers request
        // separately from BroadcastCenterRepositoryCache.
        bind<BCSettingsRepositoryCache>() with singleton { CacheBCSettingsRepositoryBinding(this) }
        bind<BroadcastCenterRepository>() with singleton { BroadcastCenterRepositoryImplBinding(this) }
        bind<BroadcastCenterUseCases>() with singleton { BroadcastCenterUseCasesFactory(this) }
        // Because this is a singleton, every consumer in the container shares one notifications
        // service instance.
        bind<BCNotificationsService>() with singleton { BCNotificationsServiceFactory(this) }
        // Virtual machines and web utils bind only an API and a repository here, with no cache or
        // use-case binding in this module.
        bind<VirtualMachinesRepositoryApi>() with singleton { ApiVirtualMachinesRepositoryFactory(this) }
        bind<VirtualMachinesRepository>() with singleton { VirtualMachinesRepositoryFactory(this) }
        bind<WebUtilsRepositoryApi>() with singleton { ApiWebUtilsRepositoryBinding()(this) }
        bind<WebUtilsRepository>() with singleton { WebUtilsRepositoryImplBinding()(this) }
    }
