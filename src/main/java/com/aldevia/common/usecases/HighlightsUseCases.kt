/*
 * Exposes every HighlightsRepository operation through Kotlin class delegation to the injected
 * highlightsRepository, and also holds a user repository and a sport repository privately.
 */
package com.aldevia.common.usecases

import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.HighlightsRepository

class HighlightsUseCases(
    private val highlightsRepository: HighlightsRepository,
    private val userRepository: UserRepository,
    private val sportRepository: SportRepository
) : HighlightsRepository by highlightsRepository
