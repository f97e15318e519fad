// Stand-in for the CustomSwipeRefreshLayout library: pulling the content down past the trigger distance shows the head view and calls the refresh listener.
package com.reginald.swiperefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CustomSwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** A head view added with setCustomHeadview must implement this to follow the refresh state. */
    public interface CustomSwipeRefreshHeadLayout {
        void onStateChange(State oldState, State newState);
    }

    /**
     * The refresh state. The numbers follow what head views check: a header that starts its
     * animation when leaving READY (2) and stops it when leaving REFRESHING (0) animates exactly
     * while a refresh runs.
     */
    public static class State {
        public static final int STATE_REFRESHING = 0;
        public static final int STATE_NORMAL = 1;
        public static final int STATE_READY = 2;
        public static final int STATE_COMPLETE = 3;

        private final int refreshState;

        State(int refreshState) {
            this.refreshState = refreshState;
        }

        public int getRefreshState() {
            return refreshState;
        }
    }

    private static final int ANIMATION_MS = 250;

    private final int touchSlop;
    private final float density;
    private View headView;
    private OnRefreshListener listener;
    private int triggerDistance;
    private State state = new State(State.STATE_NORMAL);
    /** How far the content is pushed down, in px. */
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (80 * density);
    }

    /** Distance in dp the content must be pulled to trigger a refresh. */
    public void setTriggerDistance(int distanceDp) {
        triggerDistance = (int) (distanceDp * density);
    }

    public void setCustomHeadview(View view) {
        if (headView != null) {
            removeView(headView);
        }
        headView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return state.getRefreshState() == State.STATE_REFRESHING;
    }

    /** Ends the running refresh: the head view slides away and the content goes back up. */
    public void refreshComplete() {
        if (!isRefreshing()) return;
        setState(State.STATE_COMPLETE);
        animateOffsetTo(0, () -> setState(State.STATE_NORMAL));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView) return child;
        }
        return null;
    }

    private void setState(int refreshState) {
        if (state.getRefreshState() == refreshState) return;
        State old = state;
        state = new State(refreshState);
        if (headView instanceof CustomSwipeRefreshHeadLayout) {
            ((CustomSwipeRefreshHeadLayout) headView).onStateChange(old, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (headView != null) {
            headView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(), top + offset + content.getMeasuredHeight());
        }
        if (headView != null) {
            int headHeight = headView.getMeasuredHeight();
            headView.layout(left, top + offset - headHeight, left + headView.getMeasuredWidth(), top + offset);
        }
    }

    private int headHeight() {
        return headView != null && headView.getMeasuredHeight() > 0 ? headView.getMeasuredHeight() : triggerDistance;
    }

    private void setOffset(int newOffset) {
        offset = Math.max(0, newOffset);
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(getPaddingTop() + offset - content.getTop());
        }
        if (headView != null) {
            headView.offsetTopAndBottom(getPaddingTop() + offset - headView.getMeasuredHeight() - headView.getTop());
        }
        invalidate();
    }

    private void animateOffsetTo(int target, Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && end != null) end.run();
            }
        });
        animator.start();
    }

    private boolean canPull() {
        View content = content();
        return isEnabled() && content != null && !content.canScrollVertically(-1)
                && (state.getRefreshState() == State.STATE_NORMAL || state.getRefreshState() == State.STATE_READY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    if (canPull() && ev.getY() - downY > touchSlop) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                    return dragging;
                }
                // Half of the finger's travel, so the pull feels resisted.
                float dy = (ev.getY() - lastY) / 2f;
                lastY = ev.getY();
                setOffset((int) (offset + dy));
                setState(offset >= triggerDistance ? State.STATE_READY : State.STATE_NORMAL);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (state.getRefreshState() == State.STATE_READY) {
                    setState(State.STATE_REFRESHING);
                    animateOffsetTo(headHeight(), null);
                    if (listener != null) listener.onRefresh();
                } else {
                    animateOffsetTo(0, null);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
