package com.aldevia.main.testing

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets the app run as the phone would until [done] holds: the main looper's clock moves on in steps while the
 * network threads answer. Fails after [timeoutMs] of real time.
 */
fun settleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "the app did not get there in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** The next activity the app started (waiting for it), or fails. */
fun nextStartedActivity(timeoutMs: Long = 20000): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    var started: Intent? = null
    settleUntil(timeoutMs) { started = app.nextStartedActivity; started != null }
    return started!!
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
}
