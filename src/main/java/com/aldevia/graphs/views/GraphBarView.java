/*
 * Draws a single vertical bar graph that fills from the bottom in proportion to a value over a
 * maximum, with optional title, value text, unit text and a horizontal average reference line.
 * Construction reads XML attributes, fills in resource defaults for anything left at zero or
 * unset, then builds the paints. Measuring sizes the view from the bar width and text widths,
 * layout places the bar and fill rectangles, and drawing paints the rectangles before the texts
 * and average line. Every public setter that calls update() reruns the defaults and paints from
 * the current fields and requests a new layout and redraw.
 */
package com.aldevia.graphs.views;

import android.content.Context;
import android.content.res.Resources;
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

import com.aldevia.graphs.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

public class GraphBarView extends View implements IGraph {
    /**
     * Current value shown by the filled part of the bar; only values above zero produce a fill in
     * calculateValue().
     */
    protected float barPrimaryValue = 0f;
    protected int barMaxValueTextSize;
    /**
     * Upper bound of the scale; negative values, including the -1 attribute default, are turned
     * into 0 by initWidthDefaults(), and a 0 maximum gives no fill.
     */
    protected float barMaxValue;
    protected int barWidth;
    /**
     * Height of the bar in pixels, set in onLayout() as the view height minus the space reserved
     * for the title.
     */
    protected float barHeight;
    protected int barEmptyColor;
    protected int barPrimaryColor;
    protected int barSecondaryColor;
    protected int barRefColor;
    /**
     * Horizontal centre of the view, set in onLayout(); the bar and title are centred on it.
     */
    protected float barCenterX;

    protected String barUnitMeasurment;
    protected String barPrimaryTitle;

    protected TextPaint barValuePaint;
    protected TextPaint barAvaragePaint;
    protected TextPaint barTitlePaint;
    protected TextPaint barUnitPaint;
    protected TextPaint barMaxValuePaint;
    protected Paint barPaint;
    protected Paint barRefPaint;

    /**
     * Stroke width of the average reference line; it also lifts the average title above that line
     * in onDraw().
     */
    protected float barRefWidth = 1.0f;
    /**
     * Full-height background bar; recreated empty by initWidthDefaults() and positioned in
     * onLayout().
     */
    protected RectF bar;

    protected int barTitleTextColor;
    protected int barValueTextColor;
    private int barAvarageValueTextColor;
    private int barUnitTextColor;
    protected int barTitleTextsize;
    protected int barValueTextsize;
    protected int barAvarageValueTextsize;
    protected int barUnitTextsize;

    protected boolean barShowTitle = true;
    protected boolean barShowUnits = true;
    protected boolean barShowValue = true;
    protected boolean initializing = true;
    protected boolean barShowAvarage = true;
    protected boolean barShowAVGRight = true;

    /**
     * Filled part of the bar, sharing the left, right and bottom edges of bar with its top set by
     * the value ratio.
     */
    protected RectF barPrimary;

    protected boolean showMaxValue = false;
    protected boolean showValueOnRight;


    protected boolean showPercentage = false;
    protected boolean zeroingEnabled = false;
    protected int titleMargin;

    /**
     * When set, displayed values and the max value get a trailing "%".
     */
    protected boolean percentage = false;

    /** Margin between the graph bar and avg value. */
    protected int avgMargin;
    /**
     * Average marker value; -1 means none, since initWidthDefaults() shows the average only when
     * it is above 0.
     */
    private float barAvarageValue = -1;
    private String barAvarageTitle = "AVG";

    public GraphBarView(Context context) {
        super(context);
        init(null);
    }

