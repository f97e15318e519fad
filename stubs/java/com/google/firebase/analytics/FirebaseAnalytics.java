// Stand-in for Firebase Analytics (needs its servers): events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only writes the event to the Android log. Firebase would queue it for upload.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + (params == null ? "" : " " + params));
    }
}
