/*
 * Declares only the navigation and error types of this view model; its NavigationEvents has no
 * subclasses, so no navigation event can be created or sent.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.mvvm.NavigationViewModel

class BroadcastScheduledSessionsViewModel() :
    NavigationViewModel<BroadcastScheduledSessionsViewModel.NavigationEvents, BroadcastScheduledSessionsViewModel.Errors>() {

    // region types
    sealed class NavigationEvents {
    }

    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }
    // endregion
}
