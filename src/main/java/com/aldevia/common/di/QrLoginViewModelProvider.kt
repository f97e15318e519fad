/*
 * Supplies a QrLoginViewModel for a Kodein no-argument binding by resolving its seven dependencies
 * from the binding context and passing them to the constructor. Unlike the settings provider, it
 * pulls WebUtilsRepository and AppConfig, and it takes no UtilsRepository or SportRepository. Each
 * lookup asks for an exact generic type with no tag, so a binding with a different type or a tag
 * is not matched.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.QrLoginViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * As a Kotlin object, a single stateless instance serves every binding that references it.
 */
public object QrLoginViewModelProvider : Function1<NoArgBindingDI<out Any>, QrLoginViewModel> {
  public override operator fun invoke(provider: NoArgBindingDI<out Any>): QrLoginViewModel {
    // Upcasting to DirectDIAware exposes directDI, which resolves instances right away rather than
    // lazily.
    val instance: DirectDIAware = provider
    val qrLoginUseCase: QrLoginUseCases =
        instance.directDI.`Instance`(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<QrLoginUseCases>, null)
    val userRepository: UserRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<UserRepository>, null)
    val webUtilsRepository: WebUtilsRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<WebUtilsRepository>() {}.superType) as TypeToken<WebUtilsRepository>, null)
    val appConfig: AppConfig =
        instance.directDI.`Instance`(typeToken(object : TypeReference<AppConfig>() {}.superType) as TypeToken<AppConfig>, null)
    val qrLoginCommunicationUseCase: QrLoginCommunicationUseCase =
        instance.directDI.`Instance`(typeToken(object : TypeReference<QrLoginCommunicationUseCase>() {}.superType) as TypeToken<QrLoginCommunicationUseCase>, null)
    val purchaseCommunicationUseCase: PurchaseCommunicationUseCase =
        instance.directDI.`Instance`(typeToken(object : TypeReference<PurchaseCommunicationUseCase>() {}.superType) as TypeToken<PurchaseCommunicationUseCase>, null)
    val analytics: PSAnalytics =
        instance.directDI.`Instance`(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<PSAnalytics>, null)
    // Constructor arguments are positional, with appConfig fourth after webUtilsRepository, so
    // this call must keep the parameter order of QrLoginViewModel.
    return QrLoginViewModel(qrLoginUseCase, userRepository,
        webUtilsRepository, appConfig,
        qrLoginCommunicationUseCase,
        purchaseCommunicationUseCase, analytics)
  }
}
