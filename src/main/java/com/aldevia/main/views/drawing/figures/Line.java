/*
 * Builds a freehand stroke that grows with each draw call. The first point starts the path, each
 * later point adds a quadratic curve, and the whole accumulated path is redrawn every time.
 * mlastPoint carries the previous point between calls, with -1 as its unset marker.
 */
package com.aldevia.main.views.drawing.figures;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.aldevia.main.views.drawing.interfaces.Figure;

public class Line extends Figure {

    protected final float DEFAULT_START = -1;
    protected Path mDrawingPath;
    protected PointF mlastPoint = new PointF(DEFAULT_START, DEFAULT_START);

    public Line() {
        super();
        mDrawingPath = new Path();
    }

    public Line(Line another) {
        super(another);

        mlastPoint = another.mlastPoint != null ?
                new PointF(another.mlastPoint.x, another.mlastPoint.y) :
                new PointF(DEFAULT_START, DEFAULT_START);

        mDrawingPath = another.mDrawingPath != null ?
                new Path(another.mDrawingPath) :
                new Path();
    }

    @Override
    public Figure copy() {
        return new Line(this);
    }

    @Override
    public void draw(Canvas drawingCanvas, PointF toPoint) {
        // Only x is checked against the marker; the first call after construction starts a new
        // subpath here.
        if (mlastPoint.x == DEFAULT_START) {
            mDrawingPath.moveTo(toPoint.x, toPoint.y);
        } else {
            // Smooths the stroke by using the previous point as the control point and the midpoint
            // as the end: going from last (0,0) to (10,20), the curve ends at (5,10).
            mDrawingPath.quadTo(
                    mlastPoint.x,
                    mlastPoint.y,
                    (toPoint.x + mlastPoint.x) / 2,
                    (toPoint.y + mlastPoint.y) / 2
            );
        }

        mlastPoint.x = toPoint.x;
        mlastPoint.y = toPoint.y;

        drawingCanvas.drawPath(mDrawingPath, mPaint);
    }
}
