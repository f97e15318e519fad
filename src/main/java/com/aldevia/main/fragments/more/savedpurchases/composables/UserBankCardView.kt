/*
 * Renders one saved payment card as a fixed-height white card with three equal rows: a label with
 * the brand, a label with the last four digits, and an invisible tap target. A single remembered
 * boolean links the card to a confirmation dialog. Tapping the bottom row sets the flag, and the
 * dialog is composed only while the flag is true. Choosing the remove action clears the flag and
 * then runs the caller's callback, so the actual removal belongs to whoever supplies that lambda.
 * The preview passes sample card data and a no-op callback.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.aldevia.common.entities.payment.SavedUserCard
import com.aldevia.main.R

/**
 * The callback is never run directly from the card. It only runs after the user confirms in the
 * dialog, so one tap on the card can never remove it by itself.
 */
@Composable
fun UserBankCardView(cardInfo: SavedUserCard, callback: () -> Unit) {
    // remember keeps the flag across recompositions. Without it, every recomposition would rebuild
    // the state as false and the dialog would close at once. Because it is a mutableStateOf,
    // writing it recomposes this function so the if block below is checked again.
    val clarifyConfirmation = remember { mutableStateOf(false) }
    // The outer column fills the available space with the white smoke background. The inner column
    // is its only child with a weight, so it gets all the height left over, whatever the 0.5 value
    // is.
    Column(
        Modifier
            .background(colorResource(id = R.color.white_smoke_color))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .weight(0.5f)
                .padding(start = 24.dp, top = 40.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card's fixed 139dp height is the space that the three weighted rows inside it
            // divide between them.
            Card(
                Modifier
                    .background(Color.White)
                    .height(139.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ){
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Transparent),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // All three rows carry the same 0.5 weight, so each gets an equal third of the
                    // card's inner height, roughly 46dp each from 139dp.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // This Text passes its arguments by position, in the order text, modifier,
                        // color. Moving them would change which parameter each value binds to.
                        Text(
                            text = stringResource(R.string.card),
                            Modifier.padding(start = 24.dp),
                            colorResource(id = R.color.grey_color_60_alpha),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.gilroy_bold)),
                            textAlign = TextAlign.Start
                        )
                        // A null brand shows as "-". Otherwise the brand is upper-cased, so "visa"
                        // becomes "VISA". weight(1f) gives this text the rest of the row, and
                        // TextAlign.End pushes it against the 24dp end padding, opposite the
                        // label.
                        Text(
                            text = (cardInfo.brand ?: "-").uppercase(),
                            modifier = Modifier
                                .padding(start = 24.dp, end = 24.dp)
                                .weight(1f),
                            color = colorResource(id = R.color.navy_dark),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.gilroy_bold)),
                            textAlign = TextAlign.End
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 8dp top padding moves this label down from the row's top edge. The
                        // row aligns its children to the top, so the label sits lower than the
                        // value beside it.
                        Text(
                            text = stringResource(R.string.ends_with),
                            Modifier.padding(start = 24.dp, top = 8.dp),
                            colorResource(id = R.color.grey_color_60_alpha),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.gilroy_bold)),
                            textAlign = TextAlign.Start
                        )
                        // A null last4 also falls back to "-". Unlike the brand, this value is
                        // shown exactly as given, with no case change, in a larger 22sp font.
                        Text(
                            text = cardInfo.last4 ?: "-",
                            modifier = Modifier
                                .padding(start = 24.dp, end = 24.dp)
                                .weight(1f),
                            color = colorResource(id = R.color.navy_dark),
                            fontSize = 22.sp,
                            fontFamily = FontFamily(Font(R.font.gilroy_bold)),
                            textAlign = TextAlign.End
                        )
                    }
                    // The bottom row holds only the tap target. It is centered and aligned to the
                    // bottom of its third of the card.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Bottom
                    ){
                        // The button has a transparent container and empty content, so it draws no
                        // visible label but still takes clicks across the whole bottom row.
                        // Tapping while the dialog is already open only sets the flag to true
                        // again, which changes nothing.
                        Button(modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 8.dp), shape = RectangleShape,
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            onClick = {
                                clarifyConfirmation.value = true
                            }){

                        }
                    }
                }
            }
        }
        // The dialog shows while the flag is true. A dismiss request or Cancel resets it.
        // Confirming clears the flag and invokes callback.
        if (clarifyConfirmation.value) {
            // The dialog is limited to 180dp in height and uses square corners. Its title, confirm
            // and dismiss slots all use the same 14sp medium font and differ only in color.
            AlertDialog(
                modifier = Modifier.height(180.dp),
                shape = RectangleShape,
                containerColor = Color.White,
                onDismissRequest = {
                    clarifyConfirmation.value = false
                },
                confirmButton = {
                    TextButton(onClick = {
                        clarifyConfirmation.value = false
                        callback()
                    }) {
                        // The confirm label is shown in red to mark removal as the destructive
                        // choice. Its TextButton closes the dialog before running the callback.
                        Text(text = stringResource(id = R.string.remove_card),
                            style = TextStyle(
                                color = colorResource(id = R.color.red_color),
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.gilroy_medium)),
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            clarifyConfirmation.value = false
                        }
                    ) {
                        // The cancel label is shown in pine green. Its button only resets the flag
                        // and never calls the callback.
                        Text(text = stringResource(id = R.string.cancel),
                            style = TextStyle(
                                color = colorResource(id = R.color.pine_green),
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.gilroy_medium)),
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                },
                title = {
                    Text(
                        text = stringResource(R.string.clarify_delete_card),
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(horizontal = 8.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.navy_dark),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.gilroy_medium)),
                            textAlign = TextAlign.Start
                        )
                    )
                }
            )
        }
    }
}

/**
 * This preview lets the card layout be checked in the IDE without runtime data.
 */
@Preview
@Composable
fun UserBankCardPreview() {
    // The constructor arguments are passed by position, and two of them are null. The callback is
    // empty, so confirming in the preview only closes the dialog.
    UserBankCardView(cardInfo = SavedUserCard(
        true,
        "MASTERCARD",
        "MC",
        null,
        "1234",
        12,
        28,
        "MASTERCARD",
        "Ukraine",
        null
        ), callback = {})
}
