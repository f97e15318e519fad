// Stand-in for the comm API's tennis session statistics and the dashboard's tabs and comparison: computed per player from the tags stored on the sessions;
// the dashboard's speeds and the leaderboard: from the shot speeds the courts measured on the players' sessions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    /**
     * The dashboard's statistic types and tab graphs that tags give: each a percentage of one count of a player's
     * session to another (the rallies won have no statistic type).
     */
    private static final String[][] RATIOS = {
            { "3", "FirstServeInGraph", "firstServeIn", "firstServeTotal" }, // first serve in
            { "6", "AcesGraph", "aces", "firstServeTotal" }, // aces of the points served
            { "7", "DoubleFaultsGraph", "doubleFaults", "firstServeTotal" }, // double faults of the points served
            { "15", "PointsWonFirstServeGraph", "firstServeWin", "firstServeIn" }, // points won on first serve
            { "20", "WinnersGraph", "winners", "points" }, // winners of the points played
            { "21", "UnforcedGraph", "unforcedError", "points" }, // unforced errors of the points played
            { "2", "AccuracyGraph", "shotsIn", "shots" }, // accuracy: the tagged shots that landed in
            { null, "ShortRallyWin_Percentage", "shortRallyWin", "shortRally" },
            { null, "MediumRallyWin_Percentage", "mediumRallyWin", "mediumRally" },
            { null, "LongRallyWin_Percentage", "longRallyWin", "longRally" } };
    /** The dashboard tabs' totals that tags give, each the sum of a count over the sessions, or a percentage of two sums. */
    private static final String[][] TOTALS = {
            { "FirstServeIn_Percentage", "firstServeIn", "firstServeTotal" },
            { "SecondServeIn_Percentage", "secondServeIn", "secondServeTotal" },
            { "TotalPointsWon_Percentage", "totalWinPoints", "points" },
            { "TotalPointsWon", "totalWinPoints" },
            { "TotalPointsLost", "pointsLost" } };
    /**
     * The dashboard's speeds, from the shot speeds the courts measured ("shotSpeeds", km/h): each the fastest ("max") or the
     * average ("avg") of the player's shots of the types named (the app's DrillShotType: 1 backhand, 2 forehand, 12 serve, 13
     * second serve), or of every shot where none is named (power).
     */
    private static final String[][] SPEEDS = {
            { "FastestServeSpeed", "max", "12", "13" }, { "FastestServeGraph", "max", "12", "13" }, { "AvgServeSpeedGraph", "avg", "12", "13" },
            { "FastestForehandGraph", "max", "2" }, { "AvgForehandSpeedGraph", "avg", "2" },
            { "FastestBackhandGraph", "max", "1" }, { "AvgBackhandSpeedGraph", "avg", "1" },
            { "GroundStrokeAvgSpeed", "avg", "1", "2" }, { "PowerGraph", "avg" } };

    private Statistics() {
    }

    /** The tennis media of a tennis session with counted tags; null when there is nothing to show. */
    static JsonObject tennisMedia(Store db, JsonObject session) {
        JsonObject[] stats = count(db, session);
        if (stats == null) return null;
        JsonArray statistics = new JsonArray();
        for (JsonObject s : stats) {
            s.remove("winners");
            s.remove("shots");
            s.remove("shotsIn");
            statistics.add(s);
        }
        return obj("drillInfo", null, "events", new JsonArray(), "rallies", new JsonArray(), "statistics", statistics,
                "tennisScores", new JsonArray());
    }

    /**
     * The dashboard's comparison: each statistic type asked for that tags give, averaged over the tennis sessions with
     * tags for it of the players of the gender, age range and location sent (see {@link #inGroup}; one observation a
     * player and session; the guest counts none); none when no such player has one. No tag gives speed, power, strokes,
     * returns or who served a point: those types are not answered.
     */
    static JsonArray comparison(Store db, JsonElement types, JsonElement males, JsonElement ageRange, JsonElement locationType, JsonElement locationIds) {
        List<JsonObject> observed = new ArrayList<>();
        for (JsonObject session : db.find("sessions", x -> true)) {
            for (JsonObject s : counted(db, session)) {
                Store.User u = db.user(num(s, "userId", 0));
                if (u != null && inGroup(u, males, ageRange, locationType, locationIds)) observed.add(s);
            }
        }
        Set<String> asked = new HashSet<>();
        for (JsonElement t : types.isJsonArray() ? types.getAsJsonArray() : new JsonArray()) asked.add(t.getAsString());
        JsonArray out = new JsonArray();
        for (String[] ratio : RATIOS) {
            if (!asked.contains(ratio[0])) continue;
            double sum = 0;
            int observations = 0;
            for (JsonObject s : observed) {
                long of = num(s, ratio[3], 0);
                if (of == 0) continue;
                sum += 100.0 * num(s, ratio[2], 0) / of;
                observations++;
            }
            if (observations > 0) out.add(obj("StatisticType", ratio[0], "AverageValue", sum / observations));
        }
        return out;
    }

    /**
     * A dashboard tab of the owner's sessions asked about: each graph one point a session, those that tags give as
     * in {@link #RATIOS}, the speeds as in {@link #SPEEDS} and the workouts as the session's minutes (0 where the
     * session has no tags or speeds for it; the average line over those that have, as the comparison), the others 0;
     * and the totals asked for that tags or speeds give, over the same sessions. Speeds are in the owner's units: km/h for metric, else mph.
     */
    static JsonObject dashboardTab(Store db, List<String> graphs, List<String> totals, JsonArray ids, long owner) {
        List<JsonObject> mine = new ArrayList<>();
        JsonObject sums = new JsonObject();
        for (JsonElement id : ids) {
            JsonObject own = new JsonObject();
            JsonObject session = db.get("sessions", id.getAsLong());
            for (JsonObject s : session == null ? new JsonObject[0] : counted(db, session)) if (num(s, "userId", 0) == owner) own = s;
            mine.add(own);
            for (String k : own.keySet()) sums.addProperty(k, num(sums, k, 0) + num(own, k, 0));
        }
        JsonObject answer = new JsonObject();
        Store.User u = db.user(owner);
        double unit = u != null && num(u.profile, "Measurments", 2) == 1 ? 1 : 1.609344;
        for (String graph : graphs) {
            String[] ratio = null, speed = null;
            for (String[] r : RATIOS) if (r[1].equals(graph)) ratio = r;
            for (String[] r : SPEEDS) if (r[0].equals(graph)) speed = r;
            JsonArray points = new JsonArray();
            double sum = 0;
            int observations = 0;
            for (int i = 0; i < ids.size(); i++) {
                long of = ratio == null ? 0 : num(mine.get(i), ratio[3], 0);
                Double measured = speed == null ? null : speed(db, speed, List.of(ids.get(i).getAsLong()), owner, unit);
                if ("WorkoutsGraph".equals(graph)) measured = minutes(db.get("sessions", ids.get(i).getAsLong()));
                double value = measured != null ? measured : of == 0 ? 0 : 100.0 * num(mine.get(i), ratio[2], 0) / of;
                if (of != 0 || measured != null) observations++;
                sum += value;
                points.add(obj("SessionId", ids.get(i), "StatisticValue", value));
            }
            answer.add(graph, obj("GraphSessions", points, "GraphAverageLineValue", observations == 0 ? 0 : sum / observations));
        }
        for (String[] total : TOTALS) {
            if (!totals.contains(total[0])) continue;
            long count = num(sums, total[1], 0), of = total.length < 3 ? 0 : num(sums, total[2], 0);
            if (total.length < 3) answer.addProperty(total[0], count);
            else answer.addProperty(total[0], of == 0 ? 0 : 100.0 * count / of);
        }
        List<Long> sessions = new ArrayList<>();
        for (JsonElement id : ids) sessions.add(id.getAsLong());
        for (String[] speed : SPEEDS) {
            if (!totals.contains(speed[0])) continue;
            Double measured = speed(db, speed, sessions, owner, unit);
            answer.addProperty(speed[0], measured == null ? 0 : measured);
        }
        return answer;
    }

    /** How long the session lasted, in minutes; null when it is not held. */
    private static Double minutes(JsonObject session) {
        return session == null ? null : (num(session, "__end", 0) - num(session, "__start", 0)) / 60_000.0;
    }

    /** The player's fastest or average speed of the shot types [speed] names on the sessions, in km/h divided by [unit]; null when none was measured. */
    private static Double speed(Store db, String[] speed, List<Long> sessions, long player, double unit) {
        List<String> types = List.of(speed).subList(2, speed.length);
        double best = 0, sum = 0;
        int count = 0;
        for (JsonObject x : db.find("shotSpeeds", x -> num(x, "userId", -1) == player && sessions.contains(num(x, "sessionId", -1)) && (types.isEmpty() || types.contains(str(x, "shotType"))))) {
            best = Math.max(best, num(x, "speed", 0));
            sum += num(x, "speed", 0);
            count++;
        }
        return count == 0 ? null : ("max".equals(speed[1]) ? best : sum / count) / unit;
    }

    /**
     * The leaderboard (config: the app's LeaderboardFilterRequestParam): each player's fastest shot of the stroke asked
     * (the app's StrokeType: 0 serves, 1 forehand, 2 backhand) in km/h, among the speeds the courts measured
     * ("shotSpeeds") on the sessions the filter keeps (sport, matches or practices as the dashboard takes them, time,
     * the session's facility, city or country; the player's sex and age), highest first, players who hide from the
     * board left out: the top Display_TopUsers, then the signed-in user's place with the rows asked above and below it.
     * Each row names the country of the session of its speed.
     */
    static JsonObject leaderboard(Store db, JsonObject f) {
        long kind = num(f, "SessionsType", 0), shot = num(f, "TennisShotType", 0), sport = num(f, "SportType_2", 0);
        long from = DataService.millis(str(f, "StartTimeUtc")), to = DataService.millis(str(f, "EndTimeUtc"));
        long country = num(f, "CountryId", -1), city = num(f, "CityId", -1), males = num(f, "IsMales", -1);
        long minAge = num(f, "MinAge", 0), maxAge = num(f, "MaxAge", 0);
        Set<Long> facilities = new HashSet<>();
        if (f.has("FacilityIds")) for (JsonElement e : f.getAsJsonArray("FacilityIds")) facilities.add(e.getAsLong());
        Map<Long, Long> best = new HashMap<>();
        Map<Long, String> countries = new HashMap<>();
        Set<Long> shots = shot == 1 ? Set.of(2L) : shot == 2 ? Set.of(1L) : Set.of(12L, 13L); // as stored: 1 backhand, 2 forehand, 12 and 13 serves
        for (JsonObject speed : db.find("shotSpeeds", x -> shots.contains(num(x, "shotType", -1)))) {
            JsonObject session = db.get("sessions", num(speed, "sessionId", -1));
            Store.User u = db.user(num(speed, "userId", -1));
            if (session == null || u == null || "false".equals(str(u.profile, "IsDisplayedOnLeaderboard"))) continue;
            if (!Sessions.kept(session, kind, from, to, sport)) continue;
            JsonObject facility = session.get("facility").isJsonObject() ? db.get("facilities", num(session.getAsJsonObject("facility"), "id", 0)) : null;
            JsonObject place = facility == null ? null : db.get("cities", num(facility, "cityId", 0));
            if (!facilities.isEmpty() && !facilities.contains(num(facility, "id", -1))) continue;
            if (city > 0 && num(place, "ID", -1) != city || country > 0 && num(place, "CountryId", -1) != country) continue;
            if (males >= 0 && !String.valueOf(males == 1).equals(str(u.profile, "IsMale"))) continue;
            long age = age(u);
            if (minAge > 0 && (age < 0 || age < minAge) || maxAge > 0 && (age < 0 || age > maxAge)) continue;
            long value = num(speed, "speed", 0);
            if (best.containsKey(u.id) && best.get(u.id) >= value) continue;
            best.put(u.id, value);
            countries.put(u.id, facility == null ? str(db.get("countries", Store.COUNTRY_ID), "Name") : str(facility, "countryName"));
        }
        List<Long> ranked = new ArrayList<>(best.keySet());
        ranked.sort((a, b) -> best.get(a).equals(best.get(b)) ? Long.compare(a, b) : Long.compare(best.get(b), best.get(a)));
        long top = num(f, "Display_TopUsers", 20), own = ranked.indexOf(num(f, "LoggedInUserId", -1));
        long above = num(f, "Display_AmountOfUsersAboveLoggedInUser", 0), below = num(f, "Display_AmountOfUsersBelowLoggedInUser", 0);
        JsonArray records = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            if (i >= top && (own < 0 || i < own - above || i > own + below)) continue;
            Store.User u = db.user(ranked.get(i));
            records.add(obj("User", obj("UserID", u.id, "FirstName", u.profile.get("FirstName"), "LastName", u.profile.get("LastName"),
                    "ProfilePicture", u.profile.get("ProfileImageUrl")), "LeaderboardRankPlacing", i + 1,
                    "SessionCountry", obj("Name", countries.get(u.id)), "StatisticValue", best.get(u.id)));
        }
        return obj("TotalUsersCount", ranked.size(), "LeaderBoardRecords", records);
    }

    /** The app's DashboardAgeRange: 1 to 5 under the ages here (below), 6 from 18 to 35, 7 to 13 over the ages here (above). */
    private static final long[] UNDER = { 10, 12, 14, 16, 18 }, OVER = { 35, 40, 45, 50, 60, 70, 80 };

    /**
     * Whether the player is of the group the comparison asks for (the app's DashboardCompressionFilter): of the gender
     * (IsMales; none sent: either), the age range (AgeRange, see {@link #UNDER}; a player with no birthday is in none) and
     * the location (LocationIds, of the LocationType: 0 the country, 1 the city of the profile's address, 2 the player's
     * clubs; no ids sent: anywhere).
     */
    private static boolean inGroup(Store.User u, JsonElement males, JsonElement ageRange, JsonElement locationType, JsonElement locationIds) {
        if (males.isJsonPrimitive() && !males.getAsString().equals(str(u.profile, "IsMale"))) return false;
        if (ageRange.isJsonPrimitive()) {
            int range = (int) Double.parseDouble(ageRange.getAsString());
            long age = age(u);
            boolean in = range >= 1 && range <= 5 ? age >= 0 && age < UNDER[range - 1]
                    : range == 6 ? age >= 18 && age <= 35
                    : range >= 7 && range <= 13 && age > OVER[range - 7];
            if (!in) return false;
        }
        if (!locationIds.isJsonArray()) return true;
        long type = locationType.isJsonPrimitive() ? (long) Double.parseDouble(locationType.getAsString()) : 0;
        Set<Long> places = new HashSet<>();
        if (type == 2) {
            JsonArray clubs = u.profile.has("Facilities") ? u.profile.getAsJsonArray("Facilities") : new JsonArray();
            for (JsonElement club : clubs) places.add(num(club.getAsJsonObject().getAsJsonObject("Facility"), "ID", -1));
        } else {
            JsonObject address = u.profile.has("Address") && u.profile.get("Address").isJsonObject() ? u.profile.getAsJsonObject("Address") : new JsonObject();
            JsonElement place = address.get(type == 1 ? "UserCity" : "UserCountry");
            if (place != null && place.isJsonObject()) places.add(num(place.getAsJsonObject(), "ID", -1));
        }
        for (JsonElement id : locationIds.getAsJsonArray()) if (places.contains(id.getAsLong())) return true;
        return false;
    }

    /** The player's age in whole years from the profile's birthday, -1 when it has none. */
    private static long age(Store.User u) {
        String born = str(u.profile, "BirthdayDate");
        if (born == null) return -1;
        java.time.LocalDate birthday = java.time.Instant.ofEpochMilli(DataService.millis(born)).atZone(java.time.ZoneOffset.UTC).toLocalDate();
        return java.time.Period.between(birthday, java.time.LocalDate.now(java.time.ZoneOffset.UTC)).getYears();
    }

    /** Each player's counts in a tennis session with its points played and lost; none when no tag counted. */
    private static JsonObject[] counted(Store db, JsonObject session) {
        JsonObject[] stats = count(db, session);
        if (stats == null) return new JsonObject[0];
        for (JsonObject s : stats) {
            s.addProperty("points", num(s, "shortRally", 0) + num(s, "mediumRally", 0) + num(s, "longRally", 0));
            s.addProperty("pointsLost", num(s, "points", 0) - num(s, "totalWinPoints", 0));
        }
        return stats;
    }

    /** Each player's counts in a tennis session (the two players as {@link #players}); null when no tag counted. */
    private static JsonObject[] count(Store db, JsonObject session) {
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
                    add(mine, "winners", "shots", "shotsIn");
                    won = true;
                    break;
                case ACE:
                    add(mine, "aces", "firstServeTotal", "firstServeIn", "firstServeWin", "shots", "shotsIn");
                    won = true;
                    break;
                case DOUBLE_FAULT:
                    add(mine, "doubleFaults", "firstServeTotal", "secondServeTotal", "shots", "shots"); // both serves out
                    won = false;
                    break;
                case UNFORCED_ERROR:
                    add(mine, "unforcedError", "shots");
                    won = false;
                    break;
                case FORCED_ERROR:
                    add(mine, "shots");
                    won = false;
                    break;
                case FIRST_SERVE:
                    add(mine, "firstServeTotal", "firstServeIn", "shots", "shotsIn");
                    counted = true;
                    continue;
                case SECOND_SERVE:
                    add(mine, "secondServeTotal", "secondServeIn", "shots", "shotsIn");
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
        return counted ? stats : null;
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
