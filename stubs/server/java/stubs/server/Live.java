// Stand-in for the live platform's state: facilities on air and the broadcasts that court sessions start and stop.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static stubs.server.StubServer.isoDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/** Broadcasts live in the "broadcasts" table; one is open while a court streams. */
final class Live {

    private Live() {
    }

    static JsonObject facilityItem(Store db, JsonObject f, Store.User u) {
        long id = num(f, "id", 0);
        long onAir = db.find("broadcasts", b -> num(b, "facilityId", -1) == id && !b.has("__stopped")).size();
        return obj("id", id, "name", f.get("name"), "avatarUrl", f.get("avatarUrl"), "cityName", f.get("cityName"),
                "countryName", f.get("countryName"), "broadcastingNow", onAir, "containsFreeBroadcasts", f.get("containsFreeBroadcasts"),
                "containsPremiumBroadcasts", f.get("containsPremiumBroadcasts"),
                "favorite", u != null && CommApi.favourites(db, u.id).contains(id), "sport", f.get("sport"));
    }

    static JsonObject details(Store db, long facilityId, boolean angles, Store.User u) {
        JsonObject f = db.get("facilities", facilityId);
        if (f == null) throw new StubServer.Fail(404, "No facility " + facilityId);
        JsonArray onAir = new JsonArray();
        for (JsonObject b : db.find("broadcasts", x -> num(x, "facilityId", -1) == facilityId && !x.has("__stopped"))) {
            JsonObject court = db.get("courts", num(b, "courtId", 0));
            onAir.add(obj("id", b.get("id"), "stationId", b.get("stationId"), "startedAtUtc", isoDate(num(b, "__start", 0)),
                    "name", b.get("name"), "facilityName", f.get("name"), "deliveryType", delivery(db, b, u), "courtId", b.get("courtId"),
                    "courtDescription", court == null ? null : court.get("description"), "thumbnail", null,
                    "angles", angles ? anglesOf(b) : new JsonArray()));
        }
        JsonObject d = obj("id", facilityId, "timezone", f.get("timezone"), "partnershipId", 0, "sport", f.get("sport"), "name", f.get("name"),
                "alias", f.get("alias"), "cityName", f.get("cityName"), "countryName", f.get("countryName"), "description", f.get("description"),
                "googleMapsLatitude", f.get("googleMapsLatitude"), "googleMapsLongitude", f.get("googleMapsLongitude"),
                "emailAddress", f.get("emailAddress"), "promoVideoUrl", null, "websiteUrl", f.get("websiteUrl"), "avatarUrl", f.get("avatarUrl"),
                "backgroundImageUrl", null, "isVODSupported", f.get("isVODSupported"), "isVODEnabled", f.get("isVODEnabled"));
        d.add("onAirBroadcasts", onAir);
        return d;
    }

    /** How the user may watch a broadcast: a premium one is for paid subscribers only (names as the app's delivery types). */
    static String delivery(Store db, JsonObject b, Store.User u) {
        if (!b.has("premium") || !b.get("premium").getAsBoolean()) return "Free";
        return u != null && db.isPaid(u.id) ? "Alreadysubscriber" : "Premium";
    }

    /** One angle per camera of the court (BroadcastAngle shape). */
    static JsonArray anglesOf(JsonObject b) {
        JsonArray out = new JsonArray();
        int i = 0;
        boolean alive = !b.has("__stopped");
        for (JsonElement cam : b.getAsJsonArray("cameraIds")) {
            // Streams go out over https, as the app plays them (it puts "https:" before any other address).
            String url = str(b, "__base").replaceFirst("^http:", "https:") + "media/live/" + str(b, "id") + "/" + cam + ".m3u8";
            out.add(both(obj("name", "Angle " + (i + 1), "streamUrl", url, "broadcastUrl", url, "previewStreamUrl", url,
                    "courtDescription", b.get("name"), "thumbnail", null, "isBroadcastAlive", alive, "liveBroadcastId", b.get("id"),
                    "mobileStationId", b.get("stationId"), "liveStationId", b.get("stationId"), "parentMobileStationId", b.get("stationId"),
                    "parentLiveStationId", b.get("stationId"), "courtId", cam, "parentCourtId", b.get("courtId"),
                    "description", "Camera " + (i + 1), "isDisabled", false, "priority", i++)));
        }
        return out;
    }

    /** The BroadcastInfo shape, with each key in both spellings (Gson reads field names, the shared code reads capitalised ones). */
    static JsonObject broadcastView(Store db, JsonObject b, Store.User u) {
        JsonObject f = db.get("facilities", num(b, "facilityId", 0));
        JsonObject court = db.get("courts", num(b, "courtId", 0));
        // The broadcast plays its first camera.
        JsonArray angles = anglesOf(b);
        String url = angles.isEmpty() ? null : str(angles.get(0).getAsJsonObject(), "streamUrl");
        return both(obj("id", b.get("id"), "name", b.get("name"), "courtId", b.get("courtId"), "deliveryType", delivery(db, b, u),
                "previewStreamUrl", url, "streamUrl", url, "broadcastUrl", url,
                "courtDescription", court == null ? null : court.get("description"), "thumbnail", null, "angles", angles,
                "stationId", b.get("stationId"), "facilityName", f == null ? null : f.get("name"), "facilityAlias", f == null ? null : f.get("alias"),
                "facilityId", b.get("facilityId"), "subscriptionPrice", 0.0, "subscriptionPlanId", 0, "description", b.get("description"),
                "isBroadcastAlive", !b.has("__stopped")));
    }

