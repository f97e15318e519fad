/*
 * Draws a single segment from the start position to the given point, replacing the previous one on
 * each call.
 */
package com.aldevia.main.views.drawing.figures;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.aldevia.main.views.drawing.interfaces.Figure;

public class StraightLine extends Line {

    public StraightLine() {
        super();
    }

    public StraightLine(StraightLine another) {
        super(another);
    }

    @Override
    public Figure copy() {
        return new StraightLine(this);
    }

    @Override
    public void draw(Canvas drawingCanvas, PointF toPoint) {
        // Resetting discards the earlier segment, so only the latest end point shows, unlike
        // Line's accumulating path.
        mDrawingPath.reset();
        mDrawingPath.moveTo(mStartPosition.x, mStartPosition.y);
        mDrawingPath.lineTo(toPoint.x, toPoint.y);

        drawingCanvas.drawPath(mDrawingPath, mPaint);
    }
}
