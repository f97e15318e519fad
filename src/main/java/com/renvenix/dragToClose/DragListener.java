package com.renvenix.dragToClose;

/**
 * Events of a DragToClose view; each has an empty default.
 */
public interface DragListener {

    default void onStartDraggingView() {
    }

    /**
     * @param progress 0 at rest up to 1 at the closing point
     */
    default void onDragging(float progress) {
    }

    default void onViewCosed() {
    }

    default void onActionClosed() {
    }
}
