/*
 * Supplies the target activity, intent extras and message text for one notification.
 */
package com.aldevia.main.utils.notification;

import java.util.Map;

public interface NotificationIntentApplier {
    public Class getIntentClass();
    public Map<String, Object> getExtras();
    public String getMessage();
}
