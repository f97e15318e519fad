package com.renvenix.twowaywheel.interfaces;

import com.renvenix.twowaywheel.view.TwoWayWheel;

/**
 * Receives scroll stages. value is the offset as a fraction of the one-sided scrollable width;
 * ticked is the tick index.
 */
public interface OnScrollListener {

    /**
     * It is called when the user starts scrolling the wheel.
     * @param wheel wheel
     */
    public void onScrollStarted(TwoWayWheel wheel, float value, int ticked);

    /**
     * It is called frequently while wheel is scrolling.
     * @param wheel wheel
     */
    public void onScroll(TwoWayWheel wheel, float value, int ticked);

    /**
     * It is called as wheel stops and tick slot is entirely in selected area.
     * @param wheel wheel
     */
    public void onScrollFinished(TwoWayWheel wheel, float value, int ticked);

}
