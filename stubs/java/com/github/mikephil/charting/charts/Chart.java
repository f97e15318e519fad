// Stand-in for MPAndroidChart: base chart view (data, selection, listeners, y animation, no-data text).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    protected final float density;
    protected T data;
    protected ChartTouchListener chartTouchListener;
    /** Fraction (0..1) of each y value drawn; animateY moves it. */
    protected float phaseY = 1f;
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These objects are only held and handed out: nothing in these chart classes draws the x axis,
     * legend or description, whereas MPAndroidChart draws all three by default.
     */
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private ValueAnimator animator;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * density);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        onDataChanged();
        invalidate();
    }

    /** Lets a subclass reset what depends on the data. */
    protected void onDataChanged() {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataPaint.setTypeface(typeface);
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return chartTouchListener;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The entry nearest to a touch point, or null without data. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Selects the entry nearest to x in the given data set; an index outside the data clears the selection. */
    public void highlightValue(float x, int dataSetIndex) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) {
            highlightValue(null, true);
            return;
        }
        Entry entry = nearestEntry(data.getDataSetByIndex(dataSetIndex), x);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex), true);
    }

    /** Selects the entry of h (null clears) and, if asked, tells the selection listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : entryFor(h);
        highlighted = entry == null ? null : h;
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    protected Entry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Only an exact match of both x and y selects the entry here, whereas MPAndroidChart
            // looks up the entry closest to the highlight's x, so an inexact x still selects an
            // entry there.
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    protected static Entry nearestEntry(IDataSet<? extends Entry> set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    /** Grows the drawn y values from 0 to their full size. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        if (animator != null) animator.cancel();
        phaseY = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = easing.ease((Float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || chartTouchListener == null || data == null) {
            return super.onTouchEvent(event);
        }
        return chartTouchListener.onTouch(this, event);
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    protected void drawNoData(Canvas canvas) {
        canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, noDataPaint);
    }
}
