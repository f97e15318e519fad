// Stand-in for the servers' session and clip records: one record per session/clip, rendered in each answer's shape.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.isoDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/** Sessions ("sessions" table) and their clips ("clips" table). Times are kept as millis in __start/__end. */
final class Sessions {

    private Sessions() {
    }

    /** origin: 0 smart court, 1 manual, 2 live stream. court may be null. */
    static JsonObject create(Store db, Store.User owner, int origin, JsonObject court, String name, long start, long end) {
        long id = db.nextId();
        JsonObject facility = court == null ? null : db.get("facilities", num(court, "facilityId", 0));
        JsonArray users = new JsonArray();
        if (owner != null) users.add(userView(db, owner));
        JsonObject s = obj("id", id, "creatorId", owner == null ? 0 : owner.id, "sessionName", name, "sessionDescription", null,
                "sessionOrigin", origin, "sessionType", 9, "sport", court == null ? sportOf(owner) : court.get("sport"),
                "isLatestVideoOnCloud", true, "isLatestVideoScreenshotOnCloud", false, "users", users,
                "stationId", court == null ? 0 : num(court, "stationId", 0), "courtNumber", court == null ? 0 : num(court, "sequence", 0),
                "courtDescription", court == null ? null : str(court, "description"),
                "facility", facility == null ? null : obj("id", facility.get("id"), "name", facility.get("name"),
                        "description", facility.get("description"), "timeZone", "GMT#UTC", "alias", facility.get("alias")),
                "__start", start, "__end", end, "__courtId", court == null ? 0 : num(court, "id", 0), "__order", start,
                "sessionAppearance", new JsonArray(), "__vod", vodType(court, facility));
        db.put("sessions", "id", s);
        if (owner != null) s.getAsJsonArray("sessionAppearance").add(appearance(id, owner.id));
        return s;
    }

    /**
     * The VOD pay type a court gives its sessions (0 off, 1 premium, 2 free): its own when it sells them on demand, else free
     * at a facility that sells VOD; a session of no court, or of a facility without VOD, is no VOD session.
     */
    private static long vodType(JsonObject court, JsonObject facility) {
        if (court == null || facility == null || !"true".equals(str(facility, "isVODEnabled"))) return 0;
        return num(court, "__vodType", 2);
    }

    /**
     * Whether a filter of [kind] (1 matches: the app's match and tournament sessions, types 1 and 4; 2 practices: every other
     * type; 0 all), start time from / to (0 open) and sport (0 any) keeps the session, as the dashboard and leaderboard filter.
     */
    static boolean kept(JsonObject session, long kind, long from, long to, long sport) {
        long type = num(session, "sessionType", 9), start = num(session, "__start", 0);
        if (kind == 1 && type != 1 && type != 4 || kind == 2 && (type == 1 || type == 4)) return false;
        return !(from > 0 && start < from || to > 0 && start > to || sport > 0 && num(session, "sport", 0) != sport);
    }

    static JsonElement sportOf(Store.User u) {
        if (u == null) return new com.google.gson.JsonPrimitive(1);
        JsonElement latest = u.profile.get("LatestSport");
        if (latest != null) return latest;
        JsonArray sports = u.profile.getAsJsonArray("Sports");
        if (sports == null || sports.size() == 0) return new com.google.gson.JsonPrimitive(1);
        // Else the user's sport of the lowest id (the join form sends its sports in no fixed order).
        JsonElement lowest = sports.get(0);
        for (JsonElement e : sports) if (e.getAsInt() < lowest.getAsInt()) lowest = e;
        return lowest;
    }

    static JsonObject userView(Store db, Store.User u) {
        return obj("id", u.id, "firstName", u.profile.get("FirstName"), "lastName", u.profile.get("LastName"), "email", u.email,
                "isMale", u.profile.get("IsMale"), "profilePicture", u.profile.get("ProfileImageUrl"),
                "countryId", Store.COUNTRY_ID, "countryStateId", Store.STATE_ID, "cityId", Store.CITY_ID,
                "cityName", "Harbour City", "countryName", "Testland", "countryIso", "TL",
                "userType", u.profile.get("UserType"), "measuringUnit", u.profile.get("Measurments"));
    }

    static boolean isMember(JsonObject session, long userId) {
        if (num(session, "creatorId", -1) == userId) return true;
        for (JsonElement e : session.getAsJsonArray("users")) if (num(e.getAsJsonObject(), "id", -1) == userId) return true;
        return false;
    }

    static void join(Store db, JsonObject session, Store.User u) {
        if (isMember(session, u.id)) return;
        session.getAsJsonArray("users").add(userView(db, u));
        session.getAsJsonArray("sessionAppearance").add(appearance(num(session, "id", 0), u.id));
    }

