/*
 * Draws a bar-graph value as a ring, building on GraphBarView's fields and drawing helpers.
 * onLayout fits a square ring area below the optional title, and a slightly inset oval for the
 * arc. onDraw then draws the empty circle and an arc from 12 o'clock sized by barPrimaryValue over
 * barMaxValue. It also draws the title, the percentage in the center, and a "value / max" line
 * under the ring. The overridden setup hooks add a ring stroke width, a sub-value paint and
 * sub-value attributes to those the parent reads.
 */
package com.aldevia.graphs.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.aldevia.graphs.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

import java.util.Locale;

public class GraphRingView extends GraphBarView {

    /**
     * ringWidth is the ring's stroke width; the sub-value fields control the "value / max" line
     * below the ring.
     */
    protected int ringWidth;
    protected TextPaint barSubValuePaint;
    protected int barSubValueTextSize;
    protected boolean barShowSubValue;
    protected int subvalueMargin;


    public GraphRingView(Context context) {
        super(context);
    }

    public GraphRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        // Butt caps end the arc flat at its exact angle.
        barPaint.setStrokeWidth(ringWidth);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.BUTT);

    }

    @Override
    protected void initTextPaint() {
        // The sub-value paint is built before the superclass call, and the applyTextTypeface
        // override sets its typeface, so the paint must exist whenever that override runs.
        barSubValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barSubValuePaint.setStyle(Paint.Style.FILL);
        barSubValuePaint.setStrokeCap(Paint.Cap.ROUND);
        barSubValuePaint.setColor(barValueTextColor);
        barSubValuePaint.setTextSize(barSubValueTextSize);
        super.initTextPaint();
    }

    @Override
    protected void applyTextTypeface() {
        super.applyTextTypeface();
        // The custom font is applied only outside the layout editor's preview.
        if (!isInEditMode()) {
            Typeface typeFace = TypeFaceProvider.getTypeFace(getContext(), TypeFaceProvider.FontFamily.GILROY, TypeFaceProvider.FontType.LIGHT);
            barSubValuePaint.setTypeface(typeFace);
        }
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.GraphRingView);
        // A zero here means unset, and initWidthDefaults replaces it with a fallback; the
        // sub-value line is shown unless turned off.
        ringWidth = styledAttributes.getDimensionPixelSize(R.styleable.GraphRingView_ringWidth, 0);
        barSubValueTextSize = styledAttributes.getDimensionPixelSize(R.styleable.GraphRingView_ringSubValueTextSize, 0);
        barShowSubValue = styledAttributes.getBoolean(R.styleable.GraphRingView_showSubValue, true);
        subvalueMargin = styledAttributes.getDimensionPixelSize(R.styleable.GraphRingView_subvalue_margin, 0);
        styledAttributes.recycle();
    }


    @Override
    protected void initWidthDefaults() {
        super.initWidthDefaults();
        Resources resources = getContext().getResources();
        // ringWidth copies barWidth before barWidth is replaced by the ring's minimal size below;
        // zero text size and zero margin fall back to the value text size and titleMargin.
        ringWidth = ringWidth == 0 ? barWidth : ringWidth;
        barSubValueTextSize = barSubValueTextSize == 0 ? barValueTextsize : barSubValueTextSize;
        barWidth = resources.getDimensionPixelSize(R.dimen.default_ring_minimal_size);
        subvalueMargin = subvalueMargin == 0 ? titleMargin : subvalueMargin;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Unlike the chart, the result is not forced square. Example: with AT_MOST 500 by 500 and
        // minimums of 180 by 240, the view measures 180 by 240.
        int minWidth = getMaxAvailableWidth();
        int minHeight = getMaxAvailableHeight();
        int width, height;
        width = widthSize;
        height = heightSize;

        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                // Wrap the height
                height = Math.min(minHeight, heightSize);
            } else {
                // Use the required height
                height = minHeight;
            }
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // Wrap the width
                width = Math.min(minWidth, widthSize);
            } else {
                // Use the required width
                width = minWidth;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected int getMaxAvailableHeight() {

        // The ring's minimal size plus the space for the title and sub-value rows.
        return getContext().getResources().getDimensionPixelSize(R.dimen.default_ring_minimal_size) + getAdditionalRequestedHeight();
    }


    @Override
    protected int getMaxAvailableWidth() {
        // Starts at barWidth and widens to fit the title or the sub-value text when they are
        // shown.
        int maxWidth = barWidth;
        if (barShowTitle) {
            maxWidth = Math.max(maxWidth, getTextWidth(barPrimaryTitle, barTitlePaint));
        }
        if (barShowSubValue) {
            maxWidth = Math.max(maxWidth, getTextWidth(getDisplayValue() + " / " + valueOf(barMaxValue), barSubValuePaint));
        }
        return maxWidth;
    }

    @Override
    protected int getAdditionalRequestedHeight() {
        int spent = 0;
        if (barShowTitle) {
            spent += getTextHeight(barPrimaryTitle, barTitlePaint) + titleMargin;
        }
        if (barShowSubValue) {
            spent += getTextHeight(getDisplayValue() + "/" + valueOf(barMaxValue), barSubValuePaint) + subvalueMargin;
        }

        return spent;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The ring gets whatever height the text rows leave. Example: a 300 by 400 view with 60
        // for the rows, 30 of them for the title, has barHeight 340, a 300 ring diameter, top 30,
        // bottom 330.
        barHeight = getHeight();
        barHeight -= getAdditionalRequestedHeight();
        barCenterX = getWidth() / 2.0f;
        float startCropSpace = barShowTitle ? getTextHeight(barPrimaryTitle, barTitlePaint) + titleMargin : 0;
        float newSize = Math.min(barHeight, getWidth());
        bar.left = barCenterX - 0.5f * newSize;
        bar.top = startCropSpace;
        bar.right = bar.left + newSize;
        bar.bottom = bar.top + newSize;

        // Insets the arc oval by 0.55 ring widths on each side, so the stroke centered on it stays
        // inside bar. Example: a ringWidth of 20 insets by 11, leaving a 1 pixel gap.
        barPrimary.top = bar.top + this.ringWidth * 0.55f;
        barPrimary.bottom = bar.bottom - this.ringWidth * 0.55f;
        barPrimary.left = bar.left + this.ringWidth * 0.55f;
        barPrimary.right = bar.right - this.ringWidth * 0.55f;

    }

    @Override
    protected float drawValue(Canvas canvas, float right) {
        // The "%" is appended only to measure the full string for centering. The number is drawn
        // in the value paint, then "%" in the sub-value paint at value size, which is then
        // restored. The right argument is unused, and 0 is returned.
        String mainText = valueOf(calculatePrimaryValue());
        if (barShowUnits) {
            mainText = mainText.concat("%");
        }
        float spentHeight = getTextHeight(mainText, barValuePaint);
        float textLeftPoint, textLeftHeightPoint;
        textLeftPoint = bar.centerX() - 0.5f * getTextWidth(mainText, barValuePaint);
        textLeftHeightPoint = bar.centerY() + 0.5f * spentHeight;
        canvas.drawText(valueOf(calculatePrimaryValue()), textLeftPoint, textLeftHeightPoint, barValuePaint);
        if (barShowUnits) {
            float spawnX = textLeftPoint + getTextWidth(valueOf(calculatePrimaryValue()), barValuePaint);
            barSubValuePaint.setTextSize(barValueTextsize);
            canvas.drawText("%", spawnX, textLeftHeightPoint, barSubValuePaint);
            barSubValuePaint.setTextSize(barSubValueTextSize);
        }
        return 0;
    }

    protected float calculatePrimaryValue() {
        // Float percentage: 30 of 120 gives 25. A zero maximum yields Infinity or NaN, not an
        // exception.
        return barPrimaryValue / barMaxValue * 100;

    }

    protected void drawSubValue(Canvas canvas, float offset) {
        // Centered under the ring: the value is drawn in the value paint at the sub-value size,
        // then " / max" in the sub-value paint. The value paint's size is restored afterwards.
        String subValue = getDisplayValue() + " / " + valueOf(barMaxValue);

        float textLeftPoint, textLeftHeightPoint;
        textLeftPoint = bar.centerX() - 0.5f * getTextWidth(subValue, barSubValuePaint);
        textLeftHeightPoint = bar.bottom + getTextHeight(subValue, barSubValuePaint) + subvalueMargin;

        float valueTextSize = barValuePaint.getTextSize();
        barValuePaint.setTextSize(barSubValuePaint.getTextSize());
        canvas.drawText(getDisplayValue(), textLeftPoint, textLeftHeightPoint, barValuePaint);
        textLeftPoint = textLeftPoint + getTextWidth(getDisplayValue(), barValuePaint);

        barValuePaint.setTextSize(valueTextSize);
        canvas.drawText(" / " + valueOf(barMaxValue), textLeftPoint, textLeftHeightPoint, barSubValuePaint);


    }

    protected void drawBase(Canvas canvas) {
        barPaint.setColor(barEmptyColor);
        // Matches the radius of barPrimary, so the arc lies exactly on this circle.
        float baseRadius = (bar.width() / 2.0f) - ringWidth * 0.55f;
        canvas.drawCircle(bar.centerX(), bar.centerY(), baseRadius, barPaint);
    }

    protected void drawGraph(Canvas canvas) {
        barPaint.setColor(barPrimaryColor);
        // Sweep is barPrimaryValue * 360 / barMaxValue, clockwise from 12 o'clock. Example: 30 of
        // 120 sweeps 90 degrees.
        canvas.drawArc(barPrimary, -90, barPrimaryValue * 360.0f / barMaxValue, false, barPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The base goes first so the arc covers it.
        drawBase(canvas);
        drawGraph(canvas);

        if (barShowTitle) drawTitle(canvas);
        if (barShowValue) drawValue(canvas, 0);

        if (barShowSubValue) {
            drawSubValue(canvas, 0);
        }

    }

    /**
     * Always a whole number in the default locale's digits; 24.6 becomes "25".
     */
    @Override
    protected String valueOf(float value) {
//return approximate value
        return String.format(Locale.getDefault(), "%d", Math.round(value));
    }
}
