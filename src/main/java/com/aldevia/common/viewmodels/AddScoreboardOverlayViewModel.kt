/*
 * Drives a screen where an admin enters, previews, saves or removes a scoreboard overlay link for
 * a court. initCourtIntegration resolves the court from the replayed actual smart courts and hands
 * its id to setupScoreBoardOverlay. That method launches two coroutines: one fetches each court
 * plugin's overlay URL and passes it to updateOverlayIntegration, and the other collects cached
 * settings and publishes the plugin type, link, preview state and edit mode. Typed text flows
 * through setIntegrationLink into integrationLink and temporaryIntegrationLink. Save and delete
 * clear the temporary link, call the use cases, then navigate back.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.IntegrationType
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import kotlinx.coroutines.launch

class AddScoreboardOverlayViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val analytics: PSAnalytics
) : NavigationViewModel<
        AddScoreboardOverlayViewModel.NavigationEvents,
        AddScoreboardOverlayViewModel.Errors>() {

    val isPreviewButtonEnabledLive: Observable<Boolean> get() = isPreviewButtonEnabledLiveMutable
    /**
     * Has no initial value; set from isIntegrationLinkValid whenever settings emit or the link
     * changes.
     */
    private val isPreviewButtonEnabledLiveMutable = MutableObservable<Boolean>()

    val isEditIntegrationModeLive: Observable<Boolean> get() = isEditIntegrationModeLiveMutable
    /**
     * True when the cached overlay already has a non-empty URL, independent of what the user has
     * typed.
     */
    private val isEditIntegrationModeLiveMutable = MutableObservable(false)

    val integrationLinkLive: Observable<String> get() = integrationLinkLiveMutable
    private val integrationLinkLiveMutable = MutableObservable<String>()

    val integrationPluginType: Observable<PluginType> get() = integrationPluginTypeMutable
    private val integrationPluginTypeMutable = MutableObservable<PluginType>()

    /**
     * Stays null until setupScoreBoardOverlay's first coroutine matches a court, so analytics fall
     * back to the smartcourt event names and the Running check fails.
     */
    private var actualCourt: BCActualSmartCourt? = null

    /**
     * When null, save, confirmed removal and preview all return early without doing anything.
     */
    private var scoreBoardOverlay: BCOverlayIntegration? = null

    private var integrationLink: String = ""

    /**
     * It contains the link on text changed event
     */
    private var temporaryIntegrationLink: String = ""

    /**
     * With no courtId, falls back to the mobileCourtId of the first cached SbOverlay integration.
     * The two launched coroutines run independently, so nothing orders the plugin load against the
     * settings collection.
     */
    private fun setupScoreBoardOverlay(courtId: Int? = null) {
        var mCourtId = courtId
        if (courtId == null) {
            mCourtId = bcUseCases.getCachedSettings()?.integrations?.firstOrNull {
                it.pluginType == PluginType.SbOverlay
            }?.mobileCourtId
        }

        viewModelScope.launch {
            // Reads only the already replayed value without suspending; if the flow has replayed
            // nothing, the load is skipped.
            val actualSmartCourts = bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull() ?: return@launch
            actualCourt = actualSmartCourts.firstOrNull { it.mobileCourtId == mCourtId }
            // If no actual court matched, the lookup compares ids against null, and loadScoreboard
            // returns on a null court.
            loadScoreboard(bcUseCases.getCurrentAdminCourts()?.firstOrNull { it.id == actualCourt?.mobileCourtId })
        }

        viewModelScope.launch {
            bcUseCases.getCachedSettingsFlow().collect { settings ->
                scoreBoardOverlay = settings?.integrations?.find {
                    it.pluginType == PluginType.SbOverlay || it.pluginType == PluginType.IOnCourt
                }

                scoreBoardOverlay?.pluginType?.let { integrationPluginTypeMutable.value = it }
                val cachedIntegrationLink = scoreBoardOverlay?.url ?: ""

                // A non-empty temporary link means the user is editing, so a settings re-emission
                // keeps typed text such as "abc" instead of resetting it to the cached URL.
                if (temporaryIntegrationLink.isEmpty()) {
                    integrationLink = cachedIntegrationLink
                    integrationLinkLiveMutable.value = integrationLink
                }

                isPreviewButtonEnabledLiveMutable.value = isIntegrationLinkValid()
                isEditIntegrationModeLiveMutable.value = scoreBoardOverlay?.url.isNullOrEmpty().not()
            }
        }
    }


    /**
     * Plugins are processed one after another; a non-Success response still produces an
     * integration, with a null URL.
     */
    private suspend fun loadScoreboard(bcSmartCourt: BCSmartCourt?) {
        bcSmartCourt ?: return
        val plugins = bcSmartCourt.plugins
        if (plugins.isNullOrEmpty()) {
            return
        }

        plugins.forEach { plugin ->
            val url =
                (bcUseCases.loadCourtScoreboardOverlay(plugin.id) as? Response.Success)?.data?.url

            bcUseCases.updateOverlayIntegration(BCOverlayIntegration(plugin.id,
                url,
                mobileCourtId = bcSmartCourt.id,
                pluginType = plugin.pluginType,
                integrationType = IntegrationType.COURT_INTEGRATION)
            )
        }
    }

    fun initCourtIntegration(adminMobileCourtId: Long?) {
        viewModelScope.launch {
            val actualSmartCourts =
                bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull() ?: return@launch
            val court =
                actualSmartCourts.find {
                    // A null adminMobileCourtId matches nothing, which leads
                    // setupScoreBoardOverlay to its cached-settings fallback.
                    it.adminMobileStationId.toLong() == adminMobileCourtId
                }
            setupScoreBoardOverlay(courtId = court?.mobileCourtId)
        }
    }

    fun onSaveClick() {
        val integration = scoreBoardOverlay ?: return

        // The insert-link event fires only when the edited link differs from the stored URL; the
        // edit-click event below always fires.
        if (integrationLink != integration.url) {
            if (actualCourt?.isGoCamera == true) {
                analytics.sendAnalyticEvent("admin_gomobile_new_session_add_integration_insert_scoreboard_link_action")
            } else {
                analytics.sendAnalyticEvent("admin_smartcourt_new_session_add_integration_insert_scoreboard_link_action")
            }
        }

        if (actualCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_new_session_integrations_edit_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_integrations_edit_button_click")
        }

        // A whitespace-only link such as "  " takes the removal path, while a non-blank link is
        // saved as typed, untrimmed.
        if (integrationLink.trim().isNotEmpty()) {
            viewModelScope.launch {
                saveCourtScoreBoardOverlay(integration)
            }
        } else {
            // note: if court running and user want to remove existing overlay - warning
            if (actualCourt?.toCourtStatusInfo() is BCCourtStatusInfo.Running && integration.url.isNullOrEmpty().not()) {
                // Confirming on that screen leads to removeIntegrationConfirmed.
                navigate(NavigationEvents.OpenConfirmToRemoveScreenEvent)
            } else {
                viewModelScope.launch {
                    deleteScoreboardOverlay(integration)
                }
            }
        }
    }

    /**
     * Deletes without re-checking the link or the court state, since the check was already made in
     * onSaveClick.
     */
    fun removeIntegrationConfirmed() {
        val integration = scoreBoardOverlay ?: return

        if (actualCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_new_session_add_integration_remove_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_add_integration_remove_button_click")
        }

        viewModelScope.launch {
            deleteScoreboardOverlay(integration)
        }
    }

    private suspend fun saveCourtScoreBoardOverlay(integration: BCOverlayIntegration) {
        setLoadingState(true)
        // Clearing this lets the next settings emission overwrite integrationLink with the cached
        // URL.
        temporaryIntegrationLink = ""
        // Saves a copy carrying the edited URL. The result is not inspected, so the screen
        // navigates back even after a failed save.
        bcUseCases.saveCourtScoreboardOverlay(integration.copy(url = integrationLink))
        setLoadingState(false)
        navigate(NavigationEvents.OpenPreviousScreenEvent)
    }

    private suspend fun deleteScoreboardOverlay(integration: BCOverlayIntegration) {
        setLoadingState(true)
        temporaryIntegrationLink = ""
        bcUseCases.deleteCourtScoreboardOverlay(integration)
        setLoadingState(false)
        navigate(NavigationEvents.OpenPreviousScreenEvent)
    }

    @Suppress("USELESS_ELVIS")
    fun onPreviewButtonClick() {
        if (actualCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_new_session_add_integration_preview_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_add_integration_preview_button_click")
        }
        // Republishes the current link before navigating.
        integrationLinkLiveMutable.value = integrationLink
        // Returns when there is no plugin type; plugin types other than SbOverlay and IOnCourt
        // fall through without navigating.
        scoreBoardOverlay?.pluginType ?: return
        when (scoreBoardOverlay?.pluginType) {
            PluginType.SbOverlay -> {
                navigate(NavigationEvents.OpenPreviewOverlayEvent(integrationLink))
            }

            PluginType.IOnCourt -> {
                navigate(NavigationEvents.OpenIOnCourtPreview(integrationLink))
            }

            else -> {}
        }

    }

    fun onRemoveButtonClick() {
        // Clears integrationLink and disables preview only if the link was non-empty; the next two
        // lines clear the temporary and published values regardless.
        setIntegrationLink("")
        temporaryIntegrationLink = ""
        integrationLinkLiveMutable.value = ""
    }

    fun setIntegrationLink(link: String) {
        // Skipping unchanged input avoids republishing the same link and re-evaluating the preview
        // state.
        if (link != integrationLink) {
            temporaryIntegrationLink = link
            integrationLink = link
            integrationLinkLiveMutable.value = link
            isPreviewButtonEnabledLiveMutable.value = isIntegrationLinkValid()
        }
    }

    private fun isIntegrationLinkValid(): Boolean {
        // Only emptiness is checked, so a whitespace-only link enables preview.
        return integrationLink.isNotEmpty()
    }

    /**
     * Emitted through navigate; the link-carrying events pass the current integrationLink to the
     * preview screens.
     */
    sealed class NavigationEvents {
        object OpenConfirmToRemoveScreenEvent : NavigationEvents()
        data class OpenIOnCourtPreview(val link: String) : NavigationEvents()
        data class OpenPreviewOverlayEvent(val link: String) : NavigationEvents()
        object OpenPreviousScreenEvent : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }
}
