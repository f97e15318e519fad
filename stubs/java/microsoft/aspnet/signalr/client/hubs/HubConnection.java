// Stand-in for the ASP.NET SignalR Java client: a connection to the hubs behind one URL, over plain HTTP long-poll.
package microsoft.aspnet.signalr.client.hubs;

/*
 * Wire protocol (also in /work/brief/signalr-protocol.md). <url> is the constructor argument, used as
 * given. Every request carries the headers added in prepareRequest plus a User-Agent. Loopback hosts
 * only (127.0.0.1, localhost, ::1).
 *
 *   GET  <url>/connect?hubs=<name>[,<name>..]   -> 200 {"ConnectionId":"<id>"}
 *   GET  <url>/poll?connectionId=<id>           -> 200, held up to ~20 s; zero or more lines, each
 *                                                  {"H":"<hub>","M":"<event>","A":[<args>..]}
 *   POST <url>/send?connectionId=<id>  body {"H":"<hub>","M":"<method>","A":[<args>..],"I":"<n>"}
 *                                               -> 200 {"I":"<n>","R":<result>} or {"I":"<n>","E":"<error>"}
 *   POST <url>/abort?connectionId=<id>          -> 200
 *
 * Hub and method names match case-insensitively. A failed connect or poll (I/O error, non-2xx)
 * calls the error callback and the connection goes Disconnected; there is no automatic reconnect.
 */

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.Request;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public class HubConnection {

    private final String url;
    /**
     * Log output always goes to the Android log under the tag SignalR; the client's HubConnection
     * can also be built with a caller's Logger, which getLogger then returns.
     */
    private final Logger logger = message -> Log.d("SignalR", message);
    private final Map<String, HubProxy> proxies = new LinkedHashMap<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SignalR-send");
        thread.setDaemon(true);
        return thread;
    });
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String connectionId;
    private volatile boolean stopped = true;
    private volatile ServerSentEventsTransport transport;
    private StateChangedCallback stateChangedCallback;
    private ErrorCallback errorCallback;
    private int callId;

    public HubConnection(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Called before every HTTP request of this connection; override to add headers. */
    public void prepareRequest(Request request) {
    }

    public Logger getLogger() {
        return logger;
    }

    public String getUrl() {
        return url;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public ConnectionState getState() {
        return state;
    }

    /**
     * A proxy is accepted here at any time, but one made after start is not in the hubs list of
     * the connect request. The client instead throws when a hub proxy is created on a connection
     * that is not disconnected.
     */
    public HubProxy createHubProxy(String hubName) {
        String key = hubName.toLowerCase(Locale.ROOT);
        HubProxy proxy = proxies.get(key);
        if (proxy == null) {
            proxy = new HubProxy(this, hubName);
            proxies.put(key, proxy);
        }
        return proxy;
    }

    public void stateChanged(StateChangedCallback callback) {
        stateChangedCallback = callback;
    }

    public void error(ErrorCallback callback) {
        errorCallback = callback;
    }

    /**
     * Connects on a worker thread, which then keeps polling. The future completes once Connected,
     * or fails with the connect error.
     */
    public Future<Void> start(final ServerSentEventsTransport transport) {
        final CompletableFuture<Void> future = new CompletableFuture<>();
        synchronized (this) {
            if (!stopped) {
                future.completeExceptionally(new IllegalStateException("Already started"));
                return future;
            }
            stopped = false;
            this.transport = transport;
        }
        changeState(ConnectionState.Connecting);
        Thread worker = new Thread(() -> run(transport, future), "SignalR-" + proxies.keySet());
        worker.setDaemon(true);
        worker.start();
        return future;
    }

    public void stop() {
        if (!markStopped()) {
            return;
        }
        final ServerSentEventsTransport current = transport;
        if (current != null && connectionId != null) {
            sender.execute(() -> {
                try {
                    current.abort(this);
                } catch (IOException e) {
                    logger.log("abort failed: " + e);
                }
            });
        }
        changeState(ConnectionState.Disconnected);
    }

    public void disconnect() {
        stop();
    }

    private void run(ServerSentEventsTransport transport, CompletableFuture<Void> future) {
        try {
            StringBuilder hubs = new StringBuilder();
            for (HubProxy proxy : proxies.values()) {
                if (hubs.length() > 0) hubs.append(',');
                hubs.append(proxy.getHubName());
            }
            JsonElement answer = JsonParser.parseString(transport.connect(this, hubs.toString()));
            if (!answer.isJsonObject() || !answer.getAsJsonObject().has("ConnectionId")) {
                throw new IOException("connect answered without a ConnectionId");
            }
            connectionId = answer.getAsJsonObject().get("ConnectionId").getAsString();
        } catch (Exception e) {
            fail(e);
            future.completeExceptionally(e);
            return;
        }
        if (stopped) {
            try {
                transport.abort(this);
            } catch (IOException e) {
                logger.log("abort failed: " + e);
            }
            future.complete(null);
            return;
        }
        changeState(ConnectionState.Connected);
        future.complete(null);

        while (!stopped) {
            String body;
            try {
                body = transport.poll(this);
            } catch (Exception e) {
                fail(e);
                return;
            }
            if (stopped) {
                return;
            }
            for (String line : body.split("\n")) {
                if (!line.trim().isEmpty()) {
                    dispatch(line);
                }
            }
        }
    }

    private void dispatch(String line) {
        try {
            JsonObject message = JsonParser.parseString(line).getAsJsonObject();
            HubProxy proxy = proxies.get(message.get("H").getAsString().toLowerCase(Locale.ROOT));
            if (proxy == null) {
                logger.log("message for an unknown hub: " + line);
                return;
            }
            List<JsonElement> args = new ArrayList<>();
            if (message.has("A") && message.get("A").isJsonArray()) {
                for (JsonElement arg : message.getAsJsonArray("A")) {
                    args.add(arg);
                }
            }
            proxy.onMessage(message.get("M").getAsString(), args.toArray(new JsonElement[0]));
        } catch (RuntimeException e) {
            logger.log("bad message " + line + ": " + e);
        }
    }

    /** Sends one hub call on the sender thread; hub errors are logged, transport errors fail the connection. */
    void send(String hubName, String method, JsonArray args) {
        final JsonObject message = new JsonObject();
        message.addProperty("H", hubName);
        message.addProperty("M", method);
        message.add("A", args);
        synchronized (this) {
            message.addProperty("I", String.valueOf(callId++));
        }
        sender.execute(() -> {
            ServerSentEventsTransport current = transport;
            if (stopped || current == null || state != ConnectionState.Connected) {
                logger.log("not connected, dropped " + message);
                return;
            }
            try {
                JsonElement result = JsonParser.parseString(current.send(this, message.toString()));
                if (result.isJsonObject() && result.getAsJsonObject().has("E")) {
                    logger.log(method + " failed: " + result.getAsJsonObject().get("E"));
                }
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    private synchronized boolean markStopped() {
        if (stopped) {
            return false;
        }
        stopped = true;
        return true;
    }

    private void fail(Throwable error) {
        if (!markStopped()) {
            return;
        }
        logger.log("connection failed: " + error);
        if (errorCallback != null) {
            errorCallback.onError(error);
        }
        changeState(ConnectionState.Disconnected);
    }

    private void changeState(ConnectionState newState) {
        ConnectionState oldState;
        synchronized (this) {
            oldState = state;
            if (oldState == newState) {
                return;
            }
            state = newState;
        }
        if (stateChangedCallback != null) {
            stateChangedCallback.stateChanged(oldState, newState);
        }
    }
}
