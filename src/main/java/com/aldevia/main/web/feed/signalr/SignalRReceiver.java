/*
 * Turns broadcast intents into SignalR events and passes them to a subclass's onDataReceived. The
 * intent action names the event, and the lookup is per hub when HUB_NAME is set. The payload is
 * read from a LargeDataContainer under a key made from the action and the EXTRA2 id. Failures are
 * printed and reported to Crashlytics.
 */
package com.aldevia.main.web.feed.signalr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.main.models.LargeDataContainer;

public abstract class SignalRReceiver extends BroadcastReceiver {

    public static final String EXTRA = "extra";
    public static final String EXTRA2 = "extra2";
    public static final String HUB_NAME = "extra3";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                String hubName = intent.getStringExtra(HUB_NAME);
                SignalREvent event;
                // An absent or empty hub name falls back to a lookup by action alone, and an
                // unresolved event ignores the intent.
                if (hubName != null && !hubName.isEmpty())
                    event = SignalREvent.Companion.getFrom(action, hubName);
                else
                    event = SignalREvent.Companion.getFromName(action);
                if (event != null) {
                    try {
                        boolean removeSavedItem;
                        LargeDataContainer container = (LargeDataContainer) intent.getSerializableExtra(EXTRA);
                        long extra2 = intent.getLongExtra(EXTRA2, -1);
                        if (container != null && extra2 != -1) {
                            // The key is the action followed by the id, so "update" with id 42
                            // gives "update42". An id of -1 means EXTRA2 is absent.
                            String key = action + extra2;
                            BaseSignalREvent data = (BaseSignalREvent) container.getData(key, false);
                            removeSavedItem = onDataReceived(event, data);
                            if (removeSavedItem)
                                container.clearKey(key);
                        } else
                            onDataReceived(event, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
    }

    /**
     * Returning true clears the stored item from the container. The result is ignored when data is
     * null.
     */
    protected abstract <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent event, T data);
}