    /** A member's own view of a session (a name and note of their own, none at first). */
    static JsonObject appearance(long sessionId, long userId) {
        return obj("SessionId", sessionId, "UserId", userId, "SessionName", null, "SessionNote", null);
    }

    /** Keeps the member's own view of a session the app sent; false when the session or member is unknown. */
    static boolean setAppearance(Store db, JsonObject config) {
        JsonObject session = db.get("sessions", num(config, "SessionId", -1));
        if (session == null || !session.has("sessionAppearance")) return false;
        JsonArray list = session.getAsJsonArray("sessionAppearance");
        for (int i = 0; i < list.size(); i++) {
            if (num(list.get(i).getAsJsonObject(), "UserId", -1) == num(config, "UserId", -2)) {
                list.set(i, config);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a clip; type is the app's VideoType number (1 analytics, 2 highlights, 3 manual, 4 coach, 5 edited). Its creator is its
     * debrief user: the app lists a coach or edited clip only for the users named there.
     */
    static JsonObject addClip(Store db, long sessionId, long videoId, int type, long userId, String url) {
        JsonObject session = db.get("sessions", sessionId);
        long now = System.currentTimeMillis();
        long start = session == null ? now : num(session, "__start", now);
        long end = session == null ? now : num(session, "__end", now);
        if (videoId <= 0) videoId = db.nextId();
        JsonObject c = obj("id", videoId, "videoId", videoId, "sessionId", sessionId, "videoUrl", url, "screenShotUrl", null,
                "type", type, "description", null, "isLiveStreaming", false, "creatorUserId", userId, "isDeletedByCreator", false,
                "deletedByUsers", new JsonArray(), "fileSize", 0, "isVideoOnCloud", true, "debriefVideoUserIds", arr(List.of(userId)),
                "__start", start, "__end", end, "__created", now, "__order", now);
        db.put("clips", "id", c);
        return c;
    }

    /** The Session shape of the comm API (getSessionInfo, api/activities/sessions). */
    static JsonObject view(Store db, JsonObject s) {
        JsonObject v = clean(s);
        v.addProperty("startTime", isoDate(num(s, "__start", 0)));
        v.addProperty("endTime", isoDate(num(s, "__end", 0)));
        JsonArray clips = new JsonArray();
        for (JsonObject c : clipsOf(db, num(s, "id", 0))) clips.add(clipView(c));
        v.add("usersClips", clips);
        v.add("sessionVOD", vod(db, s));
        // The facility's VOD settings (a purchase is made with them).
        JsonObject f = s.get("facility").isJsonObject() ? db.get("facilities", num(s.getAsJsonObject("facility"), "id", 0)) : null;
        v.add("facilityVOD", f == null ? null : obj("facilityId", f.get("id"), "facilityName", f.get("name"), "isVODSupported", f.get("isVODSupported"),
                "isVODEnabled", f.get("isVODEnabled")));
        return v;
    }

    /** The SessionVOD shape: the court's pay type (1 premium: sold on demand, 2 free), its price and who bought it. */
    private static JsonObject vod(Store db, JsonObject s) {
        long id = num(s, "id", 0), start = num(s, "__start", 0);
        JsonElement facility = s.get("facility").isJsonObject() ? s.getAsJsonObject("facility").get("id") : null;
        JsonArray bought = new JsonArray();
        for (JsonObject p : db.find("vodPurchases", p -> num(p, "sessionId", -1) == id)) {
            bought.add(obj("vodPurchaseId", p.get("id"), "purchasedVODType", 1, "userId", p.get("userId")));
        }
        return obj("sessionId", id, "settings", arr(List.of(obj("isVODHidden", false, "vodType", num(s, "__vod", 0), "changeTimeUTC", isoDate(start)))),
                "prices", arr(List.of(obj("id", id, "sessionId", id, "vodFacilityPriceId", 1, "facilityPrice",
                        obj("facilityId", facility, "price", 4.99, "creationTimeUTC", isoDate(start))))), "userPurchased", bought);
    }

    /** The Session shape of the data service (dates as /Date(ms)/). */
    static JsonObject dsView(JsonObject s) {
        JsonObject v = clean(s);
        v.addProperty("startTime", StubServer.dsDate(num(s, "__start", 0)));
        v.addProperty("endTime", StubServer.dsDate(num(s, "__end", 0)));
        v.add("usersClips", new JsonArray());
        return v;
    }

    static JsonObject clipView(JsonObject c) {
        JsonObject v = clean(c);
        v.addProperty("startTime", isoDate(num(c, "__start", 0)));
        v.addProperty("endTime", isoDate(num(c, "__end", 0)));
        return v;
    }

    static List<JsonObject> clipsOf(Store db, long sessionId) {
        return db.find("clips", c -> num(c, "sessionId", -1) == sessionId);
    }

    /** The SessionMedia shape: clips grouped by their video type. */
    static JsonObject media(Store db, JsonObject s) {
        JsonArray analytic = new JsonArray(), highlights = new JsonArray(), manual = new JsonArray(), coach = new JsonArray(), edited = new JsonArray();
        JsonObject live = null;
        for (JsonObject c : clipsOf(db, num(s, "id", 0))) {
            JsonObject v = clipView(c);
            switch ((int) num(c, "type", 3)) {
                case 0: live = v; break;
                case 1: analytic.add(v); break;
                case 2: highlights.add(v); break;
                case 4: coach.add(v); break;
                case 5: edited.add(v); break;
                default: manual.add(v);
            }
        }
        return obj("sessionId", s.get("id"), "sessionOrigin", s.get("sessionOrigin"), "analyticVideos", analytic,
                "coachingVideos", coach, "editedVideos", edited, "highlightsVideos", highlights, "liveVideo", live,
                "manualVideos", manual);
    }

    /** The ActivitiesDumpInfo shape for what the user took part in between two times. */
    static JsonObject dump(Store db, Store.User u, List<Long> pupils, String a, String b, boolean facilityWide) {
        long t1 = parseLocal(a), t2 = parseLocal(b);
        long from = Math.min(t1, t2) - 86_400_000L, to = Math.max(t1, t2) + 86_400_000L;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : db.find("sessions", x -> true)) {
            long start = num(s, "__start", 0);
            if (start < from || start > to) continue;
            boolean mine = facilityWide || isMember(s, u.id);
            for (Long p : pupils) mine |= isMember(s, p);
            if (!mine) continue;
            List<JsonObject> clips = clipsOf(db, num(s, "id", 0));
            JsonObject court = db.get("courts", num(s, "__courtId", 0));
            JsonObject common = obj("orderDate", isoDate(start), "timeZone", "UTC",
                    "facilityId", s.has("facility") && !s.get("facility").isJsonNull() ? s.getAsJsonObject("facility").get("id") : 0,
                    "facilityName", s.has("facility") && !s.get("facility").isJsonNull() ? s.getAsJsonObject("facility").get("name") : null,
                    "court", court == null ? null : obj("id", court.get("id"), "courtNumber", court.get("sequence"),
                            "displayName", court.get("name"), "technicalDescription", court.get("description"),
                            "smartCourtStationId", court.get("stationId")),
                    "sport", s.get("sport"), "origin", s.get("sessionOrigin"), "sessionId", s.get("id"), "stationId", s.get("stationId"));
            JsonObject item = common.deepCopy();
            int[] counts = new int[6];
            for (JsonObject c : clips) counts[(int) Math.max(0, Math.min(5, num(c, "type", 3)))]++;
            item.addProperty("activityType", 0);
            item.addProperty("sessionName", str(s, "sessionName"));
            item.add("sessionType", s.get("sessionType"));
            item.addProperty("sessionStartedIn", isoDate(start));
            item.addProperty("sessionEndedIn", isoDate(num(s, "__end", start)));
            item.addProperty("vodType", num(s, "__vod", 0));
            item.add("courtNumber", s.get("courtNumber"));
            item.add("courtDescription", s.get("courtDescription"));
            item.add("clipCounters", obj("sessionId", s.get("id"), "coachClipsCount", counts[4], "editedClipsCount", counts[5],
                    "highlightsClipsCount", counts[2], "clipsFromEventsCount", 0, "manualClipsCount", counts[3],
                    "smartCourtCamerasCount", court == null ? 0 : court.getAsJsonArray("cameraIds").size()));
            items.add(item);
            for (JsonObject c : clips) {
                int type = (int) num(c, "type", 3);
                if (type != 3 && type != 4 && type != 5) continue;
                JsonObject ci = common.deepCopy();
                ci.addProperty("orderDate", isoDate(num(c, "__created", start)));
                ci.addProperty("activityType", type == 5 ? 1 : type == 4 ? 2 : 3);
                ci.add("videoId", c.get("videoId"));
                ci.addProperty("videoType", type);
                ci.addProperty("clipStartedIn", isoDate(num(c, "__start", start)));
                ci.addProperty("clipEndedIn", isoDate(num(c, "__end", start)));
                items.add(ci);
            }
        }
        items.sort((x, y) -> str(y, "orderDate").compareTo(str(x, "orderDate")));
        return obj("sport", sportOf(u), "userId", u.id, "pupilIds", arr(pupils), "timeFrom", isoDate(from), "timeTo", isoDate(to), "items", arr(items));
    }

    static long parseLocal(String s) {
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(s).getTime();
            } catch (ParseException | RuntimeException ignored) {
                // next form
            }
        }
        return System.currentTimeMillis();
    }

    /** A copy without the internal "__" keys. */
    static JsonObject clean(JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : o.keySet()) if (!k.startsWith("__")) v.add(k, o.get(k).deepCopy());
        return v;
    }
}
