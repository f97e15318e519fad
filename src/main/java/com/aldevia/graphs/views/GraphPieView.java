/*
 * Draws a pie comparing a primary and a secondary value against one shared maximum. The pie sits
 * below a text band of titles and values. The primary value comes from the ring view, and the
 * secondary value and title come from XML attributes or the setters. onDraw chains the rows
 * top-down: the titles in the two corners, the values, then the percentages, each call returning
 * the y the next one starts from. After that, the maximum and units are written at the pie centre,
 * followed by the base and both arcs. onLayout reserves the text band using the same measurements
 * as getAdditionalRequestedHeight.
 */
package com.aldevia.graphs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.aldevia.graphs.R;

public class GraphPieView extends GraphRingView {

    private String barSecondaryTitle;
    private int barSecondaryValue;

    public GraphPieView(Context context) {
        super(context);
    }

    public GraphPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GraphPieView);
        // A missing value defaults to 0, and a missing title is null.
        barSecondaryValue = a.getInt(R.styleable.GraphPieView_secondaryValue, 0);
        barSecondaryTitle = a.getString(R.styleable.GraphPieView_secondaryTitle);
        a.recycle();
    }

    @Override
    protected void initWidthDefaults() {
        super.initWidthDefaults();
        // The inherited max-value display is turned off; onDraw draws the maximum itself through
        // drawMaxValue.
        showMaxValue = false;

        // Titles are hidden when both are null or empty; otherwise the current setting is left as
        // it is.
        if ((barPrimaryTitle == null || barPrimaryTitle.isEmpty()) && (barSecondaryTitle == null || barSecondaryTitle.isEmpty()))
            barShowTitle = false;
        else if (barShowTitle)
            barShowTitle = true;
    }

    @Override
    protected int getAdditionalRequestedHeight() {
        // Title height when titles show, plus 0.58 of the value text height, truncated, e.g. 30 +
        // 0.58 × 40 gives 53.
        float height = 0;
        if (barShowTitle)
            height += getTextHeight(barPrimaryTitle, barTitlePaint);
        height += getTextHeight(getDisplayValue(), barValuePaint) * 0.58f;
        return (int) height;
    }

    @Override
    protected void onLayout(boolean changedSize, int left, int top, int right, int bottom) {
        super.onLayout(changedSize, left, top, right, bottom);

        barHeight = getHeight();
        barHeight -= getAdditionalRequestedHeight() + (barShowTitle ? barRefWidth : 0);
        barCenterX = getWidth() / 2.0f;

        // Mirrors getAdditionalRequestedHeight with the barRefWidth gap added, so the square
        // starts below the text band.
        float heightForSubValues = barShowTitle ? getTextHeight(barPrimaryTitle, barTitlePaint) + barRefWidth : 0;
        heightForSubValues += getTextHeight(getDisplayValue(), barValuePaint) * 0.58f;

        float radius = Math.min(barHeight, getWidth());
        bar.left = barCenterX - 0.5f * radius;
        bar.top = heightForSubValues;
        bar.right = bar.left + radius;
        bar.bottom = bar.top + radius;

        // The inner rectangle is inset 0.55 ring widths on each side.
        barPrimary.top = bar.top + (0.55f * ringWidth);
        barPrimary.bottom = bar.bottom - (0.55f * ringWidth);
        barPrimary.left = bar.left + (0.55f * ringWidth);
        barPrimary.right = bar.right - (0.55f * ringWidth);
    }

    @Override
    protected void drawGraph(Canvas canvas) {
        barPaint.setColor(barPrimaryColor);
        float radius = barPrimary.width() / 2;
        PointF position = new PointF(barPrimary.centerX(), barPrimary.centerY());
        float startAngle = -90;
        // Each sweep is the value's share of 360 degrees from the same start, negated for the
        // primary. For example, 25 of 100 gives -90 and a secondary of 40 gives 144, so the two
        // run in opposite directions.
        float sweepLength = -(barPrimaryValue * 360.0f / barMaxValue);
        ArcUtils.drawArc(canvas, position, radius, startAngle, sweepLength, barPaint);

        barPaint.setColor(barSecondaryColor);
        startAngle = -90;
        sweepLength = barSecondaryValue * 360.0f / barMaxValue;
        ArcUtils.drawArc(canvas, position, radius, startAngle, sweepLength, barPaint);
    }

    @Override
    protected float drawTitle(Canvas canvas) {
        // The primary title is drawn left-aligned at x 0 and the secondary right-aligned at the
        // view width. Both use the taller title height as the baseline.
        float maxWidth = getWidth();
        float height = 0;
        boolean drawPrimary = false;
        boolean drawSecondary = false;

        if (barPrimaryTitle != null && !barPrimaryTitle.isEmpty()) {
            drawPrimary = true;
            height = getTextHeight(barPrimaryTitle, barTitlePaint);
        }
        if (barSecondaryTitle != null && !barSecondaryTitle.isEmpty()) {
            drawSecondary = true;
            float h2 = getTextHeight(barSecondaryTitle, barTitlePaint);
            height = Math.max(height, h2);
        }


        if (drawPrimary) {
            barTitlePaint.setColor(this.barPrimaryColor);
            canvas.drawText(barPrimaryTitle, 0, height, barTitlePaint);
        }

        if (drawSecondary) {
            barTitlePaint.setColor(this.barSecondaryColor);
            canvas.drawText(barSecondaryTitle, maxWidth - getTextWidth(barSecondaryTitle, barTitlePaint), height, barTitlePaint);
        }

        return height + (avgMargin * 2);
    }

    /**
     * An oversize multi-word title becomes the first initial plus the second word, dropping the
     * rest, e.g. "Monthly Revenue Total" gives "M. Revenue". If the ellipsized form of that is
     * still too wide, its second word is cut to an initial too, giving "M. R.". A single word is
     * simply ellipsized at the end.
     */
    private String smartTitleElipsize(String title, int availableWidth) {
        String shortTitle = TextUtils.ellipsize(title, barTitlePaint, availableWidth, TextUtils.TruncateAt.END).toString();
        if (!shortTitle.equals(title)) {
            String[] splitTitle = title.split(" ");
            if (splitTitle.length > 1) {
                splitTitle[0] = splitTitle[0].substring(0, 1) + ".";
                shortTitle = splitTitle[0] + " " + splitTitle[1];
                String ellipsizedShortTitle = TextUtils.ellipsize(shortTitle, barTitlePaint, availableWidth, TextUtils.TruncateAt.END).toString();
                if (!shortTitle.equals(ellipsizedShortTitle)) {
                    String[] words = ellipsizedShortTitle.split(" ");
                    if (words.length > 1) {
                        words[1] = words[1].substring(0, 1) + ".";
                        shortTitle = words[0] + " " + words[1];
                    }
                }
            } else {
                shortTitle = TextUtils.ellipsize(title, barTitlePaint, availableWidth, TextUtils.TruncateAt.END).toString();
            }
        }
        return shortTitle;
    }

    @Override
    protected float drawValue(Canvas canvas, float y) {
        String p = getDisplayValue();
        String s = getDisplayValue(barSecondaryValue);
        // The baseline sits below y by the taller of the two value texts plus avgMargin, and it is
        // returned for the percentage row.
        float posY = y + Math.max(getTextHeight(p, barValuePaint), getTextHeight(s, barValuePaint));
        posY += avgMargin;
        canvas.drawText(p, 0, posY, barValuePaint);
        canvas.drawText(s, getWidth() - getTextWidth(s, barValuePaint), posY, barValuePaint);
        return posY;
    }

    @Override
    protected void drawSubValue(Canvas canvas, float y) {
        // Percentages are of the shared maximum and sit 5 pixels below the tallest text.
        String p = valueOf(getPercentage(barPrimaryValue, barMaxValue)) + "%";
        String s = valueOf(getPercentage(barSecondaryValue, barMaxValue)) + "%";
        float posY = y + Math.max(getTextHeight(p, barSubValuePaint), getTextHeight(s, barSubValuePaint));
        posY += 5;
        canvas.drawText(p, 0, posY, barSubValuePaint);
        canvas.drawText(s, getWidth() - getTextWidth(s, barSubValuePaint), posY, barSubValuePaint);
    }

    private float drawMaxValue(Canvas canvas) {
        String m = valueOf(barMaxValue);
        float mh = getTextHeight(m, barMaxValuePaint);
        float mw = getTextWidth(m, barMaxValuePaint);

        float y = bar.centerY();

        float uh = 0;
        float ux = 0;

        if (barShowUnits) {
            barUnitPaint.setColor(barTitleTextColor);
            uh = getTextHeight(barUnitMeasurment, barUnitPaint);
            ux = bar.centerX() - (getTextWidth(barUnitMeasurment, barUnitPaint) * 0.5f);
        }
        // y becomes the units baseline, half the combined height below centre; the number is then
        // lifted one unit height above it. The method always returns 0.
        y += (mh + uh) * 0.5;

        if (barShowUnits) {

            canvas.drawText(barUnitMeasurment, ux, y, barUnitPaint);
            y -= getTextHeight(barUnitMeasurment, barUnitPaint);
        }

        canvas.drawText(m, bar.centerX() - mw * 0.5f, y, barMaxValuePaint);
        return 0.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // drawTitle's returned y feeds drawValue, whose baseline in turn feeds drawSubValue.
        float sy = drawValue(canvas, drawTitle(canvas));
        drawSubValue(canvas, sy);

        drawMaxValue(canvas);

        drawBase(canvas);
        drawGraph(canvas);
    }


    /**
     * The setters only store values; nothing here requests a layout or redraw. Setting a title
     * always turns titles on.
     */
    public void setSecondaryValue(int value) {
        this.barSecondaryValue = value;
    }

    public void setSecondaryTitle(String title) {
        this.barSecondaryTitle = title;
        barShowTitle = true;
    }
}
