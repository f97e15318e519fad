/*
 * Drives a horizontal scroll animation for a view that implements FlingRunnableView. Each start
 * method sets up an Android Scroller, either over a distance with a fixed duration or as a fling
 * bounded by the view's min and max x. It then posts this runnable to the view. Each run advances
 * the Scroller, hands the current x to trackMotionScroll, and reposts itself until the motion
 * ends; at the end it calls scrollIntoSlots. The constructor casts flingView to View, so it must
 * also be a View.
 */
package com.renvenix.twowaywheel.view;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.renvenix.twowaywheel.interfaces.IFlingRunnable;

/**
 * Runs a Scroller on the view's frames and hands each position to the view.
 */
public class FlingRunnable implements IFlingRunnable, Runnable {

    private final FlingRunnableView flingView;
    private final View view;
    private final int duration;
    private final Scroller scroller;

    public FlingRunnable(FlingRunnableView flingView, int duration) {
        this.flingView = flingView;
        this.view = (View) flingView;
        this.duration = duration;
        this.scroller = new Scroller(view.getContext(), new DecelerateInterpolator());
    }

    @Override
    public void stop(boolean scrollIntoSlots) {
        view.removeCallbacks(this);
        scroller.forceFinished(true);
        if (scrollIntoSlots) {
            flingView.scrollIntoSlots();
        }
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void startUsingDistance(int initialX, int distance) {
        if (distance == 0) return;
        // Pending posts are removed first so that a new scroll started mid-motion leaves only one
        // frame loop running.
        view.removeCallbacks(this);
        scroller.startScroll(initialX, 0, distance, 0, duration);
        view.post(this);
    }

    @Override
    public void startUsingVelocity(int initialX, int initialVelocity) {
        if (initialVelocity == 0) return;
        view.removeCallbacks(this);
        scroller.fling(initialX, 0, initialVelocity, 0, flingView.getMinX(), flingView.getMaxX(), 0, 0);
        view.post(this);
    }

    @Override
    public void run() {
        boolean more = scroller.computeScrollOffset();
        flingView.trackMotionScroll(scroller.getCurrX());
        if (more) {
            view.post(this);
        } else {
            flingView.scrollIntoSlots();
        }
    }
}
