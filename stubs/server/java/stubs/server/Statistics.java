// Stand-in for the comm API's tennis session statistics: computed per player from the tags stored on the session.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/**
 * A tennis session's statistics compare two players: its first two members, a guest (user 0) standing in for a
 * missing opponent. Each native tennis tag counts for the player it is on (its team label: away is the second
 * player; else its action player or creator); a tag that ends a point also counts the point and its rally.
 */
final class Statistics {

    // The app's native tennis tag types.
    private static final int WINNER = 18, ACE = 19, DOUBLE_FAULT = 20, UNFORCED_ERROR = 21, FORCED_ERROR = 22,
            FIRST_SERVE = 23, SECOND_SERVE = 24;
    /** A point whose tag spans up to SHORT_MS is a short rally, up to MEDIUM_MS a medium one, else a long one. */
    private static final long SHORT_MS = 5_000, MEDIUM_MS = 15_000;

    private Statistics() {
    }

    /** The tennis media of a tennis session with counted tags; null when there is nothing to show. */
    static JsonObject tennisMedia(Store db, JsonObject session) {
        if (num(session, "sport", 0) != 1) return null;
        long sessionId = num(session, "id", 0);
        long[] players = players(session);
        JsonObject[] stats = { obj("sessionId", sessionId, "userId", players[0]), obj("sessionId", sessionId, "userId", players[1]) };
        boolean counted = false;
        for (JsonObject tag : db.find("tags", t -> num(t, "__session", -1) == sessionId)) {
            JsonObject mine = stats[side(db, tag, players)];
            JsonObject theirs = mine == stats[0] ? stats[1] : stats[0];
            boolean won;
            switch ((int) type(tag)) {
                case WINNER:
                    won = true;
                    break;
                case ACE:
                    add(mine, "aces", "firstServeTotal", "firstServeIn", "firstServeWin");
                    won = true;
                    break;
                case DOUBLE_FAULT:
                    add(mine, "doubleFaults", "firstServeTotal", "secondServeTotal");
                    won = false;
                    break;
                case UNFORCED_ERROR:
                    add(mine, "unforcedError");
                    won = false;
                    break;
                case FORCED_ERROR:
                    won = false;
                    break;
                case FIRST_SERVE:
                    add(mine, "firstServeTotal", "firstServeIn");
                    counted = true;
                    continue;
                case SECOND_SERVE:
                    add(mine, "secondServeTotal", "secondServeIn");
                    counted = true;
                    continue;
                default:
                    continue;
            }
            JsonObject winner = won ? mine : theirs;
            long length = num(tag, "EndTimeMilSec", 0) - num(tag, "StartTimeMilSec", 0);
            String rally = length <= SHORT_MS ? "shortRally" : length <= MEDIUM_MS ? "mediumRally" : "longRally";
            add(winner, "totalWinPoints", rally + "Win");
            // Rally counts are the session's: both players played every rally.
            add(stats[0], rally);
            add(stats[1], rally);
            counted = true;
        }
        if (!counted) return null;
        JsonArray statistics = new JsonArray();
        statistics.add(stats[0]);
        statistics.add(stats[1]);
        return obj("drillInfo", null, "events", new JsonArray(), "rallies", new JsonArray(), "statistics", statistics,
                "tennisScores", new JsonArray());
    }

    static long[] players(JsonObject session) {
        long[] players = { num(session, "creatorId", 0), 0 };
        for (var e : session.getAsJsonArray("users")) {
            long id = num(e.getAsJsonObject(), "id", 0);
            if (id != players[0] && players[1] == 0) players[1] = id;
        }
        return players;
    }

    /** 1 when the tag is on the second player, else 0. */
    static int side(Store db, JsonObject tag, long[] players) {
        JsonObject label = db.get("labels", num(tag, "ActionTeamLabelId", 0));
        if (label != null) return num(label, "IdentityType", 0) == 2 || "Away".equals(str(label, "IdentityType")) ? 1 : 0;
        long player = num(tag, "TaggedActionPlayerId", 0);
        if (player <= 0) player = num(tag, "CreatorUserId", 0);
        return player != 0 && player == players[1] ? 1 : 0;
    }

    /** The native tag type: sent as a number (live tagging) or as a type object, else its action group. */
    private static long type(JsonObject tag) {
        if (num(tag, "CustomTagTypeId", 0) > 0) return 0;
        if (tag.has("TagType") && tag.get("TagType").isJsonObject()) return num(tag.getAsJsonObject("TagType"), "Id", 0);
        return num(tag, "TagType", num(tag, "ActionGroupId", 0));
    }

    private static void add(JsonObject stats, String... keys) {
        for (String k : keys) stats.addProperty(k, num(stats, k, 0) + 1);
    }
}
