package com.aldevia.main.utils;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

public class OrientationHelper {

    private static OrientationHelper instance;
    private WeakReference<AppCompatActivity> activity;

    private OrientationEventListener sensorEvent;
    private SensorStateChangeActions mSensorStateChanges;
    private int lastUnlockedOrientation;

    public OrientationHelper(){
    }

    private OrientationHelper(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static OrientationHelper getInstance(){
        if(instance == null){
            instance = new OrientationHelper();
        }
        return instance;
    }

    //region ORIENTATION CHANGES CONTROL
    /**
     * clears the bound activity and disables and drops the orientation listener
     **/
    public void release() {
        if (activity != null)
            activity.clear();

        if (sensorEvent != null)
            sensorEvent.disable();

        sensorEvent = null;
    }

    /**
     * binds the given activity to the shared instance, creating the instance if needed
     **/
    public static void bind(AppCompatActivity activity) {
        if (instance == null)
            instance = new OrientationHelper(activity);
        else
            instance.activity = new WeakReference<>(activity);

    }

    /**
     * this sets the requested orientation of the activity to landscape and sense when to switch to
     * standard potrait
     **/
    public void goFullScreen() {
        if (activity != null && activity.get() != null) {
            activity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mSensorStateChanges = SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES;
            if (sensorEvent == null)
                initialiseSensor(true);
            else
                sensorEvent.enable();
        }
    }

    /**
     * this sets the requested orientation of the activity to potrait and sense when to switch to
     * standard, once the phone has been held in potrait and is then rotated to landscape the requested
     * orientation is released
     * returns:
     * true if it was shrunk
     * else false if no changes were made
     **/
    public boolean shrinkToPotraitMode() {
        if (activity != null && activity.get() != null) {
            if (mSensorStateChanges != SensorStateChangeActions.WATCH_FOR_POTRAIT_CHANGES
                    || activity.get().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                activity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSensorStateChanges = SensorStateChangeActions.WATCH_FOR_POTRAIT_CHANGES;
                if (sensorEvent == null)
                    initialiseSensor(true);
                else
                    sensorEvent.enable();

                return true;
            }
        }
        return false;
    }

    /**
     * this will lock the orientation at the moment
     **/
    public void lockChanges() {
        if (activity != null && activity.get() != null) {
            lastUnlockedOrientation = activity.get().getRequestedOrientation();
            activity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            if (sensorEvent != null)
                sensorEvent.disable();
        }
    }

    /**
     * will unlock the requested orientation changes and use the last unlocked rotational lock
     **/
    public void unlockChanges() {
        if (activity != null && activity.get() != null) {
            activity.get().setRequestedOrientation(lastUnlockedOrientation);
            if (sensorEvent != null)
                sensorEvent.enable();
        }
    }

    /**
     * enables the switch if it was disabled
     */
    public void allowSwitch(){
        if (activity != null && activity.get() != null) {
            if (sensorEvent == null)
                initialiseSensor(true);
            else
                sensorEvent.enable();
        }
    }

    /**
     * will initialize the event listener for rotation or just create it to later management
     *
     * @param enable if true will enable it otherwise will initiliaze it but wont enable the event
     **/
    private void initialiseSensor(boolean enable) {
        sensorEvent = new OrientationEventListener(activity.get(), SensorManager.SENSOR_DELAY_UI) {

            @Override
            public void onOrientationChanged(int angle) {
                if (activity != null && activity.get() != null && activity.get().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    if (mSensorStateChanges != null && mSensorStateChanges == SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES
                            && ((angle >= 60 && angle <= 120) || (angle >= 240 && angle <= 300))) {

                        mSensorStateChanges = SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD;

                    } else if (mSensorStateChanges != null && mSensorStateChanges == SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                            && (angle <= 40 || angle >= 320)) {

                        if (activity.get() != null)
                            activity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                        mSensorStateChanges = null;
                        sensorEvent.disable();

                    } else if (mSensorStateChanges != null && mSensorStateChanges == SensorStateChangeActions.WATCH_FOR_POTRAIT_CHANGES
                            && ((angle >= 300 && angle <= 359) || (angle >= 0 && angle <= 45))) {

                        mSensorStateChanges = SensorStateChangeActions.SWITCH_FROM_POTRAIT_TO_STANDARD;

                    } else if (mSensorStateChanges != null && mSensorStateChanges == SensorStateChangeActions.SWITCH_FROM_POTRAIT_TO_STANDARD
                            && ((angle <= 300 && angle >= 240) || (angle <= 130 && angle >= 60))) {

                        if (activity.get() != null)
                            activity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                        mSensorStateChanges = null;
                        sensorEvent.disable();
                    }
                }
            }
        };
        if (enable)
            sensorEvent.enable();
    }

    /**
     * THIS IS THE STATES DIRECTED BY GO FULLSCREEN AND SHRINK TO POTRAIT MODE
     **/
    private enum SensorStateChangeActions {
        WATCH_FOR_LANDSCAPE_CHANGES,
        SWITCH_FROM_LANDSCAPE_TO_STANDARD,
        WATCH_FOR_POTRAIT_CHANGES,
        SWITCH_FROM_POTRAIT_TO_STANDARD
    }
    //endregion
}
