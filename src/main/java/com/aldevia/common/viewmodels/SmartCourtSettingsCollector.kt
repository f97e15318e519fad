/*
 * Collects broadcast court settings from a flow and turns each value into the live state of the
 * step-two view model. A non-null value is copied, and the copy may get a new VOD type and session
 * mode before it is stored. A null value clears the view model's stored settings and publishes
 * nothing. Validation runs after every emission.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel.KindOfSport

import kotlinx.coroutines.flow.FlowCollector

internal class SmartCourtSettingsCollector(private val viewModel: BroadcastSettingsStep2ViewModel) :
    FlowCollector<BCSmartCourtSettings?> {

    override suspend fun emit(settings: BCSmartCourtSettings?) {
        // Later changes to vodType and sessionMode are made on this copy, not on the emitted
        // object.
        val updated = settings?.copy()
        updated?.also {
            val isVodAvailableByStation =
                it.isVodAvailableByStation()
            viewModel.isVodAvailableMutableLive.value =
                isVodAvailableByStation && it.isSaveToCloudEnable
            var sessionTypes = viewModel.sportRepository.getSessionTypes(it.sportType).toMutableList()
            // For these two sports, only the first session type with id 11 is dropped from the
            // offered list.
            if (it.sportType == SportType.Tennis || it.sportType == SportType.Pickleball) {
                sessionTypes.firstOrNull{ sessionType -> sessionType.id == 11 }?.also { singleDoubleSessionType ->
                    sessionTypes.remove(singleDoubleSessionType)
                }
            }
            // Sorting by name means list order does not depend on the repository's order.
            viewModel.sessionTypesMutableLive.value =
                sessionTypes.sortedBy { sessionType -> sessionType.name }
            if (isVodAvailableByStation) {
                val availableVodTypes =
                    viewModel.getAvailableVodTypes(it)
                // A VOD type the station no longer offers is replaced by the first available one,
                // which needs the list to be non-empty here.
                if (!availableVodTypes.contains(it.vodType)) {
                    it.vodType = availableVodTypes[0]
                }
                viewModel.sessionVodTypesMutableLive.value =
                    availableVodTypes
            } else {
                // Without station VOD support, the type is forced to OFF.
                if (it.vodType != VODPayTypeCommon.OFF) {
                    it.vodType =
                        VODPayTypeCommon.OFF
                }
            }

            // This swaps in the list's own instance with the same id, so the settings and the list
            // share one object. With no match, the mode stays as it was.
            sessionTypes.firstOrNull{ type -> type.id == it.sessionMode.id }?.also { type -> it.sessionMode = type }
            // Edit mode turns off the live checker, live access level, save-to-cloud availability
            // and auto-tracking enabled state.
            val isEnabled = !viewModel.isEditMode && it.isLiveStreamingAllowed
            viewModel.isLiveCheckerEnabledLiveMutable.value =
                isEnabled
            // Premium live streaming counts as on only when it is allowed, owned and enabled, and
            // external-only livestreaming is off.
            val isPremiumLiveStreamingOn =
                it.isLiveStreamingAllowed && it.hasPremiumLiveStreaming && it.isLiveStreamingEnable && !it.isOnlyExternalLivestreaming
            val isFacility =
                it.streamingDestination is BCFacilityStreamingDestination
            // A user destination qualifies only if it has a CDN.
            val isUser =
                it.streamingDestination is BCUserStreamingDestination &&
                        (it.streamingDestination as BCUserStreamingDestination).cdn != null
            viewModel.isLiveModeSwitcherAvailableLiveMutable.value =
                isPremiumLiveStreamingOn && !it.useOnlyPremiumBroadcasting
            // Multi-session mode enables access-level selection even without a facility or user
            // destination.
            viewModel.isLiveAccessLevelEnabledLiveMutable.value =
                !viewModel.isEditMode && isPremiumLiveStreamingOn && (isFacility || isUser || viewModel.isMultiSessionsMode)

            viewModel.isSaveToCloudAvailableMutableLive.value =
                it.isAllowedSaveToCloud && !viewModel.isEditMode
            viewModel.isSaveToCloudEnabledMutableLive.value =
                it.isSaveToCloudEnable

            viewModel.isAutoTrackingAvailableLiveMutable.value =
                it.isAutoTrackingAllowed
            viewModel.isAutoTrackingEnabledLiveMutable.value =
                !viewModel.isEditMode && it.isAutoTrackingAllowed

            // This needs at least one SbOverlay or IOnCourt integration. A null integrations list
            // gives false.
            viewModel.isIntegrationAvailableLiveMutable.value =
                it.isScoreboardOverlayAvailable && !viewModel.isMultiSessionsMode && it.integrations?.any { integ -> integ.pluginType === PluginType.SbOverlay || integ.pluginType === PluginType.IOnCourt } == true

            // Integrations without a URL add empty entries. For example, [no URL, SbOverlay with
            // URL] joins to ", " plus the SbOverlay type name. A null list leaves the name
            // unchanged.
            it.integrations?.joinToString(transform = IntegrationLabel)
                ?.let { name -> viewModel.integrationNameLiveMutable.value = name }

            // Soccer or Baseball only when auto-tracking is allowed. For example, Soccer without
            // it gives Other.
            viewModel.kindOfSportMutable.value =
                if (it.sportType === SportType.Soccer && it.isAutoTrackingAllowed) {
                    KindOfSport.Soccer
                } else if (it.sportType === SportType.Baseball && it.isAutoTrackingAllowed) {
                    KindOfSport.Baseball
                } else {
                    KindOfSport.Other
                }
        }
        // Runs for null too, so a null emission clears the stored settings while the live settings
        // keep their last value.
        viewModel.smartCourtSettings = updated
        updated?.let { viewModel.courtsSettingsLiveMutable.value = it }
        // Check settings are valid
        viewModel.checkIsSettingsValid()
    }
}
