package com.aldevia.main.testing

import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Lets the app run as the phone would until [done] holds, one [step] at a time. Fails after [timeoutMs] of real time.
 */
fun settleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "the app did not get there in $timeoutMs ms" }
        step()
    }
}

/**
 * One step of the phone: the main looper runs what is due. Its clock moves on, to its next task or by [maxMs] at most,
 * only once no other thread (the network's) has posted anything for a while (1 ms of real time per 20 ms the clock
 * moves), or when it has not moved for [BUSY_MS]. So a chain of requests costs what its answers take, not a step
 * each, and the clock does not run ahead of the answers on a slow or busy machine.
 */
fun step(maxMs: Long = 100) {
    val main = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
    main.idle()
    val next = main.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
    val by = if (next > 0) minOf(next, maxMs) else maxMs
    main.poll(maxOf(1, by / 20))
    if (!main.isIdle && System.currentTimeMillis() - moved < BUSY_MS) return
    main.idleFor(Duration.ofMillis(by))
    moved = System.currentTimeMillis()
    focusTopWindow()
}

/**
 * As the phone: the topmost window that takes focus has the window focus, the others lose it (an AutoCompleteTextView
 * shows its suggestions only in a focused window).
 */
fun focusTopWindow() {
    val top = WindowManagerGlobal.getInstance().windowViews.lastOrNull {
        it.isAttachedToWindow && it.visibility == View.VISIBLE && it.viewRootImpl != null &&
            ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    }
    if (top === focused) return
    focused?.takeIf { it.isAttachedToWindow }?.viewRootImpl?.windowFocusChanged(false)
    top?.viewRootImpl?.windowFocusChanged(true)
    focused = top
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of the phone's time pass, in [step]s. */
fun settleFor(ms: Long) {
    val end = SystemClock.uptimeMillis() + ms
    while (SystemClock.uptimeMillis() < end) step(end - SystemClock.uptimeMillis())
}

/** Real time after which the clock moves on even while other threads keep posting (as every step once did). */
private const val BUSY_MS = 20L
private var moved = 0L
private var focused: View? = null

/** The next activity the app started (waiting for it), or fails. Activities started together come oldest first, as the system starts them. */
fun nextStartedActivity(timeoutMs: Long = 20000): Intent {
    val started = ReflectionHelpers.getField<MutableList<Intent>>(Shadow.extract(ActivityThread.currentActivityThread().instrumentation), "startedActivities")
    settleUntil(timeoutMs) { started.isNotEmpty() }
    return started.removeAt(0)
}

/** As the system does: the hub service the app started gets its start commands (one instance). */
class StartedHubService {
    private var hub: org.robolectric.android.controller.ServiceController<com.aldevia.main.web.feed.signalr.SignalRService>? = null

    fun run() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            val started = app.nextStartedService ?: return
            if (started.component?.className != com.aldevia.main.web.feed.signalr.SignalRService::class.java.name) continue
            val service = hub ?: org.robolectric.Robolectric.buildService(com.aldevia.main.web.feed.signalr.SignalRService::class.java, started).create().also { hub = it }
            service.withIntent(started).startCommand(0, 1)
        }
    }

    /** The process ends: the service stops and closes its hub connections (else they would serve the next test's app). */
    fun stop() = hub?.destroy()
}
