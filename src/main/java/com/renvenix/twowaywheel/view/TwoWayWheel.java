package com.renvenix.twowaywheel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.renvenix.twowaywheel.R;
import com.renvenix.twowaywheel.interfaces.IFlingRunnable;
import com.renvenix.twowaywheel.interfaces.OnScrollListener;
import com.renvenix.twowaywheel.interfaces.OnValueChangedListener;

/**
 * TwoWayWheel is a horizontal wheel of tick marks that can be scrolled and flung
 * in both directions. Ticks fade out towards the edges of the view.
 */
public class TwoWayWheel extends View implements IFlingRunnable.FlingRunnableView,
                                                GestureDetector.OnGestureListener {

    protected final int BITMAP_TYPE_TICK = 0;
    protected final int BITMAP_TYPE_DELIMETER = 1;

    protected final int ANIMATION_DURATION = 200;
    protected final int ALPHA_MAX = 0xFF;

    /**
     * Fraction of the width at each edge over which ticks fade out.
     */
    protected final float FADE_END_PERCANTAGE = 0.3f;

    protected final float TICK_HEIGHT_KOEF = 0.5f;	//Adjust tick height relative to this wheel height

    private final String TAG = TwoWayWheel.class.getSimpleName();

    protected int mTicksCount;                  //tick count within one round
    protected float mTickSpace = 30;            //space between ticks
    protected float mTickSize = 7;
    protected int mColorTick, mColorDelimiter;
    protected Bitmap mTickBitmap;
    protected Bitmap mDelimiterBitmap;
    /**
     * Current scroll offset in pixels. Dragging can push it past the bounds, and onFling or
     * scrollIntoSlots animates it back.
     */
    protected int mOriginalDeltaX = 0;
    protected int mMaxScrollableWidth, mWidth, mHeight;
    protected int mMinScrollableWidth;

    protected int mWheelMaxRounds = 2;	//How many "rounds" does the wheel go in both directions
    protected int mDelimiterValue = 1;
    protected int mLastKnownValue = 0;

    protected boolean mIsInfinite; // Whether this wheel should support infinite scrolling or not.
    /**
     * True only while onLayout runs, so scroll callbacks raised then are posted instead of called
     * inline.
     */
    private boolean mIsOnLayout = false;	//to know when onLayout happens
    /**
     * Makes the first layout compute sizes and bitmaps even when changed is false.
     */
    private boolean mIsForcedLayout = true;
    private boolean mIsFirstScroll, mIsMovingToLeft;
    protected IFlingRunnable mFlingRunnable;
    protected Paint mPaint;
    private DrawFilter mDF, mFast;
    private GestureDetector mGestureDetector;
    private int mTouchSlop;
    protected OnScrollListener mScrollListener;
    private OnValueChangedListener valueListener;
    private ScrollSelectionNotifier mScrollSelectionNotifier;

    public TwoWayWheel(Context context) {
        this(context, null);
        init(context, null, 0);
    }

    public TwoWayWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }

    public TwoWayWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Initialize the wheel. It will read attributes from the given attribute set.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mFlingRunnable = new FlingRunnable(this, ANIMATION_DURATION);
        // Read attributes from XML
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoWayWheel,
                    defStyle, 0);

            mWheelMaxRounds = a.getInteger(R.styleable.TwoWayWheel_maxSpins, 2);
            mTickSize = a.getDimension(R.styleable.TwoWayWheel_tickSize, 4.0f);
            mColorTick = a.getColor(R.styleable.TwoWayWheel_tickColor, 0xffffffff);
            // Tick spacing defaults to 3.5 tick widths, so a tickSize of 4 gives a spacing of 14.
            mTickSpace = a.getDimension(R.styleable.TwoWayWheel_tickSpace, mTickSize * 3.5f);
            mDelimiterValue = a.getInt(R.styleable.TwoWayWheel_delimiterValue, 5);
            mColorDelimiter = a.getColor(R.styleable.TwoWayWheel_delimiterColor, mColorTick);
            mIsInfinite = a.getBoolean(R.styleable.TwoWayWheel_infinite, false);	//Infinite scrolling set to false as default
            // Infinite mode still keeps finite bounds, only much wider ones. The width times this
            // count must fit in an int.
            if (mIsInfinite)
                mWheelMaxRounds = 139810 * 2;

            a.recycle();
        }

        //Draw filter that turns off dithering and bitmap filtering while the wheel is touched.
        mFast = new PaintFlagsDrawFilter(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG, 0);
        mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // Needed for scroll/fling. We are using GestureDetector for scroll/fling feature
        mGestureDetector = new GestureDetector(context, this);
        // With long press enabled, GestureDetector stops sending scrolls after a hold, so a slow
        // drag would freeze.
        mGestureDetector.setIsLongpressEnabled(false);
        setFocusable(true);
        setFocusableInTouchMode(true);

        //Setup touch slop for better scrolling/flinging
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    /**
     * Generates the tick bitmap with given height and the current tick width.
     *
     * @param type BITMAP_TYPE_TICK or BITMAP_TYPE_DELIMETER
     * @param height bitmap height
     * @return the generated bitmap
     */
    protected Bitmap makeBitmap(int type, int height) {
        // The width is rounded up, so a tickSize of 4.3 gives 5 pixels. createBitmap throws unless
        // both sizes are positive.
        int w = (int) Math.ceil(mTickSize), h = height;

        float round = w / 2;        //corner radius
        final Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        if (type == BITMAP_TYPE_DELIMETER)
            p.setColor(mColorDelimiter);
        else if (type == BITMAP_TYPE_TICK)
            p.setColor(mColorTick);

        // The delimiter spans the padded height. A plain tick fills only its lower half: with
        // h=100 and padding 10/10, that is 10..90 versus 50..90.
        int y0 = h - getPaddingBottom();    //origin is top-left corner

        float y1 = getPaddingTop();
        if (type == BITMAP_TYPE_DELIMETER) {
            y1 = getPaddingTop();
        } else if (type == BITMAP_TYPE_TICK) {//Different type of tick (not-delimeter tick)
            y1 += (h - getPaddingTop() - getPaddingBottom()) * 0.50f;
        }

        RectF rect = new RectF(0, y1, w, y0);
        canvas.drawRoundRect(rect, round, round, p);
        return bm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDF);  //Nice,but not crucial
        final int width = mWidth;
        // Before the first layout this is 0, so nothing is drawn.
        final int count = mTicksCount;

        mPaint.setShader(null);
        for (int i = 0; i < count; i++) {
            // Spreads count ticks evenly over one round, shifted by the scroll offset.
            final float x_0 = mOriginalDeltaX + ((float) i / count) * width;
            float x_1;
            // Wraps into the visible width. With width 300, x_0 = -50 maps to 250.
            if (x_0 < 0) {
                x_1 = width - (-x_0 % width);
            } else 	x_1 = (x_0 % width);

            //Ticks fade out towards both edges
            double ratio2 = 0.5 - Math.abs(x_1 / width - 0.5f);
            double scaleDown = 0.5 - Math.abs(FADE_END_PERCANTAGE - 0.5f);
            double alpha = Math.min(ratio2/scaleDown, 1);

            mPaint.setAlpha((int) (ALPHA_MAX * alpha));
            x_1 += getPaddingLeft();
            // Tick 0 and every mDelimiterValue-th tick use the delimiter bitmap. mDelimiterValue
            // must be at least 1.
            Bitmap tempBitmap = i % mDelimiterValue == 0 ? mDelimiterBitmap : mTickBitmap;
            canvas.drawBitmap(tempBitmap, x_1, 0, mPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mIsOnLayout = true;

        if (changed || mIsForcedLayout) {
            mWidth = r - l - getPaddingLeft() - getPaddingRight();
            int h = b - t;
            // A content width of 300 with size 4 and space 14 fits 16 ticks.
            mTicksCount = (int) (mWidth / (mTickSize + mTickSpace));

            //Round the tick count to a multiple of the delimiter value
            int extra = mTicksCount % mDelimiterValue;
            if (extra != 0 ) {
                if (mDelimiterValue / 2.0f > extra)
                    mTicksCount -= extra;
                else
                    mTicksCount += (mDelimiterValue - extra);
            }

            // The bounds are symmetric: a width of 300 with 2 rounds gives ±600.
            mMaxScrollableWidth = mWidth * mWheelMaxRounds;
            mMinScrollableWidth = -mMaxScrollableWidth;

            //rebuild the tick bitmaps for the new height
            if (h > 0) {
                mTickBitmap = makeBitmap(BITMAP_TYPE_TICK, h);
                mDelimiterBitmap = makeBitmap(BITMAP_TYPE_DELIMETER, h);
            }
        }
        mIsOnLayout = false;
        mIsForcedLayout = false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDF = mFast;
        // Touching catches a running fling in place.
        mFlingRunnable.stop(false);
        mIsFirstScroll = true;
        // Returning true on down is what keeps the later move and up events coming.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    void onUp() {
        // Snapping starts only when no fling is active, so it does not cancel one just started by
        // onFling.
        if (mFlingRunnable.isFinished())
            scrollIntoSlots();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //if both velocityX and mOriginalDeltaX are over the limit, stop and bounce back
        if (velocityX < 0 && mOriginalDeltaX < mMinScrollableWidth) {
            mFlingRunnable.startUsingDistance(mOriginalDeltaX, mMinScrollableWidth - mOriginalDeltaX);
            return true;
        } else if (velocityX >= 0 && mOriginalDeltaX > mMaxScrollableWidth) {
            mFlingRunnable.startUsingDistance(mOriginalDeltaX, mMaxScrollableWidth - mOriginalDeltaX);
            return true;
        }
        // Truncates before halving, so 1501.7 becomes 750.
        mFlingRunnable.startUsingVelocity(mOriginalDeltaX, (int) velocityX / 2);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        getParent().requestDisallowInterceptTouchEvent(true);	//Let's always stop interference from parent

        // The first scroll's distance includes the touch slop already crossed. Removing it avoids
        // a visible jump.
        if (mIsFirstScroll) {
            if (distanceX > 0)
                distanceX -= mTouchSlop;
            else
                distanceX += mTouchSlop;
            scrollStarted();
        }
        mIsFirstScroll = false;
        // GestureDetector reports the previous position minus the current one. After negation, a
        // finger moving right increases the offset.
        distanceX *= -1;

        mIsMovingToLeft = distanceX < 0 ? true : false;
        // Rubber band past a bound: each step is divided by overshoot/10, so 50 px over moves at
        // 1/5 speed. The condition keeps the overshoot positive.
        if (!mIsMovingToLeft && mOriginalDeltaX + distanceX > mMaxScrollableWidth) {
            float overs = mOriginalDeltaX + distanceX - mMaxScrollableWidth;
            distanceX /= Math.max(overs / 10, 1);
        } else if (mIsMovingToLeft && mOriginalDeltaX + distanceX < mMinScrollableWidth) {
            float overs = -(mOriginalDeltaX + distanceX - mMinScrollableWidth);
            distanceX /= Math.max(overs / 10, 1);
        }

        trackMotionScroll((int) (mOriginalDeltaX + distanceX));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retval = mGestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mDF = null;
            onUp();
        }
        return retval;
    }

    /**
     * Sets the offset of the Wheel.
     */
    @Override
    public void trackMotionScroll(int deltaX) {
        // Also the per-frame callback of the fling animation.
        mOriginalDeltaX = deltaX;

        if (valueListener != null) {
            int ticked = getTickValue();
            // oldVal is the last reported index. It only advances while a value listener is set.
            if (ticked != mLastKnownValue) {
                int delta = ticked - mLastKnownValue;
                if (delta < 0) { delta *= -1; }
                if (delta >= 1) {
                    valueListener.onValueChanged(ticked, mLastKnownValue);
                    mLastKnownValue = ticked;
                }
            }
        }
        scrollRunning();
        invalidate();
    }

    @Override
    public void scrollIntoSlots() {
        //Do nothing while a fling is still running.
        if (!mFlingRunnable.isFinished())
            return;

        //if over the max move back to max
        if (mOriginalDeltaX > mMaxScrollableWidth) {
            mFlingRunnable.startUsingDistance(mOriginalDeltaX, mMaxScrollableWidth - mOriginalDeltaX);
            return;
        }

        //if over the min move back to min
        if (mOriginalDeltaX < mMinScrollableWidth) {
            mFlingRunnable.startUsingDistance(mOriginalDeltaX, mMinScrollableWidth - mOriginalDeltaX);
            return;
        }

        //snap to the closest tick slot
        float distanceRemaining = Math.abs(mOriginalDeltaX % mTickSpace);
        float distanceRemaining2 = mTickSpace - distanceRemaining;
        distanceRemaining2 = (int) distanceRemaining2;
        // Within 0.1 px of a slot the wheel counts as settled and reports finished.
        if (distanceRemaining > 0.1f && distanceRemaining2 > 0.1f)
            if (distanceRemaining <= mTickSpace / 2.0f)   //Means we are closer to left side!
                mFlingRunnable.startUsingDistance(mOriginalDeltaX, (int) (mOriginalDeltaX > 0 ? -distanceRemaining : distanceRemaining));
            else
                mFlingRunnable.startUsingDistance(mOriginalDeltaX, (int) (mOriginalDeltaX > 0 ? distanceRemaining2 : -distanceRemaining2));
        else
            onFinishedMovement();
    }

    private void onFinishedMovement() {
        scrollCompleted();
    }

    void scrollCompleted() {
        if (mScrollListener != null) {
            // During layout, the notification is posted to run afterwards, reusing one Runnable.
            if (mIsOnLayout) {
                if (mScrollSelectionNotifier == null) {
                    mScrollSelectionNotifier = new ScrollSelectionNotifier();
                }
                post(mScrollSelectionNotifier);
            } else {
                fireOnScrollCompleted();
            }
        }
    }

    void scrollStarted() {
        if (mScrollListener != null) {
            if (mIsOnLayout) {
                if (mScrollSelectionNotifier == null) {
                    mScrollSelectionNotifier = new ScrollSelectionNotifier();
                }
                post(mScrollSelectionNotifier);
            } else {
                fireOnScrollStarted();
            }
        }
    }

    void scrollRunning() {
        if (mScrollListener != null) {
            if (mIsOnLayout) {
                if (mScrollSelectionNotifier == null) {
                    mScrollSelectionNotifier = new ScrollSelectionNotifier();
                }
                post(mScrollSelectionNotifier);
            } else {
                fireOnScrollRunning();
            }
        }
    }

    /**
     * Retrieve the current offset relative to the full scrollable width.
     */
    public float getValue() {
        // Gives 0.5 for an offset of 300, a width of 300 and 2 rounds. Zero width yields NaN or
        // infinity rather than an exception.
        int mediumWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return (float) mOriginalDeltaX / (mediumWidth * mWheelMaxRounds);
    }

    int getTickValue() {
        // Requires mWidth > 0, since integer division throws otherwise. With width 300 and
        // space 14, an offset of 650 gives 42.86 + 3.57, which becomes 46. An offset of -650
        // gives -46 because casts truncate toward zero.
        return (int) (getCurrentPage() * (mWidth / mTickSpace) + (mOriginalDeltaX % mWidth / mTickSpace));
    }

    /**
     * Retrieve the tick count for negative or positive round.
     */
    public int getAvarageTicksCount() {
        // Before layout mWidth is 0, and the division throws, giving 0.
        try {
            return (int) (mMaxScrollableWidth / mWidth * mTicksCount
                    + (mOriginalDeltaX % mWidth / mTickSpace) )* 2;
        } catch (ArithmeticException e) {
            return 0;
        }
    }

    /**
     * Retrieve the count of ticks within one full turn.
     */
    public int getTicksPerRound() {
        return mTicksCount;
    }

    /**
     * Get the round in which the selected item exists.
     */
    int getCurrentPage() {
        // Truncates toward zero, so with width 300 every offset from -299 to 299 is page 0.
        return (mOriginalDeltaX / mWidth);
    }

    /**
     * Callers check that mScrollListener is non-null first.
     */
    private void fireOnScrollCompleted() {
        mScrollListener.onScrollFinished(TwoWayWheel.this, getValue(), getTickValue());
    }

    private void fireOnScrollStarted() {
        mScrollListener.onScrollStarted(TwoWayWheel.this, getValue(), getTickValue());
    }

    private void fireOnScrollRunning() {
        if (mScrollListener != null) {
            mScrollListener.onScroll(this, getValue(), getTickValue());
        }
    }

    /**
     * Whichever stage queued it, this reports onScrollFinished.
     */
    private class ScrollSelectionNotifier implements Runnable {
        @Override
        public void run() {
            fireOnScrollCompleted();
        }
    }

    @Override
    public int getMinX() {
        return mMinScrollableWidth;
    }

    @Override
    public int getMaxX() {
        return mMaxScrollableWidth;
    }

    /**
     * Set scroll listener to get callbacks when scrolled.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        // Passing null stops scroll callbacks.
        mScrollListener = listener;
    }

    /**
     * Set your value listener to get when value has changed.
     */
    public void setOnValueChangedListener(OnValueChangedListener val) {
        // While null, mLastKnownValue stays frozen, so the next change reports the oldVal from
        // before.
        valueListener = val;
    }
}
