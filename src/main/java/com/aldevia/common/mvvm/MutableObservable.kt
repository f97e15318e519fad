package com.aldevia.common.mvvm

/**
 * Makes value writable by assigning straight to the backing LiveData, on top of Observable's
 * read-only view.
 */
open class MutableObservable<T>(initialValue: T? = null) : Observable<T>(initialValue) {
    override var value: T
        @Suppress("UNCHECKED_CAST")
        get() = liveData.value as T
        set(value) {
            liveData.value = value
        }
}
