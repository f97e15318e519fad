/*
 * Models a push notification parsed from a Bundle or a JSON string and assigns it an id for
 * cancelling. Mobile-login types share fixed ids per group, so dismissing one cancels any shown
 * notification of that group. Other types fall back to the hash of the Google message id.
 */
package com.aldevia.main.models;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.NotificationType;
import com.aldevia.main.utils.notification.NotificationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Push notification payload. Gson builds instances through the no-arg constructor; the factory
 * methods then derive id from the parsed type unless the JSON set a different "id".
 */
public class Notification {

    @SerializedName("google.message_id")
    private String googleId = "-1";

    private int id; // id for "handy" notification cancelation... by notification type

    @SerializedName("notificationType")
    private NotificationType type;

    @SerializedName("message")
    private String message;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("filename")
    private String filename;

    public Notification(NotificationType type, String message) {
        this.type = type;
        this.message = message;
        // Both ended types share one id, and the three disconnection types share another.
        switch (type) {
            case MobileLoginSessionUpdated:
                id = 8800501;
                break;
            case MobileLoginUsersUpdated:
                id = 8800502;
                break;
            case MobileLoginEndedBClubAdmin:
            case MobileLoginEndedByLoginAdmin:
                id = 8800503;
                break;
            case MobileLoginDisconnectionAlert:
            case MobileLoginDisconnectionThreat:
            case MobileLoginDisconnectedByPeriodicTask:
                id = 8800504;
                break;
            default:
                // The field initializer has already run and nothing in the constructor reassigns
                // googleId, so this always hashes the default "-1".
                id = googleId.hashCode();
        }
    }

    public Notification() {
        this(NotificationType.Unknown, "");
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
    public static Notification createFromStringRepresentation(String notification){
        try {
            return withTypeId(new Gson().fromJson(notification, Notification.class));
        }catch(Exception e){
            e.printStackTrace();
            return new Notification(NotificationType.Unknown, notification);
        }
    }

    public static Notification create(Bundle bundle) {
        // For an empty bundle json stays "", which Gson parses to null; withTypeId passes null
        // through, so create returns null.
        String json = "";
        if (!bundle.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                map.put(key, bundle.get(key));
            }
            json = new Gson().toJson(map);
        }

        Timber.d("Notification received: %s", json);
        return withTypeId(new Gson().fromJson(json, Notification.class));
    }

    private static Notification withTypeId(Notification n) {
        // Only an id still equal to the default hash is replaced, so an explicit id in the JSON is
        // kept. For example, MobileLoginUsersUpdated without an id gets 8800502.
        if (n != null && n.id == "-1".hashCode()) {
            // A null type, such as an unrecognised notificationType value that Gson leaves null,
            // falls back to Unknown, since switching on a null enum throws.
            NotificationType t = n.type != null ? n.type : NotificationType.Unknown;
            n.id = new Notification(t, n.message).id;
        }
        return n;
    }

    public NotificationType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public void dismiss(){
        NotificationHelper.getNotificationManager().cancel(id);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // The hash is the id alone, so all notifications in one login group hash alike.
        return id;
    }
}
