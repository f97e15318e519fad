/*
 * The suppressions let this public class extend TypeReference; its superType yields
 * PurchaseCommunicationUseCase for the purchase provider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.communication.PurchaseCommunicationUseCase

import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelProviderPurchaseCommunicationUseCaseToken : TypeReference<PurchaseCommunicationUseCase>()
