/*
 * Handles manual entry of a smart-court code and routes the user once the code is submitted.
 * `setManualCode` validates each edit, stores only valid codes and reports validity through
 * `smartCourtCodeValidLive`. `onConnectClick` then sends the stored code to `updateFacilities`. It
 * picks a navigation event from the first returned facility's video-on-demand settings, the user's
 * coach and athlete status, and the court's WTN flag with the cached third-party integrations.
 * `setManualCode` must store a valid code before `onConnectClick` or `getManualCodeLength` runs,
 * because reading the unset `lateinit` field throws.
 */
package com.aldevia.common.viewmodels

import androidx.lifecycle.viewModelScope
import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.Validator
import kotlinx.coroutines.launch

class QrEntranceManualViewModel(
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository,
    private val appConfig: AppConfig,
    private val analytics: PSAnalytics
) : NavigationViewModel<QrEntranceManualViewModel.NavigationEvents, QrEntranceManualViewModel.Errors>() {

    sealed class NavigationEvents {
        object OpenScanQrEvent : NavigationEvents()
        data class OpenVodWebPage(val aldeViaHomeUrl: String) : NavigationEvents()
        data class OpenSmartCourtEvent(var facilityId: Int) : NavigationEvents()
        data class OpenWtnIntegrationScreen(val facilityId: Int) : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()

        object UndefinedError : Errors()
        object IOError : Errors()
        object WrongCredentials : Errors()
    }

    /**
     * Assigned only by a code that passes validation. It keeps the text as typed, since trimming
     * applies only to the check.
     */
    private lateinit var manualCode: String

    /**
     * Emits one value per `setManualCode` call: true when the code was accepted, false otherwise.
     */
    val smartCourtCodeValidLive: SingleEventObservable<Boolean> = SingleEventObservable()

    init {
        // Starts loading integrations early so the replay cache read in `onConnectClick` can find
        // them. The result is discarded here.
        viewModelScope.launch { useCases.getUserThirdPartyIntegrations() }
    }

    fun onScanQrClick() {
        analytics.sendAnalyticEvent("login_smartcourt_scan_qr_button_click")
        navigate(NavigationEvents.OpenScanQrEvent)
    }

    fun onConnectClick() {
        analytics.sendAnalyticEvent("login_smartcourt_enter_code_connect_action")
        viewModelScope.launch {
            setLoadingState(true)
            val response = useCases.updateFacilities(QrLoginEnterType.ManualEnter(manualCode))

            when (response) {
                is Response.Success -> {
                    val facilities = response.data
                    // Only the first facility is used. A null or empty list ends in
                    // `WrongCredentials`.
                    val facility = facilities?.firstOrNull()
                    if (facility != null) {
                        val viewerIsCoach = userRepository.isUserFacilityCoach(facility.id)

                        val vodEnabled = facility.settings?.videoOnDemandEnabled ?: false
                        val vodSupported = facility.settings?.videoOnDemandSupported ?: false
                        // Example: supported true, enabled true and not a coach opens the VOD
                        // page. A coach never takes this route, whatever the settings.
                        val isVodOnly = vodSupported && vodEnabled && !viewerIsCoach
                        if (isVodOnly) {
                            navigate(NavigationEvents.OpenVodWebPage(appConfig.aldeViaHomeUrl))
                        } else {
                            if (viewerIsCoach) {
                                navigate(NavigationEvents.OpenSmartCourtEvent(facility.id))

                            } else {
                                val smartCourt = facility.smartCourts.firstOrNull()
                                if (smartCourt != null) {

                                    // Remember the court's QR code when the entered code matches it
                                    val fullCode = smartCourt.accessQrCode?.substringAfter("scan.aldevia.com/")
                                    if (fullCode == manualCode) {
                                        userRepository.saveLastUsersQrLoginCode(smartCourt.accessQrCode)
                                    }
                                    val isWtnCourt = smartCourt.isWTNCourt
                                    if (isWtnCourt && userRepository.isAthlete()) {
                                        // Reads a snapshot without waiting. If the fetch started
                                        // in `init` has not emitted yet, this is null and the flow
                                        // falls through to the smart-court screen at 94.
                                        val integrations = useCases.getUserThirdPartyIntegrationsFlow().replayCache.firstOrNull()
                                        val wtnIntegration = integrations?.find { it.integrationType == UserThirdPartyIntegrationType.WTN }
                                        if (wtnIntegration != null) {
                                            // `isConnected` is nullable, so null and false both
                                            // lead to the WTN integration screen.
                                            if (wtnIntegration.isConnected == true) {
                                                navigate(NavigationEvents.OpenSmartCourtEvent(facility.id))
                                            } else {
                                                navigate(NavigationEvents.OpenWtnIntegrationScreen(facility.id))
                                            }
                                        } else {
                                            navigate(NavigationEvents.OpenSmartCourtEvent(facility.id))
                                        }
                                    } else {
                                        navigate(NavigationEvents.OpenSmartCourtEvent(facility.id))
                                    }
                                } else {
                                    navigate(NavigationEvents.OpenSmartCourtEvent(facility.id))
                                }
                            }
                        }
                    } else {
                        postError(Errors.WrongCredentials)
                    }
                }
                is Response.UndefinedError -> postError(Errors.UndefinedError)
                is Response.IOError -> postError(Errors.IOError)
                is Response.Error -> postError(Errors.GenericError(response.message))
            }
            // Runs after every branch of the `when`, so the loading state is cleared after
            // success, navigation and each error type.
            setLoadingState(false)
        }
    }

    fun setManualCode(code: String) {
        // `trim(' ')` strips only space characters, not tabs or newlines, before validation.
        if (Validator.validateSmartCourtCode(code.trim(' '))) {
            manualCode = code
            smartCourtCodeValidLive.value = true
        } else {
            // An invalid code leaves any previously stored valid code in place.
            smartCourtCodeValidLive.value = false
        }
    }

    /**
     * Throws if no valid code has been stored yet, because `manualCode` is `lateinit`.
     */
    fun getManualCodeLength(): Int = manualCode.length
}
