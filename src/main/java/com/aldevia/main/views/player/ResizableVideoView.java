package com.aldevia.main.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Simple hack for resizable VideoView. Easy to resize before onMeasure() processed
 */
public class ResizableVideoView extends VideoView {

    /**
     * Both sizes start at 0, so the view measures 0x0 until setDimensions is called.
     */
    private int mForceHeight = 0;
    private int mForceWidth = 0;

    public ResizableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizableVideoView(Context context) {
        super(context);
    }

    /**
     * @param width new width value
     * @param height new height value
     */
    public void setDimensions(int width, int height) {
        // Only stores the size. It takes effect on the next measure pass, which this method does
        // not request.
        this.mForceHeight = height;
        this.mForceWidth = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs entirely and reports the forced size.
        setMeasuredDimension(mForceWidth, mForceHeight);
    }
}
