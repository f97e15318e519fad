/*
 * Passes values back along the navigation back stack. setNavigationResult writes into the previous
 * entry's SavedStateHandle, and getNavigationResult reads and clears that value once the earlier
 * screen is current again.
 */
package com.aldevia.main.common.extention

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

val NAV_RESULT_KEY_DEFAULT = "NAV_RESULT_KEY_DEFAULT"

/**
 * Reads and consumes a result left by the next destination; falls back to [defaultValue] when none is set.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any?> Fragment.getNavigationResult(key: String = NAV_RESULT_KEY_DEFAULT, defaultValue: T? = null): LiveData<T> {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
    val liveData = savedStateHandle?.getLiveData<T>(key)
    // Removing the key right after fetching its LiveData means a later read returns the default
    // instead of the same result.
    savedStateHandle?.remove<T>(key)
    return if (liveData?.value != null) {
        liveData!!
    } else {
        MutableLiveData(defaultValue as T)
    }
}

fun <T : Any> Fragment.setNavigationResult(key: String = NAV_RESULT_KEY_DEFAULT, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
