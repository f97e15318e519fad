/*
 * Clips a ConstraintLayout and everything drawn in it to a rounded rectangle whose four corner
 * radii come from XML attributes. The constructor reads the radii once. onLayout then rebuilds the
 * clip path at the view's current size. Both onDraw and drawChild clip the canvas to that path
 * before drawing, so the path stays empty until the first layout pass.
 */
package com.aldevia.circleavatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class RoundedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val path = Path()
    /**
     * Holds x/y pairs in the order Path.addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left. A change only takes effect at the next onLayout.
     */
    var radii = FloatArray(8)
    var topLeftRadius: Int = 0
    var topRightRadius: Int = 0
    var bottomLeftRadius: Int = 0
    var bottomRightRadius: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedConstraintLayout)

        // Each corner uses the same value for its x and y radius
        radii[0] = typedArray.getDimension(R.styleable.RoundedConstraintLayout_topLeftRadius, 0f)
        radii[1] = radii[0]
        radii[2] = typedArray.getDimension(R.styleable.RoundedConstraintLayout_topRightRadius, 0f)
        radii[3] = radii[2]
        radii[4] = typedArray.getDimension(R.styleable.RoundedConstraintLayout_bottomRightRadius, 0f)
        radii[5] = radii[4]
        radii[6] = typedArray.getDimension(R.styleable.RoundedConstraintLayout_bottomLeftRadius, 0f)
        radii[7] = radii[6]

        typedArray.recycle()
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        canvas.clipPath(path)
        super.drawChild(canvas, child, drawingTime)
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without the reset, each layout would add another rectangle to the old path instead of
        // replacing it.
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
