/*
 * Draws a ring gauge: a full circle in the empty color, then a fill-colored arc that starts at 12
 * o'clock and sweeps in proportion to valueCurrent over valueMax, with text labels on top. Every
 * constructor runs init, which sets defaults, reads XML attributes, picks the layout mode and
 * builds the paints. With title2Text empty, the value is centered with the title above it and the
 * unit below it. Otherwise two labels sit on chords near the top, with the remaining amount on the
 * left and the current value on the right. setValue only stores a target; animateChanges moves
 * valueCurrent toward it frame by frame, and onLayout caches the center and radius that onDraw
 * uses.
 */
package com.aldevia.graphs.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.aldevia.graphs.R;

public class GraphRingChart extends View {

    /**
     * colorEmpty paints the full background circle and colorFill paints the progress arc over it.
     */
    private int colorEmpty, colorFill;
    private int valueColor, titleColor, unitColor;
    private float strokeSize;
    private int valueTextMargin;
    private float valueTextSize, titleTextSize, unitTextSize;
    /**
     * valueCurrent is what is drawn now and follows the animation; value is the target; valueMax
     * is the amount that fills the whole ring.
     */
    private float valueCurrent, value, valueMax;
    /**
     * valueText always holds valueOf(valueCurrent) through updateCurrent; a non-empty title2Text
     * switches to the two-sided layout.
     */
    private String valueText, titleText, title2Text, unitText;

    /**
     * Recomputed in onLayout and read by onDraw.
     */
    private float centerX, centerY, optimizedRadius;

    private long animationDuration;
    private boolean animateOnChanges;
    // show two decimals for small fractional values
    private boolean zeroingEnabled;


    /**
     * Set only in updateTitle; it chooses the branch in measurement, sizing and drawing.
     */
    private boolean isSingleValueMode;

    /**
     * One paint serves both the circle and the arc, so onDraw sets its color before each shape.
     */
    private Paint drawPaint;
    private TextPaint valuePaint, titlePaint, unitPaint;

    public GraphRingChart(Context context) {
        super(context);
        init(null);
    }

    public GraphRingChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public GraphRingChart(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(attributeSet);
    }

    public GraphRingChart(Context context, AttributeSet attributeSet, int defStyle, int styleRes) {
        super(context, attributeSet, defStyle, styleRes);
        init(attributeSet);
    }

    /**
     * Defaults come first so applyAttributes can fall back to them, and the paints are built last
     * so they pick up any colors, sizes and stroke width read from XML.
     */
    private void init(AttributeSet attrs) {

        initWidthDefaults();
        if (attrs != null) { // we have attrs new that update our base data
            applyAttributes(attrs);
        }
        updateTitle();
        initTextPaint();
        initDrawPaint();
    }

    /**
     * Sizes here are raw pixels, since TextPaint.setTextSize and setStrokeWidth take pixels.
     */
    private void initWidthDefaults() {
        strokeSize = 20;

        colorEmpty = 0xFF000000;
        colorFill = 0xFF00FF00;
        animateOnChanges = true;

        valueColor = 0xFF00FF00;
        titleColor = 0xFFFFFFFF;
        unitColor = 0xFFFFFFFF;

        valueTextSize = 18;
        titleTextSize = 14;
        unitTextSize = 14;

        valueCurrent = value = valueMax = 0;
        valueTextMargin = 6;
        zeroingEnabled = false;

        animationDuration = 1000;
    }

    /**
     * Each read falls back to the current default; the three strings have no fallback and stay
     * null when unset. value_current seeds both valueCurrent and value, so the ring starts filled
     * to that amount with no animation.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.GraphRingChart);

        strokeSize = attributes.getDimension(R.styleable.GraphRingChart_stroke_width, strokeSize);
        colorEmpty = attributes.getColor(R.styleable.GraphRingChart_color_empty, colorEmpty);
        colorFill = attributes.getColor(R.styleable.GraphRingChart_color_fill, colorFill);

        animateOnChanges = attributes.getBoolean(R.styleable.GraphRingChart_animate_onChange, animateOnChanges);

        valueColor = attributes.getColor(R.styleable.GraphRingChart_value_color, valueColor);
        titleColor = attributes.getColor(R.styleable.GraphRingChart_title_color, titleColor);
        unitColor = attributes.getColor(R.styleable.GraphRingChart_unit_color, unitColor);

        valueTextSize = attributes.getDimension(R.styleable.GraphRingChart_value_textSize, valueTextSize);
        titleTextSize = attributes.getDimension(R.styleable.GraphRingChart_title_textSize, titleTextSize);
        unitTextSize = attributes.getDimension(R.styleable.GraphRingChart_unit_textSize, unitTextSize);

        valueCurrent = value = attributes.getFloat(R.styleable.GraphRingChart_value_current, value);
        valueMax = attributes.getFloat(R.styleable.GraphRingChart_value_max, valueMax);

        titleText = attributes.getString(R.styleable.GraphRingChart_title_text);
        title2Text = attributes.getString(R.styleable.GraphRingChart_title2_text);
        unitText = attributes.getString(R.styleable.GraphRingChart_unit_text);

        // margin
        valueTextMargin = attributes.getDimensionPixelOffset(R.styleable.GraphRingChart_value_textMargin, valueTextMargin);

        // The TypedArray must be recycled after its last read.
        attributes.recycle();

    }


    /**
     * One base paint holds the shared font and style, and each of the three copies differs only in
     * color and size.
     */
    private void initTextPaint() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

