/*
 * Creates HighlightsUseCases by resolving the untagged HighlightsRepository, UserRepository and
 * SportRepository bindings and passing them to its constructor by name.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.HighlightsRepository
import com.aldevia.common.usecases.HighlightsUseCases
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object HighlightsUseCasesBinding : (NoArgBindingDI<Any>) -> HighlightsUseCases {
    override fun invoke(singleton: NoArgBindingDI<Any>): HighlightsUseCases {

        // The lookups run in the order written, so a missing binding stops construction at the
        // first type that fails, with a Kodein error.
        val highlightsRepository: HighlightsRepository = singleton.directDI.Instance(generic(), tag = null)

        val userRepository: UserRepository = singleton.directDI.Instance(generic(), tag = null)

        val sportRepository: SportRepository = singleton.directDI.Instance(generic(), tag = null)

        return HighlightsUseCases(
            highlightsRepository = highlightsRepository,
            userRepository = userRepository,
            sportRepository = sportRepository
        )
    }
}