    public GraphBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GraphBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: attributes must be read before defaults fill the gaps, and paints are built
     * last because they read the final colours and sizes.
     */
    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            applyAttributes(attrs);
        }
        initWidthDefaults();
        initPaint();
    }

    /**
     * Rebuilds defaults and paints from the current fields without re-reading XML attributes. The
     * rectangles are recreated empty and get positions again in the layout requested here.
     */
    public void update() {
        // When showPercentage is on, the unit text is replaced by the rounded percentage, e.g.
        // value 30 of max 120 gives "(25%)", and units are forced visible before defaults are
        // recomputed.
        initializing = false;
        if (showPercentage) {
            barUnitMeasurment = "(" + valueOf(getPercentage(barPrimaryValue, barMaxValue)) + "%)";
            barShowUnits = true;
        }
        init(null);
        requestLayout();
        invalidate();
    }

    protected void applyAttributes(AttributeSet attrs) {
        // Colours and sizes read as 0 here mean unset; initWidthDefaults() later replaces any zero
        // with a resource or derived default.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GraphBarView);

        barEmptyColor = a.getColor(R.styleable.GraphBarView_emptyColor, 0);
        barPrimaryColor = a.getColor(R.styleable.GraphBarView_primaryColor, 0);
        barSecondaryColor = a.getColor(R.styleable.GraphBarView_secondaryColor, 0);
        barRefColor = a.getColor(R.styleable.GraphBarView_refColor, 0);
        barAvarageValueTextColor = a.getColor(R.styleable.GraphBarView_avgTextColor, 0);
        barTitleTextColor = a.getColor(R.styleable.GraphBarView_title_TextColor, 0);
        barValueTextColor = a.getColor(R.styleable.GraphBarView_valueTextColor, 0);
        barUnitTextColor = a.getColor(R.styleable.GraphBarView_unitTextColor, 0);

        // A missing max attribute yields -1, which initWidthDefaults() turns into 0.
        barMaxValue = a.getInt(R.styleable.GraphBarView_maxValue, -1);

        barPrimaryValue = a.getInt(R.styleable.GraphBarView_primaryValue, 0);
        barAvarageValue = a.getInt(R.styleable.GraphBarView_avgValue, -1);
        barUnitMeasurment = a.getString(R.styleable.GraphBarView_unit);

        barPrimaryTitle = a.getString(R.styleable.GraphBarView_primaryTitle);
        barTitleTextsize = a.getDimensionPixelSize(R.styleable.GraphBarView_titleTextSize, 0);
        barValueTextsize = a.getDimensionPixelSize(R.styleable.GraphBarView_valueTextSize, 0);
        barAvarageValueTextsize = a.getDimensionPixelSize(R.styleable.GraphBarView_avgTextSize, 0);
        barUnitTextsize = a.getDimensionPixelSize(R.styleable.GraphBarView_unitTextSize, 0);
        barMaxValueTextSize = a.getDimensionPixelSize(R.styleable.GraphBarView_maxValueTextSize, 0);

        barShowTitle = a.getBoolean(R.styleable.GraphBarView_graph_showTitle, true);
        barShowAvarage = a.getBoolean(R.styleable.GraphBarView_showAVG, true);
        barShowAVGRight = a.getBoolean(R.styleable.GraphBarView_rightAVG, true);
        barShowUnits = a.getBoolean(R.styleable.GraphBarView_showUnits, true);
        barShowValue = a.getBoolean(R.styleable.GraphBarView_showValue, true);
        showMaxValue = a.getBoolean(R.styleable.GraphBarView_showMaxValue, showMaxValue);
        showValueOnRight = a.getBoolean(R.styleable.GraphBarView_rightValue, true);

        // Dimension defaults are the current field values, so a subclass that sets them earlier
        // keeps them when the attribute is absent.
        barWidth = a.getDimensionPixelOffset(R.styleable.GraphBarView_barWidth, barWidth);
        titleMargin = a.getDimensionPixelOffset(R.styleable.GraphBarView_title_margin, titleMargin);
        avgMargin = a.getDimensionPixelOffset(R.styleable.GraphBarView_avg_margin, avgMargin);

        // The TypedArray is recycled only after all attributes are read, since it must not be used
        // afterwards.
        a.recycle();
    }

    /**
     * Replaces every zero colour or size with a default and derives the visibility flags from the
     * data present; because 0 counts as unset, an explicit colour value of 0 is also replaced.
     */
    protected void initWidthDefaults() {
        Resources resources = getContext().getResources();

        barEmptyColor = barEmptyColor != 0 ? barEmptyColor : resources.getColor(R.color.default_empty_color);
        barPrimaryColor = barPrimaryColor != 0 ? barPrimaryColor : resources.getColor(R.color.default_primary_color);
        barSecondaryColor = barSecondaryColor != 0 ? barSecondaryColor : resources.getColor(R.color.default_secondary_color);
        barRefColor = barRefColor != 0 ? barRefColor : resources.getColor(R.color.default_ref_color);
        // Text colours fall back in a chain: title and value text take the primary colour, while
        // average and unit text take the title colour, so the title colour must be resolved first.
        barTitleTextColor = barTitleTextColor != 0 ? barTitleTextColor : barPrimaryColor;
        barAvarageValueTextColor = barAvarageValueTextColor != 0 ? barAvarageValueTextColor : barTitleTextColor;
        barValueTextColor = barValueTextColor != 0 ? barValueTextColor : barPrimaryColor;
        barUnitTextColor = barUnitTextColor != 0 ? barUnitTextColor : barTitleTextColor;

        barMaxValue = barMaxValue < 0 ? 0.0f : barMaxValue;
        barTitleTextsize = barTitleTextsize != 0 ? barTitleTextsize : resources.getDimensionPixelSize(R.dimen.default_title_textsize);
        barValueTextsize = barValueTextsize != 0 ? barValueTextsize : resources.getDimensionPixelSize(R.dimen.default_value_textsize);
        barAvarageValueTextsize = barAvarageValueTextsize != 0 ? barAvarageValueTextsize : resources.getDimensionPixelSize(R.dimen.default_avg_textize);
        barUnitTextsize = barUnitTextsize != 0 ? barUnitTextsize : resources.getDimensionPixelSize(R.dimen.default_unit_textsize);
        barMaxValueTextSize = barMaxValueTextSize != 0 ? barMaxValueTextSize : resources.getDimensionPixelSize(R.dimen.default_max_textsize);

        // The title is shown only when it is non-empty and the flag was on, so a null title never
        // reaches measuring or drawing.
        barShowTitle = barPrimaryTitle != null && !barPrimaryTitle.isEmpty() && barShowTitle;

        // The average visibility flag read from XML is overwritten here; only an average value
        // above 0 turns it on.
        barShowAvarage = barAvarageValue > 0;
        barShowUnits = barUnitMeasurment != null && !barUnitMeasurment.isEmpty() && barShowUnits;

        barWidth = barWidth != 0 ? barWidth : resources.getDimensionPixelSize(R.dimen.default_bar_width_max);

        // Fresh rectangles start empty, so a zero value leaves barPrimary empty and nothing is
        // filled until onLayout() positions the bar.
        bar = new RectF();
        barPrimary = new RectF();
    }

    protected void initPaint() {
        // One fill paint is shared by the empty and filled bar; onDraw() switches its colour
        // between the two drawRect calls.
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barRefPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barRefPaint.setStyle(Paint.Style.FILL);
        barRefPaint.setStrokeCap(Paint.Cap.ROUND);
        barRefPaint.setColor(barRefColor);
        barRefPaint.setStrokeWidth(barRefWidth);
        initTextPaint();
    }


    /**
     * Each text element gets its own paint so colour and size can differ; the max value text
     * reuses the value colour.
     */
    protected void initTextPaint() {
        barValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barValuePaint.setStyle(Paint.Style.FILL);
        barValuePaint.setStrokeCap(Paint.Cap.ROUND);
        barValuePaint.setColor(barValueTextColor);
        barValuePaint.setTextSize(barValueTextsize);

        barTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barTitlePaint.setStyle(Paint.Style.FILL);
        barTitlePaint.setStrokeCap(Paint.Cap.ROUND);
        barTitlePaint.setColor(barTitleTextColor);
        barTitlePaint.setTextSize(barTitleTextsize);

        barAvaragePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barAvaragePaint.setStyle(Paint.Style.FILL);
        barAvaragePaint.setStrokeCap(Paint.Cap.ROUND);
        barAvaragePaint.setColor(barAvarageValueTextColor);
        barAvaragePaint.setTextSize(barAvarageValueTextsize);



        barUnitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barUnitPaint.setStyle(Paint.Style.FILL);
        barUnitPaint.setStrokeCap(Paint.Cap.ROUND);
        barUnitPaint.setColor(barUnitTextColor);
        barUnitPaint.setTextSize(barUnitTextsize);

        barMaxValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barMaxValuePaint.setStyle(Paint.Style.FILL);
        barMaxValuePaint.setStrokeCap(Paint.Cap.ROUND);
        barMaxValuePaint.setTextSize(barMaxValueTextSize);
        barMaxValuePaint.setColor(barValueTextColor);

        applyTextTypeface();
    }

    protected void applyTextTypeface() {
        // Custom typefaces are skipped in the layout editor preview, where the default typeface
        // stays; otherwise value, average, title and max text use the bold face and unit text the
        // light face.
        if (!isInEditMode()) {
            Typeface myTypeFace = TypeFaceProvider.getTypeFace(getContext(), TypeFaceProvider.FontFamily.GILROY, TypeFaceProvider.FontType.BOLD);
            barValuePaint.setTypeface(myTypeFace);
            barAvaragePaint.setTypeface(myTypeFace);
            barTitlePaint.setTypeface(myTypeFace);
            barMaxValuePaint.setTypeface(myTypeFace);

            barUnitPaint.setTypeface(TypeFaceProvider.getTypeFace(getContext(), TypeFaceProvider.FontFamily.GILROY, TypeFaceProvider.FontType.LIGHT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wUnits = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hUnits = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int preferedWidth = getMaxAvailableWidth();
        int width = preferedWidth;

        switch (wUnits) {
            case MeasureSpec.EXACTLY:
                width = wSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(preferedWidth, wSize);
                break;
        }

        int preferedHeight = getMaxAvailableHeight();
        int height = preferedHeight;

        switch (hUnits) {
            case MeasureSpec.EXACTLY:
                height = hSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(preferedHeight, hSize);
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Starts from the bar width and widens to the widest shown title, value or unit text.
     */
    protected int getMaxAvailableWidth() {
        int result = barWidth;

        if (barShowTitle) {
            result = Math.max(result, getTextWidth(barPrimaryTitle, barTitlePaint));
        }

        if (barShowValue) {
            result = Math.max(result, getTextWidth(getDisplayValue(), barValuePaint));
        }

        if (barShowUnits) {
            result = Math.max(result, getTextWidth(barUnitMeasurment, barUnitPaint));
        }

        // With an average shown, the result is replaced, not maxed, by the bar width plus twice
        // the average label width, leaving room for the label on either side of the centred bar;
        // e.g. bar 40 and label 50 give 140.
        if(barShowAvarage){
            float maxWidth = getAvarageWidth();
            result = (int) (barWidth + maxWidth * 2);
        }
        return result;
    }

    /**
     * The average label is as wide as the wider of its title and its value with the unit appended,
     * plus the margin that separates it from the bar.
     */
    private float getAvarageWidth() {
        float maxWidth = getTextWidth(valueOf(barAvarageValue), barAvaragePaint);
        if(barShowUnits){
            maxWidth = maxWidth + getTextWidth(" " + barUnitMeasurment,barUnitPaint);
        }
        maxWidth = Math.max(getTextWidth(barAvarageTitle,barAvaragePaint),maxWidth) + avgMargin;
        return maxWidth;
    }

    protected int getMaxAvailableHeight() {
        // Preferred height is a fixed minimum bar height plus whatever the title needs above the
        // bar.
        int result = getContext().getResources().getDimensionPixelSize(R.dimen.default_bar_height_min);
        result += getAdditionalRequestedHeight(); // Taking the title into consideration.
        return result;
    }

    /**
     * Reserves the title text height plus its margin; onLayout() subtracts the same amount from
     * the bar height so both stay in step.
     */
    protected int getAdditionalRequestedHeight() {
        int result = 0;

        if (barShowTitle) {
            result += getTextHeight(barPrimaryTitle, barTitlePaint) + titleMargin;
        }

        return result;
    }

    protected int getTextWidth(String text, Paint paint) {
        // Width is rounded to whole pixels, so sums of several widths can differ by a pixel from
        // one combined measurement.
        return Math.round(paint.measureText(text));
    }

    protected int getTextHeight(String text, Paint paint) {
        return getTextBounds(text, paint).height();
    }

    protected Rect getTextBounds(String text, Paint paint) {
        // Bounds are measured on a copy of the paint, leaving the passed paint untouched.
        Paint tempPaint = new Paint(paint);
        Rect bounds = new Rect();
        tempPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bar fills the height left under the title, and startTop below puts its top right
        // under the title area.
        barHeight = getHeight();
        barHeight = barHeight - getAdditionalRequestedHeight();
        barCenterX = getWidth() / 2.0f;

        float startTop = 0;
        if (barShowTitle) {
            startTop = getTextHeight(barPrimaryTitle, barTitlePaint) + titleMargin;
        }


        // The bar is centred horizontally around barCenterX at its configured width, even if the
        // view was measured narrower.
        bar.left = barCenterX - barWidth / 2.0f;
        bar.top = startTop;
        bar.right = bar.left + barWidth;
        bar.bottom = bar.top + barHeight;

        // The fill depends on bar, so it must be computed after bar has its new edges.
        calculateValue();
    }

    /**
     * The fill height is the bar height times value over max; e.g. height 200, value 30, max 120
     * give ratio 0.25 and a 50 px fill rising from the bar bottom. Values of 0 or less leave
     * barPrimary as it was.
     */
    protected void calculateValue() {
        if(barPrimaryValue>0) {
            barPrimary.bottom = bar.bottom;
            barPrimary.left = bar.left;
            barPrimary.right = bar.right;
            float valueRatio = barMaxValue > 0 ? barPrimaryValue / barMaxValue : 0f;
            float barValueHeight = bar.height() * valueRatio;
            barPrimary.top = barPrimary.bottom - barValueHeight;
        }
    }


    protected float drawTitle(Canvas canvas) {
        // The shortened title is stored back into barPrimaryTitle, so later measuring and drawing
        // use the shortened text.
        barPrimaryTitle = smartTitleElipsize();
        float x = barCenterX - getTextWidth(barPrimaryTitle, barTitlePaint) / 2.0f;
        // Text baseline sits at the title height, so the title occupies the top band that
        // onLayout() reserved.
        float y = getTextHeight(barPrimaryTitle, barTitlePaint);
        canvas.drawText(barPrimaryTitle, x, y, barTitlePaint);
        return y + titleMargin;
    }

    /**
     * Shortens the title to the view width in steps: a fitting title is kept, a single word is
     * ellipsized, and otherwise only the first two words are kept with the first cut to an
     * initial, e.g. "Daily Steps" becomes "D. Steps".
     */
    protected String smartTitleElipsize() {
        float width = getWidth();
        String barElepsizedTitle = TextUtils.ellipsize(barPrimaryTitle,barTitlePaint,width, TextUtils.TruncateAt.END).toString();
        if (!barElepsizedTitle.equals(barPrimaryTitle)) {
            String[] strings = barPrimaryTitle.split(" ");
            if (strings.length > 1) {
                strings[0] = strings[0].substring(0, 1) + ".";
                String barElepsizedTitle1 = strings[0] + " " + strings[1];
                barElepsizedTitle = barElepsizedTitle1;
                String barElepsizedTitle2 = TextUtils.ellipsize(barElepsizedTitle1,barTitlePaint,width, TextUtils.TruncateAt.END).toString();

                // If the two-word form still does not fit, the second word of its ellipsized form
                // is cut to an initial too, giving e.g. "D. S.".
                if(!barElepsizedTitle1.equals(barElepsizedTitle2)){
                    String[] split = barElepsizedTitle2.split(" ");
                    if (split.length > 1) {
                        split[1] = split[1].substring(0, 1) + ".";
                        barElepsizedTitle = split[0] + " " + split[1];

                    }
                }
            } else {
                barElepsizedTitle = TextUtils.ellipsize(barPrimaryTitle,barTitlePaint,width, TextUtils.TruncateAt.END).toString();
            }
        }
        return barElepsizedTitle;
    }


    /**
     * Places the value text beside the bar, right or left by showValueOnRight, with its baseline
     * half a text height above the bar bottom and raised further by the unit height so the unit
     * line fits below.
     */
    protected float drawValue(Canvas canvas, float top) {
        String valueText = getDisplayValue();
        if (showMaxValue) {
            // The composed text with the max appended is used only for the left-side position and
            // height; the value itself is drawn alone and the max part is drawn separately.
            valueText = valueText + "/" + valueOf(barMaxValue);
            if(percentage){
                valueText = valueText + "%";
            }
        }
        float valueX;
        if (showValueOnRight) {
            valueX = bar.right + titleMargin;
        }
        else {
            float valueTextWidth = getTextWidth(valueText, barValuePaint);
            valueX = bar.left - titleMargin - valueTextWidth;
        }
        float valueY = bar.bottom - getTextHeight(valueText, barValuePaint)*0.5f;
        if (barShowUnits) {
            valueY -= getTextHeight(barUnitMeasurment, barUnitPaint);
        }
        canvas.drawText(getDisplayValue(), valueX, valueY, barValuePaint);
        // The max part starts 5 px after the drawn value.
        float val = valueX + getTextWidth(getDisplayValue(), barValuePaint) + 5 ;

        if (showMaxValue) {
            String maxVal = "/" + valueOf(barMaxValue);
            if(percentage){
                maxVal = maxVal + "%";
            }
            // The unit paint is borrowed at the value text size for the max part and restored
            // right after, because onDraw() draws the unit text with the same paint.
            barUnitPaint.setTextSize(barValueTextsize);
            canvas.drawText(maxVal, val, valueY, barUnitPaint);
            barUnitPaint.setTextSize(barUnitTextsize);
        }

        // Returns the value baseline, which onDraw() uses to place the unit text beneath it.
        return valueY;
    }

    protected String getDisplayValue() {
        return getDisplayValue(barPrimaryValue);
    }

    /**
     * Formats through valueOf(), so fractional values are shown whole unless zeroing is enabled.
     */
    protected String getDisplayValue(float value) {
        StringBuilder stringBuilder = new StringBuilder(valueOf(value));

        if(percentage){
            stringBuilder.append("%");
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {        
        // Background bar is drawn first so the filled part paints over it.
        barPaint.setColor(barEmptyColor);
        canvas.drawRect(bar, barPaint);
        barPaint.setColor(barPrimaryColor);
        canvas.drawRect(barPrimary, barPaint);
        float top = 0;
        if (barShowTitle) {
            top = drawTitle(canvas);
        }
        if (barShowValue) {
            top = drawValue(canvas, top);
            if(barShowUnits){
                // The unit text is centred under the value text on the same side of the bar, and
                // its baseline sits one unit height plus 5 px below the value baseline.
                float valLeft = showValueOnRight?bar.right + titleMargin + getTextWidth(getDisplayValue(),barValuePaint)/2.0f:bar.left - titleMargin - getTextWidth(getDisplayValue(),barValuePaint)/2.0f;
                valLeft = valLeft - getTextWidth(barUnitMeasurment, barUnitPaint)/2.0f;
                top = top + getTextHeight(barUnitMeasurment, barUnitPaint) + 5;
                canvas.drawText(barUnitMeasurment,valLeft,top,barUnitPaint);
            }
        }
        if(barShowAvarage){
            // The average line height follows the same ratio as the fill; e.g. average 60, max
            // 120, bar height 200 put it 100 px above the bar bottom.
            float topPereventage = (barAvarageValue/barMaxValue)*bar.height();
            float top_h = bar.bottom - topPereventage;
            // The reference line starts at one bar edge and runs to the view edge on the side
            // chosen for the label.
            if(barShowAVGRight) {
                canvas.drawLine(bar.left, top_h, getWidth(), top_h, barRefPaint);
            } else {
                canvas.drawLine(bar.right, top_h, 0, top_h, barRefPaint);
            }
            float averageMarginLeft = 0;
            if(barShowAVGRight){
                averageMarginLeft = bar.right + avgMargin;
            } else {
                averageMarginLeft = bar.left - avgMargin - getTextWidth(barAvarageTitle,barAvaragePaint);
            }
            // The average title sits just above the line, lifted by the margin and the line width.
            canvas.drawText(barAvarageTitle, averageMarginLeft, top_h - avgMargin - barRefWidth, barAvaragePaint);

            if(barShowAVGRight) {
                averageMarginLeft = bar.right + avgMargin;
            } else{
                averageMarginLeft = bar.left - avgMargin - getTextWidth(valueOf(barAvarageValue),barAvaragePaint);
                averageMarginLeft = barShowUnits?averageMarginLeft - getTextWidth(" " + barUnitMeasurment,barUnitPaint):averageMarginLeft;
            }
            // With units shown, the value moves below the line by one text height plus the margin;
            // without units it sits on the line baseline.
            top_h = barShowUnits?top_h + getTextHeight(valueOf(barAvarageValue),barAvaragePaint) + avgMargin:top_h;
            float textSize = barValuePaint.getTextSize();
            // The value paint is borrowed at the average text size to keep the value colour and
            // restored right after, because later measuring and drawing read its size.
            barValuePaint.setTextSize(barAvaragePaint.getTextSize());
            canvas.drawText(valueOf(barAvarageValue), averageMarginLeft, top_h, barValuePaint);

            barValuePaint.setTextSize(textSize);
            if(barShowUnits){
                // The unit follows the average value, offset by the value width measured with the
                // average paint.
                averageMarginLeft = averageMarginLeft + getTextWidth(valueOf(barAvarageValue),barAvaragePaint);
                canvas.drawText(" " + barUnitMeasurment, averageMarginLeft, top_h, barUnitPaint);
            }
        }
    }

    /**
     * Returns the value as a rounded whole percent of the max, e.g. 30 of 120 gives 25; a zero
     * value or max gives 0 instead of dividing by zero.
     */
    protected int getPercentage(float value, float maxValue) {
        if (value == 0 || maxValue == 0) {
            return 0;
        } else {
            return Math.round((value * 100) / maxValue);
        }
    }

    public void setMaxValue(int maxValue) {
        // A zero max is ignored and the previous scale kept.
        if (maxValue != 0) {
            barMaxValue = (float) maxValue;
            update();
        }
    }

    public void setPrimaryValue(int primaryValue) {
        barPrimaryValue = (float) primaryValue;
        update();
    }

    public void setUnitMeasurement(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            barUnitMeasurment = unit;
            // The input is already non-empty here, so this always turns units on.
            barShowUnits = barUnitMeasurment != null && !barUnitMeasurment.isEmpty();
            update();
        }
    }


    public void setPrimaryTitle(String title) {
        barPrimaryTitle = title;
        // The title is forced visible, but update() turns it off again for a null or empty title.
        barShowTitle = true;
        update();
    }

    public void setAvgValue(float avgValue) {
        barAvarageValue = avgValue;
        update();
    }

    public boolean isPercentage() {
        return percentage;
    }

    @Override
    public void setPercentage(boolean percentage) {
        this.percentage = percentage;
        update();
    }

    public void setZeroingEnabled(boolean zeroingEnabled) {
        // Does not call update(); the new formatting appears on the next measure or draw.
        this.zeroingEnabled = zeroingEnabled;
    }

    @Override
    public void showMaxValue(boolean show) {
        showMaxValue = show;
        update();
    }

    public void setShowPercentage(boolean showPercentage) {
        // Takes effect only when update() runs next, since only update() rebuilds the unit text
        // from the percentage.
        this.showPercentage = showPercentage;
    }

    @Override
    public void showValue(boolean show) {
        barShowValue = show;
        update();
    }

    /**
     * Whole numbers print without decimals, e.g. 3.0 gives "3"; fractional numbers print in full
     * with zeroing enabled, e.g. 2.5 gives "2.5", and otherwise are truncated toward zero, e.g.
     * "2".
     */
    protected String valueOf(float value) {
        long longVal = (long)value;
        if(value != longVal) {
           if(zeroingEnabled) {
              return String.format("%s", value);
           } else {
              return String.format("%d", longVal);
           }
        }
        return String.format("%d", longVal);
    }

}
