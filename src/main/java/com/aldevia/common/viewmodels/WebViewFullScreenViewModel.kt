/*
 * A navigation view model for a full-screen web view that holds broadcast center use cases and
 * defines three error kinds: I/O, generic with an optional message, and undefined.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.usecases.BroadcastCenterUseCases

class WebViewFullScreenViewModel(
    private val bcUseCases: BroadcastCenterUseCases
): NavigationViewModel<WebViewFullScreenViewModel.NavigationEvents, WebViewFullScreenViewModel.Errors>() {

    sealed class NavigationEvents

    sealed class Errors {
        object IOError : Errors()

        data class GenericError(val message: String?) : Errors()

        object UndefinedError : Errors()
    }

}
