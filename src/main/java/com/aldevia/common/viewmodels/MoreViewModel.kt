/*
 * Clears highlight state on request: in one coroutine on the view model scope, it clears the
 * manual paging highlights and then the favorites highlights.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class MoreViewModel(val highlightsUseCases: HighlightsUseCases) :
	NavigationViewModel<MoreViewModel.NavigationEvents, MoreViewModel.Errors>() {

	sealed class NavigationEvents {
		data class OpenWebPurchase(val url: String) : NavigationEvents()
	}

	sealed class Errors

	fun clearPagingHighlights() {
		viewModelScope.launch {
			// Both calls run in this single coroutine, in this order.
			highlightsUseCases.clearHighlightsManualPagingFlow()
			highlightsUseCases.clearFavoritesHighlights()
		}
	}
}
