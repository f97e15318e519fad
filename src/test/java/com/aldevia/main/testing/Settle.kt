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
