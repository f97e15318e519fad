/*
 * Draws a straight segment from the figure's start to a given point, capped by a filled triangular
 * head whose tip lies beyond that point in the same direction. draw builds the triangle in the
 * shared mDrawingPath, fills it, switches the paint back to stroke and then lets StraightLine
 * reset that path and stroke the shaft. The private Vector helper supplies the unit directions and
 * perpendiculars for this geometry.
 */
package com.aldevia.main.views.drawing.figures;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.aldevia.main.views.drawing.interfaces.Figure;

public class Arrow extends StraightLine {
    protected float arrowHeight = 40;
    /**
     * Computed once from the initial height, so half the base is 16 when the height is 40;
     * changing arrowHeight later leaves this value as it was.
     */
    protected float arrowWidth = 0.4f * arrowHeight;

    public Arrow() {
        super();
        mDrawingPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public Arrow(Arrow another) {
        super(another);
    }

    @Override
    public Figure copy() {
        return new Arrow(this);
    }

    @Override
    public void draw(Canvas drawingCanvas, PointF toPoint) {
        mPaint.setStyle(Paint.Style.FILL); // Should fill the shape.

        // Direction from the figure's start to the touch point; its unit vector pushes the tip
        // arrowHeight further along the drag.
        Vector directionVectorAC = new Vector(mStartPosition, toPoint);

        // Point C of the arrow is obviously moving along the line, so it's just a matter of
        // calculating where it is supposed to stop with arrow's height.
        PointF pointC = new PointF(
                toPoint.x + directionVectorAC.normalize().x * arrowHeight,
                toPoint.y + directionVectorAC.normalize().y * arrowHeight
        );

        // Centre of the arrow head's base.
        PointF pointB = new PointF(toPoint.x, toPoint.y);

        // For start (0,0) and toPoint (100,0): tip C is (140,0), B is (100,0), the perpendicular
        // of B to C is (0,1), so D is (100,16) and F is (100,-16).
        Vector arrowBase = new Vector(pointB, pointC);
        PointF pointD = new PointF(
                pointB.x + arrowBase.perpendicular().x * arrowWidth,
                pointB.y + arrowBase.perpendicular().y * arrowWidth
        );
        PointF pointF = new PointF(
                pointB.x - arrowBase.perpendicular().x * arrowWidth,
                pointB.y - arrowBase.perpendicular().y * arrowWidth
        );

        mDrawingPath.moveTo(pointC.x, pointC.y);
        mDrawingPath.lineTo(pointD.x, pointD.y);
        mDrawingPath.lineTo(pointF.x, pointF.y);
        mDrawingPath.lineTo(pointC.x, pointC.y);
        mDrawingPath.close();

        drawingCanvas.drawPath(mDrawingPath, mPaint);

        // The shaft drawn next must be stroked, so the style has to be back to STROKE before
        // super.draw runs.
        mPaint.setStyle(Paint.Style.STROKE); // Restore the stroke style.

        // The shaft ends at the head's base centre B rather than at the tip, and super.draw resets
        // the shared path before adding it.
        super.draw(drawingCanvas, pointB);
    }

    private class Vector {
        private PointF startPoint;
        private PointF endPoint;

        public Vector(PointF startPoint, PointF endPoint) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public float getLength() {
            return (float) Math.sqrt(Math.pow(endPoint.x - startPoint.x, 2) + Math.pow(endPoint.y - startPoint.y, 2));
        }

        public PointF normalize() {
            float directionX = endPoint.x - startPoint.x;
            float directionY = endPoint.y - startPoint.y;

            PointF normalzed = new PointF();

            normalzed.x = directionX / getLength();
            normalzed.y = directionY / getLength();

            return normalzed;
        }

        // Unit vector perpendicular to this one.
        public PointF perpendicular() {
            // Rotates the unit direction by 90 degrees, so (x, y) becomes (-y, x); for example
            // (1,0) gives (0,1).
            return new PointF(-normalize().y, normalize().x);
        }
    }
}
