/*
 * Keeps one SignalR connection per hub alive inside an Android service and turns hub messages into
 * typed events, which go to a static listener and then out as broadcasts named after the event.
 * onStartCommand routes each intent. A start opens a connection on a worker thread and subscribes
 * one decoding handler per event. A plain stop is held for a pause and then replayed as a forced
 * stop, and a forced stop disconnects and may schedule the service's own stop. Static maps, shared
 * by the service and its static helpers, hold the live connections, calls queued while a hub is
 * offline, pending event timeouts and a short history of received events. onCreate must run before
 * any static helper that posts to the shared handler.
 */
package com.aldevia.main.web.feed.signalr;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent;
import com.aldevia.common.communication.signalr.signalrevents.MultistationResponseType;
import com.aldevia.common.communication.signalr.signalrevents.MultistationResponsesEvent;
import com.aldevia.common.communication.signalr.signalrevents.SignalREventContainer;
import com.aldevia.common.communication.signalr.signalrevents.SignalROutgoingEvent;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.common.extention.ClassCastExtentionKt;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestPerformer;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.JvmClassMappingKt;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.Request;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import timber.log.Timber;

public class SignalRService extends Service {

    /**
     * Hub endpoint, built from the base address ServerSetting.base returns with the "signalr" path
     * appended; every hub connects to this same URL.
     */
    private final String connectionUrl = com.aldevia.main.consts.ServerSetting.base("https://comm.hub-service.example/") + "signalr";
    /**
     * Posted with TIME_SERVICE_TIMEOUT after a forced stop leaves no hub connected; startSignalR
     * cancels it when a hub starts again.
     */
    private final Runnable serviceStopperRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };
    /**
     * Ping period in seconds; reconnectingRunnable multiplies it by 1000, so 15 means a ping every
     * 15000 ms.
     */
    private int TIME_TO_SIGNALR_PING = 15;
    /**
     * Pings the LOGIN hub's connection and re-posts itself only while that connection's cached
     * state is Connected, so the loop ends on its own after a disconnect. It removes itself before
     * re-posting so that at most one copy stays queued. Other hubs in the map are skipped.
     */
    private final Runnable reconnectingRunnable = new Runnable() {
        @Override
        public void run() {
            for (Map.Entry<SignalRHub, SignalRConnection> entry : mHubConnections.entrySet()) {
                if (entry.getKey() == SignalRHub.LOGIN) {
                    Timber.d("send signalR ping");
                    RequestPerformer.pingSignalR(entry.getValue().getConnection().getConnectionId(),45);
                    mHandler.removeCallbacks(this);
                    if (entry.getValue().getState() == ConnectionState.Connected) {
                        mHandler.postDelayed(this, TIME_TO_SIGNALR_PING * 1000);
                    }
                }
            }
        }
    };
    /**
     * Delay in milliseconds before a non-forced stop request is carried out.
     */
    private int TIME_PAUSE_MS = 10000;
    /**
     * Delay in milliseconds between the last hub stopping and the service stopping itself.
     */
    private int TIME_SERVICE_TIMEOUT = 10000;

    /**
     * Non-forced stop intents waiting for pauseRunnable, one per hub; a later request for the same
     * hub replaces the earlier one.
     */
    private Map<SignalRHub, Intent> pausedIntents = new ConcurrentHashMap<>();
    /**
     * Marks hubs whose connection thread is still starting, so a second start intent arriving
     * meanwhile does not open another connection.
     */
    private final Map<SignalRHub, Boolean> startingHubs = new ConcurrentHashMap<>();
    /**
     * Replays every deferred stop through onStartCommand. Each intent already carries PARAMS_FORCE
     * set to true, so it takes the forced-stop branch rather than being deferred again.
     */
    private final Runnable pauseRunnable = new Runnable() {
        @Override
        public void run() {
            for (SignalRHub hub : pausedIntents.keySet()) {
                Timber.d("Passing stop intent for %s", hub.getHubName());
                onStartCommand(pausedIntents.get(hub), 0, 0);
                pausedIntents.remove(hub);
            }
        }
    };

    /**
     * Created in onCreate on the thread running it; every timeout, ping and deferred stop is
     * posted here, and the static helpers fail if it is still null.
     */
    private static Handler mHandler;

    /**
     * Live connections by hub; a hub is added once its worker thread has built and subscribed the
     * connection, and removed by stopSignalR.
     */
    private static volatile Map<SignalRHub, SignalRConnection> mHubConnections = new ConcurrentHashMap<>();
    /**
     * Calls made through send while their hub was not Connected; the stateChanged callback replays
     * and removes them when that hub connects.
     */
    private static volatile List<SignalROutgoingEvent> mHubOutgoingEvents = new CopyOnWriteArrayList<>();

    /**
     * Pending timeouts: each waited-for container maps to the runnable that will dispatch TIMEOUT
     * for it. Created lazily by waitForEvent.
     */
    private static volatile Map<SignalREventContainer, Runnable> timingEvents;

    /**
     * Maps an awaited event type to the event passed as lastIncome when the wait began;
     * startSignalR clears it.
     */
    private static volatile Map<SignalREvent, SignalREvent> lastIncomeEvents;
    /**
     * Received events keyed by arrival time, pruned to the last 10 seconds on each new arrival.
     */
    private static volatile Map<Date, SignalREvent> lastEventHistory;
    private static SignalRStateListener listener;

    private static EventListener eventListener;

    public interface SignalRStateListener {
        void stateChanged(ConnectionState state);
        void stateDisconnected();
    }


    public interface EventListener {

        /**
         * @param evt event type
         * @param params parsed event data, or null
         * @return true if the stored event data may be cleared
         */
        <T extends BaseSignalREvent> boolean onEventReceived(SignalREvent evt,
                                                             T params);

    }

    /**
     * Runs on whichever thread the hub or handler calls from. First it cancels any matching
     * pending timeout, then it hands the data to the listener and broadcasts it. Null data skips
     * both steps, so events that failed to decode never reach the listener or receivers.
     */
    private static <T extends BaseSignalREvent> void dispatchEvent(SignalREvent evt, final T data) {
        if (timingEvents != null && data != null) {
            SignalREvent similar;
            // Real events are mapped to their similar or parent type, because waits are registered
            // under that type. A timeout carries the awaited container itself, so its own type is
            // used instead.
            if (evt != SignalREvent.TIMEOUT) {
                similar = SignalREvent.Companion.getSimilar(evt);
                Timber.d("Found similar/parent: %s", similar.getEventName());
            } else {
                similar = ((SignalREventContainer) data).getType();
                // A LOGIN_SIGNALR_PONG that never arrived triggers a forced restart of every hub.
                if (similar == SignalREvent.LOGIN_SIGNALR_PONG) {
                    reconnectSignalrConnections();
                }
            }
            for (SignalREventContainer container : timingEvents.keySet()) {
                if (similar == container.getType()) {
                    // A match needs the same type and the same ID, except for
                    // LOGIN_SESSION_REPLAY, where any ID matches.
                    if (similar == SignalREvent.LOGIN_SESSION_REPLAY || container.getID() == data.getID()) {
                        // A multistation stop-activity acknowledgement leaves the wait pending, so
                        // only another response or the timeout ends it.
                        if (similar == SignalREvent.LOGIN_MULTISTATION_RESPONSES && evt != SignalREvent.TIMEOUT && ((MultistationResponsesEvent) data).getResponseType() == MultistationResponseType.MultiStationStopActivityRequestAck) {
                            break;
                        }
                        Timber.i("No longer waiting for %s", similar.getEventName());
                        mHandler.removeCallbacks(timingEvents.get(container));
                        timingEvents.remove(container);
                    }
                }
            }
        }

        if (data != null) {

            // The broadcast action is the event name. The extras carry the stored data container,
            // the event ID and the hub name.
            Intent intent = new Intent(evt.getEventName());
            intent.putExtra("extra", LargeDataContainer.LARGE_DATA_INSTANCE.setData(evt.getEventName() + data.getID(), data));
            intent.putExtra("extra2", data.getID());
            intent.putExtra("extra3", evt.getHubName());

            // The same key, event name plus ID (for example "x" and 7 give "x7"), is stored again
            // here so the listener can read it.
            LargeDataContainer container = LargeDataContainer.LARGE_DATA_INSTANCE.setData(evt.getEventName() + data.getID(), data);

            long id = data.getID();
            String eventName = evt.getEventName();
            if (eventListener != null) {


                // An ID of -1 gives the listener null params instead of the stored data.
                if (id != -1) {
                    String key = eventName + id;
                    if (data instanceof InstantReplayEvent) {
                        InstantReplayEvent recordingData = (InstantReplayEvent) data;
                    }
                    // The stored entry stays under the key for the broadcast's receivers, which
                    // clear it once one of them has taken it.
                    eventListener.onEventReceived(SignalREvent.Companion.getFrom(evt.getEventName(), evt.getHubName()), (BaseSignalREvent) container.getData(key, false));
                } else {
                    eventListener.onEventReceived(SignalREvent.Companion.getFrom(evt.getEventName(), evt.getHubName()), null);
                }
            }
            // Sent after the listener has run.
            AldeViaApp.Companion.getContext().sendBroadcast(intent);
        }
    }

    /**
     * Waits without recording a last-income event.
     */
    public static void waitForEvent(final SignalREventContainer evt, int time_s) {
        waitForEvent(evt, time_s, null);
    }

    /**
     * Wait for event. Posts a timeout if the event does not arrive within the given time.
     * @param evt event
     * @param time_s Time in seconds
     */
    public static boolean waitForEvent(final SignalREventContainer evt, int time_s, final SignalREvent lastIncome) {
        // Returns false without waiting when an event of this type arrived in the last 10 seconds
        // or a wait of the same type is already pending. The PONG type ignores the recent-history
        // check. For example, waitForEvent(c, 5, null) posts a timeout 5000 ms later, and the
        // return value is true only when a new wait was posted.
        if (wereEventsReceived(evt.getType()) && evt.getType() != SignalREvent.LOGIN_SIGNALR_PONG) {
            Timber.d("This event were received within 10 seconds %s", evt.getType());
            return false;
        }
        if (timingEvents == null) {
            timingEvents = new ConcurrentHashMap<>();
        }
        for (SignalREventContainer container : timingEvents.keySet()) {
            if (container.getType() == evt.getType()) {
                Timber.d("Already waiting event %s", evt.getType());
                return false;
            }
        }
        if (lastIncome != null) {
            if (lastIncomeEvents == null) {
                lastIncomeEvents = new ConcurrentHashMap<>();
            }
            lastIncomeEvents.put(evt.getType(), lastIncome);
        }
        // If the event does not arrive in time, dispatchEvent receives TIMEOUT with the container
        // as data, which removes this wait and notifies the listener.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Timber.w("Event timeout %s", evt.getType());
                //todo add subtypes? Check against parent
                dispatchEvent(SignalREvent.TIMEOUT, evt);
            }
        };
        timingEvents.put(evt, runnable);
        mHandler.postDelayed(runnable, time_s * 1000);
        Timber.d("Waiting for event %s", evt.getType().getEventName());
        return true;
    }

    /**
     * Invokes the hub method right away when the hub's connection is Connected. Otherwise it
     * queues the call for replay on connect. A hub with no entry in mHubConnections gets neither,
     * and any exception is only logged.
     */
    public static  void send(SignalRHub hub, String methodName, Object json) {

        try {
            if (mHubConnections.containsKey(hub)) {
                HubConnection hubConnection = mHubConnections.get(hub).getConnection();
                if (hubConnection != null && hubConnection.getState() == ConnectionState.Connected) {
                    Timber.d("Sending %s->%s", methodName,  new Gson().toJson(json));
                    mHubConnections.get(hub).getProxy().invoke(methodName, json);
                } else {
                    Timber.i("Hub is not in proper state, saving for later");
                    mHubOutgoingEvents.add(new SignalROutgoingEvent(hub, methodName, json));
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    public static void setEventListener(EventListener eventListener) {
        SignalRService.eventListener = eventListener;
    }

    @Override
    public void onCreate() {
        // Handler() binds to the calling thread's looper. A service's onCreate runs on the main
        // thread, so all posted runnables, including onStartCommand calls from pauseRunnable, run
        // there.
        mHandler = new Handler();
        super.onCreate();
    }


    /**
     *
     * @param intent &
     *          SignalRServiceBuilder.PARAMS_HUB - Hub {@link com.aldevia.common.communication.signalr.SignalRHub}
     *          SignalRServiceBuilder.PARAMS_FORCE - Indicates if it's OK to break the current connection to start new one
     *          SignalRServiceBuilder.PARAMS_EVENTS - List of events
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without a hub, stops the service at once.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(SignalRServiceBuilder.PARAMS_HUB)) {
            stopSelf();
        } else {
            SignalRHub hub = (SignalRHub) intent.getSerializableExtra(SignalRServiceBuilder.PARAMS_HUB);
            // Start branch: cancel a deferred stop for this hub, then connect, but only while a
            // user token exists. A forced start first tears down the existing connection.
            if (intent.getBooleanExtra(SignalRServiceBuilder.PARAMS_START, false)) {
                // cancel a pending stop request for this hub
                if (pausedIntents.containsKey(hub)) {
                    Timber.d("Canceling stop request %s", hub.getHubName());
                    // This cancels the delayed run for every hub, so it is posted again for the
                    // other hubs' deferred stops still in pausedIntents.
                    mHandler.removeCallbacks(pauseRunnable);
                    pausedIntents.remove(hub);
                    if (!pausedIntents.isEmpty()) {
                        mHandler.postDelayed(pauseRunnable, TIME_PAUSE_MS);
                    }
                }
                String events = intent.getStringExtra(SignalRServiceBuilder.PARAMS_EVENTS);
                
                //kill the signalR if there is no user
                if (AldeViaUtils.getUserToken() != null) {
                    if (intent.getBooleanExtra(SignalRServiceBuilder.PARAMS_FORCE, false)) {
                        Timber.d("Force-restarting SignalR %s", hub.getHubName());
                        stopSignalR(hub);
                    }
                    if (!TextUtils.isEmpty(events)) {
                        // Event names arrive as a JSON array produced by
                        // SignalRServiceBuilder.start.
                        startSignalR(hub, (new Gson()).fromJson(events, SignalREvent[].class));
                    } else {
                        startSignalR(hub);
                    }
                } else {
                    stopSelf();
                }
                
            } else {
                // A forced stop disconnects now. When stopSignalR reports no hubs left, it
                // restarts the timer that stops the service.
                if (intent.getBooleanExtra(SignalRServiceBuilder.PARAMS_FORCE, false)) {
                    Timber.d("Force-stopping SignalR");
                    if (stopSignalR(hub)) {
                        mHandler.removeCallbacks(serviceStopperRunnable);
                        mHandler.postDelayed(serviceStopperRunnable, TIME_SERVICE_TIMEOUT);
                    }
                } else {
                    // A plain stop is held for TIME_PAUSE_MS so that a start arriving in the
                    // meantime can cancel it. The pause timer restarts with each new request.
                    Timber.d("Requesting SignalR stop %s", hub.getHubName());
                    intent.putExtra(SignalRServiceBuilder.PARAMS_FORCE, true);
                    pausedIntents.put(hub, intent);
                    mHandler.removeCallbacks(pauseRunnable);
                    mHandler.postDelayed(pauseRunnable, TIME_PAUSE_MS);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Timber.d("Destroying service");
        // Tears down every remaining hub; the try keeps one failure from stopping super.onDestroy
        // from running.
        if (mHubConnections != null && !mHubConnections.isEmpty()) {
            try {
                for (SignalRHub hub : mHubConnections.keySet()) {
                    stopSignalR(hub);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    /**
     * Stops the SignalR connection of the given hub
     *
     * @return True if all services are stopped and the service may also be stopped.
     */
    private boolean stopSignalR(SignalRHub hub) {
        // Only Connected, Connecting or Reconnecting connections are disconnected. Any other state
        // is just dropped from the map. Stored data for all of the hub's events is cleared.
        if (mHubConnections != null && mHubConnections.containsKey(hub)) {
            SignalRConnection con = mHubConnections.get(hub);
            if (con != null && (con.getState() == ConnectionState.Connected || con.getState() == ConnectionState.Connecting || con.getState() == ConnectionState.Reconnecting)) {
                Timber.d("Disconnecting and stopping %s", hub.getHubName());
                try {
                    con.getConnection().disconnect();
                    con.getConnection().stop();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            mHubConnections.remove(hub);
            //todo make keys index-based?
            for (SignalREvent event : SignalREvent.Companion.getEventsForHub(hub)) {
                LargeDataContainer.LARGE_DATA_INSTANCE.clearKey(event.getEventName(), false);
            }
            return mHubConnections.isEmpty();
        } else {
            // With no connection for this hub, all pending timeouts are cancelled and cleared,
            // including those waiting on other hubs.
            if (mHandler != null) {
                if (timingEvents != null) {
                    for (SignalREventContainer container : timingEvents.keySet()) {
                        mHandler.removeCallbacks(timingEvents.get(container));
                    }
                    timingEvents.clear();
                }
            }
            return mHubConnections == null || mHubConnections.isEmpty();
        }
    }

    /**
     * Proceeds only when the hub has no connection or a Disconnected one and no other start for it
     * is in progress. putIfAbsent claims the hub atomically, and the worker thread releases it in
     * its finally block. A new session also drops all pending timeouts and last-income events.
     */
    private void startSignalR(final SignalRHub hub, SignalREvent... events) {
        SignalRConnection con = mHubConnections.get(hub);

        //todo check if there are new events
        if ((con == null || con.getState() == ConnectionState.Disconnected) && startingHubs.putIfAbsent(hub, Boolean.TRUE) == null) {
            mHandler.removeCallbacks(serviceStopperRunnable);
            if (mHandler != null) {
                if (timingEvents != null) {
                    for (SignalREventContainer container : timingEvents.keySet()) {
                        mHandler.removeCallbacks(timingEvents.get(container));
                    }
                    timingEvents.clear();
                }
            }
            if (lastIncomeEvents != null) {
                lastIncomeEvents.clear();
            }
        } else {
            Timber.wtf("Already connected to %s", hub.getHubName());
            // A start for a hub that is already up also discards any deferred stop still queued
            // for it.
            pausedIntents.remove(hub);
            return;
        }

        // Built on a new thread because the start is awaited for up to 2 seconds; a timeout is
        // only logged, and the connection keeps whatever state the library reaches.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Timber.d("Starting signalR service %s", hub.getHubName());

                Platform.loadPlatformComponent(new AndroidPlatformComponent());
                final SignalRConnection connection = new SignalRConnection(hub);
                HubConnection hubConn;

                // Hubs needing special headers get the bearer token and device ID on every
                // request. The FACILITY hub also gets the current facility ID, and the token is
                // read again for each request.
                if (hub.isRequireSpecialHeaders()) {
                    hubConn = new HubConnection(connectionUrl) {
                        @Override
                        public void prepareRequest(Request request) {
                            super.prepareRequest(request);
                            request.addHeader("Authorization", "Bearer " + AldeViaUtils.getUserToken());
                            request.addHeader("x-ps-client-device-id", OSUtils.getDeviceID());
                            if (hub == SignalRHub.FACILITY)
                                request.addHeader("x-ps-control-facility-id", String.valueOf(AldeViaUtils.getUserCurrentFacilityID()));
                        }
                    };
                } else {
                    hubConn = new HubConnection(connectionUrl);
                }


                connection.setConnection(hubConn);


                ServerSentEventsTransport transport = new ServerSentEventsTransport(hubConn.getLogger());

                final HubConnection hubConnection = hubConn;
                hubConn.stateChanged(new StateChangedCallback() {
                    @Override
                    public void stateChanged(ConnectionState oldState, ConnectionState newState) {

                        StringBuilder message = new StringBuilder();
                        message.append(oldState.name()).append(" -> ");

                        if (newState != ConnectionState.Connected && newState != ConnectionState.Disconnected) {
                            message.append(newState.name());
                        } else {
                            message.append(newState.name()).append(newState == ConnectionState.Connected? " to " : " from ")
                                    .append(hub.getHubName()).append(" using ").append(connectionUrl)
                                    .append(" connectionId - ").append(hubConnection.getConnectionId());
                        }

                        if (newState == ConnectionState.Connected) {
                            // The copy-on-write list lets entries be removed while it is being
                            // iterated. Only this hub's queued calls are replayed, in the order
                            // they were queued.
                            for (SignalROutgoingEvent event : mHubOutgoingEvents) {
                                if (event.getHub() == hub) {
                                    connection.getProxy().invoke(event.getMethod(), event.getData());
                                    mHubOutgoingEvents.remove(event);
                                }
                            }
                        }
                        // The cached state is set after the replay above and before the ping
                        // handling, so the ping runnable sees the new state.
                        connection.setState(newState);
                        // The ping loop restarts on each connect and is cancelled on every other
                        // state of the LOGIN hub.
                        if (hub == SignalRHub.LOGIN) {
                            mHandler.removeCallbacks(reconnectingRunnable);
                            if (newState == ConnectionState.Connected) {
                                mHandler.post(reconnectingRunnable);
                            }
                        }




                        Timber.d(message.toString());
                        if (listener != null) {
                            listener.stateChanged(newState);
                        }

                    }
                });
                // Any connection error removes the hub from the map. This stops the ping loop's
                // re-posting and lets a later start create a fresh connection.
                hubConn.error(new ErrorCallback() {
                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error);
                        stopSignalR(hub);
                        if (listener != null) {
                            listener.stateDisconnected();
                        }
                    }
                });

                // Handlers are attached before the map entry and before start, so no message
                // arrives unhandled once the connection is up.
                subscribe(connection, events);
                mHubConnections.put(hub, connection);


                try {
                    hubConn.start(transport).get(2, TimeUnit.SECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    e.printStackTrace();
                } finally {
                    startingHubs.remove(hub);
                }
            }
        };

        new Thread(runnable).start();

    }


    /**
     * Registers one handler per event name on the hub proxy. Each handler records the arrival and
     * decodes the first argument into the event's representation class. A class that does not
     * extend BaseSignalREvent leaves the event null, and dispatchEvent then ignores it.
     */
    private void subscribe(final SignalRConnection con, SignalREvent... events) {
        HubProxy proxy = con.getProxy();
        if (events != null && events.length > 0) {
            for (final SignalREvent event : events) {
                Action<JsonElement[]> handler = new Action<JsonElement[]>() {
                    @Override
                    public void run(JsonElement[] args) {
                        if (args != null && args.length > 0) {
                            Timber.i("[%s] Received event for %s: %s", con.getHub().getHubName(), event, args[0].toString());
                            BaseSignalREvent baseEvent = null;
                            logEvent(event);
                            try {
                                Class<?> clazz = Class.forName(JvmClassMappingKt.getJavaClass(event.getRepresentationClass()).getCanonicalName());
                                if (BaseSignalREvent.class.isAssignableFrom(clazz)) {
                                    baseEvent = ((BaseSignalREvent) ClassCastExtentionKt.decodeFromClass(event.getRepresentationClass(), args[0].toString()));
                                    baseEvent.setRawEventBody(args[0].toString());
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            dispatchEvent(event, baseEvent);
                        } else {
                            Timber.w("Received unknown empty event");
                        }
                    }
                };
                proxy.subscribe(event.getEventName()).addReceivedHandler(handler);
            }
        }
    }


    /**
     * Returns the event recorded when a wait of this type began, or null.
     */
    public static SignalREvent getLastIncomer(SignalREvent evt) {
        if (lastIncomeEvents != null) {
            return lastIncomeEvents.get(evt);
        }
        return null;
    }

    /**
     * Returns true if there is any events in queue
     * @return see description
     */
    public static boolean anyPendingEvents() {
        // Only the first container the key iterator returns is checked, so with several waits
        // pending the result depends on the map's iteration order. PONG and station lock or unlock
        // waits are not counted as pending.
        SignalREventContainer container = null;
        if (timingEvents != null && !timingEvents.isEmpty()) {
            container = timingEvents.keySet().iterator().next();
        }
        if (container != null) {
            Timber.i("Pending event: %s", container.getType().getEventName());
        }
        return container != null && container.getType() != SignalREvent.LOGIN_SIGNALR_PONG
                && container.getType() != SignalREvent.LOGIN_STATION_LOCKED
                && container.getType() != SignalREvent.LOGIN_STATION_UNLOCKED;
    }

    //fixme extract hub from event?
    public static ConnectionState getCurrentState(SignalRHub hub) {
        // Reports the cached state set by the stateChanged callback, or Disconnected for an
        // unknown hub.
        if (mHubConnections != null && mHubConnections.containsKey(hub)) {
            return mHubConnections.get(hub).getState();
        }
        return ConnectionState.Disconnected;
    }

    /**
     * Matches the exact type only, unlike removeEventFromListener.
     */
    public static boolean isWaitingForEvent(SignalREvent evt) {
        if (timingEvents != null && !timingEvents.isEmpty()) {
            for (SignalREventContainer container : timingEvents.keySet()) {
                if (evt == container.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cancels every wait whose type maps to evt through getSimilar, so passing a parent type
     * removes all of its children.
     */
    public static void removeEventFromListener(SignalREvent evt) {
        if (timingEvents == null) return;

        for (SignalREventContainer container : timingEvents.keySet()) {
            if (evt == SignalREvent.Companion.getSimilar(container.getType())) {
                mHandler.removeCallbacks(timingEvents.remove(container));
                Timber.i("Removing from queue %s", container.getType());
            }
        }
    }


    /**
     * For each connected hub, sends a forced stop and then a plain start through the builder. Both
     * intents reach onStartCommand in that order, so the start finds no connection and subscribes
     * all of the hub's events.
     */
    public static void reconnectSignalrConnections() {
        for (Map.Entry<SignalRHub, SignalRConnection> entry : mHubConnections.entrySet()) {
            Timber.d("Programmatically signalR reconnect");
            SignalRServiceBuilder.with(AldeViaApp.Companion.getContext(), entry.getKey()).useForce().stop();
            SignalRServiceBuilder.with(AldeViaApp.Companion.getContext(), entry.getKey()).start();
        }
    }
    /**
     * Old entries are pruned only here, so the history can hold events older than 10 seconds until
     * the next one arrives. Two events in the same millisecond share a key, and the later one
     * replaces the earlier.
     */
    private void logEvent(SignalREvent evt) {
        final long LOG_EXPIRE_TIME_MS = 10000;
        if (lastEventHistory == null) {
            lastEventHistory = new ConcurrentHashMap<>();
        } else {
            for (Date date : lastEventHistory.keySet()) {
                if (System.currentTimeMillis() - date.getTime() > LOG_EXPIRE_TIME_MS) {
                    lastEventHistory.remove(date);
                }
            }
        }
        lastEventHistory.put(new Date(), evt);
    }
    //todo reorganize / issue arrays of events
    public static boolean wereEventsReceived(SignalREvent ... events) {
        if (lastEventHistory != null) {
            for (SignalREvent event : lastEventHistory.values()) {
                for (SignalREvent evt : events) {
                    if (evt == event) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void setSignalRStateListener(SignalRStateListener listener) {
        SignalRService.listener = listener;
    }

    public static void removeSignalRStateListener() {
        listener = null;
    }
    public static boolean isHubConnected(SignalRHub hub) {
        // Uses the cached state, not the library connection's live state.
        SignalRConnection con = mHubConnections.get(hub);
        return con != null && con.getState() == ConnectionState.Connected;
    }
}
