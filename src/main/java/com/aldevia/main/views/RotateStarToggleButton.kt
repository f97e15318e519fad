package com.aldevia.main.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

/**
 * A star shaped favourite toggle that spins when its state changes. Without a style attribute of its own (0) it takes
 * ToggleButton's, which makes it clickable and focusable like any toggle.
 */
class RotateStarToggleButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ToggleButton(context, attrs, if (defStyleAttr == 0) android.R.attr.buttonStyleToggle else defStyleAttr) {

    private var rotateDegree = 0f
    private var rotateSpeed = 0L

    init {
        text = ""
        textOn = ""
        textOff = ""
        // The toggle style brings a button's background and least size: the star takes their place unless the layout sets a background.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(android.R.drawable.btn_star)
            minWidth = 0
            minHeight = 0
        }
    }

    fun setRotateDegree(degree: Int) {
        rotateDegree = degree.toFloat()
    }

    fun setRotateSpeed(speedMs: Int) {
        rotateSpeed = speedMs.toLong()
    }

    override fun setChecked(checked: Boolean) {
        val changed = checked != isChecked
        super.setChecked(checked)
        if (changed && isAttachedToWindow && rotateSpeed > 0) {
            animate().rotationBy(if (checked) rotateDegree else -rotateDegree).setDuration(rotateSpeed).start()
        }
    }
}
