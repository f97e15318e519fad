// Stand-in for the SignalR hubs (protocol of the client stand-in: connect / long poll / send / abort under signalr/) and the notification hub (registrations, pushes).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer.Raw;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

import static stubs.server.StubServer.obj;

/** Connections by id; each holds the hubs it joined and a queue of messages waiting for its next poll. */
public final class Hubs {

    private static final String WAKE = "";
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    /** Every hub method the clients invoked, oldest first: {hub, method, args}. Tests read it. */
    public final List<JsonObject> invocations = Collections.synchronizedList(new ArrayList<>());
    /** Notification hub registrations: {hub, id, pnsHandle, tags}. */
    public final List<JsonObject> registrations = Collections.synchronizedList(new ArrayList<>());
    /** Pushes sent through the notification hub, oldest first: {tag (the player's id), payload (the app's push "payload")}. */
    public final List<JsonObject> notifications = Collections.synchronizedList(new ArrayList<>());

    private static final class Conn {
        final String id = UUID.randomUUID().toString();
        final Set<String> hubs = ConcurrentHashMap.newKeySet();
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        volatile Long userId;
        volatile boolean closed;
    }

    Hubs(StubServer s) {
        s.route("GET", "signalr/connect", r -> {
            Conn c = new Conn();
            String hubs = r.q("hubs");
            if (hubs == null || hubs.isBlank()) return new Res(400, StubServer.msg("No hubs named"));
            for (String h : hubs.split(",")) if (!h.isBlank()) c.hubs.add(h.trim().toLowerCase());
            Store.User u = r.user();
            c.userId = u == null ? null : u.id;
            conns.put(c.id, c);
            return obj("ConnectionId", c.id);
        });
        s.route("GET", "signalr/poll", r -> {
            Conn c = conn(r);
            if (c == null) return new Res(404, StubServer.msg("Unknown connection"));
            StringBuilder out = new StringBuilder();
            String first = c.queue.poll(20, TimeUnit.SECONDS);
            if (c.closed) return new Raw("", "text/plain; charset=utf-8");
            List<String> all = new ArrayList<>();
            if (first != null) all.add(first);
            c.queue.drainTo(all);
            for (String line : all) if (!line.isEmpty()) out.append(line).append('\n');
            return new Raw(out.toString(), "text/plain; charset=utf-8");
        });
        s.route("POST", "signalr/send", r -> {
            Conn c = conn(r);
            if (c == null) return new Res(404, StubServer.msg("Unknown connection"));
            JsonObject call = JsonParser.parseString(r.text()).getAsJsonObject();
            invocations.add(obj("hub", call.get("H"), "method", call.get("M"), "args", call.get("A")));
            return obj("I", call.get("I"), "R", null);
        });
        s.route("POST", "signalr/abort", r -> {
            Conn c = conn(r);
            if (c != null) close(c);
            return null;
        });
        s.route("POST", "{hub}/registrations", r -> {
            JsonObject b = r.bodyObj();
            JsonObject reg = obj("hub", r.p.get("hub"), "id", "reg-" + UUID.randomUUID(), "pnsHandle", b.get("pnsHandle"), "tags", b.get("tags"));
            registrations.add(reg);
            return obj("registrationId", reg.get("id"));
        });
        s.route("DELETE", "{hub}/registrations/{id}", r -> {
            boolean removed = registrations.removeIf(x -> r.p.get("id").equals(StubServer.str(x, "id")));
            return removed ? null : new Res(404, StubServer.msg("No registration"));
        });
    }

    private Conn conn(Req r) {
        String id = r.q("connectionId");
        return id == null ? null : conns.get(id);
    }

    private void close(Conn c) {
        c.closed = true;
        conns.remove(c.id);
        c.queue.offer(WAKE);
    }

    void closeAll() {
        for (Conn c : conns.values()) close(c);
    }

    /** Sends an event to every connection that joined the hub (names compare without case). */
    void push(String hub, String event, Object... args) {
        for (Conn c : conns.values()) if (c.hubs.contains(hub.toLowerCase())) send(c, hub, event, args);
    }

    /** Sends an event to each of a user's connections that joined the hub. */
    void pushToUser(long userId, String hub, String event, Object... args) {
        for (Conn c : conns.values()) if (c.hubs.contains(hub.toLowerCase()) && c.userId != null && c.userId == userId) send(c, hub, event, args);
    }

    /** Sends an event to one connection by its connection id. */
    void pushTo(String connectionId, String hub, String event, Object... args) {
        Conn c = connectionId == null ? null : conns.get(connectionId);
        if (c != null) send(c, hub, event, args);
    }

    private void send(Conn c, String hub, String event, Object... args) {
        JsonArray a = new JsonArray();
        for (Object o : args) a.add(StubServer.tree(o));
        c.queue.offer(StubServer.GSON.toJson(obj("H", hub, "M", event, "A", a)));
    }

    /**
     * A push to the devices registered with the player's tag. No phone is reached from here: it is kept and shown in the log,
     * and a test (or the start command's {@code push}) hands its payload to the app as the phone would.
     */
    void pushNotification(long userId, JsonObject payload) {
        notifications.add(obj("tag", String.valueOf(userId), "payload", payload.toString()));
        System.err.println("[stub-server] push to user " + userId + ": " + payload);
    }

    /** How many open connections joined the hub (tests wait on this before pushing). */
    public int connected(String hub) {
        int n = 0;
        for (Conn c : conns.values()) if (c.hubs.contains(hub.toLowerCase())) n++;
        return n;
    }
}
