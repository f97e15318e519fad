// Stand-in for MPAndroidChart: the y axis with its range, grid, zero line, labels and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, where getAxisMinimum and getAxisMaximum return a float computed from the
 * data while no bound is set, this stub returns null until a setter is called.
 */
public class YAxis extends ComponentBase {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawLimitLinesBehindData;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private int gridColor = Color.rgb(160, 160, 160);
    private boolean drawAxisLine = true;

    /** Null while the minimum comes from the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Null while the maximum comes from the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public boolean isDrawLimitLinesBehindData() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawZeroLine() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }
}
