package com.aldevia.common.mvvm

open class MutableObservable<T>(initialValue: T? = null) : Observable<T>(initialValue) {
    override var value: T
        get() = liveData.value
        set(value) {
            // Assigning LiveData.value must happen on the main thread and notifies observers at
            // once.
            liveData.value = value
        }
}
