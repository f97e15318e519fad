// Stand-in for the data service's mobile logins: court stations, the logins of the sessions running on them, and those sessions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubs.server.StubServer.dsDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/** A court's station is its "stationId"; a schedule started on the court is a login ("__login") whose session is "__session". */
final class MobileLogins {

    private MobileLogins() {
    }

    /** The stations asked for by id (StationIds) or by their QR code (AccessQRCode). */
    static JsonArray stations(Store db, JsonObject filter) {
        Set<Long> ids = longs(filter, "StationIds");
        String qr = str(filter, "AccessQRCode");
        JsonArray out = new JsonArray();
        for (JsonObject c : db.find("courts", c -> ids.contains(num(c, "stationId", -1)) || qr != null && qr.equals(str(c, "accessQrCode")))) {
            out.add(obj("ID", c.get("stationId"), "FacilityId", c.get("facilityId"), "FacilityName", c.get("facilityName"),
                    "CourtNumber", c.get("sequence"), "Description", c.get("description"), "AccessQRCode", c.get("accessQrCode"),
                    "IsMobileLoginAllowed", true, "State", CommonApi.active(db, num(c, "id", 0)) != null ? "CourtOnline" : "CourtOffline",
                    "SportType", c.get("sport")));
        }
        return out;
    }

    /** The logins on the given stations or with the given ids (only running ones when IsOnlyOngoingLogins). */
    static JsonArray logins(Store db, JsonObject filter) {
        JsonArray out = new JsonArray();
        for (JsonObject sch : schedules(db, filter, "IsOnlyOngoingLogins")) {
            out.add(obj("ID", sch.get("__login"), "StationId", station(db, sch), "StartTime", dsDate(num(sch, "__start", 0)),
                    "EndTime", sch.has("__stopped") ? dsDate(num(sch, "__end", 0)) : null));
        }
        return out;
    }

    /** The sessions of the given logins, stations or session ids (only running ones when IsOnlyOngoingSessions). */
    static JsonArray sessions(Store db, JsonObject filter) {
        JsonArray out = new JsonArray();
        for (JsonObject sch : schedules(db, filter, "IsOnlyOngoingSessions")) {
            boolean running = running(sch);
            out.add(obj("ID", sch.get("__session"), "StartTime", dsDate(num(sch, "__start", 0)), "EndTime", running ? null : dsDate(num(sch, "__end", 0)),
                    "IsRecording", running, "SessionName", sch.get("__name"), "SessionType", sch.get("__type"), "LoginId", sch.get("__login"),
                    "StationId", station(db, sch), "IsStreaming", sch.has("__broadcast"), "IsUsingDVR", true));
        }
        return out;
    }

    private static java.util.List<JsonObject> schedules(Store db, JsonObject filter, String ongoingOnly) {
        Set<Long> stations = longs(filter, "StationIds"), logins = longs(filter, "LoginIds"), sessions = longs(filter, "SessionIds");
        boolean ongoing = !filter.has(ongoingOnly) || filter.get(ongoingOnly).getAsBoolean();
        return db.find("schedules", sch -> (!ongoing || running(sch)) && sch.has("__login")
                && (stations.contains(num(db.get("courts", num(sch, "hostedLiveCourtId", 0)), "stationId", -1))
                || logins.contains(num(sch, "__login", -1)) || sessions.contains(num(sch, "__session", -1))));
    }

    private static JsonElement station(Store db, JsonObject sch) {
        JsonObject court = db.get("courts", num(sch, "hostedLiveCourtId", 0));
        return court == null ? null : court.get("stationId");
    }

    private static boolean running(JsonObject sch) {
        return !sch.has("__stopped") && num(sch, "__end", 0) > System.currentTimeMillis();
    }

    private static Set<Long> longs(JsonObject filter, String key) {
        Set<Long> out = new HashSet<>();
        if (filter.has(key) && filter.get(key).isJsonArray()) for (JsonElement e : filter.getAsJsonArray(key)) out.add(e.getAsLong());
        return out;
    }
}
