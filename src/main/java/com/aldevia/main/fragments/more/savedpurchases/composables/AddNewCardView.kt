/*
 * Builds a Compose form for entering a new payment card: card number, expiry date, CVV and a
 * country chosen from suggestions. Each input handler filters keystrokes and copies the accepted
 * text into state that the whole form shares. Visual transformations add spaces and a slash on
 * screen only, and offset mappings keep the cursor in step with them. Typing in the country field
 * shows a filtered list from getCountries, and only picking an entry from that list sets the
 * country. Pressing save runs validationState over the shared state, then either passes a
 * PurchaseMethodToSave to the caller's callback or shows a toast for the first failed check.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.aldevia.common.entities.PurchaseMethodToSave
import com.aldevia.main.R
import com.aldevia.main.utils.getCountries
import java.time.Year
import java.util.Calendar

/**
 * callback is called only when every check in validationState passes, once per successful save
 * press. The form keeps its values afterwards.
 */
@Composable
fun AddNewCardView(callback: (PurchaseMethodToSave) -> Unit) {
    val context = LocalContext.current
    // Holds digits only, at most 16. It is set in the same branch as the card field's display
    // copy, so the two stay equal.
    var cardNumber by remember { mutableStateOf("") }
    // month and year are both split out of the single expiry field, with up to two digits each.
    var month by remember { mutableStateOf("") }
    var year by remember { mutableStateOf("") }
    var cvv by remember { mutableStateOf("") }
    // Only picking a suggestion sets this. Any typing in the country field resets it to empty, so
    // validation fails unless a suggestion is chosen.
    var country by remember { mutableStateOf("") }
    // Raw text of the country field, which also filters the suggestion list.
    var category by remember { mutableStateOf("") }
    // Measured size of the country field, which sets the width of the suggestion card.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Whether the suggestion card is visible: true while the country text is non-empty, false
    // after a pick.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(
                colorResource(id = R.color.white_smoke_color)
            )
            .fillMaxSize()
    ) {
        // This is the only weighted child, so it takes all the height left after the fixed 64dp
        // button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f)
                .padding(start = 24.dp, end = 24.dp, top = 40.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // White card of fixed 240dp height whose three rows are spread with SpaceBetween.
            Card(
                modifier = Modifier
                    .background(Color.White)
                    .height(240.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                elevation = CardDefaults.cardElevation(2.dp)

            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .padding(start = 24.dp, end = 24.dp, top = 32.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        verticalAlignment = Alignment.Top
                    ) {
                        var cardNumberValue by remember { mutableStateOf("") }
                        TextField(
                            value = cardNumberValue,
                            onValueChange = {
                                val clearString = it.filter { char -> char.isDigit() }
                                if (clearString.length <= 16) {
                                    // Non-digits are stripped before the length check, so pasting
                                    // "1234 5678" stores "12345678". An edit that leaves more than
                                    // 16 digits is dropped whole, and the old value stays.
                                    cardNumberValue = clearString
                                    cardNumber = clearString
                                }
                            },
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth(),
                            textStyle = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            ),
                            visualTransformation = {
                                val trimmed = if (it.text.length >= 16) it.text.substring(0..15) else it.text
                                var originalStr = ""
                                for (i in trimmed.indices) {
                                    // Builds the display string one digit at a time from at most
                                    // the first 16 characters.
                                    originalStr += trimmed[i]
                                    // Adds a space after the 4th, 8th and 12th digits but not
                                    // after the 16th. So 16 digits show as "1234 5678 9012 3456"
                                    // (19 characters), and exactly four digits show as "1234 "
                                    // with a trailing space. creditCardOffsetMapping relies on
                                    // this layout.
                                    if (i % 4 == 3 && i != 15) {
                                        originalStr += " "
                                    }
                                }
                                TransformedText(AnnotatedString(originalStr), creditCardOffsetMapping)
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            shape = RectangleShape,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedLabelColor = Color.Transparent,
                                unfocusedLabelColor = colorResource(R.color.grey_color_60_alpha),
                                focusedTextColor = colorResource(R.color.navy_dark),
                                unfocusedTextColor = colorResource(R.color.navy_dark),
                                focusedIndicatorColor = colorResource(R.color.grey_color_60_alpha),
                                unfocusedIndicatorColor = colorResource(R.color.grey_color_60_alpha)
                            ),
                            label = {
                                Text(
                                    stringResource(R.string.card_number),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                                        fontSize = 16.sp
                                    )
                                )
                            },
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.group),
                                    contentDescription = null
                                )
                            }
                        )
                    }
                    // Expiry and CVV split this row equally through weight(1f) on each field.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Display copies of the expiry and CVV text. The outer month, year and cvv
                        // are derived from them on each accepted edit.
                        var expDateValue by remember { mutableStateOf("") }
                        var cvvValue by remember { mutableStateOf("") }
                        TextField(
                            value = expDateValue,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            onValueChange = {
                                if (it.length <= 4 && it.all { char -> char.isDigit() }) {
                                    // Accepts only all-digit text of at most four characters, such
                                    // as "1227". Any other edit leaves the field unchanged.
                                    expDateValue = it
                                    // With two or fewer digits the whole input is the month and
                                    // year is cleared, so deleting back to "12" also drops a year
                                    // typed earlier.
                                    if (it.length <= 2) {
                                        month = it
                                        year = ""
                                    } else {
                                        // Splits "123" into month "12" and year "3". A one-digit
                                        // year then fails validationState's length check.
                                        month = it.take(2)
                                        year = it.takeLast(it.length - 2)
                                    }
                                }
                            },
                            textStyle = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            ),
                            visualTransformation = {
                                var output = ""
                                for (i in it.text.indices) {
                                    // Copies each digit and inserts "/" right after the second, so
                                    // "1227" shows as "12/27" and "12" shows as "12/".
                                    // monthYearMapping accounts for this single extra character.
                                    output += it.text[i]
                                    if (i == 1) output += "/"
                                }
                                TransformedText(AnnotatedString(output), monthYearMapping)
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            shape = RectangleShape,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedLabelColor = Color.Transparent,
                                unfocusedLabelColor = colorResource(R.color.grey_color_60_alpha),
                                focusedTextColor = colorResource(R.color.navy_dark),
                                unfocusedTextColor = colorResource(R.color.navy_dark),
                                focusedIndicatorColor = colorResource(R.color.grey_color_60_alpha),
                                unfocusedIndicatorColor = colorResource(R.color.grey_color_60_alpha)
                            ),
                            label = {
                                Text(
                                    stringResource(R.string.exp_date),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                                        fontSize = 16.sp
                                    )
                                )
                            },
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.credit_card_fist),
                                    contentDescription = null
                                )
                            }
                        )
                        // This field has no visual transformation, so the CVV shows exactly as
                        // typed.
                        TextField(
                            value = cvvValue,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            onValueChange = {
                                if (it.length <= 3 && it.all { char -> char.isDigit() }) {
                                    // Only all-digit text of at most three characters is kept,
                                    // both for display and in cvv.
                                    cvvValue = it
                                    cvv = it
                                }
                            },
                            textStyle = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            shape = RectangleShape,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedLabelColor = Color.Transparent,
                                unfocusedLabelColor = colorResource(R.color.grey_color_60_alpha),
                                focusedTextColor = colorResource(R.color.navy_dark),
                                unfocusedTextColor = colorResource(R.color.navy_dark),
                                focusedIndicatorColor = colorResource(R.color.grey_color_60_alpha),
                                unfocusedIndicatorColor = colorResource(R.color.grey_color_60_alpha)
                            ),
                            label = {
                                Text(
                                    stringResource(R.string.cvv),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                                        fontSize = 16.sp
                                    )
                                )
                            },
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.cvv),
                                    contentDescription = null
                                )
                            }
                        )
                    }
                    // Country row: its field shows category, not country.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Typing clears country and opens the suggestions whenever the text is
                        // non-empty; emptying the text hides them.
                        TextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned {
                                    // The suggestion card below takes its width from this field
                                    textFieldSize = it.size.toSize()
                                },
                            value = category,
                            onValueChange = {
                                country = ""
                                category = it
                                expanded = category.isNotEmpty()
                            },
                            textStyle = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            ),
                            singleLine = true,
                            shape = RectangleShape,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedLabelColor = Color.Transparent,
                                unfocusedLabelColor = colorResource(R.color.grey_color_60_alpha),
                                focusedTextColor = colorResource(R.color.navy_dark),
                                unfocusedTextColor = colorResource(R.color.navy_dark),
                                focusedIndicatorColor = colorResource(R.color.grey_color_60_alpha),
                                unfocusedIndicatorColor = colorResource(R.color.grey_color_60_alpha)
                            ),
                            label = {
                                Text(
                                    stringResource(R.string.country_region),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        )
                    }
                }
            }
            // Country suggestions for the typed text
            AnimatedVisibility(visible = expanded) {
                // The measured width value of the country field is passed through .dp to set the
                // card's width.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .width(textFieldSize.width.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    )
                ) {
                    // Lists every country whose name contains the typed text, ignoring case. If
                    // nothing matches, the card is shown empty.
                    getCountries()
                        .filter { it.contains(category, ignoreCase = true) }
                        .forEach { item ->
                            ItemsCategory(title = item) { title ->
                                country = title
                                // A pick copies the name into both the stored country and the
                                // field text, so the country check then finds an exact match. This
                                // assignment does not run onValueChange, so country is not cleared
                                // again.
                                category = title
                                // Closes the suggestion list until the user types again.
                                expanded = false
                            }
                        }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Reads the shared state at click time, not at composition.
            Button(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                onClick = {
                    val state = validationState(cardNumber, month, year, cvv, country)
                    if (state == ValidationState.Success) {
                        // On success, month and year are each exactly two digits. Year reaches two
                        // characters only when the expiry field holds four digits, and then month
                        // is its first two.
                        val purchaseMethodToSave = PurchaseMethodToSave(cardNumber, month, year, cvv, country)
                        callback(purchaseMethodToSave)
                    } else {
                        // Shows only the message for the first failing check.
                        showToast(state, context)
                    }
                },
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.base_green_new),
                )
            ) {
                Text(text = stringResource(R.string.save_button), softWrap = false)
            }
        }
    }
}


