package com.aldevia.main.activities.base;

import com.aldevia.main.utils.PermissionsManager;

/**
 * Receives the outcome of a runtime permission request made through PermissionsManager.
 */
public interface IPermissionRequestor {

    void onPermissionGranted(PermissionsManager.SecurityPermission permission);

    void onPermissionDenied(PermissionsManager.SecurityPermission permission, String rationale, boolean mandatory);

    void onPermissionSettingsChanged();
}
