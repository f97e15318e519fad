/*
 * Captures QrLoginUseCases as a TypeReference subclass so Kodein can key bindings and lookups on
 * it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindQrLoginUseCasesTypeRef : TypeReference<QrLoginUseCases>()
