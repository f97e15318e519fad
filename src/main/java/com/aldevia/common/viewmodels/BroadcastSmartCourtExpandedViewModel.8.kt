package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel

class BroadcastSmartCourtExpandedViewModel : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents,
        BroadcastSmartCourtExpandedViewModel.Errors>() {

    /**
     * Sealed, so a when over these events can be exhaustive without an else branch.
     */
    sealed class NavigationEvents {
        /**
         * wifiName, wifiPass and videoUrl may be null; sportType may not.
         */
        data class OpenInstantReplayEvent(
            val sessionName: String,
            val facilityId: Int,
            val sessionId: Long,
            val stationId: Int,
            val loginId: Long,
            val isCloudStation: Boolean,
            val wifiName: String?,
            val wifiPass: String?,
            val sportType: SportType,
            val videoUrl: String?
        ) : NavigationEvents()

        /**
         * An object, so every back navigation is the same instance and carries no data.
         */
        object OpenPreviousScreenEvent : NavigationEvents()

        data class OpenPreviewScreenEvent(
            val url: String,
            val courtId: Int
        ) : NavigationEvents()

        /**
         * As a data class holding an IntArray, equals and hashCode compare smartCourtIds by
         * reference, so two events with equal ids are not equal.
         */
        data class OpenSettingsScreenEvent(
            val smartCourtIds: IntArray,
            val settingsType: QrLoginSettingsType,
            val inputScreen: BCSettingsInputScreen
        ) : NavigationEvents()

        data class OpenSessionStartFailEvent(val courtName: String?) :
            NavigationEvents()

        data class OpenSessionCantStartBetweenEvent(
            val courtName: String?,
            val terminationTime: String,
            val startUpTime: String
        ) : NavigationEvents()

        data class OpenScoreBoardScreenEvent(val smartCourtId: Int) : NavigationEvents()

        data class OpenSessionInfoScreen(val smartCourtId: Int, val settingsType: QrLoginSettingsType) : NavigationEvents()

        data class OpenQrViewScreen(
            val facilityId: Int,
            val courtId: Int,
            val courtNumber: String,
            val sportType: SportType?
        ) : NavigationEvents()
    }

}
