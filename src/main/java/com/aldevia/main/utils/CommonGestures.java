/*
 * A LinearLayout that turns its own touch events into pinch-zoom and drag of a separate target
 * view, or only tracks the pinch when no-target mode is set. onTouchEvent keeps state across DOWN,
 * POINTER_DOWN, MOVE and UP events (last finger position, last accepted scale, finger spacing).
 * Two-finger MOVE steps the scale by a fixed amount, clamps it, and re-aligns the target with
 * correctPositionX and correctPositioningY. One-finger MOVE pans a zoomed target. setTarget or
 * setNoTargetMode must come first, and view changes apply only after enableImageModifying;
 * otherwise events go to the touch target.
 */
package com.aldevia.main.utils;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.aldevia.main.utils.logging.Analytics;

import timber.log.Timber;

public class CommonGestures extends LinearLayout {
    /**
     * An UP within this many milliseconds of DOWN still counts as a click, even after a drag.
     */
    private final long MIN_ACTION_START_TIME = 1000;

    /**
     * currentAction is also compared with the literal -1, so the "none" value has to stay -1.
     */
    private final int LAST_ACTION_NONE  = -1;
    private final int LAST_ACTION_SCALE = 1;
    private final int LAST_ACTION_DRAG  = 2;

    /**
     * Pixels per axis a one-finger MOVE must exceed before the target is panned.
     */
    private final float MIN_MOVE_DIST        = 2f;
    /**
     * Change in finger spacing, in pixels from the spacing at POINTER_DOWN, needed before a scale
     * step is taken.
     */
    private final float MIN_SCALE_DIST       = 2f;
    /**
     * Smallest gap between the new scale and the target's current scale that counts as a real
     * zoom.
     */
    private final float MIN_SCALE_FAULT      = 0.01f;
    /**
     * Not final: setZoomBounds replaces both bounds.
     */
    private float MAX_SCALE = 4f;
    private float MIN_SCALE = 1f;

    /**
     * Amount added to or subtracted from the scale per accepted pinch step; it is not a ratio.
     * With step 1 at scale 1, a spread gives 2.
     */
    private float scaleFactor = 1f;

    private View       target = null;

    private View touchTarget = null;

    /**
     * Finger position that drag deltas are measured from; null after clear and clearScale until
     * the next DOWN or MOVE.
     */
    private PointF currentPosition;
    /**
     * Is 0 after clear and clearScale, which is at or below MIN_SCALE, so dragging stays off until
     * a pinch sets a scale.
     */
    private float  currentScale;

    private float lastAcceptedScale = 1f;
    /**
     * Set only at POINTER_DOWN. MOVE compares against it but never updates it.
     */
    private float lastSpacing       = 0;
    private float lastDiff;
    private long  mActionStartTime;

    private boolean mIsImageOperationsAvailable = false;
    /**
     * Set on every UP so the next one-finger MOVE re-bases its position instead of jumping by the
     * lifted finger's offset.
     */
    private boolean wasUped                     = false;

    private int currentAction = -1;

    /**
     * -1,-1 means not yet captured. The first handled event fills it from the target.
     */
    private float[] targetOrigins = new float[]{ -1, -1 };

    private OnScaleChangedListener scaleListener;

    /**
     * Limits the analytics event to one per 5-second window of zooming.
     */
    private boolean isZoomDetected = false;

    /**
     * Added to each event's y before the event is forwarded.
     */
    private float correctionY = 0;

    private boolean noTarget = false;

    public interface OnScaleChangedListener {
        void onScale(float scaleKoeff);
    }

    public CommonGestures(Context context) {
        super(context);
    }

