package com.aldevia.main.views

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The scanner's viewfinder, used by the QR scanner layout under the id the scanner looks up.
 */
class CustomViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
