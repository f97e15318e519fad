package com.aldevia.graphs.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draws an arc of a circle given by its centre and radius.
 */
public class ArcUtils {

    /**
     * @param startAngle degrees, 0 at three o'clock, clockwise
     * @param sweepAngle degrees, negative sweeps counter-clockwise
     */
    public static void drawArc(Canvas canvas, PointF center, float radius, float startAngle, float sweepAngle, Paint paint) {
        RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }
}
