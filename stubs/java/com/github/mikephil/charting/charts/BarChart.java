// Stand-in for MPAndroidChart: a chart that draws each entry as a bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    /** Bar width in x units. */
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xSidePadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float base = yPx(Math.max(yMin, Math.min(yMax, 0f)));
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Bars always span 0.85 x units centred on their x, and no width set on the bar
                // data is read here, whereas MPAndroidChart takes the width from the data's bar
                // width setting (0.85 by default).
                float left = xPx(e.getX() - BAR_WIDTH / 2f);
                float right = xPx(e.getX() + BAR_WIDTH / 2f);
                if (right < content.left || left > content.right) continue;
                float top = yPx(e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.getBarBorderWidth() > 0f && Color.alpha(set.getBarBorderColor()) != 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(set.getBarBorderWidth() * density);
                    paint.setColor(set.getBarBorderColor());
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                }
            }
        }
    }
}
