// Stand-in for the app's servers (data service, comm API, user home, common API, SignalR hubs, blob storage, notification hub), in memory on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One HTTP server for every host the app calls; each part registers its routes on it. */
public class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store db = new Store();
    public final Hubs hubs;
    private final HttpServer http;
    private final Front front;
    private final List<Route> routes = new ArrayList<>();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** A non-200 answer, or a body that is sent as is. */
    public static final class Res {
        final int code;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Res(int code, Object body) {
            this.code = code;
            this.body = body;
        }

        public Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by handlers to answer with an error status and {"Message": ...}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        final Map<String, String> headers = new LinkedHashMap<>();

        public Fail header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private StubServer(int port) throws IOException {
        System.setProperty("sun.net.httpserver.nodelay", "true"); // loopback answers go out at once, not after a 40 ms delayed ACK
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front = new Front(port, http.getAddress().getPort());
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        hubs = new Hubs(this);
        DataService.register(this);
        CommApi.register(this);
        Tagging.register(this);
        CommonApi.register(this);
        Blobs.register(this);
        seedPeople();
        http.start();
    }

    /**
     * Seeded people (README), password "Secret123" each: the club manager of facilities 1000 and 1001 (manager@harbour.test), a coach at
     * facilities 1000 and 1001 (coach@harbour.test) with the tennis group "Harbour juniors" of two players (junior1@ and junior2@harbour.test), and a
     * player (archived@harbour.test) whose played session on court 1 the club has archived, and a temporary user (guest@harbour.test)
     * who finishes the account on the join form after signing in. Nothing of theirs is paid; the coach bought one session's highlights earlier.
     * Their shot speeds: {@link #seedShotSpeeds}.
     */
    private void seedPeople() {
        long manager = seedUser("manager@harbour.test", "Mona", "Manager");
        setClubManager(manager, 1000);
        setClubManager(manager, 1001); // a manager of two clubs: the facility switch
        long coach = seedUser("coach@harbour.test", "Colin", "Coach");
        setCoach(coach, 1000);
        setCoach(coach, 1001); // Riverside's two plain courts: multi-court mode (a highlights court is not counted ready)
        addGroup(coach, "Harbour juniors", 1, seedUser("junior1@harbour.test", "Jill", "Junior"), seedUser("junior2@harbour.test", "Jack", "Junior"));
        long player = seedUser("archived@harbour.test", "Arch", "Player");
        JsonObject schedule = CommonApi.startSchedule(this, db.get("courts", 1), db.user(player), List.of(player), "Morning match", null, 9, 600, null, true, false, 2);
        CommonApi.stopSchedule(this, schedule);
        db.get("sessions", num(schedule, "__session", 0)).addProperty("__tier", "Archive");
        db.user(seedUser("guest@harbour.test", "", "")).profile.addProperty("IsTempUser", true); // a temporary user: signs in, then finishes the account
        seedShotSpeeds(num(schedule, "__session", 0));
        // The coach's "Rally practice" on court 1, whose highlights he bought before the server started (README's push opens them).
        JsonObject rally = CommonApi.startSchedule(this, db.get("courts", 1), db.user(coach), List.of(coach), "Rally practice", null, 9, 600, null, true, false, 2);
        db.put("highlightPurchases", "id", obj("userId", coach, "liveCourtId", 1, "scheduleId", rally.get("id"), "purchaseStateId", 2, "purchaseStateName", "Succeeded"));
        CommonApi.stopSchedule(this, rally);
    }

    /**
     * The shot speeds (km/h; shot types as the app's DrillShotType: 1 backhand, 2 forehand, 12 serve, 13 second serve) the
     * courts' cameras measured on the seeded players' sessions, which the leaderboard ranks: the juniors' match on court 2,
     * the coach's and the manager's practices on court 1 and the archived player's "Morning match". The manager, fastest of all,
     * hides from the board.
     */
    private void seedShotSpeeds(long archivedSession) {
        long jill = userId("junior1@harbour.test"), jack = userId("junior2@harbour.test");
        long colin = userId("coach@harbour.test"), mona = userId("manager@harbour.test");
        long juniors = playedSession(2, "Juniors' final", 1, jill, jack);
        shotSpeeds(juniors, jill, 12, 148, 2, 121, 1, 109);
        shotSpeeds(juniors, jack, 12, 156, 2, 117, 1, 112);
        shotSpeeds(playedSession(1, "Serve practice", 9, colin), colin, 12, 171, 13, 139, 2, 126);
        shotSpeeds(playedSession(1, "Club practice", 9, mona), mona, 12, 184);
        shotSpeeds(archivedSession, userId("archived@harbour.test"), 12, 133, 2, 119, 1, 98);
        db.user(mona).profile.addProperty("IsDisplayedOnLeaderboard", false);
    }

    /** A session the players played on a seeded court, recorded to the cloud and stopped; its id. */
    private long playedSession(long court, String name, int type, long... players) {
        List<Long> ids = new ArrayList<>();
        for (long p : players) ids.add(p);
        JsonObject schedule = CommonApi.startSchedule(this, db.get("courts", court), db.user(players[0]), ids, name, null, type, 600, null, true, false, 2);
        CommonApi.stopSchedule(this, schedule);
        return num(schedule, "__session", 0);
    }

    private void shotSpeeds(long session, long player, int... typesAndSpeeds) {
        for (int i = 0; i < typesAndSpeeds.length; i += 2) {
            db.put("shotSpeeds", "id", obj("sessionId", session, "userId", player, "shotType", typesAndSpeeds[i], "speed", typesAndSpeeds[i + 1]));
        }
    }

    private long seedUser(String email, String first, String last) {
        return db.addUser(email, "Secret123", CommApi.profile(first, last, tree(dsDate(631152000000L)), true, false, arr(List.of(1)), false, null)).id;
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return front.getPort();
    }

    /** The certificate of the stand-in's https (self-signed when it starts), for the phone to trust. */
    public java.security.cert.Certificate certificate() {
        return front.certificate;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        hubs.closeAll();
        front.stop();
        http.stop(0);
    }

    /** Only tests call this: it is the one way a user's purchases and subscriptions become paid. */
    public void setPaid(long userId, boolean paid) {
        if (paid) db.paidUsers.add(userId);
        else db.paidUsers.remove(userId);
    }

    /** The id of a registered user, or -1 (tests use it to reach the hooks above and below). */
    public long userId(String email) {
        Store.User u = db.userByEmail(email);
        return u == null ? -1 : u.id;
    }

    /** Only tests call this: makes a registered user the club manager of a seeded facility (1000 or 1001). */
    public void setClubManager(long userId, long facilityId) {
        Store.User u = db.user(userId);
        JsonObject f = db.get("facilities", facilityId);
        if (u == null || f == null) throw new IllegalArgumentException("unknown user or facility");
        u.profile.addProperty("UserType", 64);
        if (!u.profile.has("Facilities")) u.profile.add("Facilities", new JsonArray());
        u.profile.getAsJsonArray("Facilities").add(obj("Facility", obj("ID", facilityId, "Name", f.get("name")), "Sport", f.get("sport"),
                "City", db.get("cities", Store.CITY_ID), "Country", db.get("countries", Store.COUNTRY_ID),
                "CountryState", db.get("states", Store.STATE_ID), "ClubLogoUrl", null));
    }

    /** Only tests call this: makes a registered user a coach at a seeded facility (1000 or 1001). */
    public void setCoach(long userId, long facilityId) {
        setClubManager(userId, facilityId);
        db.user(userId).profile.addProperty("UserType", 4);
    }

    /** Only tests call this: the user keeps a group of players of a sport (groups are made on the web); returns the group's id. */
    public long addGroup(long ownerId, String name, int sport, long... players) {
        JsonArray members = new JsonArray();
        for (long p : players) members.add(p);
        JsonObject g = db.put("groups", "id", obj("name", name, "ownerId", ownerId, "members", members));
        JsonObject profile = db.user(ownerId).profile;
        if (!profile.has("Groups")) profile.add("Groups", new JsonArray());
        profile.getAsJsonArray("Groups").add(obj("GroupId", g.get("id"), "GroupName", name, "IsDeleted", false, "ImgURL", null,
                "Sport", sport, "GroupCoaches", new JsonArray()));
        return g.get("id").getAsLong();
    }

    /** Only tests call this: a registered player starts a session on a seeded court, as a QR login does. */
    public void startSession(long userId, long courtId) {
        Store.User u = db.user(userId);
        JsonObject court = db.get("courts", courtId);
        if (u == null || court == null) throw new IllegalArgumentException("unknown user or court");
        CommonApi.startSchedule(this, court, u, List.of(userId), "Court session", null, 9, 3600, null, true, false, 2);
    }

    /** Sends a hub event to every client connected to that hub (hub name as the app names it). */
    public void push(String hub, String event, Object... args) {
        hubs.push(hub, event, args);
    }

    /** Registers a handler; the template is a path without the leading slash, with {name} parts ({name*} takes the rest). */
    public void route(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append(m.group(2).isEmpty() ? "([^/]+)" : "(.+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile("/?" + regex + "/?", Pattern.CASE_INSENSITIVE), names, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req(this, ex);
        Object out;
        int code = 200;
        Map<String, String> extra = new LinkedHashMap<>();
        try {
            CommonApi.expire(this);
            Route hit = null;
            Matcher m = null;
            for (Route route : routes) {
                if (!route.method.equals("*") && !route.method.equalsIgnoreCase(r.method)) continue;
                m = route.pattern.matcher(r.path);
                if (m.matches()) {
                    hit = route;
                    break;
                }
            }
            if (hit == null) {
                System.err.println("[stub-server] 404 no route: " + r.method + " " + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery));
                out = new Res(404, msg("No route " + r.method + " " + r.path));
            } else {
                for (int i = 0; i < hit.names.size(); i++) r.p.put(hit.names.get(i), decode(m.group(i + 1)));
                out = hit.handler.handle(r);
            }
        } catch (Fail f) {
            Res res = new Res(f.code, msg(f.getMessage()));
            res.headers.putAll(f.headers);
            out = res;
        } catch (Exception e) {
            System.err.println("[stub-server] 500 on " + r.method + " " + r.path + ": " + e);
            e.printStackTrace();
            out = new Res(500, msg(String.valueOf(e)));
        }
        if (out instanceof Res) {
            Res res = (Res) out;
            code = res.code;
            extra.putAll(res.headers);
            out = res.body;
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out == null) {
            bytes = new byte[0];
        } else if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = "application/octet-stream";
        } else if (out instanceof Raw) {
            bytes = ((Raw) out).text.getBytes(StandardCharsets.UTF_8);
            type = ((Raw) out).type;
        } else {
            bytes = GSON.toJson(out instanceof JsonElement ? out : GSON.toJsonTree(out)).getBytes(StandardCharsets.UTF_8);
        }
        Headers h = ex.getResponseHeaders();
        if (!extra.containsKey("Content-Type")) h.set("Content-Type", type);
        extra.forEach(h::set);
        if (r.method.equalsIgnoreCase("HEAD") || code == 204 || code == 304) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Text sent with its own content type. */
    public static final class Raw {
        final String text;
        final String type;

        public Raw(String text, String type) {
            this.text = text;
            this.type = type;
        }
    }

    static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return o;
    }

    /** Percent-decoding that keeps '+' (the app encodes spaces as %20). */
    static String decode(String s) {
        if (s == null || s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && isHex(s, i + 1)) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(String s, int i) {
        return i + 1 < s.length() && Character.digit(s.charAt(i), 16) >= 0 && Character.digit(s.charAt(i + 1), 16) >= 0;
    }

    // ---------------------------------------------------------------- JSON helpers

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    /** The string at a key, or null when absent/null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String key, long dflt) {
        String s = str(o, key);
        if (s == null) return dflt;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Reads a value as JSON when it parses, else as a JSON string. */
    public static JsonElement json(String s) {
        if (s == null) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return new JsonPrimitive(s);
        }
    }

    /** "/Date(millis)/" as the data service writes dates. */
    public static String dsDate(long millis) {
        return "/Date(" + millis + ")/";
    }

    /** ISO-8601 UTC with milliseconds, as the comm API writes dates. */
    public static String isoDate(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    // ---------------------------------------------------------------- request

    /** One request: method, path, query, path parameters, body and the signed-in user. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String rawQuery;
        public final Map<String, List<String>> q = new LinkedHashMap<>();
        public final Map<String, String> p = new LinkedHashMap<>();
        public final byte[] raw;
        public final Headers headers;
        public final HttpExchange exchange;
        private final StubServer server;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.rawQuery = ex.getRequestURI().getRawQuery();
            this.headers = ex.getRequestHeaders();
            if (rawQuery != null) {
                for (String part : rawQuery.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    String k = decode(eq < 0 ? part : part.substring(0, eq));
                    String v = eq < 0 ? "" : decode(part.substring(eq + 1));
                    q.computeIfAbsent(k.toLowerCase(), x -> new ArrayList<>()).add(v);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
        }

        /** A query parameter by name (case-insensitive), or null. */
        public String q(String name) {
            List<String> v = q.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> qs(String name) {
            List<String> v = q.get(name.toLowerCase());
            return v == null ? new ArrayList<>() : v;
        }

        public long ql(String name, long dflt) {
            String s = q(name);
            if (s == null || s.isEmpty()) return dflt;
            try {
                return (long) Double.parseDouble(s.replace("\"", ""));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** A query parameter read as JSON (the data service passes objects as JSON text). */
        public JsonElement qj(String name) {
            return json(q(name));
        }

        public JsonObject qo(String name) {
            JsonElement e = qj(name);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public long pl(String name) {
            return Long.parseLong(p.get(name));
        }

        public String text() {
            return new String(raw, StandardCharsets.UTF_8);
        }

        /** The JSON body, or JsonNull when there is none. */
        public JsonElement body() {
            String t = text().trim();
            return t.isEmpty() ? JsonNull.INSTANCE : json(t);
        }

        public JsonObject bodyObj() {
            JsonElement e = body();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The user the bearer token belongs to, or null. */
        public Store.User user() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            return server.db.userByToken(auth.substring(7).trim());
        }

        /** The signed-in user, else a 401 answer. */
        public Store.User me() {
            Store.User u = user();
            String auth = header("Authorization");
            // A session of an account deleted since: refused with the header that tells the app to log out at once.
            if (u == null && auth != null && auth.startsWith("Bearer ") && server.db.isTokenOfDeletedUser(auth.substring(7).trim()))
                throw new Fail(401, "Account access denied.").header("comm-bearer-token-rejected", "account-access-denied");
            if (u == null) throw new Fail(401, "Authorization has been denied for this request.");
            return u;
        }
    }
}
