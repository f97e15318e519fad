package com.renvenix.twowaywheel.interfaces;

/**
 * Animates the scroll position of a view, by a distance or from a fling velocity.
 */
public interface IFlingRunnable {

    /**
     * The view being scrolled: it gets every new position and is told when the motion ends.
     */
    interface FlingRunnableView {
        void trackMotionScroll(int deltaX);

        void scrollIntoSlots();

        int getMinX();

        int getMaxX();
    }

    void stop(boolean scrollIntoSlots);

    boolean isFinished();

    void startUsingDistance(int initialX, int distance);

    void startUsingVelocity(int initialX, int initialVelocity);
}
