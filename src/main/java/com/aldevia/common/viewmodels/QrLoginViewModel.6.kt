package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.payment.PaymentContext
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class QrLoginViewModel : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {

    lateinit var useCases: QrLoginUseCases
    lateinit var userRepository: UserRepository
    lateinit var facilityQrLiveMutable: MutableObservable<FacilityQr>

    private lateinit var courtActivityStatusLiveMutable: MutableObservable<CourtActivityStatus>

    /**
     * Checks in order: an active subscription for this facility, then a purchase for the court's
     * current schedule, and otherwise offers the join purchase.
     */
    private fun isUserPaid(
        userId: Int,
        court: SmartCourt,
        schedules: List<Long>,
        isFromBackground: Boolean
    ) {
        viewModelScope.launch {
            setLoadingState(true)
            val purchaseResponse = useCases.getHighlightsPurchases(
                court.id,
                userRepository.userId,
                userRepository.isStagingServer(),
            )
            if (purchaseResponse is Response.Success) {
                val purchases = purchaseResponse.data
                // A subscription counts only if its price covers the facility from the scanned QR.
                val activeSubscriptions = purchases?.filter { highlight ->
                    highlight.subscription?.price?.facilities?.any { it.id == facilityQrLiveMutable.value?.id } == true
                }?.filter {
                    // Status is compared case-insensitively, and a subscription set to cancel at
                    // period end still counts as active.
                    it.subscription?.status?.lowercase() == "active" || it.subscription?.status?.lowercase() == "activebutcancelatperiodend"
                }

                // A null purchase list counts as having no active subscription.
                if (true == activeSubscriptions?.isNotEmpty()) {
                    viewModelScope.launch {
                        notifyActiveSubscription(schedules, this@QrLoginViewModel, userId)
                    }
                } else {
                    // Purchase states 0 and 1 count as a purchase made for this court
                    val usersCourtPurchases = purchases?.filter { highlight ->
                        (highlight.purchaseStateId == 0 || highlight.purchaseStateId == 1) && highlight.liveCourtId == court.id
                    } ?: emptyList()
                    val purchaseForSchedule =
                        usersCourtPurchases.filter { highlight -> highlight.scheduleId?.toLong() == court.schedule?.id }
                    if (purchaseForSchedule.isNotEmpty()) {
                        viewModelScope.launch {
                            notifySchedulePurchase(schedules, this@QrLoginViewModel, userId)
                        }
                    } else {
                        // Background checks never open the purchase screen; the loading state is
                        // cleared either way.
                        if (!isFromBackground) {
                            setJoinInitiated(true)
                            openJoinPurchase(court.id)
                        }
                        setLoadingState(false)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun openJoinPurchase(courtId: Int) {
        viewModelScope.launch {
            val facilityQr = facilityQrLiveMutable.value

            // Missing facility fields become empty strings and id 0, so the payload is always
            // built.
            val encodedPaymentArgs = Json.encodeToString<PaymentContext>(
                PaymentContext(
                    facilityQr?.facilityName.orEmpty(),
                    facilityQr?.id ?: 0,
                    courtId,
                    courtActivityStatusLiveMutable.value?.smartCourt?.displayName.orEmpty(),
                    "HighLight",
                    userRepository.userId,
                    facilityQr?.countryName.orEmpty(),
                    facilityQr?.cityName.orEmpty(),
                    true
                )
            ).encodeToByteArray().let { Base64.encode(it) }
            // The context travels as Base64 of its JSON after the "payment/" prefix.
            navigate(NavigationEvents.OpenWebToJoin("payment/$encodedPaymentArgs"))
        }
    }

    sealed class BookmarkCreationEvent {
        data class CreateBookmarkEvent(val sportType: SportType, val sessionId: Long, val creationTime: Long, val customName: String?)
    }

    /**
     * Null until a facility QR has been set.
     */
    override fun getFacilityId(): Int? {
        return facilityQrLiveMutable.value?.id
    }

}
