/*
 * Takes each list of highlight sessions from a flow, keeps only the clips marked favorite, and
 * publishes them to the view model.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightSession
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteClipsCollector(private val viewModel : FavoritesHighlightsViewModel) : FlowCollector<List<HighlightSession>> {
    override suspend fun emit(value: List<HighlightSession>) {
        val favoriteHighlights = value.flatMap { it.highlights }
                .filter { it.isFavorite }
        viewModel.favoritesHighlightsLiveMutable.value = favoriteHighlights
    }
}
