/*
 * Extends IGraph with adding bars and showing empty values.
 */
package com.aldevia.graphs.views;

public interface IMultiGraph extends IGraph {
    void addBar(int value, int color, String descr);
    void addBar(int progress);
    void showEmptyValues(boolean emptyValue);
}
