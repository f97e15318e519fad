/*
 * Wraps the Java AtomicReference so callers read and write it through a Kotlin property.
 */
package com.aldevia.common.util.atomic

class AtomicReference<T>(value: T) {
    private val atomic = java.util.concurrent.atomic.AtomicReference(value)

    var value: T
        get() = atomic.get()
        set(value) = atomic.set(value)

    fun getAndSet(value: T): T = atomic.getAndSet(value)
}
