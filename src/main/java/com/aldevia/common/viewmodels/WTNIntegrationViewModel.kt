/*
 * Fetches WTN ratings for a given id, computes an age from the returned birthday and navigates to
 * a rating-or-fail screen. A successful fetch also stores the id in headerId. performConnection
 * reads that stored id, so it only connects after a successful proceedRatingFetching. It turns the
 * loading state on, connects with integration id 1001, and navigates to the success screen after a
 * delay.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.QrLoginUseCases
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlin.time.ExperimentalTime

class WTNIntegrationViewModel(
    private val qrLoginUseCases: QrLoginUseCases,
) : NavigationViewModel<WTNIntegrationViewModel.NavigationEvents, WTNIntegrationViewModel.Errors>() {

    sealed class Errors
    sealed class NavigationEvents {
        data class ShowRatingOrFail(val wtnRating: WTNRatings?, val age: Int?) : NavigationEvents()
        object ShowSuccessfulConnecting : NavigationEvents()
    }

    /**
     * Set only on a successful ratings fetch. A failed fetch leaves any earlier value in place.
     */
    private var headerId: String? = null

    fun proceedRatingFetching(ustaId: String) {
        viewModelScope.launch {
            val ratingsResponse = qrLoginUseCases.getWTNRatings(ustaId = ustaId)
            if (ratingsResponse is Response.Success) {
                headerId = ustaId
                // getAge returns 0, not null, when the birthday is missing, so a success always
                // carries an age.
                val age = getAge(ratingsResponse.data?.birthday)
                navigate(NavigationEvents.ShowRatingOrFail(wtnRating = ratingsResponse.data, age = age))
            } else {
                // On any non-success response, both the rating and the age are null.
                navigate(NavigationEvents.ShowRatingOrFail(wtnRating = null, age = null))
            }
        }
    }

    fun performConnection() {
        setLoadingState(true)
        viewModelScope.launch {
            // If no id is stored, it is not numeric or the connection fails, the coroutine returns before navigating.
            val connected = headerId?.toLongOrNull()?.let { headerId ->
                qrLoginUseCases.connectToThirdPartyIntegrationWithHeaderId(
                    integrationId = 1001L,
                    headerId = headerId,
                )
            }
            if (connected != true) {
                setLoadingState(false)
                return@launch
            }
            // The loading state stays on through this 2-second wait and is cleared only after
            // navigating.
            delay(timeMillis = 2000)
            navigate(NavigationEvents.ShowSuccessfulConnecting)
            setLoadingState(false)
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun getAge(birthDay: String?): Int {
        if (birthDay == null) return 0
        // Drops everything from the first '.', so "1990-05-01T00:00:00.000Z" becomes
        // "1990-05-01T00:00:00" and matches a pattern with no fraction.
        val birthDt = DateFormat("YYYY-MM-dd'T'HH:mm:ss").parse(birthDay.substringBefore('.'))
        val currentTime = Clock.System.now().toString().substringBefore('.')
        val currentDt = DateFormat("YYYY-MM-dd'T'HH:mm:ss").parse(currentTime)
        // Whole days divided by 365, truncated: 7305 days gives 20.
        return (currentDt.minus(birthDt).days / 365).toInt()
    }

}
