/*
 * Runs the purchase communication use case against the server's PurchaseHub from subscription to
 * stored result. The use case subscribes in a MainScope and validates its connection. The hub
 * service is then run until the server counts a PurchaseHub connection, so the
 * purchase_state_changed feed is pushed only once a client is connected. The test then waits until
 * QrLoginRepository's purchase id flow holds the pushed Id, 41, and cancels the scope.
 */
package com.aldevia.common.communication

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.main.AldeViaApp
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.StartedHubService
import com.aldevia.main.testing.settleUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import stubs.server.StubServer.obj

/** A purchase the purchase hub reports reaches the purchase id the highlights purchase screen waits for. */
@RunWith(AppTestRunner::class)
class PurchaseHubTest {

    private val server = AppTestRunner.server
    private val hubService = StartedHubService()

    /**
     * Stops the started hub service after each test so that the next test begins without it.
     */
    @After
    fun stopHub() { hubService.stop() }

    @Test
    fun aPurchaseReportedOnTheHubReachesThePurchaseScreen() {
        val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
        val purchases = di.instance<QrLoginRepository>()
        val useCase = di.instance<PurchaseCommunicationUseCase>()
        val scope = MainScope()
        useCase.subscribe(scope)
        runBlocking { useCase.validateConnection() }
        settleUntil { hubService.run(); server.hubs.connected("PurchaseHub") > 0 }

        server.push("PurchaseHub", "feed", obj("Type", "purchase_state_changed", "TimeStamp", "2026-12-14T10:00:00.000Z",
            "Context", obj("Id", 41, "ScheduleId", 9, "PurchaseStateName", "Succeeded")))

        settleUntil { runBlocking { purchases.getPurchaseIdFlow().value } == 41 }
        scope.cancel()
    }
}
