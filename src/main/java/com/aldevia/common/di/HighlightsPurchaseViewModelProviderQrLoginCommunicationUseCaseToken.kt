/*
 * Subclassing TypeReference keeps QrLoginCommunicationUseCase readable at runtime despite erasure,
 * through the generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.communication.QrLoginCommunicationUseCase

import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelProviderQrLoginCommunicationUseCaseToken : TypeReference<QrLoginCommunicationUseCase>()
