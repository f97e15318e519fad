/*
 * Its superType supplies QrLoginUseCases, the first dependency the purchase provider resolves.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases

import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelProviderQrLoginUseCasesToken : TypeReference<QrLoginUseCases>()
