package com.aldevia.common.communication

/**
 * Hands every hub event of the QR login hub to QrLoginCommunicationUseCase.
 */
class QrLoginCommunicationListener(
    private val useCase: QrLoginCommunicationUseCase
) : CommunicationService.CommunicationListener {
    override suspend fun onEvent(eventData: EventData) {
        useCase.handleResponse(eventData)
    }
}
