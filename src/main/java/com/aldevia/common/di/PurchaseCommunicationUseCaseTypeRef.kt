/*
 * Captures PurchaseCommunicationUseCase as a full generic type that Kodein reads back from
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.communication.PurchaseCommunicationUseCase
import org.kodein.type.TypeReference

class PurchaseCommunicationUseCaseTypeRef : TypeReference<PurchaseCommunicationUseCase>()
