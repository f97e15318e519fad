/*
 * A touch-driven View for drawing figures (arrows, curves, straight lines, ovals and rectangles)
 * and keeping the finished ones in a list that is shared under a lock. In drawing mode, a
 * touch-down builds a figure through FigureBuilder from the selected DrawingActionFigure. Moves
 * past a small tolerance track the pointer. Up or cancel finishes the figure, stamps it with the
 * last known time and a close listener, and appends it. In mode -1, touches instead hit-test the
 * stored figures and click the touched one's button. onDraw and getCurrentBitmap render the
 * enabled figures plus the one in progress, updateTimeAppearance enables figures by timestamp, and
 * a DrawingListener hears when anything is visible.
 */
package com.aldevia.main.views.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.views.drawing.figures.Arrow;
import com.aldevia.main.views.drawing.figures.Line;
import com.aldevia.main.views.drawing.figures.Oval;
import com.aldevia.main.views.drawing.figures.Rectangle;
import com.aldevia.main.views.drawing.figures.StraightLine;
import com.aldevia.main.views.drawing.interfaces.Figure;
import com.aldevia.main.views.drawing.interfaces.FigureBuilder;

import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View {

    /**
     * currentAction decides what an up event means: NONE means nothing has moved past the
     * tolerance since the last up, so the touch is a click, while DRAW means a figure is being
     * dragged out.
     */
    private final int LAST_ACTION_NONE = -1;
    private final int LAST_ACTION_DRAW = 1;

    /**
     * A move counts only if it differs from the last recorded pointer by at least this much on
     * either axis: from (10,10), a move to (13,12) is ignored but one to (14,10) is taken since dx
     * is 4.
     */
    private final float TOUCH_TOLERANCE = 4.0F;

    /**
     * Guards mFigures across touch handling, drawing, removal, time updates and snapshots.
     */
    private final Object lock = new Object();

    /**
     * -1 means touches select figures; any other value draws. Each enabled figure is handed this
     * mode in onDraw.
     */
    private int mCurrentMode = 1;

    /**
     * Finished figures in stack order; each figure's position in stack is kept equal to its index
     * here.
     */
    private List<Figure> mFigures = new ArrayList<>();

    private int mCurrentColor;

    private Figure mCurrentFigure;

    private PointF mCurrentPointer;

    private int currentAction = LAST_ACTION_NONE;

    /**
     * Coordinates of the previous event, used in selection mode to decide whether a touch on empty
     * space counts as a click.
     */
    private PointF lastTouch = new PointF();

    /**
     * Set by updateTimeAppearance and stamped as the creation time of each finished figure.
     */
    private long lastKnownTime;

    private DrawingActionFigure figureType;
    private DrawingListener listener;

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Re-map the event's screen (raw) coordinates relative to this view's position on the screen
        final int[] location = new int[2];
        getLocationOnScreen(location);
        // Removes the view's on-screen offset from the raw coordinates: with the view at
        // (100,200), a raw touch at (150,260) becomes (50,60).
        event.setLocation(event.getRawX() - location[0], event.getRawY() - location[1]);

        // A disabled view in drawing mode ignores the event except for updating lastTouch, and
        // returns false.
        if (!isEnabled() || (mCurrentMode == -1)) {
            if (mCurrentMode == -1) {
                boolean emptyPlace = true;

                synchronized (lock) {
                    if (mFigures != null && !mFigures.isEmpty()) {
                        // Walks from the last-added figure down, so the one drawn on top wins
                        // where figures overlap.
                        for (int i = mFigures.size() - 1; i > -1; i--) {
                            Figure figure = mFigures.get(i);
                            if (figure.checkTouch(event)) {
                                emptyPlace = false;
                                figure.getButton().performClick();
                                break;
                            }
                        }
                    }
                }

                // Only clicks when both x and y differ from the previous event.
                if (emptyPlace && (lastTouch.x != event.getX() && lastTouch.y != event.getY())) {
                    performClick();
                }
            }
        } else {
            // Snapshot of the pointer before this event, compared afterwards to decide whether to
            // redraw.
            float oldX = 0;
            float oldY = 0;

            if (mCurrentPointer != null) {
                oldX = mCurrentPointer.x;
                oldY = mCurrentPointer.y;
            }

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mCurrentPointer = new PointF(event.getX(), event.getY());
                    // Without a chosen figure type, no figure is started and the gesture only
                    // moves the pointer.
                    if (figureType != null) {
                        mCurrentFigure = FigureBuilder.init(getContext())
                                .createInstance(figureType.getFigureClass())
                                .setStartPosition(mCurrentPointer)
                                .setColor(mCurrentColor)
                                .setPositionInStack(mFigures.size())
                                .build();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Relies on mCurrentPointer having been set by an earlier ACTION_DOWN.
                    float dx = Math.abs(event.getX() - mCurrentPointer.x);
                    float dy = Math.abs(event.getY() - mCurrentPointer.y);

                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                        currentAction = LAST_ACTION_DRAW;
                        mCurrentPointer.x = event.getX();
                        mCurrentPointer.y = event.getY();
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // An up with no accepted move is treated as a click, and the figure in
                    // progress is dropped at the reset below.
                    if (currentAction == LAST_ACTION_NONE) {
                        performClick();
                    } else {
                        currentAction = LAST_ACTION_NONE;
                        mCurrentPointer.x = event.getX();
                        mCurrentPointer.y = event.getY();

                        if (mCurrentFigure != null) {
                            // Finishes the figure with the last known time and the final pointer
                            // as its end. Its close listener removes it by position. prepare is
                            // given the parent cast to ViewGroup.
                            mFigures.add(FigureBuilder.init(getContext())
                                    .updateInstance(mCurrentFigure)
                                    .setCreationTime(lastKnownTime)
                                    .setEndPosition(mCurrentPointer)
                                    .setOnCloseListener(new Figure.OnCloseClickListener() {
                                        @Override
                                        public void onCloseClick(int position) {
                                            removeFigure(position);
                                            CanvasView.this.invalidate();
                                        }
                                    })
                                    .prepare(((ViewGroup) getParent()))
                            );
                        }
                    }

                    // Cleared in both branches so onDraw stops drawing a figure in progress.
                    mCurrentFigure = null;
                    break;
            }

            // Redraws only when the pointer changed; on the first down the old values are 0,0.
            if (oldX != mCurrentPointer.x || oldY != mCurrentPointer.y) {
                invalidate();
            }
        }

        lastTouch.x = event.getX();
        lastTouch.y = event.getY();

        // Returning false while disabled leaves the gesture unconsumed.
        return isEnabled();
    }

    @SuppressWarnings("unchecked")
    private <T extends Figure> Class<T> getFigureClass(int mode) {
        switch (mode) {
            case 0:
                return (Class<T>) Arrow.class;

            case 1:
                return (Class<T>) Line.class;

            case 2:
                return (Class<T>) StraightLine.class;

            case 3:
                return (Class<T>) Oval.class;

            case 4:
                return (Class<T>) Rectangle.class;
        }

        return (Class<T>) Line.class;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Becomes false once anything is drawn, so the listener is called on every draw that shows
        // content, not only on the first.
        boolean isEmpty = true;
        synchronized (lock) {
            if (mFigures != null && !mFigures.isEmpty()) {
                for (Figure f : mFigures) {
                    if (f.isEnabled()) {
                        f.draw(canvas);
                        f.setMode(mCurrentMode);
                        isEmpty = false;
                    }
                }
            }
        }

        if (mCurrentFigure != null) {
            // The figure in progress is drawn against the live pointer as its current end.
            mCurrentFigure.draw(canvas, mCurrentPointer);
            isEmpty = false;
        }

        if (listener != null && !isEmpty) {
            listener.onNonEmpty();
        }
    }

    /**
     * Renders the same content as onDraw into a new ARGB_8888 bitmap of the given size, scaled
     * from the view's size.
     */
    public Bitmap getCurrentBitmap(int bitmapWidth, int bitmapHeight) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Matrix m = getScaledMatrix(bitmapWidth, bitmapHeight);
        canvas.setMatrix(m);

        if (!mFigures.isEmpty()) {
            for (Figure f : mFigures) {
                if (f.isEnabled()) {
                    f.draw(canvas);
                    f.setMode(mCurrentMode);
                }
            }
        }

        if (mCurrentFigure != null) {
            mCurrentFigure.draw(canvas, mCurrentPointer);
        }

        return bitmap;
    }


    private Matrix getScaledMatrix(int targetWidth, int targetHeight) {
        int originalWidth = getWidth();
        int originalHeight = getHeight();
        Matrix m = new Matrix();
        // Scales each axis by target over view size: a 540x960 view drawn into 1080x1920 gets 2x
        // on both.
        m.postScale((float) targetWidth / originalWidth, (float) targetHeight / originalHeight);

        return m;
    }

    private void removeFigure(int position) {
        synchronized (lock) {
            // Positions outside the list are ignored.
            if (mFigures != null && !mFigures.isEmpty() && position >= 0 && position < mFigures.size()) {
                mFigures.remove(position);
                // Renumbers the figures after removal, so removing position 1 of three turns the
                // old position 2 into 1.
                for (Figure f : mFigures) {
                    f.setPositionInStack(mFigures.indexOf(f));
                }
            }
        }
    }

    /**
     * A non-null type switches to drawing mode 1 and is remembered. Null switches to selection
     * mode -1 but keeps the previous type.
     */
    public void setFigureType(DrawingActionFigure figureType) {
        if (figureType != null) {
            settMode(1);
            this.figureType = figureType;
        } else
            settMode(-1);
    }

    public void settMode(int mMode) {
        this.mCurrentMode = mMode;

        // Redraw so every enabled figure receives the new mode in onDraw.
        invalidate();
    }

    public void setFigureColor(int color) {
        mCurrentColor = color;
    }

    public void clear() {
        synchronized (lock) {
            // Detaches each figure's button from its parent before the list is emptied.
            for (Figure f : mFigures) {
                Figure.CloseButton b = f.getButton();
                if (b != null)
                    ((ViewGroup) b.getParent()).removeView(b);
            }

            mFigures.clear();
        }

        invalidate();
    }

    public void updateTimeAppearance(long timeStampMillis) {
        lastKnownTime = timeStampMillis;

        boolean change = false;

        synchronized (lock) {
            if (mFigures != null && !mFigures.isEmpty()) {

                for (Figure f : mFigures) {
                    // Each figure's enabled state follows isEnabledInTime for this timestamp, and
                    // the view redraws only if at least one figure changed.
                    if (f.isEnabledInTime(timeStampMillis) != f.isEnabled()) {
                        change = true;
                        f.setEnabled(f.isEnabledInTime(timeStampMillis));
                    }
                }
            }
        }

        if (change) {
            invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling resets to drawing mode, so re-enabling never resumes selection mode.
        if (!enabled) {
            mCurrentMode = 1;
            invalidate();
        }
    }

    /**
     * Pairs a drawable icon resource with the figure class that a touch-down builds.
     */
    public enum DrawingActionFigure {
        ARROW(R.drawable.ic_drawing_arrow, Arrow.class),
        CURVE(R.drawable.ic_drawing_curve, Line.class),
        LINE(R.drawable.ic_drawing_line, StraightLine.class),
        ELLIPSE(R.drawable.ic_drawing_ellipse, Oval.class),
        RECTANGLE(R.drawable.ic_drawing_rectangle, Rectangle.class),
        ;

        private Class<?> figureClass;

        private int iconRes;

        <T extends Figure> DrawingActionFigure(int iconRes, Class<T> figureClass) {
            this.figureClass = figureClass;
            this.iconRes = iconRes;
        }

        @SuppressWarnings("unchecked")
        public <T extends Figure> Class<T> getFigureClass() {
            return (Class<T>) figureClass;
        }

        /**
         * Looks up the value by icon resource id and returns null when none matches.
         */
        public static DrawingActionFigure fromId(int id) {
            for (DrawingActionFigure e : values()) {
                if (e.iconRes == id) {
                    return e;
                }
            }

            return null;
        }
    }

    /**
     * Snapshots the list under the lock. A figure in progress is added as a copy ended at the
     * current pointer, leaving the original untouched. The method returns null when there is
     * nothing at all, otherwise only the enabled figures, which may be an empty list.
     */
    public List<Figure> getVisibleFigures() {

        List<Figure> visibleFigures = null;

        synchronized (lock) {
            if (!mFigures.isEmpty()) {
                visibleFigures = new ArrayList<>(mFigures);
            }
        }

        if (visibleFigures == null)
            visibleFigures = new ArrayList<>();

        if (mCurrentFigure != null) {
            Figure figureCopy = mCurrentFigure.copy();
            Figure finalFigure = FigureBuilder.init(getContext())
                    .updateInstance(figureCopy)
                    .setEndPosition(mCurrentPointer)
                    .build();
            visibleFigures.add(finalFigure);
        }

        if (visibleFigures.isEmpty()) {
            return null;
        }

        List<Figure> enabledFigures = new ArrayList<>();
        for (Figure figure : visibleFigures) {
            if (figure.isEnabled()) {
                enabledFigures.add(figure);
            }
        }

        return enabledFigures;
    }

    /**
     * Fires onNonEmpty at once when enabled figures already exist, so a late listener does not
     * miss content.
     */
    public void setDrawingListener(DrawingListener l) {
        listener = l;

        List<Figure> visibleFigures = getVisibleFigures();
        if (visibleFigures != null && !visibleFigures.isEmpty()) {
            listener.onNonEmpty();
        }
    }

    public void removeDrawingListener() {
        listener = null;
    }

    public interface DrawingListener {
        void onNonEmpty();
    }
}
