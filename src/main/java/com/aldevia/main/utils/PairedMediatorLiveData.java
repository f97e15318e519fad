/*
 * Merges two LiveData sources into one Pair and re-emits when either changes, filling the other
 * side with its latest value, which may be null.
 */
package com.aldevia.main.utils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class PairedMediatorLiveData<A, B> extends MediatorLiveData<Pair<A, B>> {
    public PairedMediatorLiveData(LiveData<A> a, LiveData<B> b) {
        addSource(a, aValue -> setValue(Pair.create(aValue, b.getValue())));
        addSource(b, bValue -> setValue(Pair.create(a.getValue(), bValue)));
    }
}
