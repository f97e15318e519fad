/*
 * A navigation view model whose navigation events have no subtypes and whose errors are I/O,
 * undefined, or generic with an optional message.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.mvvm.NavigationViewModel

class ClubManagerProfileViewModel : NavigationViewModel<ClubManagerProfileViewModel.NavigationEvents, ClubManagerProfileViewModel.Errors>() {

    sealed class NavigationEvents

    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        data class GenericError(val message: String?) : Errors()
    }

}
