/*
 * Draws one vertical stacked bar split into coloured segments, with a side label per segment
 * giving its description and percentage. Segments are added through addBar, and each add calls
 * update(). initWidthDefaults recomputes two totals: barMaxValue over all entries and
 * barMaxDisplayValue over coloured entries only. calculateValue resizes each coloured segment
 * against the display total. onDraw fills the box, stacks the segments from the top, and places
 * the labels. It can also label zero entries while avoiding overlaps, then outlines the box and
 * adds the title and value.
 */
package com.aldevia.graphs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.aldevia.graphs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GraphMultibarView extends GraphBarView implements IMultiGraph {

    /**
     * One entry; isActual is true only for entries built with a colour and description, and only
     * those are drawn and counted in barMaxDisplayValue.
     */
    private class Bar {
        private boolean isActual;
        public int value;
        public int color;
        public RectF rect;
        public String descr;

        /**
         * A value-only entry has no rect and counts only toward barMaxValue.
         */
        public Bar(int value) {
            this.value = value;
            isActual = false;
        }

        public Bar(int value, int colorId, String descr) {
            this.value = value;
            // colorId is a colour resource id, resolved to a colour value here.
            this.color = getResources().getColor(colorId);
            this.descr = descr;
            isActual = true;
            this.rect = new RectF();
            calculateRect();
        }

        /**
         * Width spans the box; height is value / barMaxDisplayValue of the box height, e.g. 30 of
         * 120 in a 200-high box gives 50. A value of 0 or less leaves the zero-sized rect, so it
         * adds no height when stacked.
         */
        private void calculateRect() {
            if (this.value > 0) {
                this.rect.bottom = bar.bottom;
                this.rect.left = bar.left;
                this.rect.right = bar.right;
                float pc = (float) value / barMaxDisplayValue;
                float h = pc * bar.height();
                this.rect.top = this.rect.bottom - h;
            }
        }

    }

    protected List<Bar> bars = new ArrayList<>();
    protected boolean showValOnRight = true;
    protected boolean showEmptyValues = false;
    private float barMaxDisplayValue;

    public GraphMultibarView(Context context) {
        super(context);
    }

    public GraphMultibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphMultibarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GraphMultibarView);
        // Attribute value 0, also the default, puts labels on the right.
        showValOnRight = a.getInt(R.styleable.GraphMultibarView_showValueonSide, 0) == 0;


        a.recycle();
    }

    @Override
    protected void initWidthDefaults() {
        super.initWidthDefaults();

        // The value text is switched off only during initialisation, so a later setting survives
        // this recomputation.
        if (initializing)
            barShowValue = false;
        barShowAvarage = true;

        // Both totals are rebuilt from scratch, e.g. coloured 30 and 90 plus value-only 80 give
        // barMaxValue 200 and barMaxDisplayValue 120.
        barMaxValue = 0;
        barMaxDisplayValue = 0;

        if (bars != null && !bars.isEmpty())
            for (Bar b : bars) {
                barMaxValue += b.value;
                if (b.isActual) barMaxDisplayValue += b.value;
            }
    }

    @Override
    protected void calculateValue() {
        for (Bar bar : bars)
            if (bar.isActual) bar.calculateRect();
    }

    private void drawMark(Canvas canvas, float aY, Bar b) {
        float descrWidth = Math.max(getTextWidth(b.descr, barAvaragePaint), getTextWidth(valueOf(getPercentage(b.value, barMaxDisplayValue)) + "%", barAvaragePaint));


        float titleHeight = getTextHeight(valueOf(getPercentage(b.value , barMaxDisplayValue)) + "%", barAvaragePaint);
        // The label centre ends up avgMargin plus half the wider text line beyond the bar edge, on
        // the chosen side.
        float x = showValOnRight ? bar.right + descrWidth + avgMargin : bar.left - avgMargin;
        x -= descrWidth / 2;
        // Clamped so both text lines stay above the bar's bottom.
        float y = Math.min(aY, bar.bottom - titleHeight - getTextHeight(b.descr, barAvaragePaint) * 0.5f);
        // With an empty description neither the description nor the percentage is drawn.
        if (!TextUtils.isEmpty(b.descr)) {
            float posX = x - getTextWidth(b.descr, barAvaragePaint) / 2;
            barAvaragePaint.setColor(b.color);
            canvas.drawText(b.descr, posX, y, barAvaragePaint);

            float posQX = x - getTextWidth(valueOf(getPercentage(b.value, barMaxDisplayValue)) + "%", barAvaragePaint) / 2;
            float posY = y + titleHeight + 5;
            barAvaragePaint.setColor(barValueTextColor);
            // The number and the "%" are drawn separately; the unit paint takes the average text
            // size only for the sign and is restored afterwards.
            canvas.drawText(valueOf(getPercentage(b.value,barMaxDisplayValue)), posQX, posY, barAvaragePaint);
            float unitPosX = posQX + getTextWidth(valueOf(getPercentage(b.value, barMaxDisplayValue)), barAvaragePaint);
            barUnitPaint.setTextSize(barAvarageValueTextsize);
            canvas.drawText("%", unitPosX, posY, barUnitPaint);
            barUnitPaint.setTextSize(barUnitTextsize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        barPaint.setColor(barEmptyColor);
        barPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bar, barPaint);

        // Segments are stacked downward from the top in list order, each re-anchored at the
        // running y, so only each rect's height matters.
        float y = bar.top;
        barPaint.setStyle(Paint.Style.FILL);


        List<Float> marks = new ArrayList<>();
        for (int i = 0; i < bars.size(); i++) {
            Bar b = bars.get(i);
            if (b.isActual) {
                barPaint.setColor(b.color);
                RectF r = new RectF(b.rect);
                r.top = y;
                r.bottom = b.rect.height() + y;
                canvas.drawRect(r, barPaint);
                y += r.height();

                if (b.value > 0) {
                    // Each label is centred on its segment, and its position is kept for the
                    // overlap check below.
                    float markStart = r.top + r.height() * 0.5f;
                    marks.add(markStart);
                    drawMark(canvas, markStart, b);
                }
            }
        }

        // Zero entries get labels only when enabled and the total is positive. The first and last
        // index are skipped, and so is index 1 when the next entry is positive; short-circuiting
        // keeps i + 1 in range.
        if (showEmptyValues && barMaxValue > 0)
            for (int i = 0; i < bars.size(); i++)
                if (bars.get(i).value <= 0) {
                    Bar b = bars.get(i);
                    float titleHeight = getTextHeight(valueOf(getPercentage(b.value, barMaxValue)) + "%", barAvaragePaint);
                    if (!(i == 0 || i == bars.size() - 1 || (i == 1 && bars.get(i + 1).value > 0))) {
                        float markStart;

                        // Index 1 sits three text heights above the bottom, so it clears a label
                        // at one text height.
                        if (i == 1)
                            markStart = bar.bottom - titleHeight * 3;
                        else
                            markStart = bar.bottom - titleHeight;


                        boolean overlap = false;

                        // skip the mark if it would collide with one already drawn
                        for (float f : marks) {
                            float t1 = f - titleHeight;
                            float t2 = markStart + titleHeight;
                            float t3 = markStart - titleHeight;
                            // The spans of two text heights around each position intersect, e.g.
                            // with height 10 and markStart 180 any existing mark from 160 to 200
                            // collides.
                            if (f + titleHeight >= t3 && t1 <= t2 ||
                                    t1>=t3 && t1<=t2)
                                overlap = true;

                            if (overlap)
                                break;
                        }

                        if (!overlap)
                            drawMark(canvas, markStart, b);
                    }
                }


        // The outline is drawn last so it frames the segments.
        barPaint.setColor(barEmptyColor);
        barPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bar, barPaint);

        if (barShowTitle)
            drawTitle(canvas);


        if (barShowValue)
            drawValue(canvas, 0);
    }

    @Override
    public void addBar(int value, int color, String descr) {
        // descr must not be null. A "%" description becomes the percentage of barMaxValue as it
        // stands before this entry is added.
        if (descr.equals("%")) descr = String.valueOf(getPercentage(value, barMaxValue)) + descr;
        bars.add(new Bar(value, color, descr));
        update();
    }

    @Override
    public void addBar(int value) {
        bars.add(new Bar(value));
        update();
    }

    @Override
    public void showEmptyValues(boolean show) {
        showEmptyValues = show;
        update();
    }

    @Override
    protected String valueOf(float f) {
        // Rounds to a whole number, e.g. 12.5 gives "13".
        return String.format(Locale.getDefault(), "%d", Math.round(f));
    }

}
