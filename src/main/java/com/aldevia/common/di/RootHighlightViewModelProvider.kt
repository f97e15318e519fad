/*
 * Builds a RootHighlightViewModel from a single HighlightsUseCases instance, which is resolved
 * untagged through the binding context's direct DI each time invoke runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.RootHighlightViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

public object RootHighlightViewModelProvider :
    Function1<NoArgBindingDI<out Any>, RootHighlightViewModel> {
  public override operator fun invoke(provider: NoArgBindingDI<out Any>): RootHighlightViewModel {
    val instance: DirectDIAware = provider
    val highlightsUseCase: HighlightsUseCases =
        instance.directDI.`Instance`(typeToken(object : TypeReference<HighlightsUseCases>() {}.superType) as TypeToken<HighlightsUseCases>, null)
    // A new view model is created on every call, while whether the use case is shared depends on
    // the scope of its own binding.
    return RootHighlightViewModel(highlightsUseCase)
  }
}
