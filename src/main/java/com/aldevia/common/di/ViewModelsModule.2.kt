package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastScheduledSessionsViewModel
import com.aldevia.common.viewmodels.BroadcastSmartCourtsViewModel
import com.aldevia.common.viewmodels.OverviewStreamingDestinationsViewModel
import com.aldevia.common.viewmodels.QrEntranceCoachViewModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Each ViewModel is bound with provider, so every retrieval builds a fresh instance; screens never
 * share one ViewModel's state through this container.
 */
val viewModelsModule: DI.Module = DI.Module("ViewModelsModule") {

    bind<BroadcastScheduledSessionsViewModel>() with provider {
        BroadcastScheduledSessionsViewModel()
    }

    bind<OverviewStreamingDestinationsViewModel>() with provider {
        OverviewStreamingDestinationsViewModel(
            broadcastCenterUseCases = instance(),
        )
    }

    bind<BroadcastSmartCourtsViewModel>() with provider {
        // Each instance() argument is resolved by type when the provider runs, so a dependency
        // with no binding fails at retrieval, not when the module loads.
        BroadcastSmartCourtsViewModel(
            broadcastCenterUseCases = instance(),
            qrLoginUseCases = instance(),
            broadcastCenterCommunicationUseCase = instance(),
            orchestratorCommunicationUseCase = instance(),
            analytics = instance(),
        )
    }

    bind<QrEntranceCoachViewModel>() with provider {
        QrEntranceCoachViewModel(
            qrLoginUseCases = instance(),
            qrLoginCommunicationUseCase = instance(),
            purchaseCommunicationUseCase = instance(),
            analytics = instance(),
            userRepository = instance(),
        )
    }
}
