package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel

// Nested error and navigation-event types describe what the view model can report
// and ask the screen to do.
class QrLoginViewModel : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {
	
	/**
	 * Payload-free events are singletons; the data classes carry what the opened screen needs.
	 */
	sealed class NavigationEvents {
		object HideStopJoinDialog : NavigationEvents()
		
		object HideMPCClipReady : NavigationEvents()
		
		data class OpenCreationEventsEvent(
				val sessionId: Long,
				val stationId: Int,
				val facilityId: Int,
				val loginId: Int,
				val sportType: SportType
		) : NavigationEvents()
		
		data class OpenInstantReplayEvent(
				val sessionName: String,
				val facilityId: Int,
				val sessionId: Long,
				val stationId: Int,
				val loginId: Long,
				val isCloudStation: Boolean,
				val wifiName: String?,
				val wifiPass: String?,
				val sportType: SportType
		) : NavigationEvents()
		
		object OpenPreviousScreen : NavigationEvents()
		
		data class OpenAddUsersEvent(val loginId: Long, val sportType: SportType) : NavigationEvents()
		
		/**
		 * Data-class equality compares smartCourtIds by array reference, not content, so two
		 * events with equal ids are unequal unless they share one array.
		 */
		data class OpenQrLoginSettingsEvent(
				val facilityId: Int,
				val smartCourtIds: IntArray,
				val settingsType: QrLoginSettingsType
		) : NavigationEvents()
	}
	
	sealed class Errors {
		object UndefinedError : Errors()
		object IOError : Errors()
		/**
		 * The message may be null.
		 */
		data class GenericError(val message: String?) : Errors()
		data class FacilityShutDownTimeError(
				val terminationTime: String,
				val startUpTime: String
		) : Errors()
		
		/**
		 * Carries both outcomes so a partly successful start can report which courts started and
		 * which failed.
		 */
		data class FailedToStartSessionError(
				val started: List<SmartCourtSchedule>,
				val failed: List<CreationModelErrorResponse>
		) : Errors()
	}
	
}
