/*
 * A FrameLayout subclass that adds no behaviour; its three constructors pass their arguments to
 * FrameLayout's, so it can be created in code or inflated from XML.
 */
package com.renvenix.frameview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain frame around its content.
 */
public class FrameView extends FrameLayout {

    public FrameView(Context context) {
        super(context);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
