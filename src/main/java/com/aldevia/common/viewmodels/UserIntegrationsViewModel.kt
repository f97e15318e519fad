/*
 * Shows the user's third-party integrations and routes taps on them to connect or disconnect
 * actions. performInit fills integrationsList from the use-case flow, leaving out OTHER entries,
 * and clears the loading state after each emission. actionClicked turns an MPC or WTN entry into a
 * navigation event based on its connection flags. performDisconnectMPC and performDisconnectWTN
 * each pass a fixed number to the use case's disconnect call.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

class UserIntegrationsViewModel(private val qrLoginUseCases: QrLoginUseCases) : NavigationViewModel<UserIntegrationsViewModel.NavigationEvents, UserIntegrationsViewModel.Errors>() {

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    private val integrationsListMutable = MutableObservable<List<UserThirdPartyIntegration>>()
    val integrationsList: Observable<List<UserThirdPartyIntegration>> = integrationsListMutable

    sealed class NavigationEvents {
        object OpenMPCConnectionScreen : NavigationEvents()
        object OpenWTNConnectionScreen : NavigationEvents()
        data class OpenDisconnectDialog(val integration: UserThirdPartyIntegrationType) : NavigationEvents()
    }

    /**
     * Loading is set before the launch. collect suspends for as long as the flow runs, so the
     * coroutine stays alive in viewModelScope and each emission replaces the whole list. Calling
     * this twice starts a second collector.
     */
    fun performInit() {
        setLoadingState(true)
        viewModelScope.launch {
            qrLoginUseCases.getUserThirdPartyIntegrations()
            qrLoginUseCases.getUserThirdPartyIntegrationsFlow().collect {
                integrationsListMutable.value = it.filter { it.integrationType != UserThirdPartyIntegrationType.OTHER }
                setLoadingState(false)
            }
        }
    }

    /**
     * The nullable flags are compared with ==, so null counts as neither disconnected nor
     * unconnected. For example, an MPC entry with wasDisconnected null and isConnected null opens
     * the disconnect dialog. Any other type does nothing.
     */
    fun actionClicked(integration: UserThirdPartyIntegration) {
        when (integration.integrationType) {
            UserThirdPartyIntegrationType.MPC -> {
                if(integration.wasDisconnected == true || integration.isConnected==false) {
                    navigate(NavigationEvents.OpenMPCConnectionScreen)
                } else {
                    navigate(NavigationEvents.OpenDisconnectDialog(UserThirdPartyIntegrationType.MPC))
                }
            }
            UserThirdPartyIntegrationType.WTN -> {
                if(integration.wasDisconnected == true || integration.isConnected==false) {
                    navigate(NavigationEvents.OpenWTNConnectionScreen)
                } else {
                    navigate(NavigationEvents.OpenDisconnectDialog(UserThirdPartyIntegrationType.WTN))
                }
            }
            else -> {

            }
        }
    }

    /**
     * The call runs without setting the loading state or mapping errors, and it does not change
     * the list.
     */
    fun performDisconnectMPC() {
        viewModelScope.launch {
            qrLoginUseCases.disconnectFromThirdPartyIntegration(
                5400L
            )
        }
    }

    fun performDisconnectWTN() {
        viewModelScope.launch {
            qrLoginUseCases.disconnectFromThirdPartyIntegration(
                1001L
            )
        }
    }

}
