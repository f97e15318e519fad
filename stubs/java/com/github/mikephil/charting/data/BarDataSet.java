// Stand-in for MPAndroidChart: a data set drawn as bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Holds only the bar border width and color, without the stack, shadow and highlight-alpha
 * settings of MPAndroidChart's BarDataSet.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float barBorderWidth;
    private int barBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    /** Width in dp. */
    public void setBarBorderWidth(float width) {
        this.barBorderWidth = width;
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    public void setBarBorderColor(int color) {
        this.barBorderColor = color;
    }
}
