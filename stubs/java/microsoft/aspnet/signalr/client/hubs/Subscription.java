// Stand-in for the ASP.NET SignalR Java client: the handlers of one event name of a hub.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.Logger;

public class Subscription {

    private final List<Action<JsonElement[]>> handlers = new CopyOnWriteArrayList<>();

    Subscription() {
    }

    public void addReceivedHandler(Action<JsonElement[]> handler) {
        handlers.add(handler);
    }

    void onReceived(JsonElement[] args, Logger logger) {
        for (Action<JsonElement[]> handler : handlers) {
            try {
                handler.run(args);
            } catch (Exception e) {
                logger.log("handler failed: " + e);
            }
        }
    }
}
