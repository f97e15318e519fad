/*
 * Accepts up to 16 characters of card number input, and publishes the number only when exactly 16
 * have been entered.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.runtime.MutableState

private class CardNumberInputHandler(
    private val text: MutableState<String>,
    private val cardNumber: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 16) {
            text.value = it
            // Clears any stale number when the input gets shorter.
            cardNumber.value = ""
        }
        if (it.length == 16) {
            cardNumber.value = it
        }
    }
}
