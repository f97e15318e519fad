/*
 * Runs a screen that offers either a highlights bundle or a session without highlights for one
 * smart court. loadFacilityData must run first: it collects the facility flow and fills
 * facilityQr, actualCourt and smartCourtSettings, which the later actions read.
 * onGetHighlightsClick checks the bundle state and then either starts the bundle at once or saves
 * the settings and sends the user to purchase. onStartWithoutHighlights starts a session through
 * QrLoginStartUseCase. Outcomes leave as navigation events or typed errors, and the loading state
 * is turned on around the network work.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.highlights.BundleStartBody
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.QrLoginStartUseCase
import com.aldevia.common.usecases.QrLoginUseCases
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The generic arguments tie navigate() and postError() to the nested NavigationEvents and Errors
 * classes.
 */
class HighlightsIntroViewModel(
	private val useCases: QrLoginUseCases,
	private val userRepository: UserRepository,
	private val analytics: PSAnalytics,
	private val utilsRepository: UtilsRepository
) : NavigationViewModel<HighlightsIntroViewModel.NavigationEvents, HighlightsIntroViewModel.Errors>() {

    /**
     * The last facility the flow emitted, or null before the first emission. Its settings supply
     * the session time limits and the VOD flag.
     */
    internal var facilityQr: FacilityQr? = null
		private set
	/**
	 * The facility's court whose id matches smartCourtId. It is null when no court matches, and
	 * then onStartWithoutHighlights does nothing.
	 */
	internal var actualCourt: SmartCourt? = null
		private set
	/**
	 * The baseline that checkSettingsParamAndSendAnalytics compares smartCourtSettings against,
	 * one field at a time.
	 */
	private var defaultCourtSettings: SmartCourtSettings? = null
	/**
	 * Settings returned by getSettingsAfterPurchase take priority over the court's own settings.
	 */
	internal var smartCourtSettings: SmartCourtSettings? = null
		private set

	/**
	 * Read-only to observers through isStartWithoutHighlightsEnabled. It holds no value until the
	 * first facility emission.
	 */
	private val isStartWithoutHighlightsEnabledMutable = MutableObservable<Boolean>()
	val isStartWithoutHighlightsEnabled: Observable<Boolean> = isStartWithoutHighlightsEnabledMutable

	fun loadFacilityData(facilityId: Int, smartCourtId: Int) {
		viewModelScope.launch {
			// When no flow exists for the id, the screen closes instead of showing an empty court.
			val flow = useCases.getFacilityFlowById(facilityId) ?: run{
				navigate(NavigationEvents.OpenPreviousScreen)
				return@launch
			}
			// Collect suspends for as long as the flow emits, so every facility update replaces
			// the court, its settings (those the user typed and saved before, else the court's)
			// and the start flag.
			flow.collect { facility ->
				facilityQr = facility
				actualCourt = facilityQr?.smartCourts
					?.firstOrNull { court: SmartCourt -> court.id == smartCourtId }
				smartCourtSettings = useCases.getSettingsAfterPurchase() ?: actualCourt?.settings
				// A court role of type 9000 disables starting without highlights
				val isStartWithoutHighlightsAvailable =
					actualCourt?.roles?.firstOrNull { it.typeId == 9000 }
						?.let { false } ?: true
				// Roles null or [2999] give true, and [2999, 9000] gives false.
				isStartWithoutHighlightsEnabledMutable.value = isStartWithoutHighlightsAvailable
			}
		}
	}

	/**
	 * The loading state is set before the launch. Each branch that finishes here clears it, while
	 * the direct-start branch leaves that to startBundle.
	 */
	fun onGetHighlightsClick() {
		setLoadingState(true)

		viewModelScope.launch {
			// -1 stands for the station when no court is loaded. Any non-Success response is
			// handled like a bundle that is not ready.
			when (val result = useCases.getBundleState(actualCourt?.mobileStationId ?: -1)) {
				is Response.Success -> {
					// Only the first entry is read, so a null or empty list counts as not ready.
					val isBundleReady = result.data?.firstOrNull()?.isBundleReady
					if (isBundleReady == true) {
						// A court role of type 2999 lets the bundle start without a purchase
						val bundleOnIsAvailableForCourt =
							actualCourt?.roles?.firstOrNull { it.typeId == 2999 }
						if (bundleOnIsAvailableForCourt != null) {
							actualCourt?.let { startBundle(it) }
						} else {
							// Settings are stored before leaving, so the user's edits are not lost
							// across the purchase screen. loadFacilityData reads settings back
							// through getSettingsAfterPurchase ahead of the court's own.
							smartCourtSettings?.let { useCases.saveSettingsBeforePurchase(it) }
							navigate(
								NavigationEvents.OpenHighlightsPurchase(
									facilityQr?.id ?: -1,
									actualCourt?.id ?: -1
								)
							)
							setLoadingState(false)
						}
					} else {
						setLoadingState(false)
						navigate(NavigationEvents.ShowBundleNotReady)
					}
				}
				else -> {
					setLoadingState(false)
					navigate(NavigationEvents.ShowBundleNotReady)
				}
			}
		}
	}

	fun onStartWithoutHighlights() {
		val court = actualCourt ?: return
		saveAndStartSessions(court)
		checkSettingsParamAndSendAnalytics()
	}

	/**
	 * A failed start only clears the loading state and posts no error. On success, it stores a
	 * schedule wizard, marks the court Starting and goes back.
	 */
	private fun startBundle(court: SmartCourt) {
		viewModelScope.launch {
			val body = buildBundleBody()
			val isLiveStream = smartCourtSettings?.isLiveStreamingEnable ?: false
			val result = useCases.makeBundleStart(body, court.id, isLiveStream)
			if (result !is Response.Success<*>) {
				setLoadingState(false)
				return@launch
			}
			val settings = smartCourtSettings
			// The local copy shadows the mutable property so the null check can smart-cast it.
			val actualCourt = actualCourt
			if (settings != null && actualCourt != null) {
				val userId = userRepository.getUserId()
				val creationModel =
					ActivityCreationModel.generateCreationModel(userId, settings, actualCourt)
				val wizardList = listOf(ScheduleWizard.generateWizard(creationModel))
				useCases.saveScheduleWizard(wizardList)
			}
			// Uses the court passed in, not the property, so the state update targets the court
			// the bundle was started for.
			useCases.updateCourtActivityState(court.id.toLong(), ActivityState.Starting)
			navigate(NavigationEvents.OpenPreviousScreen)
			setLoadingState(false)
		}
	}

    /**
     * Each editable field comes from smartCourtSettings first, then the court's own settings. For
     * example, a null sessionName with court name "Morning" gives name "Morning". When
     * smartCourtSettings is null, isVODEnable depends only on the facility flag, because null !=
     * OFF is true, and isPremiumHLEnable is false.
     */
    private fun buildBundleBody() = BundleStartBody(
        streamId = actualCourt?.mobileStationId,
        isLive = smartCourtSettings?.isLiveStreamingEnable ?: false,
        startSessionDate = actualCourt?.schedule?.session?.startedAt,
        duration = smartCourtSettings?.durationTime?.toSeconds()
            ?: actualCourt?.settings?.durationTime?.toSeconds(),
        name = smartCourtSettings?.sessionName ?: actualCourt?.settings?.sessionName,
        description = smartCourtSettings?.description ?: actualCourt?.settings?.description,
        sessionTypeId = smartCourtSettings?.sessionMode?.id
            ?: actualCourt?.settings?.sessionMode?.id,
        autotracking = smartCourtSettings?.isAutoTrackingEnable
            ?: actualCourt?.settings?.isAutoTrackingEnable,
        permanent = false,
        isHighlight = false,
        fromBundle = true,
        isHD = false,
        isPremiumHLEnable = smartCourtSettings?.vodType == VODPayTypeCommon.PREMIUM,
        isVODEnable = facilityQr?.settings?.videoOnDemandEnabled == true
                && smartCourtSettings?.vodType != VODPayTypeCommon.OFF,
        purchaseId = null,
        isAutoTrackingEnable = true
    )

	/**
	 * The click event is sent even when there are no settings. The loading state is turned on only
	 * after the settings check passes.
	 */
	private fun saveAndStartSessions(smartCourt: SmartCourt) {
		analytics.sendAnalyticEvent("smartcourts_save_and_start_session_button_click")
		viewModelScope.launch {
			val settings = smartCourtSettings ?: return@launch
			setLoadingState(true)
			if (settings.isLiveStreamingEnable) {
				analytics.sendAnalyticEvent("smartcourts_session_started_with_livestream_on_action")
			}
			if (settings.vodType !== VODPayTypeCommon.OFF) {
				analytics.sendAnalyticEvent("smartcourts_session_started_with_VOD_on_action")
			}
			val creationModel =
				ActivityCreationModel.generateCreationModel(userRepository.getUserId(), settings, smartCourt)
			// Only a success navigates back, because startSessionRequest has already posted an
			// error for every other outcome.
			val isSuccess = startSessionRequest(creationModel)
			if (isSuccess) {
				navigate(NavigationEvents.OpenPreviousScreen)
			}
			setLoadingState(false)
		}
	}

	/**
	 * Builds a new QrLoginStartUseCase for each call. A missing facility falls back to id -1 and
	 * to 0 for the minimum session length and station service time. Returns true only for Success.
	 */
	private suspend fun startSessionRequest(creationModel: ActivityCreationModel): Boolean {
		val startResult: QrLoginStartUseCase.StartResult = QrLoginStartUseCase(useCases, userRepository).start(
			creationModel,
			facilityQr?.settings?.dailyActivityTerminationTime,
			facilityQr?.settings?.morningActivityStartUpTime,
			facilityQr?.settings?.timeZone,
			utilsRepository,
			facilityQr?.id ?: -1,
			facilityQr?.settings?.minSessionLength ?: 0,
			facilityQr?.settings?.stationServiceTime ?: 0
		)
		when (startResult) {
			is QrLoginStartUseCase.StartResult.Success ->
				return true
			is QrLoginStartUseCase.StartResult.FailedToStartSessionError -> {
				analytics.sendAnalyticEvent("smartcourts_session_start_failed_conflict")
				postError(Errors.FailedToStartSessionError(startResult.started, startResult.failed))
			}
			is QrLoginStartUseCase.StartResult.FacilityShutDownTimeError -> {
                analytics.sendAnalyticEvent("smartcourts_session_start_failed_facility_shut_down_night_time")
				// Locale.ROOT keeps the upper-casing the same on every device locale.
				postError(
                    Errors.FacilityShutDownTimeError(
                        startResult.terminationTime.uppercase(Locale.ROOT),
                        startResult.startUpTime.uppercase(Locale.ROOT)
                    )
                )
			}
			is QrLoginStartUseCase.StartResult.GenericError -> {
				postError(Errors.GenericError(startResult.message))
			}
			QrLoginStartUseCase.StartResult.IOError -> postError(Errors.IOError)
			QrLoginStartUseCase.StartResult.UndefinedError -> postError(Errors.UndefinedError)
            QrLoginStartUseCase.StartResult.DataNotDisplayingError -> postError(Errors.DataNotDisplayingError)
		}
		return false
	}

	/**
	 * Sends one event for each field that differs between the baseline and the current settings.
	 * With both null, nothing is sent. With a null baseline, each non-null current field sends its
	 * event.
	 */
	private fun checkSettingsParamAndSendAnalytics() {
		if (defaultCourtSettings?.sessionName != smartCourtSettings?.sessionName) {
			analytics.sendAnalyticEvent("smartcourt_settings_edit_session_name_action")
		}

		if (defaultCourtSettings?.durationTime != smartCourtSettings?.durationTime) {
			analytics.sendAnalyticEvent("smartcourt_settings_edit_session_duration_action")
		}

		if (defaultCourtSettings?.sessionMode != smartCourtSettings?.sessionMode) {
			analytics.sendAnalyticEvent("smartcourt_settings_change_session_mode_click")
		}

		if (defaultCourtSettings?.description != smartCourtSettings?.description) {
			analytics.sendAnalyticEvent("smartcourt_settings_edit_session_description_action")
		}

		if (defaultCourtSettings?.vodType != smartCourtSettings?.vodType) {
			analytics.sendAnalyticEvent("smartcourt_settings_change_VOD_mode_click")
		}

		if (defaultCourtSettings?.isAutoTrackingEnable != smartCourtSettings?.isAutoTrackingEnable) {
			analytics.sendAnalyticEvent("smartcourt_settings_change_autotracking_mode_switch")
		}

		if (defaultCourtSettings?.isLiveStreamingAllowed != smartCourtSettings?.isLiveStreamingAllowed) {
			analytics.sendAnalyticEvent("smartcourt_settings_change_livestreaming_mode_switch")
		}
	}

	/**
	 * Screens this view model can request. OpenHighlightsPurchase carries the facility and court
	 * ids, or -1 where either is missing.
	 */
	sealed class NavigationEvents {
		data class OpenHighlightsPurchase(val facilityId: Int, val smartCourtId: Int) : NavigationEvents()
		object OpenPreviousScreen : NavigationEvents()
		object ShowBundleNotReady : NavigationEvents()
	}

	sealed class Errors {
		/**
		 * Holds the partial outcome: schedules that started and creation errors for those that
		 * failed.
		 */
		data class FailedToStartSessionError(
			val started: List<SmartCourtSchedule>,
			val failed: List<CreationModelErrorResponse>
		) : Errors()

		/**
		 * Both times arrive here already upper-cased by startSessionRequest.
		 */
		data class FacilityShutDownTimeError(
			val terminationTime: String,
			val startUpTime: String
		) : Errors()

		/**
		 * The message is optional and is passed through unchanged from the start result.
		 */
		data class GenericError(val message: String?) : Errors()

		object IOError : Errors()

		object UndefinedError : Errors()

		object DataNotDisplayingError: Errors()
	}

}
