package com.aldevia.main.utils.notification.notificationFCM;

/**
 * Static hub defaults. They are public and non-final, so any class can read or reassign them.
 */
public class NotificationSettings
{
     public static String HubName = "multisport";
     public static String HubListenConnectionString = "Endpoint=sb://notifications.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";
}
