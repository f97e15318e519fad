/*
 * Draws an ellipse inscribed in the same normalized box that Rectangle computes from the start
 * position and the given point, filled or stroked according to the inherited paint style.
 */
package com.aldevia.main.views.drawing.figures;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.aldevia.main.views.drawing.interfaces.Figure;

public class Oval extends Rectangle {

    public Oval() {
        super();
    }

    public Oval(Oval another) {
        super(another);
    }

    @Override
    public Figure copy() {
        return new Oval(this);
    }

    @Override
    public void draw(Canvas drawingCanvas, PointF toPoint) {
        drawingCanvas.drawOval(getRect(toPoint), mPaint);
    }
}
