/*
 * Builds a Kodein module that wires SignalR communication in three layers: one singleton manager
 * per hub, a service around each manager, and use cases that get those services by tag. String
 * tags link the layers, so a service's tag lookup must match a manager tag exactly, and a use
 * case's lookup must match a service tag; a mismatch fails only when that binding is resolved.
 * Because managers are singletons, all services and use cases for one hub share a single manager.
 */
package com.aldevia.common.di

import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.CommunicationService
import com.aldevia.common.communication.CommunicationServiceImpl
import com.aldevia.common.communication.CommunicationsManager
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.communication.signalr.SignalRHub
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

val commonWebSocketsModule = DI.Module("WebSocketsModule") {

    // Four bindings share the CommunicationsManager type, so each needs its own tag; Kodein
    // rejects a second binding with the same type and tag unless overriding is allowed.
    bind<CommunicationsManager>(tag = "LOGIN") with singleton {
        // The hub name comes from the matching SignalRHub entry, while communicationClient is
        // resolved by type from the container.
        CommunicationsManager(
            hubName = SignalRHub.LOGIN.hubName,
            communicationClient = instance()
        )
    }

    bind<CommunicationsManager>(tag = "BC") with singleton {
        CommunicationsManager(
            hubName = SignalRHub.BROADCASTS_CENTER.hubName,
            communicationClient = instance()
        )
    }

    bind<CommunicationsManager>(tag = "ORCHESTRATOR") with singleton {
        CommunicationsManager(
            hubName = SignalRHub.ORCHESTRATOR.hubName,
            communicationClient = instance()
        )
    }
    bind<CommunicationsManager>(tag = "PURCHASE") with singleton {
        CommunicationsManager(
            hubName = SignalRHub.PURCHASE.hubName,
            communicationClient = instance()
        )
    }
    // SIGNAL R SERVICES
    bind<CommunicationService>("LOGIN_SERVICE") with provider {
        // instance("LOGIN") resolves the singleton manager tagged LOGIN, so this string must stay
        // equal to that binding's tag.
        CommunicationServiceImpl(instance("LOGIN"))
    }

    // Service bindings are providers: each retrieval builds a new CommunicationServiceImpl around
    // the same tagged manager.
    bind<CommunicationService>("BC_SERVICE") with provider {
        CommunicationServiceImpl(instance("BC"))
    }

    bind<CommunicationService>("ORCHESTRATOR_SERVICE") with provider {
        CommunicationServiceImpl(instance("ORCHESTRATOR"))
    }

    bind<CommunicationService>("PURCHASE_SERVICE") with provider {
        CommunicationServiceImpl(instance("PURCHASE"))
    }

    // USE CASES
    bind<QrLoginCommunicationUseCase>() with provider {
        // The untagged instance() calls resolve by type, so each of those types needs exactly one
        // untagged binding in the container.
        QrLoginCommunicationUseCase(
            smartCourtsRepository = instance(),
            communicationService = instance("LOGIN_SERVICE"),
            userRepository = instance(),
            bcUseCase = instance(),
            analytics = instance()
        )
    }

    // Use cases are providers too. Each one gets its own service instance while sharing the hub's
    // manager.
    bind<BroadcastCenterCommunicationUseCase>() with provider {
        BroadcastCenterCommunicationUseCase(
            bcUseCases = instance(),
            communicationService = instance("BC_SERVICE")
        )
    }

    // Only the service here is tagged; the repositories are resolved by type.
    bind<OrchestratorCommunicationUseCase>() with provider {
        OrchestratorCommunicationUseCase(
            bcUseCases = instance(),
            communicationService = instance("ORCHESTRATOR_SERVICE"),
            repositoryApi = instance(),
            repositoryBCCache = instance(),
            virtualMachinesRepository = instance(),
            qrLoginRepository = instance()
        )
    }

    bind<PurchaseCommunicationUseCase>() with provider {
        PurchaseCommunicationUseCase(
            communicationService = instance("PURCHASE_SERVICE"),
            qrLoginRepository = instance()
        )
    }
}
