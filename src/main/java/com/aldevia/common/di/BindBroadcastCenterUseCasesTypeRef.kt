/*
 * Captures BroadcastCenterUseCases through a TypeReference subclass so Kodein can key bindings and
 * lookups on that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.BroadcastCenterUseCases
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindBroadcastCenterUseCasesTypeRef : TypeReference<BroadcastCenterUseCases>()
