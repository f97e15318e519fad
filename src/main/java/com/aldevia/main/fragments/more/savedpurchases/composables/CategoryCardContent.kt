/*
 * Shows a height-capped list of countries that match the typed text. Picking one fills the field
 * with it, closes the list and records it as the country.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldevia.main.utils.getCountries

private class CategoryCardContent(
    private val category: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val country: MutableState<String>,
) {
    @Composable
    fun ColumnScope.Content() {
        val highMaxHeight = 150.dp
        LazyColumn(modifier = Modifier.heightIn(max = highMaxHeight)) {
            // When the text is empty, no suggestions are shown.
            if (category.value.isNotEmpty()) {
                // Matching is case-insensitive, so typing "AN" keeps any name containing "an". The
                // results are sorted alphabetically.
                val sortedCountries = getCountries()
                    .filter { category.value.lowercase() in it.lowercase() }
                    .sorted()
                items(sortedCountries.size) { count ->
                    ItemsCategory(sortedCountries[count]) { value ->
                        category.value = value
                        // Closes the list. CountrySelectionHandler opens it again on the next
                        // keystroke.
                        expanded.value = false
                        country.value = value
                    }
                }
            }
        }
    }
}