/**
 * One suggestion row that passes its own title to onSelect when tapped.
 */
@Composable
fun ItemsCategory(
    title: String,
    onSelect: (String) -> Unit,
) {
    // Padding comes after clickable, so the padded area is also part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onSelect(title)
            }
            .padding(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(text = title, fontSize = 16.sp)
    }
}

/**
 * Runs the checks in a fixed order and returns the first failure, so each press reports one
 * problem. The order also makes sure month and year are present and numeric before the expiry
 * comparison parses them.
 */
private fun validationState(cardNumber: String, month: String, year: String, cvv: String, country: String): ValidationState {
    // A valid card number must have 16 digits. The input handler already stops it from exceeding
    // 16.
    if (cardNumber.length < 16) {
        return ValidationState.IncorrectCardData
    }
    // month comes only from digit input, so toInt cannot throw once the empty case is excluded.
    // Values such as "00" and "13" are rejected.
    if (month.isEmpty() || !(month.toInt() in 1..12)) {
        return ValidationState.IncorrectMonth
    }
    // One-digit years such as "3" are rejected. The input never allows more than two.
    if (year.length < 2) {
        return ValidationState.IncorrectYear
    }
    // The two-digit year is read as "20" followed by the digits, so "27" compares as 2027. A card
    // fails if that year is before the current year, or if it is the current year and the month is
    // before the current month. Calendar.MONTH counts from 0, hence the +1. A card expiring in the
    // current month passes.
    if (Year.now().value > ("20" + year).toInt() || (Year.now().value == ("20" + year).toInt() && Calendar.getInstance()[Calendar.MONTH] + 1 > month.toInt())) {
        return ValidationState.CardExpired
    }
    // The input caps the CVV at three digits, so this check requires exactly three.
    if (cvv.length < 3) {
        return ValidationState.IncorrectCVV
    }
    // country must equal a list entry exactly. Because typing clears it, this check passes only
    // after a suggestion has been picked.
    if (getCountries().firstOrNull { it == country } == null) {
        return ValidationState.IncorrectCountry
    }
    return ValidationState.Success
}

