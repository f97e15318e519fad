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
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.singleton

val commonWebSocketsModule = DI.Module("WebSocketsModule") {

    // Each hub gets one singleton manager under its own tag, so every service resolved for that
    // hub shares it. These tags must match the strings the service bindings below pass to
    // instance().
    bind<CommunicationsManager>(tag = "LOGIN") with singleton {
        CommunicationsManager(
            hubUrl = SignalRHub.LOGIN.hubName,
            communicationClient = instance()
        )
    }

    bind<CommunicationsManager>(tag = "BC") with singleton {
        CommunicationsManager(
            hubUrl = SignalRHub.BROADCASTS_CENTER.hubName,
            communicationClient = instance()
        )
    }

    bind<CommunicationsManager>(tag = "ORCHESTRATOR") with singleton {
        CommunicationsManager(
            hubUrl = SignalRHub.ORCHESTRATOR.hubName,
            communicationClient = instance()
        )
    }
    bind<CommunicationsManager>(tag = "PURCHASE") with singleton {
        CommunicationsManager(
            hubUrl = SignalRHub.PURCHASE.hubName,
            communicationClient = instance()
        )
    }
    // SIGNAL R SERVICES
    bind<CommunicationService>("LOGIN_SERVICE") with factory { _: Any ->
        CommunicationServiceImpl(instance("LOGIN"))
    }

    // Service bindings are factories: each retrieval builds a new CommunicationServiceImpl around
    // the same tagged manager. The Any argument is ignored, but a factory binding still needs one
    // passed when retrieving.
    bind<CommunicationService>("BC_SERVICE") with factory { _: Any ->
        CommunicationServiceImpl(instance("BC"))
    }

    bind<CommunicationService>("ORCHESTRATOR_SERVICE") with factory { _: Any ->
        CommunicationServiceImpl(instance("ORCHESTRATOR"))
    }

    bind<CommunicationService>("PURCHASE_SERVICE") with factory { _: Any ->
        CommunicationServiceImpl(instance("PURCHASE"))
    }

    // USE CASES
    bind<QrLoginCommunicationUseCase>() with factory { _: Any ->
        QrLoginCommunicationUseCase(
            qrLoginUseCases = instance(),
            communicationService = instance("LOGIN_SERVICE"),
            userRepository = instance(),
            broadcastCenterUseCases = instance(),
            analytics = instance()
        )
    }

    // Use cases are factories too, each taking and ignoring an Any argument. Each one gets its own
    // service instance while sharing the hub's manager.
    bind<BroadcastCenterCommunicationUseCase>() with factory { _: Any ->
        BroadcastCenterCommunicationUseCase(
            generalBroadcastCenterUseCases = instance(),
            communicationService = instance("BC_SERVICE")
        )
    }

    bind<OrchestratorCommunicationUseCase>() with factory { _: Any ->
        OrchestratorCommunicationUseCase(
            generalBroadcastCenterUseCases = instance(),
            communicationService = instance("ORCHESTRATOR_SERVICE"),
            broadcastRemoteRepository = instance(),
            broadcastLocalRepository = instance(),
            virtualMachineRepository = instance(),
            qrLoginRepository = instance()
        )
    }

    bind<PurchaseCommunicationUseCase>() with factory { _: Any ->
        PurchaseCommunicationUseCase(
            communicationService = instance("PURCHASE_SERVICE"),
            qrLoginRepository = instance()
        )
    }
}
