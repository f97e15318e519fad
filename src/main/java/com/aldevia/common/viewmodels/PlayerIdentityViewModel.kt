/*
 * Lets the user select identity avatars and assign them to analytic highlights. The avatar list is
 * loaded into an observable at construction. Each click replaces the list with a copy in which one
 * item's selection is flipped, and an observer recomputes whether confirming is allowed.
 * Confirming sends the selected ids and shows loading while waiting; on success it refreshes the
 * highlights dump and opens the session screen.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class PlayerIdentityViewModel(
    val userRepository: UserRepository,
    val highlightsUseCases: HighlightsUseCases,
    val analytics: PSAnalytics
) : NavigationViewModel<PlayerIdentityViewModel.NavigationEvents, PlayerIdentityViewModel.Errors>() {

    private val identityAvatarsLiveMutable = MutableObservable<List<IdentityUserItem>>()
    val identityAvatarsLive: Observable<List<IdentityUserItem>> get() = identityAvatarsLiveMutable

    private val isConfirmAvailableLiveMutable = MutableObservable<Boolean>()
    val isConfirmAvailableLive: Observable<Boolean> get() = isConfirmAvailableLiveMutable

    init {
        highlightsUseCases.getUserIdentityAvatars()?.let { identityAvatarsLiveMutable.value = it }
        identityAvatarsLive.observe {
            // Confirm is available only while at least one avatar is selected.
            isConfirmAvailableLiveMutable.value = it.any { it.isSelected }
        }
    }

    fun confirmButtonClick() {
        // Nothing is sent when the list is unset or no avatar is selected.
        identityAvatarsLiveMutable.value?.filter { it.isSelected }?.map { it.id }?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch {
                    setLoadingState(true)
                    // Loading is cleared on every outcome, but only success refreshes and
                    // navigates.
                    when (highlightsUseCases.assignToAnalyticHighlights(it)) {
                        is Response.Success -> {
                            highlightsUseCases.forceUpdateHighlightsDump()
                            navigate(NavigationEvents.GoToSessionScreen)
                            setLoadingState(false)
                        }
                        else -> setLoadingState(false)
                    }
                }
            }
        }

    }

    fun onAvatarItemsClick(identityItem: IdentityUserItem) {
        (identityAvatarsLiveMutable.value?.map {
            // Flips the clicked item's own flag rather than the stored one.
            if (it.id == identityItem.id) it.copy(isSelected = !identityItem.isSelected)
            else it
        })?.let { identityAvatarsLiveMutable.value = it }
    }

    sealed class NavigationEvents {
        data object GoToSessionScreen : NavigationEvents()
    }

    sealed class Errors
}