        TextPaint pt = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pt.setStyle(Paint.Style.FILL);
        pt.setStrokeCap(Paint.Cap.ROUND);
        pt.setTypeface(tf);

        valuePaint = new TextPaint(pt);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);

        titlePaint = new TextPaint(pt);
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleTextSize);

        unitPaint = new TextPaint(pt);
        unitPaint.setColor(unitColor);
        unitPaint.setTextSize(unitTextSize);
    }

    /**
     * Round caps give the arc rounded ends; the stroke width follows strokeSize.
     */
    private void initDrawPaint() {
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeWidth(strokeSize);
    }

    /**
     * @see android.view.View#measure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int calculatedWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int calculatedHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Minimum sizes come from the text bounds, so they change with the text and the value.
        int width = getMinimumRequestedWidth();
        int height = getMinimumRequestedHeight();

        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                // Wrap the height
                calculatedHeight = Math.min(height, calculatedHeight);
            } else {
                // Use the minimum height
                calculatedHeight = height;
            }
        }
        // In two-sided mode the final height is added to the text-based minimum width, which makes
        // the view wider than it is tall.
        width += isSingleValueMode ? 0 : calculatedHeight;
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // Wrap the width
                calculatedWidth = Math.min(width, calculatedWidth);
            } else {
                // Use the minimum width
                calculatedWidth = width;
            }
        }
        // Single-value mode forces a square at the larger side. Example: AT_MOST 300 by 500,
        // minimum width 120 and height 90 give 120 by 90 first, then 120 by 120.
        if (isSingleValueMode) {
            calculatedHeight = Math.max(calculatedWidth, calculatedHeight);
            calculatedWidth = calculatedHeight;
        }

        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    /**
     * @see android.view.View#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f;
        // Half the stroke lies outside the path, so the radius shrinks by half a stroke. Example:
        // 200 by 150 with stroke 20 gives (150 - 20) / 2 = 65, and the stroke's outer edge at 75
        // meets the shorter side.
        optimizedRadius = (Math.min(getWidth(), getHeight()) - strokeSize) / 2.0f;
    }


    /**
     * Stacks two strokes and the heights of the title, value and unit texts, plus vertical
     * padding; valueText is never empty after init, since valueOf always returns digits.
     */
    private int getMinimumRequestedHeight() {
        float etaloneHeight = 0;
        etaloneHeight += strokeSize * 2;
        if (!TextUtils.isEmpty(titleText)) {
            Rect textBounds = getTextBounds(titleText, titlePaint);
            etaloneHeight += textBounds.height();
        }
        if (!TextUtils.isEmpty(valueText)) {
            Rect textBounds = getTextBounds(valueText, valuePaint);
            etaloneHeight += textBounds.height();
        }

        if (!TextUtils.isEmpty(unitText)) {
            Rect textBounds = getTextBounds(unitText, unitPaint);
            etaloneHeight += textBounds.height();
        }

        return (int) (etaloneHeight + getPaddingBottom() + getPaddingTop());
    }

    /**
     * Single-value mode uses two strokes plus the widest of the three texts. Two-sided mode
     * discards the stroke term and doubles the widest of four strings, one half for each side of
     * the ring.
     */
    private int getMinimumRequestedWidth() {

        float requestedWidth = strokeSize * 2;
        int[] textSizes = {0, 0, 0};
        if (isSingleValueMode) {
            if (!TextUtils.isEmpty(titleText)) {
                textSizes[0] = getTextBounds(titleText, titlePaint).width();
            }
            if (!TextUtils.isEmpty(valueText)) {
                textSizes[1] = getTextBounds(valueText, valuePaint).width();
            }
            if (!TextUtils.isEmpty(unitText)) {
                textSizes[2] = getTextBounds(unitText, unitPaint).width();
            }
            requestedWidth += Math.max(Math.max(textSizes[0], textSizes[1]), textSizes[2]);
        } else {
            // This mode is only reached with title2Text set. An empty titleText adds no width.
            int width1 = TextUtils.isEmpty(titleText) ? 0 : getTextBounds(titleText, titlePaint).width();
            int width2 = getTextBounds(title2Text, titlePaint).width();
            // Measures the target value, not the animated one.
            int width3 = getTextBounds(valueOf(value), valuePaint).width();
            int width4 = getTextBounds(valueOf(valueMax - value), valuePaint).width();
            requestedWidth = 2 * (Math.max(Math.max(width1, width4), Math.max(width2, width3)));
        }
        return (int) (requestedWidth + getPaddingLeft() + getPaddingRight());
    }

    private Rect getTextBounds(String text, Paint textPaint) {
        // Measures on a copy, so the caller's paint is left unchanged; text must not be null.
        Paint paint = new Paint(textPaint);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }


    /**
     * NaN becomes 0; a fractional value gives two decimals only while zeroingEnabled is set, else
     * a rounded integer. Example: 1.5 gives "1.50" when zeroing is on and "2" when it is off; 7.6
     * always gives "8". Formatting uses the default locale, so the decimal separator can vary.
     */
    protected String valueOf(float value) {
        if (Float.isNaN(value)) {
            value = 0;
        }
        if (value != (long) value && zeroingEnabled) {
            return String.format("%.2f", value);
        }
        return String.format("%d", Math.round(value));
    }

    /**
     * @param value which will be used as {@link #value} value
     */
    public void setValue(float value) {
        this.value = value;
        // The threshold is inclusive: 2 turns two-decimal output on and 2.5 turns it off. Nothing
        // is redrawn here; animateChanges carries the new target to the screen.
        if (value <= 2) {
            zeroingEnabled = true;
        } else {
            zeroingEnabled = false;
        }
    }


    /**
     * @param valueMax which will be used as {@link #valueMax}
     */
    public void setValueMax(float valueMax) {
        this.valueMax = valueMax;
    }

    /**
     * use when you need measure the changes and redraw the view
     * <p/>
     * use {@link #animateChanges()} to default
     *
     * @param fromZero If true, the animation will start from 0
     */
    public void animateChanges(boolean fromZero) {
        // A running animation is canceled first, so valueCurrent keeps the point where it stopped,
        // and fromZero false resumes from there.
        if (getChangeAnimator().isRunning()) {
            getChangeAnimator().cancel();
        }
        getChangeAnimator().setFloatValues(fromZero ? 0 : valueCurrent, value);
        getChangeAnimator().start();
    }

    public void animateChanges() {

        animateChanges(true);
    }

    private ValueAnimator changeAnimator;

    /**
     * Built once on first use, so animationDuration is read only then; setAnimationDuration must
     * be called before the first animateChanges.
     */
    private ValueAnimator getChangeAnimator() {
        if (null == changeAnimator) {
            changeAnimator = new ValueAnimator();
            changeAnimator.setDuration(animationDuration);
            changeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            changeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame pushes the animated value into valueCurrent and valueText, then
                    // redraws.
                    GraphRingChart.this.updateCurrent((float) valueAnimator.getAnimatedValue());
                    GraphRingChart.this.invalidate();
                }
            });
            changeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Asks for a new layout when the animation starts, since the measured sizes
                    // depend on the value and the texts.
                    GraphRingChart.this.requestLayout();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }
            });

        }
        return changeAnimator;
    }


    /**
     * All changes to valueCurrent go through here, keeping valueText in step.
     */
    private void updateCurrent(float newVal) {
        this.valueCurrent = newVal;
        this.valueText = valueOf(newVal);
    }

    /**
     * private method make update of title
     */
    private void updateTitle() {
        // Runs from init, setTitle and setTitle2, so the mode follows title2Text.
        isSingleValueMode = TextUtils.isEmpty(title2Text);
        updateCurrent(this.valueCurrent);
    }

    /**
     * @see View#onDraw(Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The empty circle is drawn first at full radius, so the fill arc covers it.
        drawPaint.setColor(colorEmpty);
        canvas.drawCircle(centerX, centerY, optimizedRadius, drawPaint);
        drawPaint.setColor(colorFill);

        // Sweep is valueCurrent * 360 / valueMax, clockwise from -90 degrees. Example: 25 of 100
        // sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        if (this.valueCurrent > 0 && this.valueMax > 0) {
            RectF oval = new RectF(centerX - optimizedRadius, centerY - optimizedRadius, centerX + optimizedRadius, centerY + optimizedRadius);

            canvas.drawArc(oval, -90, valueCurrent * 360.0f / valueMax, false, drawPaint);
        }

        Rect valueBounds = getTextBounds(valueText, valuePaint);
        if (isSingleValueMode) {

            float positionX, positionY;

            // Centers the value's bounds: x moves left by half its width, and the baseline drops
            // by half its height.
            positionX = this.centerX - (0.5f * valueBounds.width());
            positionY = this.centerY + (0.5f * valueBounds.height());

            canvas.drawText(valueText, positionX, positionY, valuePaint);

            if (!TextUtils.isEmpty(titleText)) {
                // The title baseline sits valueTextMargin above the top of the value text.
                positionY = this.centerY - (0.5f * valueBounds.height()) - valueTextMargin;

                Rect titleBounds = getTextBounds(titleText, titlePaint);
                positionX = this.centerX - (0.5f * titleBounds.width());

                canvas.drawText(titleText, positionX, positionY, titlePaint);
            }

            if (!TextUtils.isEmpty(unitText)) {
                // The unit's top starts valueTextMargin below the value text, so its baseline adds
                // the unit's own height.
                positionY = this.centerY + (0.5f * valueBounds.height()) + (valueTextMargin);
                Rect unitBounds = getTextBounds(unitText, unitPaint);
                positionX = this.centerX - (0.5f * unitBounds.width());
                positionY += unitBounds.height();
                canvas.drawText(unitText, positionX, positionY, unitPaint);
            }

        } else {
            Rect textBounds = getTextBounds(title2Text, titlePaint);
            // The radius reaches the outer edge of the stroke.
            int radius = (int) (optimizedRadius + (strokeSize / 2));
            float distance = (float) radius;
            // Half-chord of the circle at depth h below its top is sqrt(r^2 - (r - h)^2). Example:
            // r 100, h 20 gives sqrt(10000 - 6400) = 60, and the labels are placed just outside
            // that chord.
            int titleHalfChord = (int) (Math.sqrt(Math.pow(distance, 2) - Math.pow(radius - textBounds.height(), 2)));
            if (!TextUtils.isEmpty(titleText)) {
                canvas.drawText(titleText, centerX - titleHalfChord - textBounds.width(), textBounds.height(), titlePaint);
            }


            // The left side shows what remains of the target, valueMax - value; the right side
            // shows the animated valueText.
            String valueTextLeft = valueOf(valueMax - value);
            float textSize = valuePaint.getTextSize();
            float smallerSize = textSize * 0.8f;
            // The value paint is shrunk to 80% for this row and restored at the end, so later
            // draws and measurements see the original size.
            valuePaint.setTextSize(smallerSize);
            Rect valueTextBounds = getTextBounds(valueTextLeft, valuePaint);
            // The baseline depth for the value row is the title height plus the value height plus
            // the margin.
            int spacing = textBounds.height() + valueTextBounds.height() + (valueTextMargin);
            int valueHalfChord = (int) (Math.sqrt(Math.pow(distance, 2) - Math.pow(radius - spacing, 2)));
            canvas.drawText(valueTextLeft, centerX - valueHalfChord - valueTextBounds.width(), spacing, valuePaint);
            canvas.drawText(title2Text, centerX + titleHalfChord, textBounds.height(), titlePaint);
            canvas.drawText(valueText, centerX + valueHalfChord, spacing, valuePaint);
            valuePaint.setTextSize(textSize);

        }

    }


    /**
     * @param titleResId {@link #titleText}
     */
    public void setTitle(int titleResId) {

        // An id of 0 or less clears the title. The mode is re-evaluated, but only a redraw is
        // requested.
        if (titleResId > 0) {
            this.titleText = getResources().getString(titleResId);
        } else {
            this.titleText = null;
        }
        updateTitle();
        invalidate();
    }

    /**
     * @param unitResId {@link #unitText}
     */
    public void setUnit(int unitResId) {

        // The unit does not affect the mode, so only a redraw is requested.
        if (unitResId > 0) {
            this.unitText = getResources().getString(unitResId);
        } else {
            this.unitText = null;
        }
        invalidate();

    }


    /**
     * @param titleResId {@link #title2Text}
     */
    public void setTitle2(int titleResId) {

        // Setting or clearing title2Text can flip the layout mode and the measured size, so a new
        // layout is requested as well as a redraw.
        if (titleResId > 0) {
            this.title2Text = getResources().getString(titleResId);
        } else {
            this.title2Text = null;
        }
        updateTitle();
        requestLayout();
        invalidate();
    }


    /**
     * @param colorResId set {@link #colorFill} to provided {@param colorResId}
     */
    public void setFillColor(int colorResId) {
        // Takes a color resource id, not a color value.
        this.colorFill = getResources().getColor(colorResId);
        invalidate();
    }

    /**
     * @return float {@link #value}
     */
    public float getValue() {
        return value;
    }

    /**
     * @param animationDuration {@link #animationDuration}
     */
    public void setAnimationDuration(long animationDuration) {
        // Has no effect once the animator has been created.
        this.animationDuration = animationDuration;
    }
}
