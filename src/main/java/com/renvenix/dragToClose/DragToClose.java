package com.renvenix.dragToClose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

/**
 * A layout whose first child can be dragged down, from anywhere on it; dragged past half its
 * height it closes (the listener is told, and the activity whose screen it is finishes; one in a
 * fragment's view is closed by its listener), otherwise it goes back.
 */
public class DragToClose extends FrameLayout {

    private DragListener listener;
    private boolean closeOnClick = true;
    private boolean alphaSupport = true;
    private boolean swappingEnabled = true;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public DragToClose(Context context) {
        this(context, null);
    }

    public DragToClose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragToClose(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnClickListener(v -> {
            if (closeOnClick) closeActivity();
        });
    }

    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }

    public DragListener getListener() {
        return listener;
    }

    public void setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }

    public boolean getCloseOnClick() {
        return closeOnClick;
    }

    /**
     * The dragged view fades while it moves.
     */
    public void setAlphaSupport(boolean alphaSupport) {
        this.alphaSupport = alphaSupport;
    }

    public void enableSwapping(boolean enabled) {
        this.swappingEnabled = enabled;
    }

    /**
     * Tells the listener and finishes the activity whose screen this is.
     */
    public void closeActivity() {
        if (listener != null) listener.onViewCosed();
        Activity activity = findActivity();
        if (activity != null && !inFragment()) activity.finish();
    }

    /** Whether this is a fragment's view (its listener closes it), not the activity's own screen. */
    private boolean inFragment() {
        try {
            FragmentManager.findFragment(this);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private View draggable() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swappingEnabled || draggable() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startsDragging(event);
            default:
                break;
        }
        return false;
    }

    /** A move down past the touch slop starts the drag. */
    private boolean startsDragging(MotionEvent event) {
        if (!dragging && event.getRawY() - downY > touchSlop) {
            dragging = true;
            if (listener != null) listener.onStartDraggingView();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = draggable();
        // A touch no child takes (the middle of the clip) comes here from its start: a move down drags as well.
        if (swappingEnabled && view != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) startsDragging(event);
        if (!dragging || view == null) return super.onTouchEvent(event);
        float offset = Math.max(0, event.getRawY() - downY);
        float progress = getHeight() == 0 ? 0 : Math.min(1f, offset / (getHeight() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                view.setTranslationY(offset);
                if (alphaSupport) view.setAlpha(1f - progress / 2f);
                if (listener != null) listener.onDragging(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (progress >= 1f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeActivity();
                } else {
                    view.animate().translationY(0).alpha(1f).start();
                    if (listener != null) listener.onDragging(0f);
                }
                return true;
            default:
                return true;
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
