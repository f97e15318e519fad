package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.cache.settings.BCSettingsRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.highlights.HighlightsRepository
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.usecases.HighlightsUseCases
import org.kodein.di.DI
import org.kodein.di.bindSingleton

/**
 * Every binding is a singleton: one instance per DI container, built lazily on first request and
 * then reused, so declaration order here does not matter. Each is keyed by the interface in angle
 * brackets, so consumers must request that type, not the concrete class the binding object
 * returns.
 */
val commonRepositoriesModule = DI.Module("RepositoriesModule") {
    bindSingleton<QrLoginRepository> { QrLoginRepositoryBinding(this) }
    bindSingleton<HighlightsRepository> { HighlightsRepositoryBinding(this) }
    bindSingleton<CallbackFlowHighlightsRepository> { CallbackFlowHighlightsRepositoryBinding(this) }
    bindSingleton<BroadcastCenterRepositoryApi> { BroadcastCenterRepositoryApiBinding(this) }
    // Bound under the cache interface; BroadcastCenterRepositoryImpl receives this same shared
    // instance.
    bindSingleton<BroadcastCenterRepositoryCache> { CacheBroadcastCenterRepositoryBinding(this) }
    bindSingleton<BCSettingsRepositoryCache> { CacheBCSettingsRepositoryBinding(this) }
    // Resolving this pulls in eight of the other bindings, so none of them may depend back on
    // BroadcastCenterRepository without forming a resolution loop.
    bindSingleton<BroadcastCenterRepository> { BroadcastCenterRepositoryImplBinding(this) }
    bindSingleton<AnalyticsRepository> { AnalyticsRepositoryBinding(this) }
    bindSingleton<ReportsRepository> { ReportsRepositoryBinding(this) }
    bindSingleton<UtilsRepository> { UtilsRepositoryBinding(this) }
    bindSingleton<StackPathRepository> { StackPathRepositoryBinding(this) }
    bindSingleton<DeepLinksRepository> { DeepLinksRepositoryBinding(this) }
    bindSingleton<UserRepository> { UserRepositoryBinding(this) }
    bindSingleton<GoogleAnalyticsService> { GoogleAnalyticsServiceBinding(this) }
    bindSingleton<WebUtilsRepository> { WebUtilsRepositoryBinding(this) }
    bindSingleton<HighlightsUseCases> { HighlightsUseCasesBinding(this) }
    bindSingleton<BCNotificationsService> { BCNotificationsServiceBinding(this) }
    bindSingleton<BCSettingsUseCases> { BCSettingsUseCasesBinding(this) }
    bindSingleton<FeedbackUseCase> { FeedbackUseCasesBinding(this) }
    bindSingleton<CacheVirtualMachinesRepository> {
        CacheVirtualMachinesRepositoryBinding(
            this
        )
    }
    bindSingleton<VirtualMachinesRepository> { VirtualMachinesRepositoryBinding(this) }
    bindSingleton<RemoteLoggingRepository> { RemoteLoggingRepositoryBinding(this) }
    bindSingleton<DiagnosticsRepository> { DiagnosticsRepositoryBinding(this) }
    bindSingleton<CameraNetworkScannerRepository> { CameraNetworkScannerBinding(this) }
}
