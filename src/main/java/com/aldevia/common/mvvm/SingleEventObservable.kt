package com.aldevia.common.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A single event lifecycle-aware observable.
 * Does not redeliver data to subscribers on configuration changes.
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleEventObservable<T>(initialValue: T? = null) : MutableObservable<T>(initialValue) {
    private val pending = AtomicBoolean(false)

    override var value: T
        get() = super.value
        set(value) {
            // Pending is raised before the value is stored, so the flag is already set when
            // observers are notified.
            pending.getAndSet(true)
            super.value = value
        }

    override fun observe(observer: (T) -> Unit): (T) -> Unit {
        val wrapObserver = { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer(t)
            }
        }
        return super.observe(wrapObserver)
    }

    override fun observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
        // Observes the inner LiveData directly, so delivery follows the owner's lifecycle.
        liveData.observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(o: T) {
                if (pending.compareAndSet(true, false)) {
                    observer(o!!)
                }
            }
        })
    }
}
