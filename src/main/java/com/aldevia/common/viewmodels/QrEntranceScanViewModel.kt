/*
 * A view model for a QR entrance scan screen that turns a scanned or remembered court code into
 * navigation events, and reports loading state and errors through NavigationViewModel.
 * loadFacilityInfo sends the code to the use cases, takes the first facility returned and picks a
 * destination. That choice depends on the facility's VOD settings, whether the user coaches there,
 * and the user's WTN connection. checkExistUserSession replays the last saved code only for a user
 * without facilities, and clears that code unless the user takes part in a schedule on the
 * matching court. openMPCClip and the WTN branch both read the user's third-party integrations
 * flow.
 */
package com.aldevia.common.viewmodels

import androidx.lifecycle.viewModelScope
import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.entities.UserType.ClubManager
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class QrEntranceScanViewModel(
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository,
    private val appConfig: AppConfig,
    private val analytics: PSAnalytics,
) : NavigationViewModel<QrEntranceScanViewModel.NavigationEvents, QrEntranceScanViewModel.Errors>() {

    /**
     * loadFacilityInfo maps each kind of Response failure to one of these. WrongCredentials is
     * posted when a success carries no facility.
     */
    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        object WrongCredentials : Errors()
        data class GenericError(val message: String?) : Errors()
    }

    sealed class NavigationEvents {
        object OpenEnterManualEvent : NavigationEvents()
        data class OpenSmartCourtsEvent(var facilityId: Int) : NavigationEvents()
        data class OpenVodWebPage(val aldeViaHomeUrl: String) : NavigationEvents()

        object OpenCoachFacilitiesEvent : NavigationEvents()
        object FastOpenCoachFacilitiesEvent : NavigationEvents()
        object FastOpenBroadcastCenterMenuEvent : NavigationEvents()
        data class OpenWtnIntegrationScreen(val facilityId: Int) : NavigationEvents()

        data class ShowMPCIntegrationScreen(
            val eventId: Long,
            val mpcInteractionType: MPCInteractionType,
            val clipUrl: String?,
        ) : NavigationEvents()
    }

    /**
     * Starts fetching the user's third-party integrations once, when the view model is created;
     * the result is not used here.
     */
    init {
        viewModelScope.launch {
            useCases.getUserThirdPartyIntegrations()
        }
    }

    /** A tapped mpc_video_created notification ("id|url"): its clip is shared, through connecting first unless MPC is connected. */
    fun openMPCClip(videoAbsolutePath: String?) {
        // The limit keeps any later "|" inside the URL, so "42|a|b" gives id "42" and url "a|b".
        val (id, url) = videoAbsolutePath?.split("|", limit = 2) ?: return
        viewModelScope.launch {
            // first() takes the flow's current list, suspending until one is emitted; if the list
            // has no MPC entry, nothing is navigated.
            useCases.getUserThirdPartyIntegrationsFlow().first().firstOrNull { it.integrationType == UserThirdPartyIntegrationType.MPC }?.let {
                navigate(NavigationEvents.ShowMPCIntegrationScreen(id.toLong(), if (it.isConnected == true) MPCInteractionType.SHARE else MPCInteractionType.CONNECT_SHARE, url))
            }
        }
    }

    fun onEnterCodeManualClick() {
        analytics.sendAnalyticEvent("login_smartcourt_enter_code_button_click")
        navigate(NavigationEvents.OpenEnterManualEvent)
    }

    fun onCoachFacilitiesClick() {
        analytics.sendAnalyticEvent("login_smartcourt_connect_to_your_facilities_button_click")
        goToCoachFacilities(isFastTransition = false)
    }

    fun isUserHasFacilities() = userRepository.isUserHasFacilities()

    fun isUserClubManager() = userRepository.getUserType() == ClubManager

    /**
     * fromLastKnown is true only when replaying a saved code from checkExistUserSession, and it
     * only suppresses the WTN connect screen.
     */
    fun loadFacilityInfo(qrCode: String?, fromLastKnown: Boolean = false) {
        if (qrCode == null) return
        analytics.sendAnalyticEvent("login_smartcourt_scan_QR_action")
        viewModelScope.launch {
            setLoadingState(true)
            when (val result = useCases.updateFacilities(QrLoginEnterType.QrEnter(qrCode))) {
                is Response.Success -> {
                    // Only the first facility in the response is used; a null or empty list falls
                    // through to WrongCredentials.
                    val qrResultEntity = result.data?.firstOrNull()
                    if (qrResultEntity != null) {
                        val vodSupported =
                            qrResultEntity.settings?.videoOnDemandSupported ?: false
                        val vodEnabled =
                            qrResultEntity.settings?.videoOnDemandEnabled ?: false
                        val userFacilityCoach = userRepository.isUserFacilityCoach(
                            qrResultEntity.id,
                        )
                        // VOD wins only for non-coaches: a coach goes to smart courts even when
                        // VOD is supported and enabled, and a non-coach needs both flags true,
                        // with a missing settings object counting as false.
                        if (vodSupported && vodEnabled && !userFacilityCoach) {
                            navigate(NavigationEvents.OpenVodWebPage(appConfig.aldeViaHomeUrl))
                        } else {
                            if (userFacilityCoach) {
                                navigate(NavigationEvents.OpenSmartCourtsEvent(qrResultEntity.id))
                            } else {
                                val lastSmartCourt = qrResultEntity.smartCourts.firstOrNull()
                                if (lastSmartCourt != null) {
                                    // Compare only the code part after the scan host prefix
                                    val accessCodeCommon = lastSmartCourt.accessQrCode?.substringAfter("scan.courtvideo.example/")
                                    val enteredCodeCommon = qrCode.substringAfter("scan.courtvideo.example/")
                                    if (accessCodeCommon == enteredCodeCommon) {
                                        // The court's stored code is saved, not the scanned text;
                                        // checkExistUserSession later matches it exactly against
                                        // the court list.
                                        userRepository.saveLastUsersQrLoginCode(lastSmartCourt.accessQrCode)
                                    }
                                    if (lastSmartCourt.isWTNCourt && userRepository.isAthlete()) {
                                        // replayCache is read without suspending; if it is still
                                        // empty, the entity is null and the user goes straight to
                                        // smart courts.
                                        val wtnIntegrationEntity = useCases.getUserThirdPartyIntegrationsFlow()
                                            .replayCache.firstOrNull()?.firstOrNull { it.integrationType == UserThirdPartyIntegrationType.WTN }
                                        if (wtnIntegrationEntity != null) {
                                            if (wtnIntegrationEntity.isConnected == true) {
                                                navigate(NavigationEvents.OpenSmartCourtsEvent(qrResultEntity.id))
                                            } else if (fromLastKnown.not()) {
                                                navigate(NavigationEvents.OpenWtnIntegrationScreen(qrResultEntity.id))
                                            }
                                        } else {
                                            navigate(NavigationEvents.OpenSmartCourtsEvent(qrResultEntity.id))
                                        }
                                    } else {
                                        navigate(NavigationEvents.OpenSmartCourtsEvent(qrResultEntity.id))
                                    }
                                } else {
                                    navigate(NavigationEvents.OpenSmartCourtsEvent(qrResultEntity.id))
                                }
                            }
                        }
                    } else {
                        postError(Errors.WrongCredentials)
                    }
                }

                is Response.IOError -> postError(Errors.IOError)
                is Response.UndefinedError -> postError(Errors.UndefinedError)
                is Response.Error -> postError(Errors.GenericError(result.message))
                else -> {}
            }
            // Reset after whichever branch ran, including every error branch.
            setLoadingState(false)
        }
    }

    fun checkExistUserSession() {
        val qrCode = userRepository.getLastUsersQrLoginCode()
        // Writing an empty code below clears the saved session, so this isNotEmpty check skips it
        // on the next call.
        if (!userRepository.isUserHasFacilities() && qrCode.isNotEmpty()) {
            viewModelScope.launch {
                setLoadingState(true)
                when (val facilitiesResponse = useCases.loadFacility(QrLoginEnterType.QrEnter(qrCode))) {
                    is Response.Success -> {
                        val qrResultEntity = facilitiesResponse.data?.firstOrNull()
                        val smartCourtEntity = qrResultEntity?.smartCourts?.firstOrNull {
                            // Exact match against the saved code, unlike the prefix-stripped
                            // comparison in loadFacilityInfo.
                            it.accessQrCode == qrCode
                        }
                        if (qrResultEntity != null && smartCourtEntity != null) {
                            val schedulesResponse = useCases.loadSchedules(
                                qrResultEntity.id, smartCourtEntity.id,
                            )
                            if (schedulesResponse is Response.Success) {
                                // Finds the first schedule that lists the current user's id among
                                // its participators.
                                val containsUserSchedule = schedulesResponse.data?.find { schedule ->
                                    schedule.participators.find { it.id == userRepository.getUserId() } != null
                                }
                                if (containsUserSchedule != null) {
                                    // Launches loadFacilityInfo's own coroutine, which repeats the
                                    // facility update and routes as if the code were scanned,
                                    // minus the WTN prompt.
                                    loadFacilityInfo(qrCode, true)
                                } else {
                                    userRepository.saveLastUsersQrLoginCode("")
                                }
                            } else {
                                userRepository.saveLastUsersQrLoginCode("")
                            }
                        } else {
                            userRepository.saveLastUsersQrLoginCode("")
                        }
                    }

                    else -> userRepository.saveLastUsersQrLoginCode("")
                }
                setLoadingState(false)
            }
        }
    }

    /**
     * The only difference between the two events is the fast transition flag;
     * onCoachFacilitiesClick always passes false.
     */
    fun goToCoachFacilities(isFastTransition: Boolean) {
        navigate(
            if (isFastTransition) {
                NavigationEvents.FastOpenCoachFacilitiesEvent
            } else {
                NavigationEvents.OpenCoachFacilitiesEvent
            },
        )
    }

    fun goToBroadcastFacilities() {
        navigate(NavigationEvents.FastOpenBroadcastCenterMenuEvent)
    }

}
