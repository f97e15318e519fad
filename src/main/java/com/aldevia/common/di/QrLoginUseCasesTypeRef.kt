/*
 * Captures QrLoginUseCases as a full generic type that Kodein reads from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import org.kodein.type.TypeReference

class QrLoginUseCasesTypeRef : TypeReference<QrLoginUseCases>()
