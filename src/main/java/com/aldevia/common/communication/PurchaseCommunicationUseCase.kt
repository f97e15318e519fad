package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.PurchaseEventDTO
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json

/**
 * Listens to the purchase hub and hands the id of each reported purchase to QrLoginRepository,
 * whose purchase id flow the purchase screens collect.
 */
class PurchaseCommunicationUseCase(
    private val communicationService: CommunicationService,
    private val qrLoginRepository: QrLoginRepository,
) {
    private val json = Json { ignoreUnknownKeys = true }

    @Volatile
    private var subscribedScope: CoroutineScope? = null

    fun subscribe(coroutineScope: CoroutineScope) {
        if (communicationService.isConnected() && subscribedScope?.isActive == true) return
        communicationService.subscribe(coroutineScope, object : CommunicationService.CommunicationListener {
            override suspend fun onEvent(eventData: EventData) {
                handleResponse(eventData)
            }
        })
        subscribedScope = coroutineScope
    }

    fun unsubscribe(coroutineScope: CoroutineScope) = communicationService.unsubscribe(coroutineScope)

    fun isConnected() = communicationService.isConnected()

    suspend fun validateConnection() {
        if (communicationService.isConnected()) return
        communicationService.validateConnection()
    }

    private suspend fun handleResponse(pairData: EventData) {
        val rawJson = pairData.rawJson
        if (pairData.event != SignalREvent.PURCHASE_EVENT.eventName || rawJson.isNullOrBlank()) return
        val event = try {
            json.decodeFromString(PurchaseEventDTO.serializer(), rawJson)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        qrLoginRepository.emitPurchaseId(event.context?.id)
    }
}
