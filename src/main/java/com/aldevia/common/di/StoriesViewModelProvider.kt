/*
 * Builds a StoriesViewModel with one HighlightsUseCases dependency; invoke can serve as the body
 * of a Kodein no-argument binding.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.StoriesViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object StoriesViewModelProvider : (NoArgBindingDI<out Any>) -> StoriesViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): StoriesViewModel {
        // directDI performs the lookup.
        val directDI = provider.directDI
        // typeToken turns the token's superType into a TypeToken that keeps the HighlightsUseCases
        // generic information used as the lookup key.
        return StoriesViewModel(
            directDI.Instance(
                type = typeToken(StoriesViewModelProviderHighlightsUseCasesToken().superType) as TypeToken<HighlightsUseCases>,
                tag = null
            )
        )
    }
}
