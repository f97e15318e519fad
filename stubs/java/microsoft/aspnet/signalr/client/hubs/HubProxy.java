// Stand-in for the ASP.NET SignalR Java client: one hub of a HubConnection; invokes its methods and routes its events.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HubProxy {

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    String getHubName() {
        return hubName;
    }

    public Subscription subscribe(String eventName) {
        String key = eventName.toLowerCase(Locale.ROOT);
        Subscription subscription = subscriptions.get(key);
        if (subscription == null) {
            subscription = new Subscription();
            subscriptions.put(key, subscription);
        }
        return subscription;
    }

    /** Sends the call; each argument is serialized with Gson. */
    public void invoke(String method, Object... args) {
        JsonArray array = new JsonArray();
        if (args != null) {
            for (Object arg : args) {
                array.add(gson.toJsonTree(arg));
            }
        }
        // The call's result is dropped: invoke returns nothing in this stub, and a hub error is
        // only logged by HubConnection.send. The client's invoke returns a future that completes
        // with the hub's result or fails with its error.
        connection.send(hubName, method, array);
    }

    void onMessage(String eventName, JsonElement[] args) {
        Subscription subscription = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
        if (subscription != null) {
            subscription.onReceived(args, connection.getLogger());
        } else {
            connection.getLogger().log(hubName + ": no subscription for " + eventName);
        }
    }
}
