/*
 * Each keystroke updates the search text, clears the chosen country and opens the suggestions, so
 * only picking a suggestion sets a country.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.runtime.MutableState

private class CountrySelectionHandler(
    private val country: MutableState<String>,
    private val category: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        country.value = ""
        category.value = it
        expanded.value = true
    }
}
