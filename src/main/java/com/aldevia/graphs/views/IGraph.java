/*
 * Display toggles a graph view offers: value, percentage and maximum.
 */
package com.aldevia.graphs.views;

public interface IGraph {

    void showValue(boolean show);

    void setPercentage(boolean percentage);

    void showMaxValue(boolean show);
}
