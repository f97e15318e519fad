/*
 * Implements the Logger interface by passing each level's tag and message, plus the error cause,
 * to the matching android.util.Log call.
 */
package com.aldevia.common.logging

import android.util.Log

class ConsoleLogger : Logger {

    override fun debug(tag: String?, message: String) {
        Log.d(tag, message)
    }

    override fun info(tag: String?, message: String) {
        Log.i(tag, message)
    }

    override fun warn(tag: String?, message: String) {
        Log.w(tag, message)
    }

    override fun error(tag: String?, message: String, cause: Throwable?) {
        Log.e(tag, message, cause)
    }
}
