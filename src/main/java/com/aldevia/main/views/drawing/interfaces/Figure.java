/*
 * Holds the state and behaviour shared by every drawable figure: a stroke paint, start and end
 * positions, a time window and a close button that appears in erasing mode. Subclasses implement
 * draw(Canvas, PointF) and copy, and draw(Canvas) replays the stored end position. FigureBuilder
 * writes the protected fields directly. The inner CloseButton reads the owning figure's start and
 * end positions when it is created, so both must be set before the button exists. Clicks are
 * reported through OnCloseClickListener with the figure's stack position.
 */
package com.aldevia.main.views.drawing.interfaces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.aldevia.main.R;

public abstract class Figure {

    public interface OnCloseClickListener {
        void onCloseClick(int positionInStack);
    }

    /**
     * Values passed to setMode; any other value leaves the button's visibility unchanged.
     */
    public static final class Mode {
        public static final int ERASING = -1,
                DRAWING = 1;
    }

    protected final float DEFAULT_STROKE_SIZE = 10;
    protected static final long DEFAULT_DESTROY_TIMEOUT = 6000; // ms

    protected Paint mPaint;
    protected PointF mStartPosition;
    protected PointF mEndPosition;
    protected boolean mIsEnabled = true;
    protected long mCreationTimeMillis;
    protected long mDestroyTimeMillis;
    protected int positionInStack;
    protected OnCloseClickListener mCloseListener;
    protected CloseButton mBtnClose;
    protected boolean mResized = false;

    protected Figure() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(DEFAULT_STROKE_SIZE);
    }

    /**
     * Copies the paint, the positions and the enabled flag. The timing, stack position, listener,
     * close button and resized flag stay at their defaults. The start position of another must be
     * non-null.
     */
    protected Figure(Figure another) {
        mPaint = new Paint(another.mPaint);
        mStartPosition = new PointF(another.mStartPosition.x, another.mStartPosition.y);
        if (another.mEndPosition != null) {
            mEndPosition = new PointF(another.mEndPosition.x, another.mEndPosition.y);
        }
        mIsEnabled = another.mIsEnabled;
    }

    public Figure(PointF startPosition, int color) {
        this();
        this.mStartPosition = new PointF(startPosition.x, startPosition.y);
        setColor(color);
    }

    public abstract void draw(Canvas drawingCanvas, PointF toPoint);

    public void draw(Canvas drawingCanvas) {
        // Requires mEndPosition to be set, because the subclasses read its coordinates.
        draw(drawingCanvas, mEndPosition);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public boolean isEnabledInTime(long currentTime) {
        // The window is half-open: a figure created at 1000 ms with the default timeout is enabled
        // from 1000 through 6999 and not at 7000.
        return (currentTime >= mCreationTimeMillis && currentTime < mDestroyTimeMillis);
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
        // Both this method and setMode use mBtnClose, which only FigureBuilder.setOnCloseListener
        // creates.
        if (isEnabled && mBtnClose.getVisibility() != View.VISIBLE) {
            mBtnClose.setVisibility(View.VISIBLE);
        } else if (!isEnabled && mBtnClose.getVisibility() != View.GONE) {
            mBtnClose.setVisibility(View.GONE);
        }
    }

    public PointF getStartPosition() {
        return mStartPosition;
    }

    public PointF getEndPosition() {
        return mEndPosition;
    }

    public boolean isResized() {
        return mResized;
    }

    public void setResized(boolean resized) {
        mResized = resized;
    }

    public void setPositionInStack(int positionInStack) {
        this.positionInStack = positionInStack;
    }

    public void setMode(int modeDrawing) {
        if (modeDrawing == Mode.ERASING && mBtnClose.getVisibility() != View.VISIBLE) {
            mBtnClose.setVisibility(View.VISIBLE);
        } else if (modeDrawing == Mode.DRAWING && mBtnClose.getVisibility() != View.GONE) {
            mBtnClose.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the event coordinates with the button's hit rectangle, which View.getHitRect gives
     * in the parent's coordinates; the edges count as hits.
     */
    public boolean checkTouch(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Rect buttonRect = new Rect();
        mBtnClose.getHitRect(buttonRect);
        return (x <= buttonRect.right && x >= buttonRect.left && y <= buttonRect.bottom && y >= buttonRect.top);
    }

    public CloseButton getButton() {
        return mBtnClose;
    }

    public abstract Figure copy();

    /**
     * A non-static inner class, so each button reads its owning figure's positions, listener and
     * stack position.
     */
    public class CloseButton extends AppCompatImageView {

        private final int SIZE_DP = 48;

        public CloseButton(Context context) {
            super(context);
            init();
        }

        public CloseButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public CloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        /**
         * Places the button about a quarter of its size beyond the start corner. With density 2,
         * 48 dp is 96 px and the offset is 24 px, so start (200,300) and end (400,500) give top
         * 276 and left 176. When the end lies above or left of the start, the offset is added
         * instead.
         */
        private void init() {
            float figureSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    SIZE_DP,
                    getResources().getDisplayMetrics()
            );
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) figureSize, (int) figureSize);

            float figureOffset = 0.25f * figureSize;

            if (mStartPosition.y <= mEndPosition.y) {
                buttonParams.topMargin = (int) (mStartPosition.y - figureOffset);
            } else {
                buttonParams.topMargin = (int) (mStartPosition.y + figureOffset);
            }

            if (mStartPosition.x <= mEndPosition.x) {
                buttonParams.leftMargin = (int) (mStartPosition.x - figureOffset);
            } else {
                buttonParams.leftMargin = (int) (mStartPosition.x + figureOffset);
            }

            setLayoutParams(buttonParams);

            setPadding((int) figureOffset, (int) figureOffset, (int) figureOffset, (int) figureOffset);

            setImageResource(R.drawable.ic_x);
            // Notifies the listener first, then detaches the button from its parent; the figure
            // itself is not removed here.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCloseListener != null)
                        mCloseListener.onCloseClick(positionInStack);
                    ViewGroup parent = (ViewGroup) v.getParent();
                    parent.removeView(v);
                }
            });

            // Stays hidden until setMode(ERASING) or setEnabled(true) shows it.
            setVisibility(GONE);
        }
    }
}
