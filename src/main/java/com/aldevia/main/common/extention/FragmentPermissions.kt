/*
 * Starts runtime permission requests from fragments and activities, pairing each permission with a
 * request code so the result callback can tell which request returned. Camera and location values
 * come from SecurityPermissions entries, and notifications from AppConstants.
 */
package com.aldevia.main.common.extention

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import com.aldevia.main.consts.AppConstants
import com.aldevia.main.data.repository.permissions.SecurityPermissions

fun Fragment.requestCameraPermission() {
    requestPermissions(arrayOf(SecurityPermissions.CAMERA.value), SecurityPermissions.CAMERA.code)
}

fun Fragment.requestLocationPermission() {
    requestPermissions(arrayOf(SecurityPermissions.LOCATION_FINE.value), SecurityPermissions.LOCATION_FINE.code)
}

fun Activity.requestLocationCoarse() {
    requestPermissions(arrayOf(SecurityPermissions.LOCATION_COARSE.value), SecurityPermissions.LOCATION_COARSE.code)
}

fun Activity.requestNotificationPermission() {
    requestPermissions(
        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        AppConstants.REQUEST_NOTIFICATIONS
    )
}

/**
 * Uses the same request code as the activity version, so results from either host match one check.
 */
fun Fragment.requestNotificationPermission() {
    requestPermissions(
        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        AppConstants.REQUEST_NOTIFICATIONS
    )
}
