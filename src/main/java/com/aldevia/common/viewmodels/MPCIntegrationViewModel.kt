/*
 * Drives the screens for connecting to a third-party integration and sharing a clip through it.
 * Each outcome is reported as a navigation event or an Errors value. The view calls doInit first,
 * which picks the opening screen from the interaction type and passes the id to the use cases.
 * Afterwards the view calls connectMPC, shareClip or connectAndShare. Those three actions keep the
 * loading state raised for their whole coroutine, while doInit clears it right after launching its
 * call.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MPCIntegrationViewModel(private val qrLoginUseCases: QrLoginUseCases) :
    NavigationViewModel<MPCIntegrationViewModel.NavigationEvents, MPCIntegrationViewModel.Errors>() {

    private var mpcInteractionType: MPCInteractionType? = null

    sealed class NavigationEvents {
        object ConnectMPC : NavigationEvents()
        object SharingSucceed : NavigationEvents()

        object ConnectAndShare : NavigationEvents()
        object ShareClip : NavigationEvents()

        object ConnectingSharingSucceed : NavigationEvents()
        object ConnectingSucceed : NavigationEvents()


    }

    sealed class Errors {
        object UndefinedError : Errors()
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
    }

    /**
     * Each of the three mapped types emits one screen event before the id is handled. Any other
     * type emits nothing but still runs the event call.
     */
    fun doInit(type: MPCInteractionType, id: Long) {
        setLoadingState(true)
        mpcInteractionType = type

        when (type) {
            MPCInteractionType.CONNECT -> navigate(NavigationEvents.ConnectMPC)
            MPCInteractionType.CONNECT_SHARE -> navigate(NavigationEvents.ConnectAndShare)
            MPCInteractionType.SHARE -> navigate(NavigationEvents.ShareClip)
            else -> {}
        }

        // This launch is not awaited, so the loading flag cleared below does not cover it, and its
        // result is discarded.
        viewModelScope.launch {
            qrLoginUseCases.handleMPCEvent(id)
        }

        setLoadingState(false)
    }

    fun connectAndShare(clipUrl: String?) {
        setLoadingState(true)
        viewModelScope.launch {
            // The connect result is not checked, so sharing proceeds after the fixed wait
            // regardless of it.
            qrLoginUseCases.connectToThirdPartyIntegration(5400L)

            // give the connection time to settle before sharing
            delay(2000L)

            val isShareClipSuccess = qrLoginUseCases.shareMPCClip(clipUrl)
            // Loading is cleared either way. A failed share emits an error instead of the event.
            if (isShareClipSuccess)
                {
                    navigate(NavigationEvents.ConnectingSharingSucceed)
                }
            else postError(Errors.UndefinedError)
            setLoadingState(false)
        }
    }

    /**
     * Connects and waits the same two seconds as connectAndShare, then emits ConnectingSucceed
     * without inspecting whether the connect call succeeded.
     */
    fun connectMPC() {
        setLoadingState(true)
        viewModelScope.launch {
            qrLoginUseCases.connectToThirdPartyIntegration(5400L)

            delay(2000L)

            navigate(NavigationEvents.ConnectingSucceed)
            setLoadingState(false)
        }
    }

    /**
     * Shares without connecting first. A false result posts UndefinedError, otherwise
     * SharingSucceed is emitted, and loading is cleared in both cases.
     */
    fun shareClip(clipUrl: String?) {
        setLoadingState(true)
        viewModelScope.launch {
            val isShareClipSuccess = qrLoginUseCases.shareMPCClip(clipUrl)
            if (isShareClipSuccess)
                {
                    navigate(NavigationEvents.SharingSucceed)
                }
            else postError(Errors.UndefinedError)
            setLoadingState(false)
        }
    }
}
