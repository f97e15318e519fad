package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.runtime.MutableState

private class ExpiryInputHandler(
    private val textMonth: MutableState<String>,
    private val month: MutableState<String>,
    private val year: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 4) {
            textMonth.value = it
            // Month and year stay empty until four characters are entered; longer input is
            // ignored.
            month.value = ""
            year.value = ""
        }
        // Input is MMYY: first two digits are the month, last two the year
        if (it.length == 4) {
            // "0327" gives month "03", year "27".
            month.value = it.substring(0..1)
            year.value = it.substring(2..3)
        }
    }
}
