package com.aldevia.main.testing

import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger's tap on [view]: scrolled into sight, then a press and a release at its centre, handed to its window, so
 * the tap reaches whatever a user would hit there (a ripple row's child, the row under a star that takes no taps).
 */
fun tap(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    check(view.isShown && view.width > 0 && view.height > 0) { "nothing to tap: $view is not on the screen" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    // A ripple plays out before it hands the tap on.
    settleFor(500)
}

/** A finger's tap on the Compose [node] shown in [view]: a press and a release at the node's centre, handed to the window. */
fun tap(view: View, node: SemanticsNode) {
    val at = node.boundsInWindow.center.let { PointF(it.x, it.y) }
    finger(view.rootView, listOf(at, at))
    settleFor(500)
}

/** A finger's drag on [view]: down at its centre, then [dy] pixels down in ten moves a frame apart, and up there. */
fun drag(view: View, dy: Float) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    finger(view.rootView, (0..10).map { PointF(x, y + it * dy / 10) })
    settleFor(500)
}

/** A finger on window [w]: down at the first point, through the others a frame (16 ms) apart, up at the last. */
fun finger(w: View, path: List<PointF>) {
    val down = SystemClock.uptimeMillis()
    path.forEachIndexed { i, p ->
        if (i > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == path.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0).let { w.dispatchTouchEvent(it); it.recycle() }
    }
}

/** The texts a Compose tree shows, from [this] node down. */
fun SemanticsNode.texts(): List<String> =
    config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + children.flatMap { it.texts() }
