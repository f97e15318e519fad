/*
 * A DragToClose subclass that disables alpha support after each constructor's super call and
 * replaces the inherited closeActivity with a callback to the listener's onActionClosed.
 */
package com.renvenix.dragToClose;

import android.content.Context;
import android.util.AttributeSet;

public class DragToAction extends DragToClose{
    // constructors
    public DragToAction(Context context) {
        super(context);
        init();
    }

    public DragToAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragToAction(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setAlphaSupport(false);
    }

    @Override
    public void closeActivity() {
        // With no listener set, closing does nothing.
        if (getListener() != null) {
            getListener().onActionClosed();
        }
    }
}
