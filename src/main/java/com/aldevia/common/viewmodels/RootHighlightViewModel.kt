/*
 * Exposes a nullable Story2 as a read-only observable backed by a private mutable observable, so
 * only this class can change it; its navigation event and error hierarchies declare no subtypes.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.HighlightsUseCases

class RootHighlightViewModel(
    highlightsUseCases: HighlightsUseCases
) :
    NavigationViewModel<RootHighlightViewModel.NavigationEvents, RootHighlightViewModel.Errors>() {

    private val playableStoryMutable: MutableObservable<Story2?> = MutableObservable()
    val playableStory: Observable<Story2?> = playableStoryMutable

    sealed class NavigationEvents

    sealed class Errors
}
