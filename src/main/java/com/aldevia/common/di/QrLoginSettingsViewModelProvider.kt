/*
 * Assembles a QrLoginSettingsViewModel from seven Kodein-resolved dependencies, for use as a
 * no-argument binding body. invoke treats the binding context as DirectDIAware, looks each
 * dependency up by exact type with no tag, and then hands them all to the constructor. Every call
 * runs fresh lookups and constructs a new view model, while whether a dependency instance is
 * shared depends on the scope of its own binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.QrLoginSettingsViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

public object QrLoginSettingsViewModelProvider :
    Function1<NoArgBindingDI<out Any>, QrLoginSettingsViewModel> {
  public override operator fun invoke(provider: NoArgBindingDI<out Any>): QrLoginSettingsViewModel {
    val instance: DirectDIAware = provider
    // If any of these types has no binding, Kodein throws here, before the view model is built.
    // The lookups run in the order written.
    val qrLoginUseCase: QrLoginUseCases =
        instance.directDI.`Instance`(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<QrLoginUseCases>, null)
    val userRepository: UserRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<UserRepository>, null)
    val sportsRepository: SportRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<SportRepository>() {}.superType) as TypeToken<SportRepository>, null)
    val qrLoginCommunicationUseCase: QrLoginCommunicationUseCase =
        instance.directDI.`Instance`(typeToken(object : TypeReference<QrLoginCommunicationUseCase>() {}.superType) as TypeToken<QrLoginCommunicationUseCase>, null)
    val purchaseCommunicationUseCase: PurchaseCommunicationUseCase =
        instance.directDI.`Instance`(typeToken(object : TypeReference<PurchaseCommunicationUseCase>() {}.superType) as TypeToken<PurchaseCommunicationUseCase>, null)
    val analytics: PSAnalytics =
        instance.directDI.`Instance`(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<PSAnalytics>, null)
    val utilsRepository: UtilsRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<UtilsRepository>() {}.superType) as TypeToken<UtilsRepository>, null)
    // Arguments are positional and must follow the constructor's parameter order. sportsRepository
    // goes third, between the user repository and the two communication use cases.
    return QrLoginSettingsViewModel(qrLoginUseCase,
        userRepository, sportsRepository,
        qrLoginCommunicationUseCase, purchaseCommunicationUseCase,
        analytics, utilsRepository)
  }
}
