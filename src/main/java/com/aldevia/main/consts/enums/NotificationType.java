/*
 * Pairs each notification code with a display restriction. Gson maps the quoted code strings to
 * constants, while getType does the same from an int and falls back to Unknown.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {
    @SerializedName("0")Unknown(0),
    @SerializedName("3")StripeSubscriptionUpdate(3, NotificationRestriction.Hidden),
    @SerializedName("5") ClipReady(5,NotificationRestriction.None),
    @SerializedName("6") MobileLoginUsersUpdated(6, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("7") MobileLoginEndedByLoginAdmin(7, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("8") MobileLoginEndedBClubAdmin(8, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("9") MobileLoginSessionUpdated(9, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("10") MobileLoginDisconnectionAlert(10, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("11") MobileLoginDisconnectionThreat(11, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("12") MobileLoginDisconnectedByPeriodicTask(12, NotificationRestriction.LoggedInSmartCourt),
    @SerializedName("13") MobileSessionVideoRecordingStarted(13, NotificationRestriction.LoggedInSmartCourt);

    private int value;
    /**
     * Set once by a constructor; constants built with only a value get None.
     */
    private NotificationType.NotificationRestriction restriction;

    /**
     * Used only by Unknown, whose restriction is therefore None.
     */
    NotificationType(int value) {
        this.value = value;
        this.restriction = NotificationType.NotificationRestriction.None;
    }

    NotificationType(int value, NotificationType.NotificationRestriction options) {
        this.value = value;
        this.restriction = options;
    }

    /**
     * Linear scan; codes with no constant, such as 1, 2 or 4, return Unknown. Gson, by contrast,
     * turns an unlisted code string into null rather than Unknown.
     */
    public static NotificationType getType(int value) {
        for (NotificationType type : NotificationType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return NotificationType.Unknown;
    }

    public int getValue() {
        return value;
    }

    public NotificationRestriction getRestriction() {
        return restriction;
    }

    /**
     * Any restrictions on notification displaying
     */
    public enum NotificationRestriction
    {
        None,
        Hidden,
        LoggedInSmartCourt
    }
}
