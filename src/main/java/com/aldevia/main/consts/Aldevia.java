/*
 * Groups app-wide constants in nested interfaces: notification ids, a parent activation flag and
 * an action string.
 */
package com.aldevia.main.consts;

public interface Aldevia {

    String APP_CENTER_SECRET = "YOUR_APP_CENTER_SECRET";

    /**
     * Notification ids.
     */
    interface NotificationIDs {
        int LOGIN_UPDATE_SESSION = 8800501;
        int LOGIN_UPDATE_USERS = 8800502;
        int LOGIN_LOGOUT_FORCE = 8800503;
        int LOGIN_LOGOUT_ALERT = 8800504;
    }

    /**
     * Parent activation state; works as boolean.
     */
    interface ParentActivationState {
        /**
         * Neither value is zero, so an unset int field equals neither state.
         */
        int Activated = -1;
        int NonActivated = 1;
    }

    interface Action {
        String LOGIN = "We've just logged in!";
    }
}
