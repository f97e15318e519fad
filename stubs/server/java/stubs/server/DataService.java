// Stand-in for the legacy data service: AldeViaData/AldeViaDataService/Mobile/<Method>, answers wrapped in {"d": ...}.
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

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Handler;
import stubs.server.StubServer.Req;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/** The data service's methods, each answering the value that goes into "d". */
final class DataService {

    private DataService() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        Map<String, Handler> m = new HashMap<>();

        // ------------------------------------------------------------ account
        m.put("UserLoginVerification", r -> {
            JsonObject c = r.qo("userCredentialsToValidate");
            Store.User u = db.userByEmail(str(c, "IdentificationKey"));
            if (u == null || !u.password.equals(str(c, "Password"))) {
                return obj("Result", 0, "ParentActivationState", 0, "User", null, "ParentEmail", null);
            }
            return obj("Result", 1, "ParentActivationState", 0, "ParentEmail", str(u.profile, "ParentEmail"),
                    "User", obj("UserID", String.valueOf(u.id), "FirstName", str(u.profile, "FirstName"),
                            "LastName", str(u.profile, "LastName"), "Email", u.email,
                            "ProfilePicture", str(u.profile, "ProfileImageUrl")));
        });
        m.put("GetUserFilteredProfileData", r -> Sessions.clean(user(db, r, "UserId").profile));
        m.put("GetUserProfileData", r -> Sessions.clean(user(db, r, "UserId").profile));
        m.put("GetFacilityByClubManager", r -> {
            Store.User u = user(db, r, "ManagerUserId");
            JsonArray f = u.profile.getAsJsonArray("Facilities");
            return f == null || f.size() == 0 ? null : Sessions.clean(u.profile);
        });
        m.put("GetAldeViaUserMainInfo", r -> {
            Store.User u = user(db, r, "UserId");
            JsonObject p = u.profile;
            // A user with a parent's email waits for that parent to confirm (IsActivatedByParent set on the profile).
            boolean activated = str(p, "ParentEmail") == null || p.has("IsActivatedByParent") && p.get("IsActivatedByParent").getAsBoolean();
            return obj("IsActivatedByParent", activated, "Email", u.email, "UserType", p.get("UserType"), "UserID", u.id,
                    "FirstName", p.get("FirstName"), "LastName", p.get("LastName"), "FacebookId", 0, "IsMale", p.get("IsMale"));
        });
        m.put("ChangeUserPassword", r -> {
            JsonObject n = r.qo("newUserCredentials");
            Store.User u = db.userByEmail(str(n, "IdentificationKey"));
            if (u == null) return 0;
            if (r.q("oldUserCredentials") != null && !u.password.equals(str(r.qo("oldUserCredentials"), "Password"))) return 1;
            String pass = str(n, "Password");
            if (pass == null || pass.isEmpty()) return 1;
            u.password = pass;
            // A reset (no old password given): the new password goes to the user by mail.
            if (r.q("oldUserCredentials") == null) CommApi.mail(db, u.email, "Your new password", "Your new password is " + pass);
            return 2;
        });
        m.put("ChangeUserEmail", r -> {
            Store.User u = user(db, r, "UserId");
            JsonObject n = r.qo("newUserCredentials");
            String email = str(n, "IdentificationKey");
            if (email == null || !u.password.equals(str(n, "Password"))) return false;
            Store.User other = db.userByEmail(email);
            if (other != null && other != u) return false;
            u.email = email;
            u.profile.addProperty("Email", email);
            return true;
        });
        m.put("DeleteUser", r -> db.users.remove(r.ql("userId", -1)) != null);
        m.put("RegisterUser_PendingParentActivation", r -> {
            user(db, r, "UserId").profile.add("ParentEmail", r.qj("ParentEmail"));
            return true;
        });
        m.put("SetUserUserProfileData", r -> {
            JsonObject body = r.bodyObj();
            JsonObject profile = body.has("Profile") && body.get("Profile").isJsonObject() ? body.getAsJsonObject("Profile") : new JsonObject();
            Store.User u = db.user(num(profile, "UserID", -1));
            if (u == null) throw new Fail(400, "Unknown user");
            List<String> covered = PROFILE_FILTERS.get((int) num(body, "Filter", 0));
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                if (e.getValue().isJsonNull() || e.getKey().equals("UserID") || e.getKey().equals("Email")) continue;
                if (covered != null && !covered.contains(e.getKey())) continue;
                u.profile.add(e.getKey(), e.getValue());
            }
            if (num(body, "Filter", 0) == 1) u.profile.addProperty("IsTempUser", false); // a temporary user's saved personal data finishes the account
            return true;
        });
        m.put("GetUserLatestSportType", r -> Sessions.sportOf(user(db, r, "userId")));
        m.put("SetDefaultUserSportType", r -> {
            user(db, r, "userId").profile.addProperty("LatestSport", r.ql("sport", 1));
            return true;
        });
        m.put("AddUserSportTypes", r -> changeSports(user(db, r, "userId"), r.qj("sports"), true));
        m.put("RemoveUserSportTypes", r -> changeSports(user(db, r, "userId"), r.qj("sports"), false));
        m.put("AddUserFacilities", r -> {
            Store.User u = user(db, r, "userId");
            JsonArray mine = u.profile.getAsJsonArray("Facilities");
            Set<Long> have = new HashSet<>();
            for (JsonElement e : mine) have.add(num(e.getAsJsonObject().getAsJsonObject("Facility"), "ID", 0));
            for (JsonElement e : r.qj("facilityIds").getAsJsonArray()) {
                JsonObject f = db.get("facilities", e.getAsLong());
                if (f == null || have.contains(e.getAsLong())) continue;
                mine.add(obj("Facility", obj("ID", e.getAsLong(), "Name", str(f, "name")), "Sport", f.get("sport"),
                        "City", db.get("cities", Store.CITY_ID), "Country", db.get("countries", Store.COUNTRY_ID),
                        "CountryState", db.get("states", Store.STATE_ID), "ClubLogoUrl", null));
            }
            return true;
        });
        m.put("UpdateUserTennisRanks", r -> {
            user(db, r, "userId").profile.add("Ranks", r.qj("ranks"));
            return true;
        });
        m.put("GetUserOppenentsAutoCompleteInfo", r -> {
            long me = r.ql("UserId", -1);
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : db.users.values()) {
                if (u.id == me) continue;
                out.add(obj("Email", u.email, "FacebookId", 0, "FirstName", u.profile.get("FirstName"), "LastName", u.profile.get("LastName"),
                        "IsMale", "true".equals(str(u.profile, "IsMale")), "Mobile", null, "UserCountry", db.get("countries", Store.COUNTRY_ID),
                        "UserID", u.id, "UserType", u.profile.get("UserType")));
            }
            return arr(out);
        });
        m.put("WebDashboard__GetUserMeasurments", r -> {
            Store.User u = user(db, r, "UserId");
            return obj("Userid", u.id, "MeasurmentsType", num(u.profile, "Measurments", 2),
                    "Height", num(u.profile, "Height", 0), "Weight", num(u.profile, "Weight", 0));
        });
        m.put("WebDashboard__UpdateUserBMI", r -> {
            // The app sends the measurements as a JSON string holding the object.
            JsonObject b = StubServer.json(r.qj("measurments").getAsString()).getAsJsonObject();
            Store.User u = db.user(num(b, "Userid", -1));
            if (u == null) return false;
            u.profile.add("Height", b.get("Height"));
            u.profile.add("Weight", b.get("Weight"));
            u.profile.add("Measurments", b.get("MeasurmentsType"));
            return true;
        });
        m.put("GetNotificationHub", r -> obj("HubName", "multisport", "AccessSignature", "stand-in", "ID", 1, "Sport", r.ql("sport", 0)));
        m.put("GetDefaultNotificationHub", r -> obj("HubName", "multisport", "AccessSignature", "stand-in", "ID", 1, "Sport", 0));

        // ------------------------------------------------------------ places and facilities
        m.put("GetCountries", r -> db.all("countries"));
        m.put("GetCountryStates", r -> {
            Set<Long> c = ids(r.qo("filter"), "countryIds", "countryStateIds");
            return arr(db.find("states", o -> c.isEmpty() || c.contains(num(o, "CountryId", 0))));
        });
        m.put("GetCities", r -> {
            // The app fills the two id lists the other way round, so a city matches on either.
            Set<Long> c = ids(r.qo("filter"), "countryIds", "countryStateIds");
            return arr(db.find("cities", o -> c.isEmpty() || c.contains(num(o, "CountryId", 0)) || c.contains(num(o, "StateId", 0))));
        });
        m.put("GetBasicFacilitiesForCity", r -> {
            long city = r.ql("CityId", -1);
            long sport = r.ql("sport", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.find("facilities", o -> num(o, "cityId", 0) == city)) {
                if (sport > 0 && num(f, "sport", 0) != sport) continue;
                out.add(obj("ID", f.get("id"), "Name", f.get("name"), "CityId", city, "Sport", f.get("sport"), "LogoUrl", null));
            }
            return arr(out);
        });
        m.put("GetCoachFacilities", r -> {
            // The facilities a coach's profile names (a coach is UserType 4).
            Store.User u = user(db, r, "coachUserId");
            JsonArray out = new JsonArray();
            if (num(u.profile, "UserType", 1) != 4 || !u.profile.has("Facilities")) return out;
            for (JsonElement e : u.profile.getAsJsonArray("Facilities")) {
                JsonObject p = e.getAsJsonObject(), f = p.getAsJsonObject("Facility");
                out.add(obj("ID", f.get("ID"), "Name", f.get("Name"), "Sports", arr(List.of(p.get("Sport"))), "City", p.get("City"),
                        "Country", p.get("Country"), "CountryState", p.get("CountryState"), "ClubLogoUrl", null));
            }
            return out;
        });
        m.put("GetFacilitiesProfileCoaches", r -> {
            // Coaches (UserType 4) whose profile names one of the filter's facilities for one of its sports.
            JsonObject filter = r.qo("filter");
            Set<Long> sports = ids(filter, "sportTypes"), clubs = ids(filter, "facilityIds");
            JsonArray out = new JsonArray();
            for (Store.User u : db.users.values()) {
                if (num(u.profile, "UserType", 1) != 4 || !u.profile.has("Facilities")) continue;
                for (JsonElement e : u.profile.getAsJsonArray("Facilities")) {
                    JsonObject p = e.getAsJsonObject();
                    long sport = num(p, "Sport", 0);
                    if (!sports.isEmpty() && !sports.contains(sport) || !clubs.isEmpty() && !clubs.contains(num(p.getAsJsonObject("Facility"), "ID", 0))) continue;
                    out.add(obj("CoachPersonalInfo", obj("ID", u.id, "FirstName", str(u.profile, "FirstName"), "LastName", str(u.profile, "LastName"),
                            "ProfilePictureUrl", null, "CoachClubs", new JsonArray()), "IsShared", false, "Sport", sport));
                    break;
                }
            }
            return out;
        });
        m.put("GetDBEnumeration", r -> new JsonArray());
        m.put("GetFullUserPersonalGearList", r -> arr(db.find("gear", o -> num(o, "UserId", -2) == r.ql("UserId", -1))));
        m.put("AddUserPersonalGear", r -> {
            for (JsonElement e : r.qj("UserGears").getAsJsonArray()) db.put("gear", "ID", e.getAsJsonObject());
            return true;
        });
        m.put("GetVideoResolutionSizes", r -> new JsonArray());

        // ------------------------------------------------------------ sessions and uploads
        m.put("AddNewManualUserSession", r -> {
            List<Long> dates = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : r.qo("CustomSessionInfo").entrySet()) {
                long t = e.getValue().isJsonPrimitive() ? millis(e.getValue().getAsString()) : -1;
                if (t > 0) dates.add(t);
            }
            long now = System.currentTimeMillis();
            long start = dates.isEmpty() ? now : dates.get(0);
            long end = dates.size() < 2 ? start + 3600_000L : dates.get(1);
            Store.User u = r.user();
            JsonObject session = Sessions.create(db, u, 1, null, "Manual session", start, end);
            return Sessions.dsView(session);
        });
        m.put("UpdateSessionsInfo", r -> {
            JsonObject info = r.qo("UpdatedSessionInfo");
            JsonObject session = db.get("sessions", num(info, "SessionID", -1));
            if (session == null) return false;
            if (str(info, "NameByUser") != null) session.addProperty("sessionName", str(info, "NameByUser"));
            if (info.has("SportType") && !info.get("SportType").isJsonNull()) session.add("sport", info.get("SportType"));
            if (info.has("Type")) session.add("sessionType", info.get("Type"));
            long start = millis(str(info, "StartTimeUTC")), end = millis(str(info, "EndTimeUTC"));
            if (start > 0) session.addProperty("__start", start);
            if (end > 0) session.addProperty("__end", end);
            return true;
        });
        m.put("UpdateMobileLoginSessionName", r -> {
            JsonObject session = db.get("sessions", r.ql("sessionId", -1));
            if (session == null) return false;
            session.addProperty("sessionName", r.q("sessionName"));
            return true;
        });
        m.put("UpdateSessionUserCustomAppearanceConfig", r -> Sessions.setAppearance(db, r.qo("config")));
        m.put("GetGroupsBySessionId", r -> new JsonArray());
        m.put("DeleteManaualSession", r -> db.table("sessions").remove(r.ql("manualSessionId", -1)) != null);
        m.put("DeleteAnalyticSessionByUser", r -> db.table("sessions").remove(r.ql("SessionId", -1)) != null);
        m.put("GetClosestAzureStorage", r -> obj("ID", 1, "VideoFileStorageName", "devstoreaccount1", "VideoFileStorageKey",
                java.util.Base64.getEncoder().encodeToString("stand-in-storage-key".getBytes()), "Blob", s.baseUrl() + "blob/devstoreaccount1/videos", "fileName", null));
        m.put("UpdateNewVideoUploadedByUser", r -> {
            JsonObject v = obj("ID", 0, "VideoURL", r.qj("VideoURL"), "UploadUTCDateTime", r.qj("UploadUTCDateTime"),
                    "UploaderUserId", r.ql("UploaderUserId", -1), "IsDeleted", false, "SessionId", r.ql("SessionId", -1), "FileSize", 0);
            db.put("uploads", "ID", v);
            Sessions.addClip(db, r.ql("SessionId", -1), num(v, "ID", 0), 3, r.ql("UploaderUserId", -1), str(v, "VideoURL"));
            return v;
        });
        m.put("AssociateVideoUploadedByUserWithSession", r -> {
            JsonObject v = db.get("uploads", r.ql("VideoId", -1));
            if (v != null) v.addProperty("SessionId", r.ql("SessionId", -1));
            return v != null;
        });
        m.put("UpdateVideoUploadedByUserFileSize", r -> {
            JsonObject v = db.get("uploads", r.ql("videoId", -1));
            if (v != null) v.addProperty("FileSize", r.q("fileSize"));
            return v != null;
        });
        m.put("AddNewScreenCaptureSession", r -> {
            JsonObject sc = r.qo("screenCaptureSession");
            sc.addProperty("DebriefSessionId", r.ql("sessionId", -1));
            db.put("screencaptures", "ID", sc);
            JsonObject clip = Sessions.addClip(db, r.ql("sessionId", -1), num(sc, "ID", 0), 4, r.ql("userId", -1), str(sc, "FileName"));
            clip.addProperty("description", str(sc, "SessionName"));
            // The clip keeps the start and end the app sends (the recorded file's time and length).
            long start = millis(str(sc, "SessionStartUTC")), end = millis(str(sc, "SessionEndUTC"));
            if (start > 0 && end >= start) {
                clip.addProperty("__start", start);
                clip.addProperty("__end", end);
            }
            return sc;
        });
        m.put("UpdateScreenCaptureSession", r -> {
            JsonObject sc = r.qo("screenCaptureSession");
            JsonObject old = db.get("screencaptures", num(sc, "ID", -1));
            if (old == null) return false;
            for (Map.Entry<String, JsonElement> e : sc.entrySet()) old.add(e.getKey(), e.getValue());
            return true;
        });
        m.put("DeleteVideosUploadedByUser", r -> deleteClips(db, r.qj("VideoIds")));
        m.put("DeleteAnalyticVideosByUser", r -> deleteClips(db, r.qj("VideoIds")));
        m.put("DeleteDebriefVideoByUser", r -> deleteClips(db, r.qj("VideoId")));
        m.put("UpdateDeleteVideoUploadedByUser", r -> deleteClips(db, r.qj("VideoId")));

        // ------------------------------------------------------------ mobile logins
        m.put("GetExtendedMobileLoginStations", r -> MobileLogins.stations(db, r.qo("filter")));
        m.put("GetMobileLogins", r -> MobileLogins.logins(db, r.qo("filter")));
        m.put("GetMobileLoginSessions", r -> MobileLogins.sessions(db, r.qo("filter")));
        m.put("GetMobileLoginUsers", r -> new JsonArray());
        m.put("UpdateMobileLoginUserActivity", r -> 0);

        // ------------------------------------------------------------ dashboard and leaderboard
        m.put("WebDashboard__GetDashboardSessions", r -> {
            // The owner's sessions the filter keeps, oldest first (DashboardSession shape; types 0-4 as the dashboard names them, else a match).
            long owner = r.ql("DashboardOwnerUserId", -1);
            JsonObject f = r.qo("Filter");
            long from = millis(str(f, "StartTimeUtc")), to = millis(str(f, "EndTimeUtc")), kind = num(f, "SessionsType", 0);
            long sport = num(f, "SportType", 0), opponent = num(f, "OpponentUserId", 0);
            JsonElement lefty = f.get("IsLeftyOpponents");
            JsonArray out = new JsonArray();
            for (JsonObject x : db.find("sessions", x -> Sessions.isMember(x, owner))) {
                List<JsonObject> sch = db.find("schedules", c -> num(c, "__session", -1) == num(x, "id", -2));
                long type = num(x, "sessionType", 9);
                if (!Sessions.kept(x, kind, from, to, sport)) continue;
                if (opponent > 0 && !Sessions.isMember(x, opponent)) continue;
                if (lefty != null && !lefty.isJsonNull() && !hasOpponent(db, x, owner, lefty.getAsBoolean())) continue;
                out.add(obj("Id", x.get("id"), "LoginId", sch.isEmpty() ? 0 : num(sch.get(0), "__login", 0), "SessionOrigin", str(x, "sessionOrigin"),
                        "StartTimeUTC", StubServer.dsDate(num(x, "__start", 0)), "EndTimeUTC", StubServer.dsDate(num(x, "__end", 0)),
                        "Type", String.valueOf(type >= 0 && type <= 4 ? type : 1)));
            }
            return out;
        });
        m.put("WebDashboard_GetComprasionStatistics4ManyLocations", r -> Statistics.comparison(db, r.qj("StatisticTypes"), r.qj("IsMales"),
                r.qj("AgeRange"), r.qj("LocationType"), r.qj("LocationIds")));
        m.put("GetWebLeaderBoardStatistics", r -> Statistics.leaderboard(db, r.qo("config")));

        // ------------------------------------------------------------ payments: never paid here
        m.put("Stripe_GetUserActivePlans", r -> obj("Plans", new JsonArray(), "UserId", r.ql("UserId", -1)));
        m.put("Stripe_GetFilteredPlansInfo", r -> obj("Plans", new JsonArray()));
        m.put("Stripe_SubscribeUser", r -> obj("IsSucceeded", false, "ErrorMessage", "Payments are not taken by this server"));
        m.put("Stripe_RenewUserSubscription", r -> obj("IsSucceeded", false, "ErrorMessage", "Payments are not taken by this server"));
        m.put("Stripe_UnsubscribeUser", r -> true);

        // ------------------------------------------------------------ live stream counters
        m.put("GetLiveStreamViewersCount", r -> db.table("viewers").size());
        m.put("UpdateLiveStreamView", r -> {
            db.put("viewers", "id", r.qo("updatedViewer"));
            return true;
        });

        s.route("*", "AldeViaData/AldeViaDataService/Mobile/{method}", r -> {
            String name = r.p.get("method").replaceFirst("^Mobile__", "");
            Handler h = m.get(name);
            if (h == null && name.startsWith("WebDashboard__GetTabStatistics_")) h = x -> dashboardTab(db, name.substring(31), x);
            if (h == null) {
                System.err.println("[stub-server] 404 unknown data service method: " + r.p.get("method"));
                return new StubServer.Res(404, StubServer.msg("Unknown method " + r.p.get("method")));
            }
            return obj("d", h.handle(r));
        });
    }

    /**
     * The profile fields a save with each filter sets: PERSONAL (1) the personal tab's and the playing hand (the
     * profile's Save and a rejoin send it so), SPORT (2) the sport tab's (clubs, coaches, rankings, playing hand);
     * ALL (0) sets every field. The others keep their stored values.
     */
    private static final Map<Integer, List<String>> PROFILE_FILTERS = Map.of(
            1, List.of("FirstName", "LastName", "BirthdayDate", "IsMale", "Address", "Sports", "Height", "Weight", "MobileNumber",
                    "ParentEmail", "ProfileImageUrl", "IsLefty"),
            2, List.of("Facilities", "Coaches", "Ranks", "IsLefty", "IsUsingTwoHands", "FavoriteSurface", "FavoriteRacquet", "FavoriteShoe"));

    private static Store.User user(Store db, Req r, String param) {
        Store.User u = db.user(r.ql(param, -1));
        if (u == null) u = r.user();
        if (u == null) throw new Fail(404, "Unknown user " + r.q(param));
        return u;
    }

    /** Millis from "/Date(ms)/", else -1. */
    static long millis(String v) {
        java.util.regex.Matcher mm = java.util.regex.Pattern.compile("Date\\((-?\\d+)").matcher(v == null ? "" : v);
        return mm.find() ? Long.parseLong(mm.group(1)) : -1;
    }

    /** Whether a player of the session other than the owner plays with the hand asked for (left when lefty). */
    private static boolean hasOpponent(Store db, JsonObject session, long owner, boolean lefty) {
        for (JsonElement e : session.getAsJsonArray("users")) {
            Store.User u = db.user(num(e.getAsJsonObject(), "id", 0));
            if (u != null && u.id != owner && u.profile.has("IsLefty") && u.profile.get("IsLefty").getAsBoolean() == lefty) return true;
        }
        return false;
    }

    private static boolean changeSports(Store.User u, JsonElement sports, boolean add) {
        JsonArray mine = u.profile.getAsJsonArray("Sports");
        for (JsonElement e : sports.getAsJsonArray()) {
            boolean has = mine.contains(e);
            if (add && !has) mine.add(e);
            if (!add && has) mine.remove(e);
        }
        return true;
    }

    private static Set<Long> ids(JsonObject filter, String... keys) {
        Set<Long> out = new HashSet<>();
        for (String k : keys) {
            JsonElement e = filter.get(k);
            if (e == null || !e.isJsonArray()) continue;
            for (JsonElement x : e.getAsJsonArray()) if (x.getAsLong() > 0) out.add(x.getAsLong());
        }
        return out;
    }

    private static boolean deleteClips(Store db, JsonElement ids) {
        JsonArray list = ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
        if (ids.isJsonPrimitive()) list.add(ids);
        for (JsonElement e : list) {
            long id = e.getAsLong();
            db.table("uploads").remove(id);
            db.table("clips").values().removeIf(c -> num(c, "videoId", -1) == id);
        }
        return true;
    }

    /** Graphs each dashboard tab draws, by the tab's name in the method. */
    private static final Map<String, List<String>> DASHBOARD_GRAPHS = Map.of(
            "Overview", List.of("WorkoutsGraph", "PowerGraph", "AccuracyGraph"),
            "Serve", List.of("FirstServeInGraph", "AcesGraph", "DoubleFaultsGraph", "FastestServeGraph", "AvgServeSpeedGraph"),
            "Stroke", List.of("ForehandInGraph", "BackhandInGraph", "FastestForehandGraph", "FastestBackhandGraph", "AvgForehandSpeedGraph", "AvgBackhandSpeedGraph"),
            "PointsWon", List.of("PointsWonFirstServeGraph", "PointsWonFirstServeReturnGraph", "PointsWonOnReturnGraph", "PointsWonOnServiceGraph",
                    "PointsWonSecondServeGraph", "PointsWonSecondServeReturnGraph", "UnforcedGraph", "WinnersGraph"),
            "Rally", List.of("LongRallyWin_Percentage", "MediumRallyWin_Percentage", "ShortRallyWin_Percentage"),
            "Fitness", List.of("CaloriesBurntGraph", "DistanceCoveredGraph"));

    /** Totals each dashboard tab's rings read that tags or the measured shot speeds give (none gives strokes in or who served a point). */
    private static final Map<String, List<String>> DASHBOARD_TOTALS = Map.of(
            "Overview", List.of("FirstServeIn_Percentage", "TotalPointsWon", "TotalPointsLost", "FastestServeSpeed"),
            "Serve", List.of("FirstServeIn_Percentage", "SecondServeIn_Percentage", "FastestServeSpeed"),
            "Stroke", List.of("GroundStrokeAvgSpeed"),
            "PointsWon", List.of("TotalPointsWon", "TotalPointsWon_Percentage"));

    /** A dashboard tab for the owner's sessions asked about, computed from their tags and measured shot speeds (see Statistics). */
    static JsonObject dashboardTab(Store db, String tab, Req r) {
        JsonObject body = r.bodyObj();
        JsonArray ids = body.has("DashboardSessionIds") && body.get("DashboardSessionIds").isJsonArray() ? body.getAsJsonArray("DashboardSessionIds") : new JsonArray();
        return Statistics.dashboardTab(db, DASHBOARD_GRAPHS.getOrDefault(tab, List.of()), DASHBOARD_TOTALS.getOrDefault(tab, List.of()), ids,
                num(body, "DashboardOwnerUserId", -1));
    }
}
