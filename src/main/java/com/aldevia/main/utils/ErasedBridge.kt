@file:JvmName("ErasedBridge")

package com.aldevia.main.utils

import com.aldevia.common.viewmodels.BCMainActivityViewModel
import org.kodein.type.TypeToken
import org.kodein.type.erased

// Erased Kodein type token of the main activity view model
fun erasedBridge(): TypeToken<BCMainActivityViewModel> {
    // The erased token carries only the raw class, with no generic type arguments.
    return erased(BCMainActivityViewModel::class.java)
}
