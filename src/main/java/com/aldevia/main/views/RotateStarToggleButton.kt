package com.aldevia.main.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

/**
 * A star shaped favourite toggle that spins when its state changes.
 */
class RotateStarToggleButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ToggleButton(context, attrs, defStyleAttr) {

    private var rotateDegree = 0f
    private var rotateSpeed = 0L

    init {
        text = ""
        textOn = ""
        textOff = ""
        if (background == null) {
            setBackgroundResource(android.R.drawable.btn_star)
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
