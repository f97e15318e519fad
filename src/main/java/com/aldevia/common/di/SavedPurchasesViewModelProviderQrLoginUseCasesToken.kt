/*
 * Captures QrLoginUseCases for the first lookup in SavedPurchasesViewModelProvider, read through
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases

import org.kodein.type.TypeReference

class SavedPurchasesViewModelProviderQrLoginUseCasesToken : TypeReference<QrLoginUseCases>()
