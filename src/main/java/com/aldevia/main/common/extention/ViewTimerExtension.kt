package com.aldevia.main.common.extention

import android.os.Handler
import android.view.View

/**
 * Pauses the timer that [timer] gives (if any) while this view is off the window, and posts it
 * again when the view returns.
 */
fun View.pauseTimerWhileDetached(handler: Handler, timer: () -> Runnable?) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            timer()?.let {
                handler.removeCallbacks(it)
                handler.post(it)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            timer()?.let { handler.removeCallbacks(it) }
        }
    })
}