/**
 * Maps each failed state to a fixed English message and shows it briefly.
 */
private fun showToast(state: ValidationState, context: Context) {
    val message = when (state) {
        ValidationState.IncorrectCardData -> "Incorrect card number"
        ValidationState.IncorrectCountry -> "Incorrect country"
        ValidationState.IncorrectCVV -> "Incorrect cvv"
        ValidationState.IncorrectMonth -> "Incorrect month"
        ValidationState.IncorrectYear -> "Incorrect year"
        ValidationState.CardExpired -> "Your card has been expired"
        // Returning here skips the toast entirely for Success.
        ValidationState.Success -> return
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Cursor mapping for the spaced card number. It must match the spacing added by the card field's
 * visual transformation.
 */
private val creditCardOffsetMapping = object : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        // A space follows every fourth digit; offsets past 16 map to the end of the text.
        return when {
            // Original offsets 0 to 3 come before any space, so they stay the same.
            offset <= 3 -> offset
            // Original offset 5, after the fifth digit, maps to 6 in "1234 5…", past the first
            // space.
            offset <= 7 -> offset + 1
            offset <= 11 -> offset + 2
            // Original offset 16 maps to 19, the end of the full 19-character text.
            offset <= 16 -> offset + 3
            else -> 19
        }
    }

    // Transformed offsets 4 and 5, on either side of the first space, both map back to original 4.
    override fun transformedToOriginal(offset: Int): Int {
        // Spaces sit at transformed indices 4, 9 and 14; offsets past 19 map back to 16.
        return when {
            offset <= 4 -> offset
            offset <= 9 -> offset - 1
            offset <= 14 -> offset - 2
            // Transformed 19, the end of a full number, maps back to original 16.
            offset <= 19 -> offset - 3
            else -> 16
        }
    }
}

/**
 * Cursor mapping for the expiry text, with one "/" inserted after the first two digits.
 */
private val monthYearMapping = object : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        // Original offset 3 maps to 4 in "12/3", skipping the slash. Offsets 0 to 2 stay the same,
        // which puts the cursor before the trailing slash in "12/".
        return if (offset > 2) offset + 1 else offset
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Transformed 3, just after the slash, maps back to original 2.
        return if (offset > 2) offset - 1 else offset
    }
}

/**
 * Renders the form in the IDE preview with a callback that ignores the saved card.
 */
@Preview
@Composable
fun AddNewCardPreview() {
    AddNewCardView {}
}
