// Stand-in for the Azure notifications handler: the app only ever stops handling, and nothing here starts it.
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public class NotificationsManager {

    /** Push messages reach the app through its own FCM service, so there is no handler to stop. */
    public static void stopHandlingNotifications(Context context) {
    }
}
