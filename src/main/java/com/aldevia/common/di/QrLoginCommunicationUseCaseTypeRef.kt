/*
 * Captures QrLoginCommunicationUseCase as a full generic type that Kodein reads back from
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.communication.QrLoginCommunicationUseCase
import org.kodein.type.TypeReference

class QrLoginCommunicationUseCaseTypeRef : TypeReference<QrLoginCommunicationUseCase>()
