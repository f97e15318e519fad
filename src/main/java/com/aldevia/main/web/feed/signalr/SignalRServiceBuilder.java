/*
 * Builds the intents that start or stop one hub's SignalR connection in SignalRService. The hub,
 * force flag, start flag and event list go in as extras that onStartCommand reads back. start also
 * returns a filter on the events' names for registering receivers of the broadcasts the service
 * sends. Nothing is sent when OSUtils.isServiceAllowed returns false.
 */
package com.aldevia.main.web.feed.signalr;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;

public class SignalRServiceBuilder {

    private Context context;
    private SignalRHub hub;
    private boolean force;

    /**
     * True to start the hub connection, false to stop it
     */
    static final String PARAMS_START = "should_start_";
    /**
     * When set on a start, the service stops the existing connection before connecting. When set
     * on a stop, it skips the pause and disconnects at once.
     */
    static final String PARAMS_FORCE = "use_force_";
    static final String PARAMS_HUB = "hub_";
    static final String PARAMS_EVENTS = "events_";




    private SignalRServiceBuilder(Context context, SignalRHub hub) {
        this.context = context;
        this.hub = hub;
    }

    public static SignalRServiceBuilder with(Context context, SignalRHub hub) {
        return new SignalRServiceBuilder(context, hub);
    }

    public SignalRServiceBuilder useForce() {
        force = true;
        return this;
    }

    public IntentFilter start(SignalREvent... events) {
        // No events means every event of the hub, from getEventsForHub. When that list is empty
        // too, the extra is omitted and the service starts without subscriptions.
        if (events.length == 0) {
            List<SignalREvent> evts = new ArrayList<>();
            evts.addAll(SignalREvent.Companion.getEventsForHub(hub));
            SignalREvent[] evtsStatic = new SignalREvent[evts.size()];
            evts.toArray(evtsStatic);
            events = evtsStatic;
        }
        Gson mGson = new Gson();
        // Starts service and subscribes to events
        Intent serviceIntent = new Intent(context, SignalRService.class);
        if (events.length > 0)
            serviceIntent.putExtra(PARAMS_EVENTS, mGson.toJson(events));

        serviceIntent.putExtra(PARAMS_HUB, hub);
        serviceIntent.putExtra(PARAMS_FORCE, force);
        serviceIntent.putExtra(PARAMS_START, true);

        if (OSUtils.isServiceAllowed()) {
            context.startService(serviceIntent);
        }
        IntentFilter filter = new IntentFilter();
        // The filter's actions match the broadcast actions the service uses, which are the event
        // names.
        filter.setPriority(13);
        for (SignalREvent event : events) {
            filter.addAction(event.getEventName());
        }

        return filter;
    }

    /**
     * Without useForce, the service holds this stop for its pause delay, so a start sent soon
     * afterwards cancels it.
     */
    public void stop() {
        Intent serviceIntent = new Intent(context, SignalRService.class);
        serviceIntent.putExtra(PARAMS_HUB, hub);
        serviceIntent.putExtra(PARAMS_START, false);
        serviceIntent.putExtra(PARAMS_FORCE, force);
        if (OSUtils.isServiceAllowed()) {
            context.startService(serviceIntent);
        }
    }
}
