/*
 * Drives the highlights purchase screen for one smart court: it checks whether the user already
 * holds a usable purchase, sends them to web payment if not, and then starts a court session.
 * loadFacilityData must be called first. It launches three coroutines that fill the shared state:
 * the facility, the selected court, its derived settings and the purchase id. onStartSessionClick
 * and the private builders read that state later. Results reach the screen only through navigate
 * and postError, together with the loading flag.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.highlights.BundleStartBody
import com.aldevia.common.entities.payment.PaymentContext
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The opt-in is needed because onGetClick encodes the payment context with
 * kotlin.io.encoding.Base64.
 */
@OptIn(ExperimentalEncodingApi::class)
class HighlightsPurchaseViewModel(
    private val useCases: QrLoginUseCases,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val userRepository: UserRepository,
    private val sportRepository: SportRepository
) : QrLoginCommunicationViewModel<HighlightsPurchaseViewModel.NavigationEvents, HighlightsPurchaseViewModel.Errors>(communicationUseCase, purchaseUseCase) {


    /**
     * Replaced on every emission of the facility flow, so it always holds the latest facility
     * seen.
     */
    var facility: FacilityQr? = null
    /**
     * Set by an existing purchase, the active-subscription branch, or the web payment result flow.
     * It is sent as purchaseId when the session starts.
     */
    var highlightsPurchaseId: Int? = null
    private var smartCourtId: Int? = null
    /**
     * Derived from the selected court's settings by createNewSettings. It can be null until the
     * facility flow emits and the court is found.
     */
    var smartCourtSettings: SmartCourtSettings? = null
    /**
     * Holds the court whose id matches the smartCourtId passed to loadFacilityData. It is null
     * when the facility has no such court.
     */
    val actualCourtsLiveMutable = MutableObservable<SmartCourt?>()

    /**
     * Derived from the loaded facility, so it stays null until the facility flow has emitted.
     */
    override val facilityId: Int?
        get() = facility?.id

    fun connectToPurchaseHub() {
        validatePurchaseConnection()
    }

    fun loadFacilityData(facilityId: Int, smartCourtId: Int, isFromBackground: Boolean) {
        this.smartCourtId = smartCourtId
        viewModelScope.launch {
            // If no flow is returned for the id, this coroutine ends and the facility, court and
            // settings are never set.
            val facilityFlow = useCases.getFacilityFlowById(facilityId) ?: return@launch
            facilityFlow.collect {
                facility = it
                actualCourtsLiveMutable.value = it.smartCourts.firstOrNull { court -> court.id == smartCourtId }
                // Session types are looked up by the facility's sport, so sessionMode can be
                // replaced by the matching repository entry.
                smartCourtSettings = actualCourtsLiveMutable.value?.settings?.createNewSettings(sportRepository.getSessionTypes(it.facilitySportType))
            }
        }
        viewModelScope.launch {
            setLoadingState(true)
            // This runs alongside the facility collector, so facility may still be null when the
            // purchase filters below read it.
            useCases.getHighlightsPurchases(smartCourtId, userRepository.getUserId(), userRepository.isStagingServer())?.let { response ->
                if (response is Response.Success) {
                    // Keeps purchases whose subscription price lists the current facility and
                    // whose status is active or active-but-cancelling. Both strings are
                    // lowercased, so the status match ignores case.
                    val activePurchase = response.data?.filter {
                        it.subscription?.price?.facilities?.find { purchaseFacility ->
                            purchaseFacility.id == facility?.id
                        } != null
                    }?.filter {
                        it.subscription?.status?.lowercase() == "active".lowercase() || it.subscription?.status?.lowercase() == "activebutcancelatperiodend".lowercase()
                    }
                    // When several purchases match, the last one in the response order supplies
                    // the purchase id.
                    if (activePurchase?.isNotEmpty() == true) {
                        highlightsPurchaseId = activePurchase.last().id
                        navigate(NavigationEvents.ShowSuccessfulWebPayment)
                        setLoadingState(false)
                        return@launch
                    }
                    // A fallback to a purchase with state id 0 that is tied to this exact court.
                    // It is used only when no matching subscription was found.
                    val currentCourtPurchase = response.data?.filter { it.purchaseStateId == 0 && it.liveCourtId == smartCourtId } ?: emptyList()
                    if (currentCourtPurchase.isNotEmpty()) {
                        highlightsPurchaseId = currentCourtPurchase.last().id
                        navigate(NavigationEvents.ShowSuccessfulWebPayment)
                        setLoadingState(false)
                        return@launch
                    }

                    // With no usable purchase, a foreground load goes straight to payment. A load
                    // from the background only clears the spinner.
                    if (!isFromBackground) {
                        onGetClick()
                    } else {
                        setLoadingState(false)
                    }
                }
            }
        }
        viewModelScope.launch {
            useCases.getPurchaseIdFlow().collect {
                it?.let {
                    // A value of -1 marks a failed web payment. Any other value is taken as the
                    // new purchase id.
                    if (it.toInt() == -1) {
                        // Payment failed
                        navigate(NavigationEvents.ShowUnsuccessfulWebPayment)
                    } else {
                        // Payment succeeded
                        highlightsPurchaseId = it.toInt()
                        navigate(NavigationEvents.ShowSuccessfulWebPayment)
                    }
                    // Clearing the stored id stops the same result from being handled again on the
                    // next emission.
                    useCases.clearPurchaseId()
                }
            }
        }
    }

    /**
     * Builds the payment URL path. Missing facility or court data becomes empty strings or 0
     * rather than stopping navigation.
     */
    private fun onGetClick() {
        viewModelScope.launch {
            val paymentContext = PaymentContext(
                facilityName = facility?.facilityName ?: "",
                facilityId = facility?.id ?: 0,
                liveCourtId = actualCourtsLiveMutable.value?.id ?: 0,
                courtName = actualCourtsLiveMutable.value?.displayName ?: "",
                type = HL_NAME,
                userId = userRepository.getUserId(),
                country = facility?.countryName ?: "",
                state = facility?.cityName ?: "",
                isJoin = false,
            )
            val json = Json
            // The context is serialized to JSON, then Base64-encoded with the default alphabet,
            // and appended after "payment/".
            val jsonString = json.encodeToString(paymentContext)
            val base64 = Base64.Default
            val encodedUrl = base64.encode(jsonString.toByteArray())
            navigate(NavigationEvents.OpenWebToPay("payment/$encodedUrl"))
            setLoadingState(false)
        }
    }

    /**
     * A locked or offline court posts a warning that uses the facility's sport, or MultiSport if
     * none is known. Otherwise the court is started with loading shown.
     */
    fun onStartSessionClick() {
        if (actualCourtsLiveMutable.value != null) {
            val activity = actualCourtsLiveMutable.value?.toCourtActivity(userRepository.getUserId(), facility)
            if (activity is CourtActivityStatus.Locked || activity is CourtActivityStatus.Offline) {
                postError(Errors.WarningOfStartCourtOffline(facility?.facilitySportType ?: SportType.MultiSport))
                return
            }
        }

        // When no court is loaded, activity is null and startCourt runs with it. The court id then
        // becomes -1.
        val activity = actualCourtsLiveMutable.value?.toCourtActivity(userRepository.getUserId(), facility)
        if (activity !is CourtActivityStatus.Locked && activity !is CourtActivityStatus.Offline) {
            viewModelScope.launch {
                setLoadingState(true)
                startCourt(activity)
            }
        } else {
            navigate(NavigationEvents.OpenSmartCourtsEvent(facility?.id ?: 0))
        }
    }


    /**
     * Loading is cleared whether or not the start call succeeds. The schedule wizard, activity
     * state and navigation happen only on Success.
     */
    private fun startCourt(activity: CourtActivityStatus?) {
        viewModelScope.launch {
            val bodyResponse = buildBundleBody()
            val smartCourtId = activity?.smartCourt?.id ?: -1
            val response = useCases.makeBundleStart(bodyResponse, smartCourtId, smartCourtSettings?.isLiveStreamingEnable == true)
            if (response is Response.Success) {
                val actualCourt = actualCourtsLiveMutable.value
                val settings = smartCourtSettings
                // The wizard is saved only when both the court and the derived settings exist. The
                // Starting state is still written without them.
                if (actualCourt != null && settings != null) {
                    val model = ActivityCreationModel.generateCreationModel(userRepository.getUserId(), settings, actualCourt)
                    val wizard = ScheduleWizard.generateWizard(model)
                    useCases.saveScheduleWizard(listOf(wizard))
                }
                useCases.updateCourtActivityState(smartCourtId.toLong(), ActivityState.Starting)
                navigate(NavigationEvents.OpenSmartCourtsEvent(facility?.id ?: 0))
            }
            setLoadingState(false)
        }
    }


    private suspend fun buildBundleBody(): BundleStartBody {
        // Settings saved after purchase are read once and cleared right away. A second build gets
        // null and falls back to the court's own settings.
        val settingsAfterPurchase = useCases.getSettingsAfterPurchase()
        useCases.clearSettings()
        return BundleStartBody(
            streamId = actualCourtsLiveMutable.value?.mobileStationId,
            isLive = settingsAfterPurchase?.isLiveStreamingEnable ?: false,
            startSessionDate = actualCourtsLiveMutable.value?.schedule?.session?.startedAt,
            duration = settingsAfterPurchase?.durationTime?.toSeconds() ?: actualCourtsLiveMutable.value?.settings?.durationTime?.toSeconds(),
            name = settingsAfterPurchase?.sessionName ?: actualCourtsLiveMutable.value?.settings?.sessionName,
            description = settingsAfterPurchase?.description ?: actualCourtsLiveMutable.value?.settings?.description,
            sessionTypeId = settingsAfterPurchase?.sessionMode?.id ?: actualCourtsLiveMutable.value?.settings?.sessionMode?.id,
            autotracking = settingsAfterPurchase?.isAutoTrackingEnable ?: actualCourtsLiveMutable.value?.settings?.isAutoTrackingEnable,
            permanent = false,
            isHighlight = false,
            fromBundle = false,
            isHD = false,
            isPremiumHLEnable = smartCourtSettings?.vodType == VODPayTypeCommon.PREMIUM,
            isVODEnable = facility?.settings?.videoOnDemandEnabled == true && smartCourtSettings?.vodType != VODPayTypeCommon.OFF,
            purchaseId = highlightsPurchaseId,
            isAutoTrackingEnable = true,
        )
    }

    /**
     * Returns an adjusted copy for this screen. VOD is switched off and the description is
     * cleared. The session mode is swapped for the repository type with the same id, or kept if
     * none matches.
     */
    fun SmartCourtSettings.createNewSettings(sessionTypes: List<SportSessionType>): SmartCourtSettings {
        val newSettings = this.copy()
        newSettings.vodType = VODPayTypeCommon.OFF
        sessionTypes.find { newSettings.sessionMode.id == it.id }?.let {
            newSettings.sessionMode = it
        }
        newSettings.description = ""
        return newSettings
    }


    /**
     * Payment outcome screens, the court list for a facility id, and the web payment path built in
     * onGetClick.
     */
    sealed class NavigationEvents {
        object ShowSuccessfulWebPayment : NavigationEvents()
        object ShowUnsuccessfulWebPayment : NavigationEvents()
        data class OpenSmartCourtsEvent(val facilityId: Int) : NavigationEvents()
        data class OpenWebToPay(val url: String) : NavigationEvents()
    }

    /**
     * The only error is raised when starting a locked or offline court.
     */
    sealed class Errors {
        data class WarningOfStartCourtOffline(val sportType: SportType): Errors()
    }

    companion object {
        const val JOIN_FREE_ROLE = 2998
        /**
         * Sent as the PaymentContext type for highlights purchases.
         */
        const val HL_NAME = "HighLight"
    }
}
