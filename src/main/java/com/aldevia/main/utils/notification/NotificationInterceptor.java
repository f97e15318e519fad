/*
 * A broadcast receiver whose onReceive ignores every intent; it also holds a priority value and an
 * update-request event name as constants.
 */
package com.aldevia.main.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationInterceptor extends BroadcastReceiver {
    public static final int EVENT_PRIORITY = 13;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
    public static final String EVENT_REQUEST_UPDATE = "event_request_update";
}
