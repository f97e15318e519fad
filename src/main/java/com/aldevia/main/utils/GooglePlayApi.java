/*
 * Reports whether Google Play services can be used on this device; only a SUCCESS status gives
 * true, and any other status gives false.
 */
package com.aldevia.main.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayApi {

    public static final boolean checkAvailability(Activity activity) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }
}
