/*
 * Draws an empty-state screen: a full-screen tinted column holding one horizontally centered block
 * with a circular 80 dp image and a 24 sp light-font caption below it. The block is placed by
 * fixed dp offsets from the top rather than centered vertically, and the preview renders it with a
 * no-op callback.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aldevia.main.R

@Composable
fun NoSavedCardView(callback: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(colorResource(R.color.white_smoke_color))
            .fillMaxSize())
    {
        // As the only weighted child of the outer column, this block's share is all of that
        // column's remaining height; passing fill = false lets it stay at its own smaller size
        // instead of stretching to that share.
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 216.dp)
                .height(155.dp)
                .weight(0.5F, false)) {
            // ContentScale.Fit keeps the drawable's aspect ratio inside the 80 dp square, and
            // clipping to CircleShape then trims it to a circle.
            Image(painter = painterResource(R.drawable.ic_saved_card_stub), contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape))
            // Taking the 80 dp image and the 16 dp top padding out of the block's 155 dp height
            // leaves 59 dp for this text.
            Text(text = stringResource(id = R.string.add_your_payment_n_method),
                fontFamily = FontFamily(Font(R.font.gilroy_light)),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp))
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun NoSavedCardViewPreview() {
    NoSavedCardView({})
}
