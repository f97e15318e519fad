/*
 * Wraps a MutableLiveData behind a read-only value and lambda-based observers. Forever observers
 * are kept in a map from the caller's lambda to the wrapping Observer, so removeObserver can find
 * and detach them. Lifecycle-bound observers are not kept there and end with their owner.
 */
package com.aldevia.common.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class Observable<T>(initialValue: T? = null) {
    private val observers = mutableMapOf<(T) -> Unit, Observer<T>>()

    @Suppress("UNCHECKED_CAST")
    open val value: T
        get() = liveData.value as T

    protected val liveData: MutableLiveData<T> = MutableLiveData<T>()

    init {
        // A null initial value leaves the LiveData unset, so value returns null through the
        // unchecked cast.
        if (initialValue != null) {
            liveData.value = initialValue
        }
    }

    open fun observe(observer: (T) -> Unit): (T) -> Unit {
        val o = Observer<T> { data ->
            observer(data)
        }
        observers[observer] = o
        liveData.observeForever(o)
        return observer
    }

    fun removeObserver(observer: (T) -> Unit) {
        val o = observers.remove(observer)
        if (o != null) {
            liveData.removeObserver(o)
        }
    }

    open fun observe(
        lifecycleOwner: LifecycleOwner,
        observer: (T) -> Unit
    ) {
        liveData.observe(lifecycleOwner, Observer { data ->
            observer(data!!)
        })
    }
}
