/*
 * Listens to the device gyroscope at UI rate and forwards its readings to one callback. The
 * constructor registers straight away and records whether that worked. register and unregister let
 * the owner stop and restart delivery, e.g. around pause and resume. The first reading only primes
 * the stored previous values; later readings reach the listener unchanged.
 */
package com.aldevia.main.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Helper for gyro sensor
 *
 */
public class GyroHelper implements SensorEventListener {
    private SensorManager     mManager;
    private Sensor            mGyroSensor;

    private OnSensorListener mListener;

    private float mMinFault = 1e-7f;
    private float [] mGyroPrev = null;

    private boolean isAvailable = false;
    
    public GyroHelper(Context context, OnSensorListener listener) {
        mListener = listener;
        mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mGyroSensor = mManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (mGyroSensor != null) {
            // isAvailable stays false when the device has no gyroscope or when registration fails.
            isAvailable = mManager.registerListener(this, mGyroSensor, android.hardware.SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void register() {
        if (mManager != null && mGyroSensor != null) {
            mManager.registerListener(this, mGyroSensor, android.hardware.SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        if (mManager != null) {
            mManager.unregisterListener(this);
        }
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (mGyroPrev == null) {
                // mGyroPrev keeps the event's own array, not a copy.
                mGyroPrev = event.values;
                return;
            }
            float[] newGyro = new float[event.values.length];
            for (int i=0; i<newGyro.length; i++) {
                newGyro[i] = mGyroPrev[i] - event.values[i];
            }

            if (mListener != null) {
                mListener.onSensorEvent(event.values);

                // mGyroPrev only moves on when a listener is set.
                mGyroPrev = event.values;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}


    public interface OnSensorListener {
        void onSensorEvent(float ... values);
    }
}
