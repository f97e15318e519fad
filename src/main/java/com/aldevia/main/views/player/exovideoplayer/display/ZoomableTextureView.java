/*
 * Scales the texture's transform matrix from pinch gestures, keeping the scale between MIN_SCALE
 * and MAX_SCALE. The detector's listener and resetScale both write scale and matrix together, so
 * the two stay in step. Multi-touch events are consumed here, so they never reach the view's own
 * click handling.
 */
package com.aldevia.main.views.player.exovideoplayer.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

/**
 * A TextureView the user can pinch to zoom (1x to 4x) around the pinch point.
 */
public class ZoomableTextureView extends TextureView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;

    public ZoomableTextureView(Context context) {
        this(context, null);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product, then scales the matrix only by the ratio actually applied.
                // For example, at 3.5x a factor of 1.5 gives 5.25, which is clamped to 4, so the
                // matrix grows by 4 / 3.5 ≈ 1.14 around the focus point.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x the offsets built up around earlier focus points are dropped, so the
                // picture returns exactly to its unzoomed place.
                if (scale == MIN_SCALE) {
                    matrix.reset();
                }
                setTransform(matrix);
                invalidate();
                return true;
            }
        });
    }

    public float getScaleValue() {
        return scale;
    }

    public void resetScale() {
        scale = MIN_SCALE;
        matrix.reset();
        setTransform(matrix);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
