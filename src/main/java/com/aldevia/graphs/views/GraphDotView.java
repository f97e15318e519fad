/*
 * Draws a filled dot with a single title centred below it, reusing the ring view's state and
 * paints. onLayout fits a square box into the height left after the inherited extra height, and
 * initWidthDefaults forces a zero ring width, a maximum of 1 and no sub-value. initPaint switches
 * the bar paint to fill and sets the empty colour to the primary colour. drawGraph draws nothing,
 * so drawing comes from the inherited onDraw.
 */
package com.aldevia.graphs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class GraphDotView extends GraphRingView {

    public GraphDotView(Context context) {
        super(context);
    }

    public GraphDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changedSize, int left, int top, int right, int bottom) {
        super.onLayout(changedSize, left, top, right, bottom);

        // Box height is the view height less the extra height the base class asks for, e.g. 120
        // high with 20 requested leaves 100.
        barHeight = getHeight();
        barHeight -= getAdditionalRequestedHeight();
        barCenterX = getWidth() / 2.0f;

        // The square's side is the smaller of that height and the view width, e.g. 100 by 300
        // gives a 100-pixel square centred at x 150.
        float radius = Math.min(barHeight, getWidth());
        bar.left = barCenterX - 0.5f * radius;
        bar.top = subvalueMargin;
        bar.right = bar.left + radius;
        bar.bottom = bar.top + radius;

        // With ringWidth forced to 0 below, barPrimary ends up the same rectangle as bar.
        barPrimary.top = bar.top + (0.5f * ringWidth);
        barPrimary.bottom = bar.bottom - (0.5f * ringWidth);
        barPrimary.left = bar.left + (0.5f * ringWidth);
        barPrimary.right = bar.right - (0.5f * ringWidth);
    }

    @Override
    protected void initWidthDefaults() {
        super.initWidthDefaults();
        barShowSubValue = false;
        barMaxValue = 1;
        ringWidth = 0;
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        barPaint.setStyle(Paint.Style.FILL);
        // The empty colour matches the primary colour, so unfilled and filled parts look the same.
        barEmptyColor = barPrimaryColor;
    }

    @Override
    protected float calculatePrimaryValue() {
        return barPrimaryValue;
    }

    @Override
    protected float drawTitle(Canvas canvas) {
        barPrimaryTitle = smartTitleElipsize();

        float x = bar.centerX() - getTextWidth(barPrimaryTitle, barTitlePaint) / 2;
        // The baseline sits one text height plus subvalueMargin below the box; it is returned so
        // callers know where the title ends.
        float y = bar.bottom + getTextHeight(barPrimaryTitle, barTitlePaint) + subvalueMargin;
        canvas.drawText(barPrimaryTitle, x, y, barTitlePaint);

        return y;
    }

    @Override
    protected void drawGraph(Canvas canvas) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
