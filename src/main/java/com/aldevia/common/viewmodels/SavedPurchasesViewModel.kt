/*
 * Builds a Base64 request parameter from the user id at construction, uses it to fetch the user's
 * saved cards and to remove the stored card, and turns each outcome or UI action into a navigation
 * event. removeCardConfirmed relies on getInfoAboutCard having stored userCard first; otherwise it
 * sends an empty source kind and the id "-1".
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.PurchaseMethodToSave
import com.aldevia.common.entities.payment.SavedCard
import com.aldevia.common.entities.payment.SavedUserCard
import com.aldevia.common.entities.payment.SavedUserCards
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import io.ktor.utils.io.core.toByteArray
import kotlin.io.encoding.Base64
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SavedPurchasesViewModel(
    val useCase: QrLoginUseCases,
    val userRepository: UserRepository
) : NavigationViewModel<SavedPurchasesViewModel.NavigationEvents, SavedPurchasesViewModel.Errors>() {

    private var userCard: SavedUserCard? = null
    private var encodedParameter: String? = null

    sealed class NavigationEvents {
        data class ShowSavedCard(val cardInfo: SavedUserCard) : NavigationEvents()
        object ShowNoCard : NavigationEvents()
        object AddNewCard : NavigationEvents()
        data class PerformFakePayment(val method: PurchaseMethodToSave) : NavigationEvents()
    }

    sealed class Errors

    init {
        val savedCard = SavedCard(userRepository.getUserId(), null)
        val json = Json.encodeToString(savedCard)
        // The SavedCard JSON is Base64-encoded once here and reused by both getSavedCard and
        // removeSavedCard, so it reflects the user id read at construction time.
        encodedParameter = Base64.encode(json.toByteArray(), 0, json.length)
    }

    fun getInfoAboutCard() {
        setLoadingState(true)
        viewModelScope.launch {
            when (val result = useCase.getSavedCard(encodedParameter ?: "")) {
                is Response.Success -> {
                    val resultPayment: SavedUserCards? = result.data
                    // isNullOrEmpty treats a null body, a null cards list and an empty list alike,
                    // and all three lead to ShowNoCard.
                    if (resultPayment?.cards.isNullOrEmpty()) {
                        navigate(SavedPurchasesViewModel.NavigationEvents.ShowNoCard)
                    } else {
                        // Only the first card is kept and shown, even when several are returned.
                        userCard = resultPayment?.cards?.first()
                        navigate(SavedPurchasesViewModel.NavigationEvents.ShowSavedCard(userCard!!))
                    }
                }
                else -> {
                    // A failed response is shown as having no card rather than posted as an error.
                    navigate(SavedPurchasesViewModel.NavigationEvents.ShowNoCard)
                }
            }
            // Loading is cleared only after navigation, whichever branch ran.
            setLoadingState(false)
        }
    }

    fun addNewCardClicked() {
        navigate(SavedPurchasesViewModel.NavigationEvents.AddNewCard)
    }

    fun addNewPurchaseMethod(method: PurchaseMethodToSave) {
        navigate(SavedPurchasesViewModel.NavigationEvents.PerformFakePayment(method))
    }

    fun addPurchaseMethodCloseButtonClicked() {
        navigate(SavedPurchasesViewModel.NavigationEvents.ShowNoCard)
    }

    fun removeCardConfirmed() {
        viewModelScope.launch {
            val result = useCase.removeSavedCard(
                encodedParameter ?: "",
                userCard?.sourceKind ?: "",
                userCard?.id ?: "-1"
            )
            // On failure nothing is navigated or posted, so the current screen stays as it is.
            if (result is Response.Success) {
                navigate(SavedPurchasesViewModel.NavigationEvents.ShowNoCard)
            }
        }
    }
}
