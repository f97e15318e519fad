package com.aldevia.common.mvvm

/**
 * Forwards every value from a source Observable to a callback through a forever observer.
 */
open class MediatorLiveData<T> : MutableObservable<T>() {
    public fun <IT> addSource(liveData: Observable<IT>, onChange: (IT) -> Unit) {
        liveData.observe {
            onChange(it)
        }
    }
}
