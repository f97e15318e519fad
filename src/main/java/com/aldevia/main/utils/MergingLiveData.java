package com.aldevia.main.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class MergingLiveData<T> extends MediatorLiveData<T> {

    /**
     * Call observer.onChanged() when all the LiveData sources are ready.
     * @param mergingLiveData the observer that receives the values of all sources
     * @param liveDataArray A list of live data sources, which should be observed together
     */
    public void mergeSources(Observer<List<Object>> mergingLiveData, LiveData...liveDataArray) {
        // Counts distinct sources: it fires once, when the last of them emits its first value.
        // An empty array never fires.
        final AtomicInteger completeSourcesCount = new AtomicInteger(liveDataArray.length);
        for (LiveData liveData : liveDataArray) {
            final AtomicBoolean sourceReady = new AtomicBoolean(false);
            // addSource throws if the source is already added with a different observer, so any
            // earlier merge of it is removed first.
            removeSource(liveData);
            addSource(liveData, objRaw -> {
                if (!sourceReady.getAndSet(true) && completeSourcesCount.decrementAndGet() == 0) {
                    Timber.d("All sources are ready.");
                    List<Object> valuesList = new ArrayList<>();
                    for (LiveData merged: liveDataArray) {
                        valuesList.add(merged.getValue());
                    }
                    mergingLiveData.onChanged(valuesList);
                } else {
                    Timber.d("Waiting for %d more source(s)", completeSourcesCount.get());
                }
            });
        }
    }
}
