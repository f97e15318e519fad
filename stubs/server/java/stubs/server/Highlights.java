// Stand-in for the highlights service: a court session whose highlights were bought yields clips per detected player; lists, identity, favourites.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Fail;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.isoDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/**
 * When a schedule with a highlights purchase stops, the court's analysis finds one analytic player per session member
 * (each with an avatar) and cuts clips: per player two moments and a tag-me clip, for the session a general and a
 * coaching clip. A member sees the session once he is assigned to an analytic player (a lone member is assigned at
 * once); he then sees the session clips and his player's clips, and may mark any of them favourite.
 */
final class Highlights {

    private Highlights() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("GET", "api/highlights/navigation/session-dump", r -> dump(db, r, false));
        s.route("GET", "api/highlights/navigation/session-dump/favorites", r -> dump(db, r, true));
        s.route("GET", "api/highlights/sessions/clips", r -> {
            Store.User u = r.me();
            JsonArray out = new JsonArray();
            for (String id : r.qs("s")) {
                JsonObject session = db.get("sessions", Long.parseLong(id));
                if (session == null || !Sessions.isMember(session, u.id)) continue;
                JsonArray videos = new JsonArray();
                for (JsonObject c : visibleClips(db, session, u.id)) videos.add(videoView(c, u.id));
                out.add(obj("sessionId", session.get("id"), "analyticVideos", new JsonArray(), "highlightsVideos", videos));
            }
            return out;
        });
        s.route("PUT", "api/highlights/analytic-video/{videoId}/user-settings/favorite", r -> {
            Store.User u = r.me();
            JsonObject clip = db.get("clips", r.pl("videoId"));
            JsonObject session = clip == null || num(clip, "type", 0) != 2 ? null : db.get("sessions", num(clip, "sessionId", -1));
            if (session == null || !visibleClips(db, session, u.id).contains(clip)) throw new Fail(404, "No such highlight");
            JsonArray fans = clip.getAsJsonArray("__favoriteOf");
            JsonElement me = new com.google.gson.JsonPrimitive(u.id);
            fans.remove(me);
            if (r.bodyObj().has("isFavorite") && r.bodyObj().get("isFavorite").getAsBoolean()) fans.add(me);
            return true;
        });
        s.route("POST", "api/highlights/analytic-players/assign", r -> {
            Store.User u = r.me();
            for (JsonElement e : r.bodyObj().getAsJsonArray("analyticPlayerIds")) {
                JsonObject player = db.get("analyticPlayers", e.getAsLong());
                JsonObject session = player == null ? null : db.get("sessions", num(player, "sessionId", -1));
                if (session == null || !Sessions.isMember(session, u.id)) throw new Fail(404, "No such analytic player");
                for (JsonObject p : db.find("analyticPlayers", p -> num(p, "sessionId", -1) == num(session, "id", -2) && num(p, "userId", -1) == u.id)) {
                    p.add("userId", null);
                }
                player.addProperty("userId", u.id);
            }
            return true;
        });
    }

    /** Called when a schedule stops: cuts the highlights its purchase paid for. */
    static void produce(StubServer s, JsonObject sch, JsonObject session) {
        Store db = s.db;
        if (db.find("highlightPurchases", p -> num(p, "scheduleId", -1) == num(sch, "id", -2)).isEmpty()) return;
        long sessionId = num(session, "id", 0);
        JsonArray members = session.getAsJsonArray("users");
        for (JsonElement m : members) {
            long userId = num(m.getAsJsonObject(), "id", 0);
            long playerId = db.nextId();
            db.put("analyticPlayers", "id", obj("id", playerId, "sessionId", sessionId, "userId", members.size() == 1 ? userId : null,
                    "avatar", s.baseUrl() + "media/highlights/" + sessionId + "/player-" + playerId + ".png"));
            for (int i = 1; i <= 2; i++) clip(s, session, playerId, "Moment " + i, "isIndividualClip");
            clip(s, session, playerId, "Tagged rally", "isTagMeClip");
        }
        clip(s, session, 0, "Best rallies", "isGeneralClip");
        clip(s, session, 0, "Coach's review", "isCoachingTabClip");
    }

    private static void clip(StubServer s, JsonObject session, long playerId, String description, String kind) {
        JsonObject c = Sessions.addClip(s.db, num(session, "id", 0), 0, 2, num(session, "creatorId", 0),
                s.baseUrl() + "media/highlights/" + str(session, "id") + "/" + s.db.nextId() + ".mp4");
        c.addProperty("description", description);
        c.addProperty("__player", playerId);
        c.addProperty("__kind", kind);
        // The SessionMedia view of a highlight: no compressed copies; the coaching one goes to the coaching tab.
        c.add("compressedResolutions", new JsonArray());
        // Cut from the recording of Camera 1 (the camera videoView names): its video keeps that recording's resolution, on the cloud as the clip is.
        List<JsonObject> recorded = s.db.find("clips", x -> num(x, "sessionId", -1) == num(session, "id", -2) && num(x, "type", 0) == 1
                && "Camera 1".equals(str(x, "cameraName")) && x.has("resolution"));
        if (!recorded.isEmpty()) {
            JsonObject resolution = recorded.get(0).getAsJsonObject("resolution").deepCopy();
            resolution.add("videoId", c.get("id"));
            resolution.add("isOnCloud", c.get("isVideoOnCloud"));
            resolution.addProperty("uploadPercent", 100);
            c.add("resolution", resolution);
        }
        c.addProperty("isCoachingTabClip", "isCoachingTabClip".equals(kind));
        c.add("__favoriteOf", new JsonArray());
    }

    private static Long assigned(Store db, long sessionId, long userId) {
        List<JsonObject> mine = db.find("analyticPlayers", p -> num(p, "sessionId", -1) == sessionId && num(p, "userId", -1) == userId);
        return mine.isEmpty() ? null : num(mine.get(0), "id", 0);
    }

    /** The highlight clips a member sees: the session's own and those of the player he is assigned to. */
    private static List<JsonObject> visibleClips(Store db, JsonObject session, long userId) {
        long sessionId = num(session, "id", 0);
        Long player = assigned(db, sessionId, userId);
        return db.find("clips", c -> num(c, "sessionId", -1) == sessionId && num(c, "type", 0) == 2
                && (num(c, "__player", 0) == 0 || player != null && num(c, "__player", 0) == player));
    }

    private static boolean isFavorite(JsonObject clip, long userId) {
        return clip.getAsJsonArray("__favoriteOf").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** The HighlightVideoDTO shape: every key present; its label names the clip's moment. */
    private static JsonObject videoView(JsonObject c, long userId) {
        String kind = str(c, "__kind");
        return obj("labels", arr(List.of(obj("playerLabel", null, "teamLabel", null, "videoId", c.get("id"), "videoName", c.get("description")))), "sourceVideoType", 2, "cameraName", "Camera 1", "cameraNameId", null, "cameraProperties", null,
                "compressedResolutions", new JsonArray(), "facilityLocalVideoHlsUrl", null, "facilityLocalVideoUrl", null, "fileSize", 0,
                "isAppearsOnHighlightsTab", true, "isCoachingTabClip", "isCoachingTabClip".equals(kind), "isCombinedClip", false,
                "isFavorite", isFavorite(c, userId), "isGeneralClip", "isGeneralClip".equals(kind), "isIndividualClip", "isIndividualClip".equals(kind),
                "isLiveStreaming", false, "isPreviewVideoOnCloud", false, "isTagMeClip", "isTagMeClip".equals(kind), "isTeamClip", false,
                "isVideoOnCloud", true, "previewVideoUrl", null, "resolution", c.get("resolution"), "uploadPercent", 100, "description", c.get("description"),
                "endTime", isoDate(num(c, "__end", 0)), "id", c.get("id"), "screenShotUrl", null, "sessionId", c.get("sessionId"),
                "startTime", isoDate(num(c, "__start", 0)), "videoUrl", c.get("videoUrl"));
    }

    /** The DumpItemDTO shape: the member's sessions with highlights (or with favourites), newest first, one page. */
    private static JsonObject dump(Store db, StubServer.Req r, boolean favorites) {
        Store.User u = r.me();
        long from = r.q("fromTime") == null ? Long.MIN_VALUE : Sessions.parseLocal(r.q("fromTime"));
        long to = r.q("toTime") == null ? Long.MAX_VALUE : Sessions.parseLocal(r.q("toTime"));
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonObject session : db.find("sessions", x -> Sessions.isMember(x, u.id))) {
            long start = num(session, "__start", 0);
            if (start < from || start > to) continue;
            long id = num(session, "id", 0);
            boolean hasClips = !db.find("clips", c -> num(c, "sessionId", -1) == id && num(c, "type", 0) == 2).isEmpty();
            if (!hasClips || favorites && visibleClips(db, session, u.id).stream().noneMatch(c -> isFavorite(c, u.id))) continue;
            sessions.add(session);
        }
        sessions.sort((a, b) -> Long.compare(num(b, "__start", 0), num(a, "__start", 0)));
        int skip = (int) r.ql("skip", 0), take = (int) r.ql("take", 20);
        JsonArray items = new JsonArray();
        for (JsonObject session : sessions.subList(Math.min(skip, sessions.size()), Math.min(skip + take, sessions.size()))) {
            items.add(item(db, session, u.id));
        }
        return obj("items", items, "userId", u.id, "skip", skip, "take", take);
    }

    /** The HighlightSessionDataDTO shape. */
    private static JsonObject item(Store db, JsonObject session, long userId) {
        long id = num(session, "id", 0);
        JsonArray avatars = new JsonArray();
        int priority = 0;
        for (JsonObject p : db.find("analyticPlayers", p -> num(p, "sessionId", -1) == id)) {
            avatars.add(obj("analyticPlayerId", p.get("id"), "analyticsInfo", null, "fileName", p.get("avatar"), "id", p.get("id"),
                    "locationTypeId", 1, "priority", ++priority));
        }
        JsonObject court = db.get("courts", num(session, "__courtId", 0));
        JsonObject facility = session.get("facility").isJsonObject() ? session.getAsJsonObject("facility") : new JsonObject();
        long start = num(session, "__start", 0);
        return obj("analyticAvatars", avatars, "clipCounters", obj("highlightsClipsCount", visibleClips(db, session, userId).size()),
                "court", court == null ? null : obj("id", court.get("id"), "courtNumber", String.valueOf(num(court, "sequence", 1)),
                        "displayName", court.get("name"), "technicalDescription", court.get("description"),
                        "smartCourtStationId", court.get("stationId")),
                "courtDescription", session.get("courtDescription"), "courtNumber", session.get("courtNumber"),
                "facilityAlias", facility.get("alias"), "facilityId", facility.get("id"), "facilityName", facility.get("name"),
                "hasAnalyticScope", true, "isUserAssignedAnalytic", assigned(db, id, userId) != null, "loginId", null, "loginName", null,
                "orderDate", isoDate(start), "sessionEndedIn", isoDate(num(session, "__end", start)), "sessionId", id,
                "sessionName", session.get("sessionName"), "sessionStartedIn", isoDate(start), "sessionType", String.valueOf(num(session, "sessionType", 9)),
                "signedIn", isoDate(start), "signedOut", isoDate(num(session, "__end", start)), "sport", session.get("sport"),
                "stationId", session.get("stationId"), "thumbnailUrl", null, "timeZone", "UTC");
    }
}
