/*
 * Layout callback that stores the measured pixel size of the text field as a Size, so other
 * composables can read its width and height.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

private class TextFieldSizeHandler(
    private val textFieldSize: MutableState<Size>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        textFieldSize.value = coordinates.size.toSize()
    }
}