    /** The BroadcastInfo shape as the hubs send it: capitalised keys only, all the way down. */
    static JsonObject broadcastEvent(Store db, JsonObject b) {
        JsonObject v = capitalOnly(broadcastView(db, b, null));
        v.remove("IsBroadcastAlive");
        return v;
    }

    private static JsonObject capitalOnly(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : o.keySet()) {
            if (!Character.isUpperCase(k.charAt(0))) continue;
            JsonElement v = o.get(k);
            if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement e : v.getAsJsonArray()) a.add(e.isJsonObject() ? capitalOnly(e.getAsJsonObject()) : e);
                v = a;
            }
            out.add(k, v.isJsonObject() ? capitalOnly(v.getAsJsonObject()) : v);
        }
        return out;
    }

    private static JsonObject both(JsonObject o) {
        JsonObject out = o.deepCopy();
        for (String k : o.keySet()) out.add(Character.toUpperCase(k.charAt(0)) + k.substring(1), o.get(k));
        return out;
    }

    /** The hash of a court's (or GO camera's) livestream player, the key of its stream page livestreaming/<hash>: drawn once, then kept with the court. */
    static String playerHash(JsonObject court) {
        synchronized (court) {
            if (!court.has("__playerHash")) court.addProperty("__playerHash", String.format("%016x", new java.security.SecureRandom().nextLong()));
            return str(court, "__playerHash");
        }
    }

    /** The court or GO camera whose livestream player has this hash; null when none has. */
    static JsonObject courtByHash(Store db, String hash) {
        for (String table : new String[]{"courts", "goCameras"}) {
            for (JsonObject c : db.find(table, x -> true)) if (hash.equalsIgnoreCase(str(c, "__playerHash"))) return c;
        }
        return null;
    }

    /** The broadcast open on a court (or GO camera) now; null when it streams nothing. */
    static JsonObject onAir(Store db, JsonObject court) {
        return db.find("broadcasts", b -> num(b, "courtId", -1) == num(court, "id", -2) && !b.has("__stopped")).stream().findFirst().orElse(null);
    }

    /** The broadcast of the running court session whose private stream has this hash ("qr" and its session's id); null when none streams. */
    static JsonObject privateOnAir(Store db, String hash) {
        for (JsonObject sch : db.find("schedules", x -> x.has("__broadcast") && hash.equalsIgnoreCase("qr" + str(x, "__session")))) {
            JsonObject b = db.get("broadcasts", num(sch, "__broadcast", 0));
            if (b != null && !b.has("__stopped")) return b;
        }
        return null;
    }

    /** A court's stream page as a browser shows it: what its player streams now, else that nothing does. */
    static StubServer.Raw streamPage(Store db, JsonObject court) {
        JsonObject f = db.get("facilities", num(court, "facilityId", 0));
        JsonObject b = onAir(db, court);
        String title = ((f == null ? "" : str(f, "name") + " - ") + str(court, "name")).replace("<", "&lt;");
        String body = b == null ? "<p>Nothing is streaming on this court now.</p>"
                : "<p>Live now: " + String.valueOf(str(b, "name")).replace("<", "&lt;") + (b.has("premium") && b.get("premium").getAsBoolean() ? " (for subscribers)" : "") + "</p>"
                + "<video controls src=\"" + str(broadcastView(db, b, null), "streamUrl") + "\"></video>";
        return new StubServer.Raw("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>", "text/html");
    }

    /** Opens a broadcast of a name and description (or none) on a court (premium: for subscribers only) and tells the hubs. */
    static JsonObject startBroadcast(StubServer s, JsonObject court, String name, String description, boolean premium) {
        JsonObject b = s.db.put("broadcasts", "id", obj("facilityId", court.get("facilityId"), "courtId", court.get("id"),
                "stationId", court.get("stationId"), "name", name, "description", description, "cameraIds", court.getAsJsonArray("cameraIds").deepCopy(),
                "premium", premium, "__start", System.currentTimeMillis(), "__base", s.baseUrl()));
        s.hubs.push("BroadcastsHub", "broadcastStarted", broadcastEvent(s.db, b));
        return b;
    }

    static void stopBroadcasts(StubServer s, Predicate<JsonObject> which) {
        for (JsonObject b : s.db.find("broadcasts", x -> !x.has("__stopped") && which.test(x))) {
            b.addProperty("__stopped", System.currentTimeMillis());
            s.hubs.push("BroadcastsHub", "broadcastStopped", obj("LiveBroadcastId", b.get("id"), "FacilityId", b.get("facilityId"), "LiveCourtId", b.get("courtId")));
        }
    }
}
