package com.aldevia.main.data.repository.permissions

import android.Manifest

/**
 * Runtime permissions the screens ask for, with the request code each result comes back with.
 */
enum class SecurityPermissions(val value: String, val code: Int) {
    LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION, 85),
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION, 86),
    CAMERA(Manifest.permission.CAMERA, 91)
}
