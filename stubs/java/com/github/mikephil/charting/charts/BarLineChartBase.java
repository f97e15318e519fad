// Stand-in for MPAndroidChart: base of bar and line charts; x viewport, y axes, grid, limit lines and selection drawing on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private static final int GRID_LINES = 5;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean dragXEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean autoScaleMinMaxEnabled;
    private boolean highlightPerDragEnabled = true;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Width of the visible x window; NaN = as wide as allowed. */
    private float currentRange = Float.NaN;
    /** Left edge of the visible x window. */
    private float viewX = -Float.MAX_VALUE;
    protected float yMin;
    protected float yMax = 1f;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chartTouchListener = new BarLineChartTouchListener(this);
    }

    /** Extra x room on each side of the data (half a bar for bar charts). */
    protected abstract float xSidePadding();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDataChanged() {
        currentRange = Float.NaN;
        viewX = -Float.MAX_VALUE;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only x scaling exists in this stub, so this sets x scaling alone, whereas
        // MPAndroidChart's setScaleEnabled turns both x and y scaling on or off.
        this.scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    /** With it on, an axis end that is not set follows the entries in view instead of all entries. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
        invalidate();
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        currentRange = Float.NaN;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
        currentRange = Float.NaN;
        invalidate();
    }

    /** Scrolls so that x is the left edge of the view. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** Moves the view by a finger movement of dX pixels. */
    public void translateX(float dX) {
        float width = content.width() > 0 ? content.width() : getWidth();
        if (width <= 0) return;
        viewX = clampViewX(clampViewX(viewX) - dX / width * getVisibleXRange());
        invalidate();
    }

    /** Zooms to a window of the given x width, kept inside the allowed range. */
    public void setCurrentVisibleXRange(float range) {
        float centre = clampViewX(viewX) + getVisibleXRange() / 2f;
        currentRange = range;
        viewX = centre - getVisibleXRange() / 2f;
        invalidate();
    }

    private float dataXMin() {
        return data.getXMin() - xSidePadding();
    }

    private float fullRange() {
        float range = data.getXMax() + xSidePadding() - dataXMin();
        return range > 0f ? range : 1f;
    }

    public float getVisibleXRange() {
        if (data == null) return 1f;
        float max = Math.min(fullRange(), visibleXRangeMaximum);
        float min = Math.min(visibleXRangeMinimum, max);
        float range = Float.isNaN(currentRange) ? max : currentRange;
        return Math.max(min, Math.min(max, range));
    }

    private float clampViewX(float x) {
        float min = dataXMin();
        float max = min + fullRange() - getVisibleXRange();
        return Math.max(min, Math.min(max, x));
    }

    protected float xPx(float x) {
        return content.left + (x - clampViewX(viewX)) / getVisibleXRange() * content.width();
    }

    protected float yPx(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** x value at a pixel column. */
    protected float xAt(float px) {
        return clampViewX(viewX) + (px - content.left) / content.width() * getVisibleXRange();
    }

    private void computeYRange() {
        float[] range;
        if (autoScaleMinMaxEnabled) {
            float left = clampViewX(viewX);
            range = data.getYRange(left, left + getVisibleXRange());
        } else {
            range = data.getYRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        }
        float min = range != null ? range[0] : 0f;
        float max = range != null ? range[1] : 1f;
        // Both axes share the left axis's minimum, maximum and labels here, whereas MPAndroidChart
        // gives the right axis its own range, computed from the data sets that depend on it.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, min);
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : max;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    private String label(float value) {
        return Math.abs(value - Math.round(value)) < 0.05f ? String.valueOf(Math.round(value)) : String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData() || content.width() <= 0) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(xPx(e.getX()) - x);
                float dy = Math.abs(yPx(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            drawNoData(canvas);
            return;
        }
        computeYRange();

        textPaint.setTextSize(axisLeft.getTextSize() * density);
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTypeface(axisLeft.getTypeface());
        float labelWidth = Math.max(textPaint.measureText(label(yMax)), textPaint.measureText(label(yMin))) + 4 * density;
        float textHeight = textPaint.getTextSize();
        // No room is kept below the plot for x-axis labels because this stub never draws them,
        // whereas MPAndroidChart draws x-axis labels under the chart by default.
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth : 2 * density),
                getPaddingTop() + textHeight / 2f + 2 * density,
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth : 2 * density),
                getHeight() - getPaddingBottom() - 2 * density);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // This always draws five lines and labels, evenly spaced from yMin to yMax, whereas
        // MPAndroidChart rounds its label steps to tidy intervals based on the axis label count.
        for (int i = 0; i < GRID_LINES; i++) {
            float value = yMin + (yMax - yMin) * i / (GRID_LINES - 1);
            float y = yPx(value);
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(1f);
                canvas.drawLine(content.left, y, content.right, y, paint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(value), content.left - 2 * density, y + textHeight / 3f, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(value), content.right + 2 * density, y + textHeight / 3f, textPaint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisLeft.isDrawZeroLine() && yMin <= 0f && yMax >= 0f) {
            paint.setColor(axisLeft.getZeroLineColor());
            paint.setStrokeWidth(density);
            canvas.drawLine(content.left, yPx(0f), content.right, yPx(0f), paint);
        }

        if (axisLeft.isDrawLimitLinesBehindData()) drawLimitLines(canvas);

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawValues(canvas);
        drawHighlight(canvas);
        canvas.restore();

        if (!axisLeft.isDrawLimitLinesBehindData()) drawLimitLines(canvas);
    }

    private void drawLimitLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (line.getLimit() < yMin || line.getLimit() > yMax) continue;
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2] * density));
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(Math.max(1f, line.getLineWidth() * density));
            float y = yPx(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setPathEffect(null);
    }

    private void drawValues(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            textPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(label(e.getY()), xPx(e.getX()), yPx(e.getY() * phaseY) - 3 * density, textPaint);
            }
        }
    }

    /**
     * Bar and line charts both get this crosshair here, whereas MPAndroidChart's bar chart marks
     * the selected bar by drawing over it in a translucent highlight colour.
     */
    private void drawHighlight(Canvas canvas) {
        Highlight h = getHighlighted();
        if (h == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(HIGHLIGHT_COLOR);
        paint.setStrokeWidth(density);
        float x = xPx(h.getX());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        float y = yPx(h.getY() * phaseY);
        canvas.drawLine(content.left, y, content.right, y, paint);
    }
}
