/*
 * Finds the first cached Broadcast Center integration whose plugin type is SbOverlay or IOnCourt,
 * publishes that type through an observable, and deletes that same integration when the user
 * confirms. loadScoreboardPluginType must run before onConfirmToRemoveIntegrationClick, because
 * the confirm action reads the integration it stored and does nothing while that is null.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import kotlinx.coroutines.launch

/**
 * Used to remove Scoreboard Overlay plugin.
 *
 * Note: Plugin type is hardcoded based on existed integration with scoreboard overlay (IOnCourt and SbOverlay types only).
 */
class RemoveScoreboardOverlayViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
) : NavigationViewModel<RemoveScoreboardOverlayViewModel.NavigationEvents, RemoveScoreboardOverlayViewModel.Errors>() {

    private val pluginTypeMutable: MutableObservable<PluginType?> = MutableObservable()
    val pluginType: Observable<PluginType?> = pluginTypeMutable

    /**
     * Set only by loadScoreboardPluginType; it stays null when no settings are cached or no
     * integration matches either type.
     */
    private var integration: BCOverlayIntegration? = null

    fun loadScoreboardPluginType() {
        bcUseCases.getCachedSettings().let {
            // firstOrNull keeps only the first match, so if an SbOverlay and an IOnCourt
            // integration both exist, only the earlier one in the list is later removed.
            integration = it?.integrations?.firstOrNull { integration ->
                integration.pluginType == PluginType.SbOverlay || integration.pluginType == PluginType.IOnCourt
            }
            pluginTypeMutable.value = integration?.pluginType
        }
    }

    fun onConfirmToRemoveIntegrationClick() {
        viewModelScope.launch {
            integration?.let {
                setLoadingState(true)
                val response = bcUseCases.deleteCourtScoreboardOverlay(it)
                // Loading ends once the delete call returns; navigation fires only when it succeeded.
                setLoadingState(false)
                // Any response other than Success is reported as UndefinedError.
                if (response is Response.Success) navigate(NavigationEvents.RemoveIntegrationConfirmedEvent)
                else postError(Errors.UndefinedError)
            }
        }
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    sealed class NavigationEvents {
        object RemoveIntegrationConfirmedEvent : NavigationEvents()
    }
}
