// Stand-in for the AnchorBottomSheetBehavior library: a bottom sheet with collapsed, anchored and expanded positions, dragged by touch and settled with an animation.
package com.trafi.anchorbottomsheetbehavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnchorBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    /**
     * There is no hidden state (5) in this stub, unlike the library, whose sheet can also be
     * hidden when it is set hideable, so no drag, fling or setState here ever leaves the sheet off
     * screen.
     */
    public static final int STATE_ANCHORED = 6;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int oldState, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * Put on a list inside the sheet: a vertical drag that starts on the list moves the sheet,
     * unless the sheet is expanded and the list can still scroll that way.
     */
    public static class ScrollInterceptTouchListener implements RecyclerView.OnItemTouchListener {

        private final View sheet;
        private float downX;
        private float downY;
        private boolean dragging;

        public ScrollInterceptTouchListener(View bottomSheet) {
            this.sheet = bottomSheet;
        }

        private AnchorBottomSheetBehavior<?> behavior() {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof AnchorBottomSheetBehavior) {
                return (AnchorBottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
            }
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            AnchorBottomSheetBehavior<?> behavior = behavior();
            if (behavior == null) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE: {
                    float dx = e.getRawX() - downX;
                    float dy = e.getRawY() - downY;
                    if (!dragging && Math.abs(dy) > behavior.touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        boolean listTakesIt = behavior.state == STATE_EXPANDED && rv.canScrollVertically(dy > 0 ? -1 : 1);
                        if (!listTakesIt) {
                            dragging = true;
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            behavior.beginDrag(e.getRawY());
                        }
                    }
                    return dragging;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            AnchorBottomSheetBehavior<?> behavior = behavior();
            if (behavior == null || !dragging) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    behavior.dragTo(e.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    behavior.endDrag();
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    private static final int SETTLE_MS = 250;

    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int touchSlop;
    private int minFlingVelocity;
    private int peekHeight;
    private int anchorOffset;
    private boolean skipAnchored;
    private boolean disableExpanded;
    private int state = STATE_COLLAPSED;
    private int lastStableState = STATE_COLLAPSED;
    private int parentHeight;
    private V sheet;
    private ValueAnimator settler;
    private VelocityTracker velocityTracker;
    private float lastRawY;
    private float downRawY;
    private boolean touchDragging;

    /**
     * The attributes are ignored. The peek height is always 64 dp, set in init, and no setter
     * changes it. The library instead reads the peek height from the sheet's layout attributes.
     */
    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        peekHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }

    public void setSkipAnchored(boolean skipAnchored) {
        this.skipAnchored = skipAnchored;
    }

    /** While set, the sheet does not open fully: neither a drag nor setState leads to STATE_EXPANDED. */
    public void setDisableExpanded(boolean disableExpanded) {
        this.disableExpanded = disableExpanded;
        if (disableExpanded && state == STATE_EXPANDED) setState(skipAnchored ? STATE_COLLAPSED : STATE_ANCHORED);
    }

    /** Top of the sheet, in px from the top of the parent, in the anchored state. */
    public void setAnchorOffset(int anchorOffset) {
        this.anchorOffset = anchorOffset;
        if (sheet != null && state == STATE_ANCHORED) {
            moveTo(topFor(STATE_ANCHORED));
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public int getState() {
        return state;
    }

    /** The stable state before the current one while callbacks run, afterwards the current one. */
    public int getLastStableState() {
        return lastStableState;
    }

    public void setState(int newState) {
        if (newState == state || (disableExpanded && newState == STATE_EXPANDED)) return;
        if (sheet == null || parentHeight == 0) {
            // Not laid out yet; the position follows in onLayoutChild.
            setStateInternal(newState);
            return;
        }
        settleTo(newState);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if (touchSlop == 0) init(parent.getContext());
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        parentHeight = parent.getHeight();
        if (settler == null || !settler.isRunning()) {
            int stable = state == STATE_DRAGGING || state == STATE_SETTLING ? lastStableState : state;
            moveTo(topFor(stable));
        }
        return true;
    }

    private int expandedTop() {
        return Math.max(0, parentHeight - sheet.getHeight());
    }

    private int collapsedTop() {
        return Math.max(expandedTop(), parentHeight - peekHeight);
    }

    private int anchoredTop() {
        int top = anchorOffset > 0 ? anchorOffset : parentHeight / 2;
        return Math.max(expandedTop(), Math.min(collapsedTop(), top));
    }

    private int topFor(int stableState) {
        switch (stableState) {
            case STATE_EXPANDED:
                return expandedTop();
            case STATE_ANCHORED:
                return anchoredTop();
            default:
                return collapsedTop();
        }
    }

    private void moveTo(int top) {
        sheet.offsetTopAndBottom(top - sheet.getTop());
        int range = collapsedTop() - expandedTop();
        float slide = range == 0 ? 0f : (float) (collapsedTop() - top) / range;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(sheet, slide);
        }
    }

    private void setStateInternal(int newState) {
        if (newState == state) return;
        int oldState = state;
        state = newState;
        if (sheet != null) {
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(sheet, oldState, newState);
            }
        }
        if (newState == STATE_EXPANDED || newState == STATE_COLLAPSED || newState == STATE_ANCHORED) {
            lastStableState = newState;
        }
    }

    private void settleTo(final int target) {
        if (settler != null) settler.cancel();
        int from = sheet.getTop();
        int to = topFor(target);
        if (from == to) {
            setStateInternal(target);
            return;
        }
        setStateInternal(STATE_SETTLING);
        settler = ValueAnimator.ofInt(from, to);
        settler.setDuration(SETTLE_MS);
        settler.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        settler.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) setStateInternal(target);
            }
        });
        settler.start();
    }

    void beginDrag(float rawY) {
        if (sheet == null) return;
        if (settler != null) settler.cancel();
        lastRawY = rawY;
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = VelocityTracker.obtain();
        setStateInternal(STATE_DRAGGING);
    }

    void dragTo(float rawY) {
        if (sheet == null || state != STATE_DRAGGING) return;
        int top = (int) (sheet.getTop() + rawY - lastRawY);
        lastRawY = rawY;
        moveTo(Math.max(expandedTop(), Math.min(collapsedTop(), top)));
        if (velocityTracker != null) {
            MotionEvent move = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0, rawY, 0);
            velocityTracker.addMovement(move);
            move.recycle();
        }
    }

    void endDrag() {
        if (sheet == null || state != STATE_DRAGGING) return;
        float velocity = 0f;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        int top = sheet.getTop();
        List<Integer> stops = new ArrayList<>();
        if (!disableExpanded) stops.add(STATE_EXPANDED);
        if (!skipAnchored) stops.add(STATE_ANCHORED);
        stops.add(STATE_COLLAPSED);
        int target;
        if (Math.abs(velocity) > minFlingVelocity) {
            // A fling goes to the next stop in its direction (down = larger top).
            target = velocity > 0 ? STATE_COLLAPSED : stops.get(0);
            int best = Integer.MAX_VALUE;
            for (int stop : stops) {
                int stopTop = topFor(stop);
                int distance = velocity > 0 ? stopTop - top : top - stopTop;
                if (distance > 0 && distance < best) {
                    best = distance;
                    target = stop;
                }
            }
        } else {
            target = STATE_COLLAPSED;
            int best = Integer.MAX_VALUE;
            for (int stop : stops) {
                int distance = Math.abs(topFor(stop) - top);
                if (distance < best) {
                    best = distance;
                    target = stop;
                }
            }
        }
        settleTo(target);
    }

    private boolean isOnSheet(CoordinatorLayout parent, MotionEvent ev) {
        return sheet != null && parent.isPointInChildBounds(sheet, (int) ev.getX(), (int) ev.getY());
    }

    /**
     * Only direct touches on the sheet or on a list with ScrollInterceptTouchListener move the
     * sheet. This stub has no nested-scrolling callbacks, unlike the library, which also drags the
     * sheet from the nested scroll of a scrolling child.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDragging = false;
                downRawY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!touchDragging && isOnSheet(parent, ev) && Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    touchDragging = true;
                    beginDrag(ev.getRawY());
                }
                return touchDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDragging = false;
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = ev.getRawY();
                return isOnSheet(parent, ev);
            case MotionEvent.ACTION_MOVE:
                if (!touchDragging && Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    touchDragging = true;
                    beginDrag(ev.getRawY());
                }
                if (touchDragging) dragTo(ev.getRawY());
                return touchDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchDragging) {
                    touchDragging = false;
                    endDrag();
                    return true;
                }
                return false;
        }
        return false;
    }
}
