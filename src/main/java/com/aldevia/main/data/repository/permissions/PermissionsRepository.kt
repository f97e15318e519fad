/*
 * Each check asks ContextCompat whether the permission string of one SecurityPermissions entry is
 * granted to the given context. Nothing is cached, so every call reflects a grant or revoke made
 * since the last call.
 */
package com.aldevia.main.data.repository.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Which runtime permissions the app holds.
 */
class PermissionsRepository(private val context: Context) {

    fun isCameraGranted(): Boolean = isGranted(SecurityPermissions.CAMERA)

    fun isPreciseLocationGranted(): Boolean = isGranted(SecurityPermissions.LOCATION_FINE)

    /**
     * Precise or approximate location.
     */
    val isLocationGranted: Boolean
        get() = isGranted(SecurityPermissions.LOCATION_FINE) || isGranted(SecurityPermissions.LOCATION_COARSE)

    private fun isGranted(permission: SecurityPermissions): Boolean =
        ContextCompat.checkSelfPermission(context, permission.value) == PackageManager.PERMISSION_GRANTED
}
