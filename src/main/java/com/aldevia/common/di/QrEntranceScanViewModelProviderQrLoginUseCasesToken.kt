/*
 * Captures QrLoginUseCases for the first lookup in QrEntranceScanViewModelProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases

import org.kodein.type.TypeReference

class QrEntranceScanViewModelProviderQrLoginUseCasesToken : TypeReference<QrLoginUseCases>()
