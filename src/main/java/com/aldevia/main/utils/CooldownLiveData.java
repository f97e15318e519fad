/*
 * A MutableLiveData that drops any value set or posted sooner than the cooldown (100 ms by
 * default) after the last accepted one; dropped values are lost, not delayed.
 */
package com.aldevia.main.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class CooldownLiveData<T> extends MutableLiveData<T> {

    private long cooldown = 100; // Default 100ms cooldown

    private long lastValueSetTime;

    public CooldownLiveData() {
    }

    public CooldownLiveData(T value) {
        super(value);
    }

    public CooldownLiveData(T value, long cooldown) {
        super(value);
        this.cooldown = cooldown;
    }

    @Override
    public void setValue(T value) {
        // Both methods share the timestamp, so a posted value also blocks a set inside the window.
        if (System.currentTimeMillis() - lastValueSetTime >= cooldown) {
            lastValueSetTime = System.currentTimeMillis();
            super.setValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        if (System.currentTimeMillis() - lastValueSetTime >= cooldown) {
            lastValueSetTime = System.currentTimeMillis();
            new Handler(Looper.getMainLooper()).post(() -> super.setValue(value));
        }
    }
}
