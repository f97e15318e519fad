/*
 * Drives a broadcast center menu screen. It fills observables with the user's managed facilities
 * and the current facility, turns server debt and license flags into warning or lock navigation
 * events, and maps menu clicks to navigation events, some with analytics. Facility data comes from
 * BroadcastCenterUseCases, while the loader, navigate and viewModelScope come from the inherited
 * base view model. loadAllFacilityInfo keeps the last user id in a field to choose between a full
 * server refetch and the cached list. setNewCurrentFacility switches the facility on the server
 * and then reruns loadAllFacilityInfo and loadIntegrationsPriority.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.parse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes NavigationEvents and Errors to the base view model as its event and error types, along
 * with both communication use cases.
 */
class BroadcastCenterMenuViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    communicationUseCase: BroadcastCenterCommunicationUseCase,
    orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase,
    private val analytics: PSAnalytics,
    private val userRepository: UserRepository,
) : BroadcastCenterCommunicationViewModel<BroadcastCenterMenuViewModel.NavigationEvents, BroadcastCenterMenuViewModel.Errors>(
    communicationUseCase,
    orchestratorCommunicationUseCase
) {

    /**
     * User id from the last full refetch. Starting at 0 means the first load refetches whenever
     * the repository reports any other id.
     */
    private var userId: Int = 0

    /**
     * Sorted facility list for the dialog, or null while not loaded or when the use case returns
     * no list.
     */
    private val facilitiesListLiveMutable = MutableObservable<List<BCFacilityInfo>?>()
    val facilitiesListLive: Observable<List<BCFacilityInfo>?> = facilitiesListLiveMutable

    private val currentFacilityLiveMutable = MutableObservable<BCFacilityInfo?>()
    val currentFacilityLive: Observable<BCFacilityInfo?> = currentFacilityLiveMutable

    /**
     * Returns at once; the launched coroutine waits 500 ms and only then switches the loader off.
     */
    fun hideLoaderForBranchIO() {
        viewModelScope.launch {
            delay(500)
            setLoadingState(false)
        }
    }

    /**
     * Collects the current facility info flow into [currentFacilityLive].
     * */
    fun loadCurrentFacility() {
        viewModelScope.launch {
            // A null flow means nothing is collected. Null emissions are skipped, so the
            // observable keeps the last non-null facility. Each call starts another collector.
            bcUseCases.getCurrentFacilityInfoFlow()?.collect {
                if (it != null) currentFacilityLiveMutable.value = it
            }
        }
    }

    fun loadAllFacilityInfo() {
        viewModelScope.launch {
            setLoadingState(true)

            // Asked before reading the cached facility, so the comparison inside uses the same
            // cache state.
            val isUserChangedCurrentFacility = isUserChangedCurrentFacility()
            val currentFacility = bcUseCases.getCurrentFacilityInfo()

            // A full refetch runs if the server's managed facility differs from the cached one,
            // nothing is cached, or a different user is signed in. Otherwise the cached list is
            // reused.
            if (isUserChangedCurrentFacility || currentFacility == null || userRepository.getUserId() != userId) {
                userId = userRepository.getUserId()
                val collectBCFacilitiesData = bcUseCases.collectBCFacilitiesData()
                if (collectBCFacilitiesData is Response.Success) {
                    val collectBCFacilitiesAttributes =
                        bcUseCases.collectBCFacilitiesAttributes(collectBCFacilitiesData.data ?: -1)
                    if (collectBCFacilitiesAttributes is Response.Success) {
                        // Set only when both fetch steps succeed. On any failure the list keeps
                        // its old value, but the loader is still switched off below.
                        facilitiesListLiveMutable.value =
                            bcUseCases.getUsersManagedFacilities()?.sortedBy { it.facilityName }
                    }
                }
                setLoadingState(false)
            } else {
                facilitiesListLiveMutable.value =
                    bcUseCases.getUsersManagedFacilities()?.sortedBy { it.facilityName }
                setLoadingState(false)
            }
        }
    }

    fun loadIntegrationsPriority() {
        viewModelScope.launch {
            val integrationsPriority: Response<BCPriority?> =
                bcUseCases.getIntegrationsPriority()
            if (integrationsPriority is Response.Success) {
                handleDebt(integrationsPriority.data)
                handleLicense(integrationsPriority.data)
                checkActivitiesAvailability(integrationsPriority.data)
            }
        }
    }

    /**
     * Debt branches are tested in order, and the first match wins. Example: yellow and terminated
     * both true gives only ShowYellowDebt, so handleDebt does not lock activity.
     */
    private fun handleDebt(data: BCPriority?) {
        // debt check
        if (data == null) navigate(NavigationEvents.HideDebtWarning)

        // The final branch fires only when every debt flag is false. For null data that branch is
        // false; checkAllDebtConditions emits HideDebtWarning for null as a side effect.
        when {
            (data?.debt_YellowWarning) == true -> {
                navigate(NavigationEvents.ShowYellowDebt)
            }
            (data?.debt_RedWarning) == true -> {
                navigate(NavigationEvents.ShowRedDebt)
            }
            (data?.debt_Terminated) == true -> {
                // Locking runs in its own coroutine, so the locked screen is requested without
                // waiting for it.
                viewModelScope.launch {
                    bcUseCases.setActivityLocked(true)
                }
                navigate(NavigationEvents.ShowLockedDebt)
            }
            checkAllDebtConditions(data) -> {
                navigate(NavigationEvents.HideDebtWarning)
            }
        }
    }

    private fun handleLicense(data: BCPriority?) {
        // license check
        if (data == null) navigate(NavigationEvents.HideLicenseWarning)

        when {
            (data?.license_YellowWarning) == true -> {
                // Pattern for a UTC timestamp with a literal Z suffix.
                val yellowLicenseWarning = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                data?.currentLicense?.contract?.expirationDate?.let {
                    val licenseLeftDays =
                        (DateFormat(yellowLicenseWarning).parse(it) - DateTimeTz.nowLocal()).days.toInt()
                    navigate(NavigationEvents.ShowYellowLicense(licenseLeftDays))
                }
            }
            (data?.license_RedWarning) == true -> {
                navigate(NavigationEvents.ShowRedLicense)
            }
            (data?.license_Terminated) == true -> {
                // When debt is also terminated, the license banner is hidden and no second lock is
                // requested, leaving the lock to the debt path.
                when {
                    (data?.debt_Terminated) == true -> {
                        navigate(NavigationEvents.HideLicenseWarning)
                    }
                    else -> {
                        viewModelScope.launch {
                            bcUseCases.setActivityLocked(true)
                        }
                        navigate(NavigationEvents.ShowLockedLicense)
                    }
                }
            }
            checkAllLicenseConditions(data) -> {
                navigate(NavigationEvents.HideLicenseWarning)
            }
        }
    }

    /**
     * Runs after both handlers. It unlocks only when neither debt nor license is terminated,
     * including when data is null, so it never undoes a lock set by them.
     */
    private fun checkActivitiesAvailability(data: BCPriority?) {
        viewModelScope.launch {
            if (data == null) bcUseCases.setActivityLocked(false)
            // unlock unless debt or license is terminated
            if (data?.debt_Terminated != true && data?.license_Terminated != true) {
                bcUseCases.setActivityLocked(false)
            }
        }
    }

    /**
     * True only for non-null data whose three license flags are all false.
     */
    private fun checkAllLicenseConditions(data: BCPriority?): Boolean {
        if (data == null) navigate(NavigationEvents.HideLicenseWarning)
        return data != null && data.license_Terminated == false && data.license_RedWarning == false && data.license_YellowWarning == false
    }

    private fun checkAllDebtConditions(data: BCPriority?): Boolean {
        if (data == null) navigate(NavigationEvents.HideDebtWarning)
        return data != null && data.debt_Terminated == false && data.debt_RedWarning == false && data.debt_YellowWarning == false
    }

    /**
     * A failed response counts as unchanged. A null id falls back to 1, and a non-numeric id makes
     * toLong throw. With no cached facility the ids differ, so this returns true.
     */
    private suspend fun isUserChangedCurrentFacility(): Boolean {
        val currentManagedFacilityId: Response<String?> =
            bcUseCases.loadCurrentManagedFacilityId()
        return if (currentManagedFacilityId is Response.Success) {
            val loadedId = currentManagedFacilityId.data?.toLong() ?: 1L
            loadedId != bcUseCases.getCurrentFacilityInfo()?.id
        } else {
            false
        }
    }

    fun setNewCurrentFacility(facilityId: Long) {
        // Picking the facility already shown does nothing and never reaches the server.
        if (facilityId == currentFacilityLiveMutable.value?.id) return
        setLoadingState(true)
        viewModelScope.launch {
            val setCurrentManagedFacilityId: Response<String?> =
                bcUseCases.setCurrentManagedFacilityId(facilityId)

            // The two reloads launch their own coroutines and are not awaited. A failed switch
            // skips them and only turns the loader off.
            if (setCurrentManagedFacilityId is Response.Success) {
                // reload facilities and integrations priority
                loadAllFacilityInfo()
                loadIntegrationsPriority()
            }
            // Runs once the switch request has returned; loadAllFacilityInfo sets loading on and
            // off again itself.
            setLoadingState(false)
        }
    }

    /**
     * All menu events here carry facility id 0.
     */
    fun onSmartCourtsMenuClick() {
        analytics.sendAnalyticEvent("admin_broadcast_center_smartcourts_button_click")
        navigate(NavigationEvents.OpenBroadcastSmartCourtsEvent(0))
    }

    /**
     * Unlike the other menu items, no analytics event is sent.
     */
    fun onScheduledClick() {
        navigate(NavigationEvents.OpenScheduleEvent(0))
    }

    fun onStreamingDestinationMenuClick() {
        analytics.sendAnalyticEvent("admin_broadcast_center_streaming_destinations_button_click")
        navigate(NavigationEvents.OpenStreamingDestinationEvent(0))
    }

    /**
     * Ignored until both the facility list and the current facility have loaded.
     */
    fun onChangeSportMenuClick() {

        if (facilitiesListLiveMutable.value != null && currentFacilityLive.value != null) {
            navigate(
                NavigationEvents.ShowCourtChangerDialogEvent(
                    facilitiesListLiveMutable.value!!,
                    currentFacility = currentFacilityLive.value!!
                )
            )
        }


    }

    /**
     * Emitted through navigate for the screen to act on. The warning objects are shown or hidden
     * separately for debt and license.
     */
    sealed class NavigationEvents {
        data class ShowCourtChangerDialogEvent(
            val facilitiesList: List<BCFacilityInfo>,
            val currentFacility: BCFacilityInfo
        ) : NavigationEvents()

        data class OpenBroadcastSmartCourtsEvent(val facilityId: Int) : NavigationEvents()

        data class OpenStreamingDestinationEvent(val facilityId: Int) : NavigationEvents()

        data class OpenScheduleEvent(val facilityId: Int): NavigationEvents()

        object ShowYellowDebt: NavigationEvents()

        object ShowRedDebt: NavigationEvents()

        object ShowRedLicense: NavigationEvents()

        object ShowLockedDebt: NavigationEvents()

        object ShowLockedLicense: NavigationEvents()

        object HideDebtWarning: NavigationEvents()

        object HideLicenseWarning: NavigationEvents()

        /**
         * daysLeft comes from handleLicense and may be zero or negative.
         */
        data class ShowYellowLicense(val daysLeft: Int): NavigationEvents()
    }

    /**
     * Error type passed to the base view model as its second type parameter.
     */
    sealed class Errors {
        data class GenericError(val message: String?) : Errors()

        object IOError : Errors()

        object UndefinedError : Errors()
    }
}
