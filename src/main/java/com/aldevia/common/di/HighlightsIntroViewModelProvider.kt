/*
 * Builds a HighlightsIntroViewModel from four dependencies that Kodein resolves at call time, so
 * the object can serve as the body of a no-argument binding. invoke treats the binding context as
 * DirectDIAware, fetches each dependency by its full generic type with no tag, and passes them
 * positionally to the constructor. The suppressed diagnostics relax visibility checks for the
 * Kodein members used here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.HighlightsIntroViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

public object HighlightsIntroViewModelProvider :
    Function1<NoArgBindingDI<out Any>, HighlightsIntroViewModel> {
  public override operator fun invoke(provider: NoArgBindingDI<out Any>): HighlightsIntroViewModel {
    // Every lookup below goes through its directDI.
    val instance: DirectDIAware = provider
    // The anonymous TypeReference subclass keeps the generic type at runtime, superType hands it
    // to typeToken, and the null tag selects the untagged binding.
    val qrLoginUseCase: QrLoginUseCases =
        instance.directDI.`Instance`(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<QrLoginUseCases>, null)
    val userRepository: UserRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<UserRepository>, null)
    val analytics: PSAnalytics =
        instance.directDI.`Instance`(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<PSAnalytics>, null)
    val utilsRepository: UtilsRepository =
        instance.directDI.`Instance`(typeToken(object : TypeReference<UtilsRepository>() {}.superType) as TypeToken<UtilsRepository>, null)
    return HighlightsIntroViewModel(qrLoginUseCase,
        userRepository, analytics, utilsRepository)
  }
}
