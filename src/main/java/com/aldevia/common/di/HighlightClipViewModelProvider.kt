/*
 * Builds a HighlightClipViewModel from the DI container: invoke resolves a HighlightsUseCases and
 * a UserRepository, each keyed by the generic type a token class records, and passes them to the
 * constructor.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.HighlightClipViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object HighlightClipViewModelProvider : (NoArgBindingDI<out Any>) -> HighlightClipViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): HighlightClipViewModel {
        val directDI = provider.directDI
        // Arguments are resolved left to right by position, so they must follow the constructor's
        // parameter order; tag = null selects only untagged bindings.
        return HighlightClipViewModel(
            directDI.Instance(
                type = typeToken(HighlightClipViewModelProviderUseCasesToken().superType) as TypeToken<HighlightsUseCases>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(HighlightClipViewModelProviderUserRepositoryToken().superType) as TypeToken<UserRepository>,
                tag = null
            )
        )
    }
}
