/*
 * Fluent builder that creates or adopts a figure and writes its protected fields directly. A
 * typical chain is init, createInstance, setStartPosition, setEndPosition, setOnCloseListener,
 * then prepare, which attaches the close button to a view group. The listener step must follow
 * both position steps, because CloseButton reads the positions when it is constructed.
 */
package com.aldevia.main.views.drawing.interfaces;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewGroup;

public final class FigureBuilder {

    private Figure figure;
    private Context context;

    private FigureBuilder(Context context) {
        this.context = context;
    }

    public static FigureBuilder init(Context context) {
        return new FigureBuilder(context);
    }

    /**
     * Uses the class's public no-argument constructor. If that fails, the stack trace is printed
     * and the previous figure, possibly null, is kept, so later setters act on it.
     */
    public <T extends Figure> FigureBuilder createInstance(Class<T> clazz) {
        try {
            figure = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return this;
    }

    public FigureBuilder updateInstance(Figure figure) {
        this.figure = figure;
        return this;
    }

    public FigureBuilder setCreationTime(long millis) {
        figure.mCreationTimeMillis = millis;
        // For example, millis of 1000 gives a visibility window that ends at 7000.
        figure.mDestroyTimeMillis = millis + Figure.DEFAULT_DESTROY_TIMEOUT;
        return this;
    }

    public FigureBuilder setStartPosition(PointF position) {
        figure.mStartPosition = new PointF(position.x, position.y);
        return this;
    }

    public FigureBuilder setEndPosition(PointF position) {
        figure.mEndPosition = new PointF(position.x, position.y);
        return this;
    }

    public FigureBuilder setPositionInStack(int position) {
        figure.positionInStack = position;
        return this;
    }

    public FigureBuilder setColor(int color) {
        figure.setColor(color);
        return this;
    }

    public FigureBuilder setOnCloseListener(Figure.OnCloseClickListener closeListener) {
        // Creates the button bound to this figure; its start and end positions must already be
        // set.
        figure.mBtnClose = figure.new CloseButton(context);
        figure.mCloseListener = closeListener;
        return this;
    }

    public Figure build() {
        return figure;
    }

    /**
     * Requires the close button that setOnCloseListener creates; build returns the figure without
     * attaching anything.
     */
    public Figure prepare(ViewGroup root) {
        root.addView(figure.mBtnClose);
        return figure;
    }
}
