// Stand-in for the servers' data: in-memory users, tokens and records, with a small seed of places, facilities and courts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import static stubs.server.StubServer.obj;

/** Everything the stand-in servers know; all of it lives only as long as the server. */
public class Store {

    private final AtomicLong ids = new AtomicLong(5000);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    public final Set<Long> paidUsers = ConcurrentHashMap.newKeySet();
    /** Named collections of records (sessions, clips, schedules, favourites, ...), each keyed by id. */
    private final Map<String, Map<Long, JsonObject>> tables = new ConcurrentHashMap<>();
    /** Uploaded blobs by path. */
    public final Map<String, byte[]> blobs = new ConcurrentHashMap<>();

    public static final class User {
        public final long id;
        public volatile String email;
        public volatile String password;
        /** The profile in the data service's shape (capitalised keys), kept up to date by every change. */
        public final JsonObject profile;

        User(long id, String email, String password, JsonObject profile) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.profile = profile;
        }

        public String name() {
            return (StubServer.str(profile, "FirstName") + " " + StubServer.str(profile, "LastName")).trim();
        }
    }

    public Store() {
        seed();
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------- users

    public synchronized User addUser(String email, String password, JsonObject profile) {
        if (userByEmail(email) != null) return null;
        long id = nextId();
        profile.addProperty("UserID", id);
        profile.addProperty("Email", email);
        User u = new User(id, email, password, profile);
        users.put(id, u);
        return u;
    }

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User user(long id) {
        return users.get(id);
    }

    public String issueToken(User u) {
        String token = "tok-" + u.id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(token, u.id);
        return token;
    }

    public User userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A token issued to an account that has been deleted since. */
    public boolean isTokenOfDeletedUser(String token) {
        Long id = tokens.get(token);
        return id != null && !users.containsKey(id);
    }

    public boolean isPaid(long userId) {
        return paidUsers.contains(userId);
    }

    // ---------------------------------------------------------------- records

    public Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** Stores a record under its "id" key (assigned when missing) and returns it. */
    public JsonObject put(String table, String idKey, JsonObject record) {
        long id = StubServer.num(record, idKey, 0);
        if (id <= 0) {
            id = nextId();
            record.addProperty(idKey, id);
        }
        table(table).put(id, record);
        return record;
    }

    public JsonObject get(String table, long id) {
        return table(table).get(id);
    }

    public List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (p.test(o)) out.add(o);
        out.sort((a, b) -> Long.compare(StubServer.num(a, "__order", 0), StubServer.num(b, "__order", 0)));
        return out;
    }

    public JsonArray all(String table) {
        return StubServer.arr(find(table, o -> true));
    }

    // ---------------------------------------------------------------- seed

    /**
     * Seed: country 1 "Testland", state 10, city 100 "Harbour City"; facilities 1000 "Harbour Tennis Club" (courts 1, 2),
     * 1001 "Riverside Padel Center" (courts 3, 4) and 1002 "Lakeside Tennis Club" (courts 5, 6). Court n: station 200+n,
     * cameras 10n+300 and 10n+301, access QR code "QR-COURT-n", manual code "MANUALCODE0n" (12 letters and digits, as the
     * app's code field takes). Facility 1001 sells its videos on the web (VOD); 1000 and 1002 do not. Harbour and Lakeside
     * play tennis (sport 1), Riverside padel (65). Riverside has premium live streaming; its court 3 is the QR court of the
     * broadcast center (role 1400), its court 4 sells its sessions on demand (premium VOD). Lakeside streams no broadcasts (the live platform
     * leaves it out); its court 5 is a World Tennis Number court (role 1500). 1003 "Westside Pickleball Club" (pickleball, 54; no
     * broadcasts either) has one court, 7, whose recorded sessions' videos its players may share with My Pickleball Coach.
     */
    public static final long COUNTRY_ID = 1, STATE_ID = 10, CITY_ID = 100;

    private void seed() {
        put("countries", "ID", obj("ID", COUNTRY_ID, "Name", "Testland", "ISOCode", "TL"));
        put("states", "ID", obj("ID", STATE_ID, "Name", "North Province", "CountryId", COUNTRY_ID));
        put("cities", "ID", obj("ID", CITY_ID, "Name", "Harbour City", "CountryId", COUNTRY_ID, "StateId", STATE_ID));
        facility(1000, "Harbour Tennis Club", "harbour-tennis", 1, 1, 2);
        facility(1001, "Riverside Padel Center", "riverside-padel", 65, 3, 2);
        facility(1002, "Lakeside Tennis Club", "lakeside-tennis", 1, 5, 2);
        facility(1003, "Westside Pickleball Club", "westside-pickleball", 54, 7, 1);
        get("facilities", 1001).addProperty("__premiumLive", true);
        get("courts", 3).addProperty("__qr", true);
        get("courts", 5).addProperty("__wtn", true);
        get("courts", 4).addProperty("__vodType", 1);
        // Court 2 also has a GO camera (a phone filming the court), live court 102 on station 302.
        put("goCameras", "id", obj("id", 102, "parentCourtId", 2, "facilityId", 1000, "facilityName", "Harbour Tennis Club", "sequence", 2,
                "name", "GO camera", "description", "GO camera of court 2", "stationId", 302, "cameraIds", StubServer.arr(List.of(302)), "sport", 1));
    }

    /** The seeded clubs' two night hours, half a day from the server's start (the clubs stay open while it runs). */
    private static final java.util.function.IntFunction<String> NIGHT =
            h -> String.format("%02d:00:00", (java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour() + 12 + h) % 24);

    private void facility(long id, String name, String alias, int sport, long firstCourt, int courts) {
        put("facilities", "id", obj("id", id, "name", name, "alias", alias, "sport", sport, "cityId", CITY_ID,
                "cityName", "Harbour City", "countryName", "Testland", "stateName", "North Province",
                "timezone", "UTC", "description", name + " courts with cameras", "avatarUrl", null,
                "googleMapsLatitude", 32.08, "googleMapsLongitude", 34.78, "emailAddress", alias + "@club.test",
                "websiteUrl", null, "isVODSupported", true, "isVODEnabled", id == 1001, "containsFreeBroadcasts", id < 1002,
                "containsPremiumBroadcasts", id < 1002, "shutdownTime", NIGHT.apply(0), "startUpTime", NIGHT.apply(2), "__order", id));
        // The club's own channel, where a manager may send a broadcast instead of the facility's stream.
        put("userDestinations", "id", obj("id", id + 6000, "facilityId", id, "destinationName", name + " channel", "serverURL", "rtmp://127.0.0.1/channel/",
                "streamKey", alias, "priority", 1, "cdn", null, "cdnId", null, "createUserId", null, "deleteUserId", null, "isDeleted", false,
                "overrideBitrate", null, "streamingProfile", null, "streamingProfileId", null, "__order", id));
        for (int i = 0; i < courts; i++) {
            long court = firstCourt + i;
            put("courts", "id", obj("id", court, "facilityId", id, "facilityName", name, "sequence", i + 1,
                    "name", "Court " + (i + 1), "description", "Court " + (i + 1), "stationId", 200 + court,
                    "cameraIds", StubServer.arr(List.of(300 + court * 10, 301 + court * 10)), "sport", sport,
                    "accessQrCode", "QR-COURT-" + court, "manualQrCode", String.format("MANUALCODE%02d", court), "state", "idle", "__order", court));
        }
    }
}
