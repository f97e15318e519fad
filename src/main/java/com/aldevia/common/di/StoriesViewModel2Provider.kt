/*
 * Creates a StoriesViewModel2 from the container's HighlightsUseCases, found through a token class
 * used only by this provider.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.StoriesViewModel2

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object StoriesViewModel2Provider : (NoArgBindingDI<out Any>) -> StoriesViewModel2 {
    override fun invoke(provider: NoArgBindingDI<out Any>): StoriesViewModel2 {
        val directDI = provider.directDI
        // tag = null matches only an untagged HighlightsUseCases binding; a binding that exists
        // only under a tag would not be found.
        return StoriesViewModel2(
            directDI.Instance(
                type = typeToken(StoriesViewModel2ProviderHighlightsUseCasesToken().superType) as TypeToken<HighlightsUseCases>,
                tag = null
            )
        )
    }
}
