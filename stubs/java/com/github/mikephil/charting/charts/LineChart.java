// Stand-in for MPAndroidChart: a chart that joins the entries of each data set with a straight or smoothed line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    /** How far the curve's control points reach towards the neighbours (CUBIC_BEZIER). */
    private static final float CUBIC_INTENSITY = 0.2f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xSidePadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xPx(e.getX());
                ys[i] = yPx(e.getY() * phaseY);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < n; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int prev2 = Math.max(0, i - 2);
                    int next = Math.min(n - 1, i + 1);
                    // The curve strength is fixed at 0.2 here, whereas MPAndroidChart reads each
                    // data set's cubic intensity, which also defaults to 0.2.
                    float c1x = xs[i - 1] + (xs[i] - xs[prev2]) * CUBIC_INTENSITY;
                    float c1y = ys[i - 1] + (ys[i] - ys[prev2]) * CUBIC_INTENSITY;
                    float c2x = xs[i] - (xs[next] - xs[i - 1]) * CUBIC_INTENSITY;
                    float c2y = ys[i] - (ys[next] - ys[i - 1]) * CUBIC_INTENSITY;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float base = yPx(Math.max(yMin, Math.min(yMax, 0f)));
                fill.lineTo(xs[n - 1], base);
                fill.lineTo(xs[0], base);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour at alpha 85, whereas MPAndroidChart fills with the
                // data set's separate fill colour and fill alpha (alpha 85 by default).
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, set.getLineWidth() * density));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(xs[i], ys[i], 4 * density, paint);
                }
            }
        }
    }
}
