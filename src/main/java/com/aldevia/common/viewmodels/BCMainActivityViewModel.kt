/*
 * Holds broadcast center screen state: the facilities a club manager manages, the currently
 * managed facility, the user identity and whether activities are locked. For club managers,
 * construction loads the facilities and starts listening to the activity-lock flow. Facility data
 * is published through read-only observables backed by private mutable ones. Switching facility
 * clears the cache, stores the new id, then rechecks the integration priority, which writes the
 * lock state back to the use cases; the lock flow then feeds activitiesLocked and
 * deeplinkLockedState.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import kotlinx.coroutines.launch

class BCMainActivityViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val userRepository: UserRepository,
) : NavigationViewModel<BCMainActivityViewModel.NavigationEvents, BCMainActivityViewModel.Errors>() {

    /**
     * Mirrors each value from the activity-lock flow, so it stays false unless
     * listenActivityLocking runs or a caller sets it.
     */
    var deeplinkLockedState: Boolean = false

    sealed class NavigationEvents {
        data class ShowCourtChangerDialogEvent(
            val facilitiesList: List<BCFacilityInfo>,
            val currentFacility: BCFacilityInfo
        ) : NavigationEvents()

    }

    sealed class Errors {
        object UndefinedError : Errors()
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
    }


    private val _facilitiesListLive = MutableObservable<List<BCFacilityInfo>>()
    val facilitiesListLive: Observable<List<BCFacilityInfo>> = _facilitiesListLive

    private val _currentFacilityLive = MutableObservable<BCFacilityInfo>()
    val currentFacilityLive: Observable<BCFacilityInfo> = _currentFacilityLive

    private val _userIdentityLive = MutableObservable<UserIdentity>()
    val userIdentityLive: Observable<UserIdentity> = _userIdentityLive

    private val _fetchingComplete = MutableObservable(false)
    val fetchingComplete: Observable<Boolean> = _fetchingComplete

    private val _activitiesLocked = MutableObservable(false)
    val activitiesLocked: Observable<Boolean> = _activitiesLocked

    /**
     * Only club managers get automatic facility loading and lock updates; for other users these
     * observables stay empty or false until methods are called.
     */
    init {
        if (userRepository.isClubManager()) {
            loadAllFacilityInfo()
            listenActivityLocking()
        }
    }

    fun getDeeplinkLockedStateValue(): Boolean {
        return deeplinkLockedState
    }

    /**
     * fetchingComplete turns true whether the call succeeds or fails, so it marks completion
     * rather than success.
     */
    fun fetchCache() {
        viewModelScope.launch {
            when (val response = bcUseCases.collectBCFacilitiesData()) {

                is Response.Success<Long?> -> {
                    // A successful response with a null club id still fetches attributes, using -1
                    // as the id.
                    val clubID = response.data ?: -1
                    bcUseCases.collectBCFacilitiesAttributes(clubID)
                    _fetchingComplete.value = true
                }

                else ->
                    _fetchingComplete.value = true
            }
        }
    }

    fun loadUserIdentity() {
        viewModelScope.launch {
            when (val response = bcUseCases.identityUser()) {
                is Response.Success -> {
                    // A null payload or a failed call leaves the previously published identity
                    // unchanged.
                    response.data?.let { _userIdentityLive.value = it }
                }
                else -> {}
            }
        }
    }


    fun loadAllFacilityInfo() {
        viewModelScope.launch {
            loadFacility()
        }
    }

    /**
     * Runs the same load as loadAllFacilityInfo.
     */
    fun silentFacilityUpdate() {
        viewModelScope.launch {
            loadFacility()
        }
    }

    fun clearNotifications() {
        viewModelScope.launch {
            bcUseCases.cleanNotifications()
        }
    }

    fun clearActivitiesLockedState() {
        viewModelScope.launch {
            bcUseCases.setActivityLocked(false)
        }
    }

    private suspend fun loadFacility() {

        when (val response = bcUseCases.loadManagementFacilities()) {
            is Response.Success -> {
                // The list is published sorted by facility name; null data keeps the old list.
                response.data?.sortedBy { it.facilityName }?.let { dataList ->
                    _facilitiesListLive.value = dataList
                }
                // The stored current id is only requested after the facility list loaded
                // successfully.
                val currentFacilityId = bcUseCases.loadCurrentManagedFacilityId()

                // The id is converted with toLong and matched by id against the response; if
                // nothing matches or the lookup fails, the current facility keeps its previous
                // value.
                if (currentFacilityId is Response.Success) {
                    response.data?.let { data ->
                        data.find { facility ->
                            currentFacilityId.data?.toLong()?.let { facility.id == it } ?: false
                        }?.let { currentFacility ->
                            _currentFacilityLive.value = currentFacility
                        }
                    }
                }
            }
            is Response.Error -> {
                // Failure branches only read the error and publish nothing, so all observables
                // keep their previous values.
                response.message
            }
            is Response.IOError -> {
                response.throwable
            }
            is Response.UndefinedError -> {
                response.throwable
            }
            else -> {}

        }

    }

    fun setNewCurrentFacility(facilityId: Long) {

        // Re-selecting the current facility does nothing; with no current facility yet, any id
        // proceeds.
        if (facilityId == _currentFacilityLive.value?.id) return

        // Loading stays on until the store call returns and is switched off whether it succeeded
        // or not.
        setLoadingState(true)

        viewModelScope.launch {
            // The cache is cleared before the new id is stored, so it is cleared even if storing
            // fails.
            bcUseCases.clearBCCache()
            val response = bcUseCases.setCurrentManagedFacilityId(facilityId)

            if (response is Response.Success) {
                facilityIdChanged(facilityId)
            }
            setLoadingState(false)
        }
    }

    /**
     * The chooser dialog is only sent when both the list and the current facility have values.
     */
    fun onChangeSportMenuClick() {
        _facilitiesListLive.value?.let { facilitiesList ->
            currentFacilityLive.value?.let { currentFacility ->
                navigate(
                    NavigationEvents.ShowCourtChangerDialogEvent(
                        facilitiesList,
                        currentFacility
                    )
                )
            }
        }
    }


    fun facilityIdChanged(facilityId: Long) {

        // The priority check runs in its own coroutine, so the current facility below may update
        // before the lock state does.
        viewModelScope.launch {
            when (val response = bcUseCases.getIntegrationsPriority()) {
                is Response.Success<BCPriority?> -> {
                    checkActivitiesAvailability(response.data)
                }
                else -> {}
            }
        }


        // The facility is taken from the cached list when present; an id missing from the list
        // triggers a full reload instead.
        if (facilityId != _currentFacilityLive.value?.id) {
            _facilitiesListLive.value?.find { it.id == facilityId }?.let { facility ->
                _currentFacilityLive.value = facility
            } ?: run {
                loadAllFacilityInfo()
            }
        }

    }

    fun startFromDeeplinking() {
        viewModelScope.launch {
            when (val response = bcUseCases.getIntegrationsPriority()) {
                is Response.Success<BCPriority?> -> {
                    checkActivitiesAvailability(response.data)
                }
                else -> {}
            }
        }

    }

    private fun checkActivitiesAvailability(data: BCPriority?) {
        viewModelScope.launch {
            if (data == null) {
                bcUseCases.setActivityLocked(false)
            }

            if (data?.debt_Terminated == true || data?.license_Terminated == true) {
                bcUseCases.setActivityLocked(true)
            } else {
                bcUseCases.setActivityLocked(false)
            }
        }
    }

    private fun listenActivityLocking() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and each emission updates both the
            // observable and deeplinkLockedState.
            bcUseCases.getActivityLockedFlow().collect {
                _activitiesLocked.value = it
                deeplinkLockedState = it
            }
        }

    }

}
