/*
 * Manages the app's local notifications and the notification hub credentials. The hub name and
 * listen connection string are cached in static fields; initAsync fills them from user preferences
 * or from the server, and unregister clears them and unregisters the hub. Every notification
 * starts from getNotificationBuilder on a channel named after the app. applyIntent then attaches a
 * tap intent built from a NotificationIntentApplier, and the notification is posted through the
 * lazily created NotificationManager. NOTIFICATION_ID is shared state: it supplies ids for simple
 * notifications and the request code for every pending intent.
 */
package com.aldevia.main.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.MainActivity;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.models.json.response.NotificationHubResponse;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NotificationHelper {
    private static final String TAG = "NotificationHelper";

    /**
     * Error codes dispatched by handleError; only ERR_PLAYSERVICES reaches mErrorListener, passing
     * its connection result from extraData[0].
     */
    public static final int ERR_REGISTER = 0;
    public static final int ERR_UNREGISTER = 1;
    public static final int ERR_PLAYSERVICES = 2;
    /**
     * Mutable counter shared by createSimpleNotification, createProgressNotification and
     * applyIntent, which reads its current value as the pending-intent request code.
     */
    public static int NOTIFICATION_ID = 8800555;

    /**
     * Cached by getNotificationManager, which also creates the notification channel on first use.
     */
    private static NotificationManager notificationManager;

    private static NotificationErrorListener mErrorListener;
    private static boolean mIsRegistered;
    /**
     * Unregistered on a background thread in unregister, then set to null there.
     */
    private static NotificationHub hub;
    private static String hubName;
    private static String hubListenConnectionString;

    /**
     * Resolves hub credentials in up to two steps: cached fields refilled from user preferences
     * when either is empty, then a server request when either is still empty. The listener fires
     * once both fields are set, synchronously when found locally or from onSuccess after the
     * request.
     */
    private static void initAsync(final NotificationActionListener listner) {
        if(TextUtils.isEmpty(hubName) || TextUtils.isEmpty(hubListenConnectionString)){
            hubName =  SharedPreferencesManager.getUserString("shared_hubname_");
            hubListenConnectionString = SharedPreferencesManager.getUserString("shared_hubsignature_");
        }
        // Checked again after the preference read because either stored value may itself be empty.
        if(TextUtils.isEmpty(hubName) || TextUtils.isEmpty(hubListenConnectionString)){
            RequestPerformer.getDefaultNotificationHub(new RequestListener<NotificationHubResponse>() {
                @Override
                public void onSuccess(NotificationHubResponse response) {
                    // Both fields are overwritten from the response; nothing is written back to
                    // preferences here.
                    hubName = response.getHubName();
                    hubListenConnectionString = response.getAccessSignature();
                    if(listner!=null)
                        listner.onOperationDone();
                }
            });
        }else{
            listner.onOperationDone();
        }

    }


    public static boolean isRegistered() {
        return mIsRegistered;
    }

    /**
     * Cancels shown notifications, stops incoming handling, unregisters the hub, then forgets the
     * stored credentials; any failure is reported as ERR_UNREGISTER.
     */
    public static void unregister() {
        try {
            NotificationManager notificationManager = (NotificationManager) (AldeViaApp.getContext()).getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            NotificationsManager.stopHandlingNotifications(AldeViaApp.getContext());
            if (hub != null) {
                // Hub unregistration runs off the calling thread, and the local state below is
                // cleared at once without waiting for it to finish.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        try {
                            hub.unregister();
                            hub = null;
                        } catch (Exception e) {
                            handleError(ERR_UNREGISTER);
                            e.printStackTrace();
                        }
                        return null;
                    }
                }.execute();
            }
            // With both keys gone, the next initAsync has to fetch credentials from the server.
            SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).remove("shared_hubname_");
            SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).remove("shared_hubsignature_");
            hubName = null;
            hubListenConnectionString = null;
            mIsRegistered = false;
            Timber.d("UnRegistered Successfully");
        } catch (Exception e) {
            handleError(ERR_UNREGISTER);
            e.printStackTrace();
        }
    }

    /**
     * extraData is read only for ERR_PLAYSERVICES, which must pass at least one value or indexing
     * throws.
     */
    private static void handleError(int errCode, int... extraData) {
        switch (errCode) {
            case ERR_REGISTER:
                Timber.d("An error happened while trying to register");
                break;
            case ERR_UNREGISTER:
                Timber.d("An error happened while trying to unregister");
                break;
            case ERR_PLAYSERVICES:
                Timber.d("Google Play Services Error: " + extraData[0]);
                if (mErrorListener != null)
                    mErrorListener.onPlayServicesError(extraData[0]);
                break;
            default:
                Timber.d("Unknown error call");
                break;
        }
    }

    public static void setErrorListener(NotificationErrorListener listener) {
        mErrorListener = listener;
    }


    public interface NotificationErrorListener {
        void onPlayServicesError(int connectionResult);
    }

    /**
     * The system manager is fetched once per process, and a default-importance channel is
     * registered whose id and name are both the app_name string. getNotificationBuilder uses that
     * same id, so every builder posts to this channel.
     */
    public static NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) (AldeViaApp.getContext()).getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = AldeViaApp.getContext().getString(R.string.app_name);
            String channelId = AldeViaApp.getContext().getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        return notificationManager;
    }

    /**
     * Uses the app name as the title and the message as both collapsed and expanded text; the
     * notification is auto-cancelled on tap and alerts only on its first post for a given id.
     */
    public static NotificationCompat.Builder getNotificationBuilder(String message) {
        String channelid = AldeViaApp.getContext().getString(R.string.app_name);
        return new NotificationCompat.Builder(AldeViaApp.getContext(), channelid)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(AldeViaApp.getAppResources().getString(R.string.app_name))
                .setColor(AldeViaApp.getAppResources().getColor(R.color.base_blue_dark))
                .setAutoCancel(true)
                .setContentText(message)
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message));
    }

    /**
     * An id below 1 takes the counter's value. For example, a call with 0 posts id 8800555 and
     * leaves the counter at 8800556. The counter advances on both branches. applyIntent runs
     * before the increment, so in the id-below-1 case the request code equals the notification id.
     */
    public static void createSimpleNotification(final Context context, int notificationId, final NotificationIntentApplier intentApplier) {
        NotificationCompat.Builder builder = getNotificationBuilder(intentApplier.getMessage());
        // Groups notifications under the current sport's name and plays the default sound.
        builder.setGroup(AldeViaUtils.getCurrentSport().getName()).setDefaults(Notification.DEFAULT_SOUND);

        applyIntent(builder, context, intentApplier);

        if (notificationId < 1) {
            notificationId = NOTIFICATION_ID;
            NOTIFICATION_ID++;
        } else {
            NOTIFICATION_ID++;
        }
        getNotificationManager().notify(notificationId, builder.build());
    }

    @Deprecated
    public static int createProgressNotification(String message, float progress, long... extras) {
        return createProgressNotification(true, -1, message, progress, extras);
    }

    @Deprecated
    public static int createProgressNotification(boolean addContentIntent, int notificationId, final String message, float progress, long... extras) {
        NotificationCompat.Builder builder = getNotificationBuilder(message);
        builder.setPriority(Notification.PRIORITY_HIGH);

        // Math.abs makes both 1.0 and -1.0 count as complete; completion removes the bar and plays
        // a sound.
        if (Math.abs(progress) == 1.0) {
            builder.setProgress(0,0,false).setDefaults(Notification.DEFAULT_SOUND);
            // extras[0] is a session id and extras[1] a user id, so at least two values are
            // needed. -1 opens MainActivity and anything else opens SessionInfoActivity; the
            // session id is only added when positive, so 0 opens SessionInfoActivity without one.
            if (extras != null && extras.length > 0) {
                final Class klass;
                if (extras[0] != -1) {
                    klass = SessionInfoActivity.class;
                } else {
                    klass = MainActivity.class;
                }
                final Map<String, Object> extrasMap = new HashMap<>();
                if (extras[0] > 0) {
                    extrasMap.put("bundle_sessionid_", extras[0]);
                }
                extrasMap.put("bundle_userid_", extras[1]);

                if (addContentIntent) {
                    applyIntent(builder, AldeViaApp.getContext(), new NotificationIntentApplier() {
                        @Override
                        public Class getIntentClass() {
                            return klass;
                        }

                        @Override
                        public Map<String, Object> getExtras() {
                            return extrasMap;
                        }

                        @Override
                        public String getMessage() {
                            return message;
                        }
                    });
                    // Advancing after applyIntent gives the next pending intent a different
                    // request code.
                    NOTIFICATION_ID++;
                }


            }
        } else if (progress == 100 || progress == 0){
            // Both 0 and 100 set indeterminate to true, so the bar animates without showing a
            // level.
            builder.setProgress((int)progress,0,true);
        } else {
            builder.setProgress(100,(int)(progress*100),false);
        }

        if (notificationId == -1) {
            // The int cast keeps the low 32 bits of the time, so the id may be negative.
            notificationId = (int) System.currentTimeMillis();
        }

        getNotificationManager().notify(notificationId, builder.build());
        return notificationId;
    }

    /**
     * Only Boolean, Long, Integer, String and Parcelable extras are copied; values of other types,
     * including null, are skipped silently. The back stack adds the target's declared parent
     * activities, so Back leads through them.
     */
    private static void applyIntent(NotificationCompat.Builder builder, Context context, NotificationIntentApplier intentApplier) {
        final Class klass = intentApplier.getIntentClass();
        int flags;

        Intent intent = new Intent(context, klass);
        Map<String, Object> extras = intentApplier.getExtras();
        for (String k : extras.keySet()) {
            Object value = extras.get(k);
            if (value instanceof Boolean) {
                intent.putExtra(k, ((Boolean) value).booleanValue());
            } else if (value instanceof Long) {
                intent.putExtra(k, ((Long) value).longValue());
            } else if (value instanceof Integer){
                intent.putExtra(k, ((Integer) value).intValue());
            } else if (value instanceof String) {
                intent.putExtra(k, (String)value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(k, (Parcelable) value);
            }
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(klass);
        stackBuilder.addNextIntent(intent);

        // Android 12+ requires an explicit mutability flag
        if (Build.VERSION.SDK_INT >= 31) {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The pending intent's identity covers the request code and the intent's target but not
        // its extras. Reusing a request code for the same activity therefore returns the same
        // pending intent, with its extras replaced because of FLAG_UPDATE_CURRENT. FLAG_ONE_SHOT
        // lets it fire only once.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                NOTIFICATION_ID,
                flags
        );
        builder.setContentIntent(pendingIntent);
    }

    public static void cancelNotification(int notificationId) {
        getNotificationManager().cancel(notificationId);
    }

    public static int getNotificationIcon() {
        return R.drawable.ic_notification_l;

    }

    /**
     * Fired by initAsync once both hub credential fields are set.
     */
    private interface NotificationActionListener {
        void onOperationDone();
    }
}
