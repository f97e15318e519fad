// Stand-in for MPAndroidChart: touch handling of bar and line charts (tap/drag highlight, x drag, x pinch zoom, gesture callbacks).
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Moves and zooms the chart only along x, through translateX and setCurrentVisibleXRange.
 * MPAndroidChart's listener also acts on y.
 */
public class BarLineChartTouchListener extends ChartTouchListener {

    private final BarLineChartBase<?> chart;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean pinching;
    private float pinchStartSpan;
    private float pinchStartRange;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        this.chart = chart;
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        this.gestureDetector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                lastGesture = ChartGesture.SINGLE_TAP;
                OnChartGestureListener listener = chart.getOnChartGestureListener();
                if (listener != null) listener.onChartSingleTapped(e);
                if (chart.isHighlightPerTapEnabled()) {
                    Highlight h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
                    // Tapping the selected entry again clears the selection.
                    chart.highlightValue(h == null || h.equalTo(chart.getHighlighted()) ? null : h, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only reports the tap. MPAndroidChart also zooms in around the tap point when
                // double-tap zoom is enabled.
                lastGesture = ChartGesture.DOUBLE_TAP;
                OnChartGestureListener listener = chart.getOnChartGestureListener();
                if (listener != null) listener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartGesture.LONG_PRESS;
                OnChartGestureListener listener = chart.getOnChartGestureListener();
                if (listener != null) listener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastGesture = ChartGesture.FLING;
                OnChartGestureListener listener = chart.getOnChartGestureListener();
                if (listener != null) listener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                pinching = false;
                lastGesture = ChartGesture.NONE;
                if (listener != null) listener.onChartGestureStart(event, lastGesture);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom here follows only the horizontal finger spacing and only changes the x
                // range. MPAndroidChart's pinch can also zoom y.
                if (event.getPointerCount() == 2 && chart.isScaleXEnabled()) {
                    pinching = true;
                    dragging = false;
                    pinchStartSpan = Math.max(1f, Math.abs(event.getX(0) - event.getX(1)));
                    pinchStartRange = chart.getVisibleXRange();
                    lastGesture = ChartGesture.X_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float span = Math.max(1f, Math.abs(event.getX(0) - event.getX(1)));
                    float before = chart.getVisibleXRange();
                    chart.setCurrentVisibleXRange(pinchStartRange * pinchStartSpan / span);
                    if (listener != null) listener.onChartScale(event, before / chart.getVisibleXRange(), 1f);
                    break;
                }
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    lastGesture = ChartGesture.DRAG;
                    lastX = event.getX();
                    lastY = event.getY();
                    if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float dX = event.getX() - lastX;
                    float dY = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    if (chart.isDragEnabled()) {
                        // Vertical movement is only passed to the listener as dY. Unlike
                        // MPAndroidChart, the chart is never translated along y.
                        if (chart.isDragXEnabled()) chart.translateX(dX);
                        if (listener != null) listener.onChartTranslate(event, dX, dY);
                    } else if (chart.isHighlightPerDragEnabled()) {
                        performHighlightDrag(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling deceleration follows release here, unlike MPAndroidChart with drag
                // deceleration enabled.
                if (listener != null) listener.onChartGestureEnd(event, lastGesture);
                dragging = false;
                pinching = false;
                break;
        }
        return true;
    }

    /** Moves the selection to the entry under the finger. */
    private void performHighlightDrag(MotionEvent e) {
        if (!chart.isHighlightPerDragEnabled()) return;
        Highlight h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(chart.getHighlighted())) {
            chart.highlightValue(h, true);
        }
    }
}
