/*
 * Accepts up to three CVV characters and publishes the CVV only at exactly three. Longer input is
 * ignored and shorter input clears it.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.runtime.MutableState

private class CvvInputHandler(
    private val textCvv: MutableState<String>,
    private val cvv: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 3) {
            textCvv.value = it
            cvv.value = ""
        }
        if (it.length == 3) {
            cvv.value = it
        }
    }
}
