// Stand-in for the RangeSeekBar library: a horizontal bar with two thumbs (start <= end, 0..100) that reports drags to its listener.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar seekBar, int start, int end, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar seekBar);

        void onStopTrackingTouch(RangeSeekBar seekBar);
    }

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int start = 0;
    private int end = MAX;
    /** 0 = none, 1 = start thumb, 2 = end thumb. */
    private int dragging;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes go only to the View superclass; this stub reads none of its own and sets a
     * fixed colour, a 4 dp track and a 10 dp thumb, while the library reads its own styled
     * attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(int value) {
        return left() + width() * value / MAX;
    }

    private int valueAt(float x) {
        int value = Math.round((x - left()) / width() * MAX);
        return Math.max(0, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), cy, left() + width(), cy, trackPaint);
        canvas.drawLine(xOf(start), cy, xOf(end), cy, rangePaint);
        canvas.drawCircle(xOf(start), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(end), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float toStart = Math.abs(x - xOf(start));
                float toEnd = Math.abs(x - xOf(end));
                // On equal distance the side of the touch decides, so touching right of a merged
                // pair moves the end thumb.
                dragging = toStart < toEnd || (toStart == toEnd && x < xOf(start)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                moveTo(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    dragging = 0;
                    if (listener != null) listener.onStopTrackingTouch(this);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        int value = valueAt(x);
        int newStart = start;
        int newEnd = end;
        if (dragging == 1) {
            newStart = Math.min(value, end);
        } else {
            newEnd = Math.max(value, start);
        }
        if (newStart != start || newEnd != end) {
            start = newStart;
            end = newEnd;
            invalidate();
            if (listener != null) listener.onProgressChanged(this, start, end, true);
        }
    }
}
