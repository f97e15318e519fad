/*
 * Draws an axis-aligned rectangle spanning the figure's start position and a given point,
 * whichever way the drag went.
 */
package com.aldevia.main.views.drawing.figures;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.aldevia.main.views.drawing.interfaces.Figure;

public class Rectangle extends Figure {

    public Rectangle() {
        super();
    }

    public Rectangle(Rectangle another) {
        super(another);
    }

    @Override
    public Figure copy() {
        return new Rectangle(this);
    }

    @Override
    public void draw(Canvas drawingCanvas, PointF toPoint) {
        drawingCanvas.drawRect(getRect(toPoint), mPaint);
    }

    /**
     * Orders the corners so that left <= right and top <= bottom, as RectF expects. For example,
     * start (50,10) with toPoint (20,40) takes the larger-x, smaller-y branch and yields
     * (20,10,50,40).
     */
    protected RectF getRect(PointF toPoint) {
        PointF rectangleStart = new PointF(mStartPosition.x, mStartPosition.y);

        if (rectangleStart.x > toPoint.x) {
            if (rectangleStart.y > toPoint.y) {
                return new RectF(toPoint.x, toPoint.y, rectangleStart.x, rectangleStart.y);
            } else {
                return new RectF(toPoint.x, rectangleStart.y, rectangleStart.x, toPoint.y);
            }
        } else {
            if (rectangleStart.y > toPoint.y) {
                return new RectF(rectangleStart.x, toPoint.y, toPoint.x, rectangleStart.y);
            } else {
                return new RectF(rectangleStart.x, rectangleStart.y, toPoint.x, toPoint.y);
            }
        }
    }
}
