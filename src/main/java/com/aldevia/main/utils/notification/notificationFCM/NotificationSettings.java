/*
 * Holds a notification hub name and a listen connection string whose endpoint comes from
 * ServerSetting.base applied to a hub address.
 */
package com.aldevia.main.utils.notification.notificationFCM;

import com.aldevia.main.consts.ServerSetting;

public class NotificationSettings
{
     public static String HubName = "multisport";
     public static String HubListenConnectionString = "Endpoint=" + ServerSetting.base("sb://notifications.example/") + ";SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";
}
