/*
 * Exposes one-shot navigation and error channels, plus a loading flag driven by a count of pending
 * loads. Each setLoadingState(true) should be matched by a false. The flag turns off only after
 * the count reaches zero and stays there for a second.
 */
package com.aldevia.common.mvvm

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class NavigationViewModel<NAV_OPTIONS : Any, ERROR_OPTIONS : Any> : ViewModel() {

    private val _navigationChannel = SingleEventObservable<NAV_OPTIONS>()
    public val navigationChannel: Observable<NAV_OPTIONS>
        get() = _navigationChannel

    private val _viewLoadingState = MutableObservable<Boolean>(false)
    public val viewLoadingState: Observable<Boolean>
        get() = _viewLoadingState

    private val _errorChannel = SingleEventObservable<ERROR_OPTIONS>()
    public val errorChannel: Observable<ERROR_OPTIONS>
        get() = _errorChannel

    internal var loaderCounters: Int = 0

    public fun navigate(navigationEvent: NAV_OPTIONS) {
        _navigationChannel.value = navigationEvent
    }

    public fun setLoadingState(isLoading: Boolean) {
        loaderCounters += if (isLoading) 1 else -1
        // Clamps the count so an extra false cannot push it below zero.
        if (loaderCounters < 0) {
            loaderCounters = 0
        }
        if (_viewLoadingState.value != isLoading) {
            if (isLoading) {
                _viewLoadingState.value = isLoading
            } else if (!isLoading && loaderCounters == 0) {
                // Example: true, false, true within one second leaves the counter at 1 when the
                // delay ends, so the flag stays on.
                viewModelScope.launch {
                    delay(1000)
                    if (!isLoading && loaderCounters == 0) {
                        _viewLoadingState.value = isLoading
                    }
                }
            }
        }
    }

    public fun postError(error: ERROR_OPTIONS) {
        _errorChannel.value = error
    }
}
