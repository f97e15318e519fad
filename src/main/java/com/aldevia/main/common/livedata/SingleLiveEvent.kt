/*
 * A MutableLiveData that delivers each set value only once. setValue raises a pending flag, and
 * the wrapped observer atomically clears it before forwarding, so an observer that re-subscribes,
 * for example after a configuration change, does not receive the old value again.
 */
package com.aldevia.main.common.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {

        // With several observers, only the first to clear the flag receives the value, hence the
        // warning.
        when {
            this.hasActiveObservers() -> {
                Timber.w("Multiple observers registered but only one will be notified of changes.")
            }
        }

        super.observe(owner, Observer<T?> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    public override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }
}
