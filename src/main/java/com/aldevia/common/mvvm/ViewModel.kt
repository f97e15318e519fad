package com.aldevia.common.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * ViewModel class that is tied to a CoroutineScope.
 * Whenever the view Model is cleared we cancel the job we have going on the coroutineScope
 */
abstract class ViewModel : androidx.lifecycle.ViewModel() {
    protected val viewModelScope = CoroutineScope(Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops every coroutine launched on this scope.
        viewModelScope.cancel()
    }

    /**
     * Runs the same cleanup as onCleared.
     */
    fun clearViewModel() {
        onCleared()
    }
}
