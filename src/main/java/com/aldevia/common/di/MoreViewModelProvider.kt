/*
 * Creates a MoreViewModel whose only dependency, HighlightsUseCases, is fetched from the container
 * by the generic type that its token class records.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.MoreViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object MoreViewModelProvider : (NoArgBindingDI<out Any>) -> MoreViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): MoreViewModel {
        // directDI performs the lookups below.
        val directDI = provider.directDI
        // The cast only informs the compiler; because of erasure it is not checked at runtime.
        return MoreViewModel(
            directDI.Instance(
                type = typeToken(MoreViewModelProviderHighlightsUseCasesToken().superType) as TypeToken<HighlightsUseCases>,
                tag = null
            )
        )
    }
}