    public CommonGestures(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonGestures(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchTarget(View touchTarget) {
        this.touchTarget = touchTarget;
    }

    /**
     * Gestures are handled without a target: one-finger drag is skipped, and a pinch only updates
     * the scale and the listener.
     */
    public void setNoTargetMode() {
        noTarget = true;
    }

    public View getTarget() {
        return target;
    }

    public void setTarget(View target) {
        // Resets scale, spacing, position and origins so the previous target's zoom does not carry
        // over.
        clear();
        this.target = target;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean isTouchEventConsumed = false;
        // Gestures are processed only with a target (or no-target mode) on an enabled layout;
        // otherwise the event just falls through to forwarding.
        if ((target != null || noTarget) && isEnabled()) {
            if (targetOrigins[ 0 ] == -1 && targetOrigins[ 1 ] == -1 && target != null) {
                targetOrigins[ 0 ] = target.getX();
                targetOrigins[ 1 ] = target.getY();
            }
            int pointerCount = event.getPointerCount();
            // ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match for any
            // finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mActionStartTime = System.currentTimeMillis();
                    wasUped = false;
                    currentPosition = new PointF(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // After a pinch, UP never clicks. Otherwise a gesture with no action, or one
                    // ending within 1000 ms, calls performClick. If that returns false, the method
                    // returns false at once, skipping the reset, the UP bookkeeping and the
                    // forwarding.
                    if (currentAction != LAST_ACTION_SCALE) {
                        if (currentAction == -1 || System.currentTimeMillis() - mActionStartTime <= MIN_ACTION_START_TIME) {
                            if (!performClick()) return false;
                        }
                    }
                    // Resets the action, then runs the same bookkeeping as POINTER_UP.
                    currentAction = -1;
                    // fall through
                case MotionEvent.ACTION_POINTER_UP:
                    wasUped = true;
                    currentPosition = new PointF(event.getX(), event.getY());
                    // Only in-range scales become the base for the next pinch, so the 0 left by
                    // clear is never stored.
                    if (currentScale >= MIN_SCALE && currentScale <= MAX_SCALE) {
                        lastAcceptedScale = currentScale;
                        Timber.d("Updated zoom koef");
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // POINTER_DOWN means at least two pointers, which spacing needs.
                    lastSpacing = spacing(event);
                    // Starting the ratio at 1 means the first step grows if the fingers spread and
                    // shrinks if they close.
                    lastDiff = 1f;
                    wasUped = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With no DOWN seen since a reset, this MOVE only records a starting point.
                    if (currentPosition == null) {
                        currentPosition = new PointF(event.getX(), event.getY());
                    } else if (pointerCount < 2) {
                        // single finger: drag the zoomed target inside the visible area
                        if (noTarget) break;
                        if (wasUped) {
                            currentPosition = new PointF(event.getX(), event.getY());
                            wasUped = false;
                        }
                        // An unzoomed target is never panned.
                        if (currentScale <= MIN_SCALE) break;
                        Rect objectArea = new Rect();
                        Rect parentArea = new Rect();
                        target.getGlobalVisibleRect(objectArea);
                        getGlobalVisibleRect(parentArea);

                        float elX = target.getX();
                        float objX = event.getX() - currentPosition.x;
                        // Moving right is applied only while the target's left edge is at or left
                        // of the layout's left edge, and moving left only while its right edge is
                        // at or past the layout's right one. Example: left edges -50 and 0 with a
                        // +10 move gives a shift; a left edge at 5 gives none.
                        if (Math.abs(objX) > MIN_MOVE_DIST) {
                            currentAction = LAST_ACTION_DRAG;
                            if (mIsImageOperationsAvailable) {
                                float nextELX = elX + objX;
                                if (objX > 0) {
                                    if (objectArea.left <= parentArea.left) {
                                        target.setX(nextELX);
                                    }
                                } else {
                                    if (objectArea.right >= parentArea.right) {
                                        target.setX(nextELX);
                                    }
                                }
                            }
                        }

                        float elY = target.getY();
                        float objY = event.getY() - currentPosition.y;
                        // Same edge rule vertically, using the top and bottom edges.
                        if (Math.abs(objY) > MIN_MOVE_DIST) {
                            currentAction = LAST_ACTION_DRAG;
                            if (mIsImageOperationsAvailable) {
                                float nextELY = elY + objY;
                                if (objY > 0) {
                                    if (objectArea.top <= parentArea.top) {
                                        target.setY(nextELY);
                                    }
                                } else {
                                    if (objectArea.bottom >= parentArea.bottom) {
                                        target.setY(nextELY);
                                    }
                                }
                            }
                        }

                        // Updated on every MOVE so the deltas stay incremental.
                        currentPosition = new PointF(event.getX(), event.getY());
                    } else {
                        // several fingers: pinch zoom
                        float len = spacing(event);
                        if (Math.abs(lastSpacing - len) > MIN_SCALE_DIST) {
                            // The ratio to the POINTER_DOWN spacing is compared with the previous
                            // ratio to pick a direction. With spacing 200 and len 260, the ratio
                            // is 1.3 > 1, so the scale grows; a next len of 250 gives 1.25 < 1.3,
                            // so it shrinks.
                            float currentDiff = len / lastSpacing;
                            if (currentDiff > lastDiff) {
                                currentScale = lastAcceptedScale + scaleFactor;
                            } else {
                                currentScale = lastAcceptedScale - scaleFactor;
                            }

                            // Clamped, e.g. with max 4 and step 1, 4+1 becomes 4.
                            if (currentScale > MAX_SCALE) currentScale = MAX_SCALE;
                            if (currentScale < MIN_SCALE) currentScale = MIN_SCALE;

                            lastAcceptedScale = currentScale;
                            lastDiff = currentDiff;

                            // Skipped when the target already shows this scale, e.g. when clamped
                            // at a bound; without a target, a step always counts.
                            if (target == null || Math.abs(lastAcceptedScale - target.getScaleX()) > MIN_SCALE_FAULT) {
                                if (!isZoomDetected) {
                                    isZoomDetected = true;
                                    // Posts to the calling thread's looper and sends the event
                                    // once, 5 s after zooming starts.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isZoomDetected = false;
                                            Analytics.sendFBEvent("video_zoom_used");
                                        }
                                    }, 5000);
                                }
                                currentAction = LAST_ACTION_SCALE;
                                if (mIsImageOperationsAvailable) {
                                    PointF middle = getCenter(new PointF(event.getX(0), event.getY(0)), new PointF(event.getX(1), event.getY(1)));
                                    if (target != null) {
                                        // The finger midpoint is in layout coordinates. Scaling it
                                        // by the size ratio gives the pivot in target coordinates:
                                        // layout width 1000, target 500, midpoint 400 gives pivot
                                        // 200.
                                        float wk = (float) target.getWidth() / getWidth();
                                        float hk = (float) target.getHeight() / getHeight();
                                        middle.x = middle.x * wk;
                                        middle.y = middle.y * hk;
                                        target.setPivotX(middle.x);
                                        target.setPivotY(middle.y);
                                        target.setScaleX(currentScale);
                                        target.setScaleY(currentScale);

                                        // Re-aligns the target after scaling so it is centred or
                                        // has no gap at an edge.
                                        target.setX(correctPositionX());
                                        target.setY(correctPositioningY());
                                    }
                                    if (scaleListener != null) {
                                        scaleListener.onScale(currentScale);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
            }
        }

        // The shift happens even when the event was handled above.
        event.setLocation(event.getX(), event.getY() + correctionY);
        // without an active target the event is passed on to the touch target
        isTouchEventConsumed = ((target != null || noTarget) && isEnabled()) || touchTarget != null && touchTarget.onTouchEvent(event);
        return isTouchEventConsumed;
    }

    public void enableImageModifying() {
        mIsImageOperationsAvailable = true;
    }

    public void disableImageModifying() {
        mIsImageOperationsAvailable = false;
    }

    public void setCorrectionY(float korrectY) {
        this.correctionY = korrectY;
    }

    public void setScaleStep(float scaleStep) {
        this.scaleFactor = scaleStep;
    }

    /**
     * bounds[0] is the minimum and bounds[1] the maximum; they are ints, so both bounds are whole
     * numbers.
     */
    public void setZoomBounds(int[] bounds) {
        MIN_SCALE = bounds[ 0 ];
        MAX_SCALE = bounds[ 1 ];
    }

    /**
     * Also nulls target; setTarget assigns the new one afterwards.
     */
    private void clear() {
        target = null;
        targetOrigins = new float[]{ -1, -1 };
        lastSpacing = 0;
        lastAcceptedScale = 1f;
        currentScale = 0;
        currentPosition = null;
    }

    /**
     * Resets the view to scale 1 and re-aligns it, but keeps the target and origins. currentScale
     * returns to 0, so dragging stays off until the next pinch.
     */
    public void clearScale() {
        if (target != null) {
            target.setScaleY(1);
            target.setScaleX(1);
            target.setX(correctPositionX());
            target.setY(correctPositioningY());
        }
        lastSpacing = 0;
        lastAcceptedScale = 1f;
        currentScale = 0;
        currentPosition = null;
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) gives 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private PointF getCenter(PointF p1, PointF p2) {
        float x = 0.5f * (p1.x + p2.x);
        float y = 0.5f * (p1.y + p2.y);
        return new PointF(x, y);
    }

    /**
     * If both edges lie inside the layout, the target is centred: left 100, right 300 in 0..1000
     * moves x by 500-200=300. Otherwise a gap on one side is closed by shifting toward it, and
     * with no gap x stays.
     */
    private float correctPositionX() {
        Rect objectRect = new Rect();
        Rect parentRect = new Rect();
        target.getGlobalVisibleRect(objectRect);
        getGlobalVisibleRect(parentRect);
        float res;
        if (objectRect.left > parentRect.left && objectRect.right < parentRect.right) {
            float mid = (objectRect.left + objectRect.right) / 2f;
            float midParent = (parentRect.left + parentRect.right) / 2f;
            res = target.getX() + (midParent - mid);
        } else {
            if (objectRect.left > parentRect.left) {
                res = target.getX() - (objectRect.left - parentRect.left);
            } else if (objectRect.right < parentRect.right) {
                res = target.getX() + (parentRect.right - objectRect.right);
            } else {
                res = target.getX();
            }
        }

        return res;
    }

    /**
     * Vertical counterpart of correctPositionX, using top and bottom.
     */
    private float correctPositioningY() {
        Rect objectRect = new Rect();
        Rect parentRect = new Rect();
        target.getGlobalVisibleRect(objectRect);
        getGlobalVisibleRect(parentRect);
        float res;
        if (objectRect.top > parentRect.top && objectRect.bottom < parentRect.bottom) {
            float mid = (objectRect.top + objectRect.bottom) / 2f;
            float midParent = (parentRect.top + parentRect.bottom) / 2f;
            res = target.getY() + (midParent - mid);
        } else {
            if (objectRect.top > parentRect.top) {
                res = target.getY() - (objectRect.top - parentRect.top);
            } else if (objectRect.bottom < parentRect.bottom) {
                res = target.getY() + (parentRect.bottom - objectRect.bottom);
            } else {
                res = target.getY();
            }
        }

        return res;
    }

    /**
     * May return 0 after clear or clearScale.
     */
    public float getLastScale() {
        return currentScale;
    }

    public float getMinimumAllowedScale() {
        return MIN_SCALE;
    }

    public void setOnScaleListener(OnScaleChangedListener listener) {
        this.scaleListener = listener;
    }
}
