/*
 * Checks Android runtime permissions listed in the SecurityPermission enum, where each constant
 * holds a manifest string and its own request code. When a permission is missing, checkPermission
 * may show an explanation dialog, request it from the system or open the app settings. Which one
 * it does depends on whether shared preferences record an earlier request and whether the system
 * asks for a rationale. The static lastPermission field keeps the same missing permission from
 * being prompted twice in a row. getSecurityPermission maps a result code back to its constant.
 */
package com.aldevia.main.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import timber.log.Timber;

public final class PermissionsManager {

    public static final int REQUEST_APP_SETTINGS = 99;
    public static int RESULT_PERMISSION_GRANTED = 1;
    public static int RESULT_PERMISSION_NOT_CLEAR = 0;
    /**
     * The last permission that was checked and found missing; it is cleared only when a check
     * finds a permission granted.
     */
    private static volatile SecurityPermission lastPermission;

    public enum SecurityPermission {

        /**
         * Codes 85 to 94 are all distinct, which getSecurityPermission needs to map a code back to
         * one constant; 99 belongs to the settings screen and matches none.
         */
        STORAGE_READ(Manifest.permission.READ_EXTERNAL_STORAGE, 87),
        STORAGE_WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 88),
        MICROPHONE(Manifest.permission.RECORD_AUDIO, 89),
        LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION, 86),
        LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION, 85),
        ACCOUNT(Manifest.permission.GET_ACCOUNTS, 90),
        CAMERA(Manifest.permission.CAMERA, 91),
        PHONE_CALL(Manifest.permission.CALL_PHONE, 92),
        WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE, 93),
        CHANGE_WIFI_STATE(Manifest.permission.CHANGE_WIFI_STATE, 94);

        protected String value;
        private int code;

        SecurityPermission(String val, int code) {
            value = val;
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * @param permission - security permission
     * @return TRUE if allowed, otherwise FALSE
     */
    public static boolean isPermissionAllowed(SecurityPermission permission) {
        // Uses the application context, so it needs no activity, never prompts and leaves
        // lastPermission unchanged.
        return ContextCompat.checkSelfPermission(AldeViaApp.Companion.getContext(), permission.getValue()) == PackageManager.PERMISSION_GRANTED;
    }

    public static int checkPermission(final Activity activity, final SecurityPermission permission) {
        return checkPermission(activity, permission, true);
    }

    /**
     * Checks given app permission.
     *
     * @param activity   - {@link Activity}. context of shown activity
     * @param permission - {@link SecurityPermission}
     * @param showDialog - boolean value
     * @return RESULT_PERMISSION_GRANTED (1) on success or RESULT_PERMISSION_NOT_CLEAR (0) if permission not allowed or was not asked
     */
    public static int checkPermission(final Activity activity, final SecurityPermission permission, boolean showDialog) {
        return checkPermission(activity, permission, null, showDialog);
    }

    /**
     * Checks given app permission and request it if necessary.
     *
     * @param activity      - {@link Activity}. activity context
     * @param permission    - {@link SecurityPermission}
     * @param explanationID - String to explain the user about the permission
     * @param showDialog    - boolean value
     * @return RESULT_PERMISSION_GRANTED (1) on success or RESULT_PERMISSION_NOT_CLEAR (0) if permission not allowed or was not asked
     */
    public static int checkPermission(final Activity activity, final SecurityPermission permission, String explanationID, boolean showDialog) {
        // Every path for a missing permission returns RESULT_PERMISSION_NOT_CLEAR, even when a
        // request is started; the answer arrives later through the activity's permission result
        // callback.
        if (ContextCompat.checkSelfPermission(activity, permission.getValue()) != PackageManager.PERMISSION_GRANTED) {

            // A second check of the same missing permission returns at once, with no dialog or
            // request. Checking a different permission in between replaces the value and allows
            // prompting again.
            if (lastPermission == permission) {
                Timber.d("check_permission " + permission + " - RESULT_PERMISSION_NOT_CLEAR");

                //this means that the permission is still not clear
                return RESULT_PERMISSION_NOT_CLEAR;
            }

            // This is set even when showDialog is false and nothing is requested, so a silent
            // check also blocks the next prompt for this permission.
            lastPermission = permission;

            if (wasPermissionAskedBefore(permission.getValue())) {
                // The permission was asked before and the system wants a rationale, so explain
                // first when text is given, then request again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getValue())) {
                    if (!TextUtils.isEmpty(explanationID) && showDialog) {
                        showExplanationDialog(activity, explanationID, new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                requestPermission(activity, permission.getCode(), permission.getValue());
                            }
                        });
                    } else if (showDialog)
                        requestPermission(activity, permission.getCode(), permission.getValue());

                    Timber.d("check_permission " + permission + " - RESULT_PERMISSION_NOT_CLEAR");
                    return RESULT_PERMISSION_NOT_CLEAR;
                } else {
                    if (!TextUtils.isEmpty(explanationID) && showDialog) {
                        showExplanationDialog(activity, explanationID, new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                requestPermissionSettingChange(activity);
                            }
                        });
                    } else if (showDialog)
                        requestPermission(activity, permission.getCode(), permission.getValue());

                    Timber.d("check_permission " + permission + " - RESULT_PERMISSION_NOT_CLEAR");
                    return RESULT_PERMISSION_NOT_CLEAR;
                }
            }

            if (!TextUtils.isEmpty(explanationID) && showDialog) {
                showExplanationDialog(activity, explanationID, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        requestPermission(activity, permission.getCode(), permission.getValue());
                    }
                });
            } else if (showDialog)
                requestPermission(activity, permission.getCode(), permission.getValue());

            Timber.d("check_permission " + permission + " - RESULT_PERMISSION_NOT_CLEAR");
            return RESULT_PERMISSION_NOT_CLEAR;
        }

        // Granted, so the guard is cleared and the next missing permission of any kind can be
        // prompted for.
        lastPermission = null;
        Timber.d("check_permission " + permission + " - RESULT_PERMISSION_GRANTED");
        return RESULT_PERMISSION_GRANTED;
    }

    private static boolean wasPermissionAskedBefore(String permission) {
        // Looks up a flag keyed by the manifest permission string, false if never written;
        // requestPermission sets it.
        return SharedPreferencesManager.getAppBoolean(permission, false);
    }

    private static void requestPermission(Activity activity, int code, String... permission) {
        // Only the first permission string is recorded. It is written before the system prompt, so
        // it stays set even if the user dismisses the prompt.
        SharedPreferencesManager.setAppBoolean(permission[0], true);
        ActivityCompat.requestPermissions(activity, permission, code);
    }

    public static void requestPermissionSettingChange(Activity activity) {
        // Opens this app's page in system settings; the result comes back to the activity with
        // REQUEST_APP_SETTINGS.
        final Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AldeViaApp.Companion.getContext().getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivityForResult(i, REQUEST_APP_SETTINGS);
    }

    private static void showExplanationDialog(Activity activity, String text, MaterialDialog.ButtonCallback callback) {

        // Only a positive button is set, so the callback's request or settings step runs only when
        // the user presses it.
        DialogManager.getDialogBuilder(activity)
                .title(R.string.permission_require)
                .content(text)
                .positiveText(R.string.dialog_answer_ok)
                .positiveColor(activity.getResources().getColor(R.color.white))
                .callback(callback)
                .show();
    }

    /**
     * Scans all constants and returns null for any other code, such as REQUEST_APP_SETTINGS (99).
     */
    public static SecurityPermission getSecurityPermission(int requestCode) {
        for (SecurityPermission permission : SecurityPermission.values()) {
            if (permission.getCode() == requestCode)
                return permission;
        }
        return null;
    }
}
