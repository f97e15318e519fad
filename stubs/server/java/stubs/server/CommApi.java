// Stand-in for the comm API (api/...) and the user home (api/UsersApi/...) that the app's Volley layer calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Res;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.isoDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/** Comm API and user home routes. */
final class CommApi {

    private CommApi() {
    }

    /** Mail is not sent anywhere: it is kept in the "emails" table (for tests to read) and shown in the server's log. */
    static void mail(Store db, String to, String subject, String body) {
        db.put("emails", "id", obj("to", to, "subject", subject, "body", body));
        System.err.println("[stub-server] mail to " + to + ": " + subject + " | " + body);
    }

    /** A new user's profile, as registration leaves it (a player). */
    static JsonObject profile(String first, String last, JsonElement birthday, boolean male, boolean lefty, JsonArray sports, boolean newsletter, String parentEmail) {
        return obj("FirstName", first, "LastName", last, "BirthdayDate", birthday, "IsMale", male, "IsLefty", lefty, "IsUsingTwoHands", false,
                "Sports", sports, "UserType", 1, "Measurments", 2, "CreatedAtUtc", StubServer.dsDate(System.currentTimeMillis()), "IsTempUser", false,
                "IsDemoUser", false, "ParentEmail", parentEmail, "ProfileImageUrl", null, "MobileNumber", null,
                "Height", null, "Weight", null, "Address", new JsonObject(), "Coaches", new JsonArray(), "Facilities", new JsonArray(),
                "Ranks", new JsonArray(), "Groups", new JsonArray(), "UserActivePackages", new JsonArray(),
                "NewsletterSubscriptions", arr(List.of(obj("IsSubscribed", newsletter, "Type", 1))),
                "IsChangePasswordForbidden", false, "IsDisplayedOnLeaderboard", true, "AutoCompleteEmailOnApp", true);
    }

    static void register(StubServer s) {
        Store db = s.db;

        // ------------------------------------------------------------ account
        s.route("POST", "api/UsersApi/Register", r -> {
            JsonObject f = r.bodyObj();
            String email = str(f, "email"), pass = str(f, "password");
            if (email == null || email.isBlank() || pass == null || pass.isEmpty()) throw new Fail(400, "Email and password are required");
            JsonArray sports = f.has("sports") && f.get("sports").isJsonArray() ? f.getAsJsonArray("sports") : new JsonArray();
            JsonObject profile = profile(str(f, "firstName"), str(f, "lastName"), f.get("birthday"), f.has("isMale") && f.get("isMale").getAsBoolean(),
                    f.has("isRightHand") && !f.get("isRightHand").getAsBoolean(), sports,
                    f.has("isNewsletter ") && f.get("isNewsletter ").getAsBoolean(), str(f, "parentEmail"));
            Store.User u = db.addUser(email.trim(), pass, profile);
            if (u == null) throw new Fail(409, "This email is already in use");
            // A minor joins with a parent's e-mail: the parent is asked to confirm, as the app's resend asks.
            String parent = str(f, "parentEmail");
            if (parent != null && !parent.isBlank()) mail(db, parent, "Parental permission for " + u.name(),
                    u.name() + " has joined and needs your permission.\n\nPlease confirm the account of " + u.name() + ".");
            return true;
        });
        s.route("GET", "api/UsersApi/ForgotPassword", r -> {
            Store.User u = db.userByEmail(r.q("email"));
            if (u == null) throw new Fail(404, "No user with this email");
            return text("A new password was sent to " + u.email);
        });
        s.route("POST", "api/token", r -> {
            JsonObject b = r.bodyObj();
            long expires = System.currentTimeMillis() + 86_400_000L;
            if ("apicredentials".equalsIgnoreCase(str(b, "grantType"))) {
                return obj("accessToken", "service-" + db.nextId(), "tokenType", "Bearer", "expiresAtUtc", isoDate(expires), "tokenAccountType", "Service");
            }
            Store.User u = db.userByEmail(str(b, "username"));
            if (u == null || !u.password.equals(str(b, "password"))) throw new Fail(400, "The user name or password is incorrect.");
            return obj("accessToken", db.issueToken(u), "tokenType", "Bearer", "expiresAtUtc", isoDate(expires), "tokenAccountType", "User");
        });
        s.route("POST", "api/utils/email/c", r -> {
            JsonObject m = r.bodyObj();
            mail(db, str(m, "to"), str(m, "subject"), str(m, "body"));
            return true;
        });
        s.route("POST", "api/utils/deep-linking", r -> text(str(r.bodyObj(), "uri")));
        s.route("POST", "api/ping/me", r -> {
            Store.User u = r.me();
            String cid = str(r.bodyObj(), "connectionId");
            s.hubs.pushTo(cid, "MobileApplicationsHub", "mobileDevicePong", obj("ConnectionId", cid, "EventId", "pong-" + db.nextId(), "UserId", u.id));
            return true;
        });
        s.route("GET", "api/identity/my-groups/{id}", r -> {
            JsonObject g = db.get("groups", r.pl("id"));
            if (g == null || num(g, "ownerId", -1) != r.me().id) throw new Fail(404, "No such group");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement m : g.getAsJsonArray("members")) {
                Store.User u = db.user(m.getAsLong());
                if (u != null) out.add(obj("id", u.id, "userName", u.email, "type", "Player"));
            }
            return arr(out);
        });

        // ------------------------------------------------------------ places
        s.route("GET", "api/locations/countries", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.find("countries", o -> true)) out.add(obj("id", c.get("ID"), "name", c.get("Name"), "isoCode", c.get("ISOCode")));
            return arr(out);
        });
        s.route("GET", "api/locations/countries/{id}/states", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.find("states", o -> num(o, "CountryId", 0) == r.pl("id"))) out.add(obj("id", c.get("ID"), "name", c.get("Name"), "countryId", c.get("CountryId")));
            return arr(out);
        });

        // ------------------------------------------------------------ sessions, clips and the activity feed
        s.route("GET", "api/activities/sessions", r -> {
            Store.User u = r.me();
            // The shared code asks by "origin-0-session-id" for its highlight items; it has none here.
            if (r.qs("k").isEmpty()) return new JsonArray();
            List<JsonObject> out = new ArrayList<>();
            for (String k : r.qs("k")) {
                JsonObject session = db.get("sessions", parse(k.split(",")[0]));  // k = "sessionId,origin"
                if (session != null) out.add(Sessions.view(db, session));
            }
            if (out.isEmpty()) throw new Fail(404, "No such sessions for user " + u.id);
            return arr(out);
        });
        s.route("GET", "api/activities/sessions/clips", r -> {
            r.me();
            List<JsonObject> out = new ArrayList<>();
            for (String k : r.qs("k")) {
                JsonObject session = db.get("sessions", parse(k.split(",")[0]));  // k = "sessionId,origin"
                if (session != null) out.add(Sessions.media(db, session));
            }
            return arr(out);
        });
        s.route("GET", "api/activities/session/{id}/media/{origin}/{sport}/{unit}", r -> {
            r.me();
            JsonObject session = db.get("sessions", r.pl("id"));
            if (session == null) throw new Fail(404, "No session " + r.pl("id"));
            JsonObject media = Sessions.media(db, session);
            media.add("taggingMedia", obj("tags", Tagging.tagsOf(db, r.pl("id")), "tennisMatchTagStatistics", null));
            media.add("tennisMedia", Statistics.tennisMedia(db, session));
            return media;
        });
        s.route("PUT", "api/activities/sessions/clips/description", r -> {
            r.me();
            JsonObject b = r.bodyObj();
            JsonObject clip = db.get("clips", num(b, "videoId", -1));
            if (clip == null) throw new Fail(404, "No clip " + str(b, "videoId"));
            clip.addProperty("description", str(b, "description"));
            return true;
        });
        s.route("GET", "api/activities/navigation/time/dump/{me}/{start}/{end}", r -> {
            Store.User u = r.me();
            List<Long> pupils = new ArrayList<>();
            for (String p : r.qs("p")) pupils.add(parse(p));
            return Sessions.dump(db, u, pupils, r.p.get("start"), r.p.get("end"), false);
        });
        s.route("GET", "api/facility-videos/navigation/time/dump/{start}/{end}", r ->
                Sessions.dump(db, r.me(), new ArrayList<>(), r.p.get("start"), r.p.get("end"), true));
        s.route("GET", "api/activities/navigation/user/dump/{me}/{start}/{end}", r -> {
            Store.User u = r.me();
            List<JsonObject> items = new ArrayList<>();
            for (Store.User other : db.users.values()) {
                if (other.id == u.id) continue;
                JsonArray owned = new JsonArray();
                for (JsonObject session : db.find("sessions", x -> Sessions.isMember(x, u.id) && Sessions.isMember(x, other.id))) {
                    owned.add(obj("sessionUserIndex", 0, "sessionName", session.get("sessionName"), "sessionId", session.get("id")));
                }
                if (owned.size() > 0) items.add(obj("firstName", other.profile.get("FirstName"), "lastName", other.profile.get("LastName"),
                        "userId", other.id, "userType", other.profile.get("UserType"), "ownedSessions", owned));
            }
            return obj("items", arr(items));
        });
        s.route("GET", "api/activities/navigation/user/{me}/coach/pupils", r -> {
            r.me();
            return new JsonArray();
        });
        s.route("GET", "api/activities/sharing/key/{videoId}/{type}", r -> {
            r.me();
            JsonObject key = db.put("sharekeys", "id", obj("videoId", r.pl("videoId"), "type", r.pl("type")));
            return text("sk" + str(key, "id"));
        });
        s.route("GET", "api/activities/sharing/file-info", r -> {
            String key = r.q("key");
            JsonObject k = key == null ? null : db.get("sharekeys", parse(key.replaceFirst("^sk", "")));
            if (k == null) throw new Fail(404, "Unknown sharing key");
            JsonObject clip = db.get("clips", num(k, "videoId", -1));
            JsonObject session = clip == null ? null : db.get("sessions", num(clip, "sessionId", -1));
            return obj("filePath", clip == null ? null : clip.get("videoUrl"), "associatedSessionID", clip == null ? 0 : clip.get("sessionId"),
                    "sport", session == null ? 1 : session.get("sport"), "origin", session == null ? 0 : session.get("sessionOrigin"));
        });
        s.route("GET", "api/ui-history/activities-search", r -> arr(values(db, "searches", r.me().id, "searchString")));
        s.route("POST", "api/ui-history/activities-search", r -> {
            JsonObject b = r.bodyObj();
            b.addProperty("userId", r.me().id);
            db.put("searches", "id", b);
            return true;
        });
        s.route("GET", "api/ui-history/video-timeline", r -> {
            long me = r.me().id;
            return arr(db.find("timelines", o -> num(o, "__user", -1) == me).stream().map(Sessions::clean).toList());
        });
        s.route("POST", "api/ui-history/video-timeline", r -> {
            JsonObject b = r.bodyObj();
            long me = r.me().id;
            db.table("timelines").values().removeIf(o -> num(o, "__user", -1) == me && num(o, "videoId", -1) == num(b, "videoId", -2));
            b.addProperty("__user", me);
            b.addProperty("__id", db.nextId());
            db.put("timelines", "__id", b);
            return true;
        });
        s.route("POST", "api/clips-creation-platform", r -> {
            Store.User u = r.me();
            JsonObject b = r.bodyObj();
            JsonArray fractions = b.has("videoFractions") && b.get("videoFractions").isJsonArray() ? b.getAsJsonArray("videoFractions") : new JsonArray();
            if (fractions.size() == 0) throw new Fail(400, "A clip needs at least one video fraction");
            long session = -1;
            double from = -1, seconds = 0;
            for (JsonElement e : fractions) {
                if (!e.isJsonObject()) continue;
                JsonObject fr = e.getAsJsonObject();
                for (String k : new String[]{"sessionId", "SessionId", "sessionID"}) if (fr.has(k)) session = num(fr, k, -1);
                if (from < 0 && fr.has("startedFrom")) from = fr.get("startedFrom").getAsDouble();
                if (fr.has("duration")) seconds += fr.get("duration").getAsDouble();
            }
            // The platform cuts the fractions from the session's camera video into one new video of theirs.
            long id = db.nextId();
            JsonObject clip = Sessions.addClip(db, session, id, b.has("sessionWebUrl") ? 5 : 4, u.id,
                    s.baseUrl() + "media/clips/" + session + "/" + id + ".mp4");
            clip.addProperty("description", str(b, "videoDescription"));
            clip.addProperty("__start", num(clip, "__start", 0) + (long) (Math.max(0, from) * 1000));
            clip.addProperty("__end", num(clip, "__start", 0) + (long) (seconds * 1000));
            return obj("videoId", clip.get("videoId"));
        });
        s.route("POST", "api/onair/logins/{sessionId}", r -> {
            JsonObject session = db.get("sessions", r.pl("sessionId"));
            Store.User joining = db.user(num(r.bodyObj(), "joiningPlayerId", -1));
            if (session == null || joining == null) throw new Fail(404, "No such session or user");
            Sessions.join(db, session, joining);
            return true;
        });

        // ------------------------------------------------------------ archive
        s.route("GET", "api/sessions", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.qs("sessionId")) {
                JsonObject session = db.get("sessions", parse(id));
                if (session == null) continue;
                out.add(obj("id", session.get("id"), "hostedFacilityId", session.getAsJsonObject("facility") == null ? 0 : session.getAsJsonObject("facility").get("id"),
                        "azureStorageVideo", arr(List.of(obj("id", session.get("id"), "videoBlob", "videos/" + session.get("id"),
                                "accessTier", obj("rehydrationTime", null, "accessTierType", str(session, "__tier") == null ? "Hot" : str(session, "__tier"),
                                        "accessTierChangedAtUtc", isoDate(num(session, "__start", 0))))))));
            }
            return arr(out);
        });
        s.route("PUT", "api/sessions/{id}", r -> {
            JsonObject session = db.get("sessions", r.pl("id"));
            if (session == null) throw new Fail(404, "No session " + r.pl("id"));
            session.addProperty("__tier", r.header("x-ps-access-tier") == null ? "Hot" : r.header("x-ps-access-tier"));
            return true;
        });
        s.route("GET", "api/facilities", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.qs("facilityId")) out.add(obj("facilityId", parse(id), "archiveAfterDays", 30, "isArchiveEnabled", false));
            return arr(out);
        });

        // ------------------------------------------------------------ live platform
        s.route("GET", "api/live-platform/facilities", r -> {
            Store.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            // The live platform lists the clubs that stream (free or premium broadcasts).
            for (JsonObject f : db.find("facilities", o -> o.get("containsFreeBroadcasts").getAsBoolean() || o.get("containsPremiumBroadcasts").getAsBoolean())) out.add(Live.facilityItem(db, f, u));
            return arr(out);
        });
        s.route("GET", "api/live-platform/favorite/facility-ids", r -> arr(favourites(db, r.me().id)));
        s.route("GET", "api/live-platform/favorite/facilities", r -> {
            Store.User u = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (Long id : favourites(db, u.id)) {
                JsonObject f = db.get("facilities", id);
                if (f != null) out.add(Live.facilityItem(db, f, u));
            }
            return arr(out);
        });
        s.route("POST", "api/live-platform/favorite/facilities/{id}", r -> {
            long me = r.me().id;
            if (db.get("facilities", r.pl("id")) == null) throw new Fail(404, "No facility " + r.pl("id"));
            if (!favourites(db, me).contains(r.pl("id"))) db.put("favourites", "id", obj("userId", me, "facilityId", r.pl("id")));
            return true;
        });
        s.route("DELETE", "api/live-platform/favorite/facilities/{id}", r -> {
            long me = r.me().id;
            db.table("favourites").values().removeIf(o -> num(o, "userId", -1) == me && num(o, "facilityId", -1) == r.pl("id"));
            return true;
        });
        s.route("GET", "api/live-platform/facilities/{id}/has-subscription", r -> db.isPaid(r.me().id));
        s.route("GET", "api/live-platform/facilities/{id}/subscription-plans", r -> {
            r.me();
            // One monthly plan a facility: it can be chosen, though paying for it never succeeds here.
            return obj("partnershipId", 0, "partnership", null, "selectedPlan", null,
                    "subscriptionPlans", arr(List.of(obj("id", r.pl("id") * 10 + 1, "displayName", "Monthly live pass", "facilityPartnershipId", 0,
                            "priceUsd", 9.99, "templateId", 1, "isHidden", false))),
                    "partnershipSubscriptionPlanOverrides", new JsonArray(),
                    "subscriptionPlanTemplates", arr(List.of(obj("id", 1, "durationDays", 30, "displayName", "Month", "defaultPriceUsd", 9.99,
                            "accessLevel", 1, "minPriceUsd", 1.0, "maxPriceUsd", 99.0, "isHidden", false))));
        });
        s.route("GET", "api/live-platform/facilities/{id}/partnership", r -> obj("facilities", new JsonArray()));
        s.route("GET", "api/live-platform/subscriptions/details", r -> {
            r.me();
            return new JsonArray();
        });
        s.route("GET", "api/live-platform/queries/facility-by-id/{id}", r -> Live.details(db, r.pl("id"), false, r.user()));
        s.route("GET", "api/live-platform/queries/facility-by-id/{id}/angles", r -> Live.details(db, r.pl("id"), true, r.user()));
        s.route("GET", "api/live-platform/broadcasts/{id}/angles", r -> {
            JsonObject b = db.get("broadcasts", r.pl("id"));
            if (b == null) throw new Fail(404, "No broadcast " + r.pl("id"));
            return Live.broadcastView(db, b, r.user());
        });
        s.route("GET", "api/live-platform/broadcasts/all/{facilityId}/angles", r ->
                arr(db.find("broadcasts", b -> num(b, "facilityId", -1) == r.pl("facilityId") && !b.has("__stopped")).stream().map(b -> Live.broadcastView(db, b, r.user())).toList()));
        // A stream link's hash: a court's livestream player's (the broadcast center's link) or a court session's private stream's
        // (its events' QrVideoPlayerHashCode); either answers the broadcast running there now.
        s.route("GET", "api/live-platform/broadcasts/external/{hash}/angles", r -> {
            JsonObject court = Live.courtByHash(db, r.p.get("hash"));
            JsonObject b = court != null ? Live.onAir(db, court) : Live.privateOnAir(db, r.p.get("hash"));
            if (b == null) throw new Fail(404, "Nothing is broadcast on " + r.p.get("hash"));
            return obj("host", Live.details(db, num(b, "facilityId", 0), true, r.user()), "liveBroadcast", Live.broadcastView(db, b, r.user()));
        });
        // A court's stream page on the web home (the broadcast center's "Link to stream").
        s.route("GET", "livestreaming/{hash}", r -> {
            JsonObject court = Live.courtByHash(db, r.p.get("hash"));
            if (court == null) return new Res(404, new StubServer.Raw("<h1>No such stream</h1>", "text/html"));
            return Live.streamPage(db, court);
        });
        // A stream page's public link: the facility's alias and the broadcast's court id.
        s.route("GET", "api/live-platform/facilities/{alias}/courts/{court}/share", r -> {
            for (JsonObject b : db.find("broadcasts", x -> !x.has("__stopped") && num(x, "courtId", -1) == r.pl("court"))) {
                JsonObject f = db.get("facilities", num(b, "facilityId", 0));
                if (f != null && r.p.get("alias").equalsIgnoreCase(str(f, "alias"))) return Live.broadcastView(db, b, r.user());
            }
            throw new Fail(404, "Nothing is broadcast on that court");
        });
        // Payments stay in force: nothing is ever bought here.
        s.route("GET", "api/live-platform/coupon/redeem-code", r -> new Res(404, StubServer.msg("Coupon not found")));
        // A purchase goes through only for a user a test marked paid (setPaid); everyone else is refused.
        s.route("POST", "api/live-platform/subscription/purchase", r -> {
            Store.User u = r.me();
            if (!db.isPaid(u.id)) return new Res(402, StubServer.msg("Payment required: this server takes no payments"));
            return db.put("subscriptions", "id", obj("userId", u.id, "facilityId", num(r.bodyObj(), "facilityId", -1), "metadata", r.bodyObj().get("metadata")));
        });
        s.route("POST", "api/ondemand-platform/sessions/{id}/purchase", r -> {
            Store.User u = r.me();
            if (!db.isPaid(u.id)) return new Res(402, StubServer.msg("Payment required: this server takes no payments"));
            db.put("vodPurchases", "id", obj("userId", u.id, "sessionId", r.pl("id")));
            return text("purchased");
        });

        // ------------------------------------------------------------ stations and instant replay
        s.route("GET", "api/stations/mobile/by-facility-id/{id}", r -> {
            JsonObject f = db.get("facilities", r.pl("id"));
            if (f == null) throw new Fail(404, "No facility " + r.pl("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.find("courts", o -> num(o, "facilityId", -1) == r.pl("id"))) {
                out.add(obj("id", c.get("stationId"), "name", c.get("name"), "facility", obj("id", f.get("id"), "name", f.get("name"))));
            }
            return arr(out);
        });
        s.route("GET", "api/facility/{id}/qr-courts/cameras", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.find("courts", o -> num(o, "facilityId", -1) == r.pl("id"))) {
                JsonArray cams = new JsonArray();
                int i = 0;
                for (JsonElement cam : c.getAsJsonArray("cameraIds")) {
                    cams.add(obj("id", cam, "name", "Camera " + (i + 1), "isStreaming", "playing".equals(str(c, "state")), "type", i, "index", i));
                    i++;
                }
                out.add(obj("id", c.get("id"), "description", c.get("description"), "isGO", false, "relatedMobileStationId", c.get("stationId"),
                        "cameras", cams, "liveRtOffsetMilSec", 0));
            }
            return arr(out);
        });
        s.route("POST", "api/stations/mobile/{st}/ongoing_logins/{login}/ongoing_sessions/{s}/replay", r -> {
            Store.User u = r.me();
            JsonObject replay = db.put("replays", "id", obj("stationId", r.pl("st"), "sessionId", r.pl("s"), "request", r.bodyObj()));
            // The court's DVR cuts the replay for the player only (it goes with its context): not a video of the session.
            String path = s.baseUrl() + "media/replay/" + str(replay, "id") + ".mp4";
            // The replay comes from the first camera of the station's court, which records at 30 fps.
            JsonArray cams = db.find("courts", o -> num(o, "stationId", -1) == r.pl("st")).stream().findFirst().map(c -> c.getAsJsonArray("cameraIds")).orElse(new JsonArray());
            s.hubs.push("MobileApplicationsHub", "liveDvrReplayVideo", obj("LoginId", r.pl("login"), "SessionId", r.pl("s"),
                    "MobileStationId", r.pl("st"), "ReplayPath", path, "InvokerUserId", String.valueOf(u.id), "ContextId", "replay-" + str(replay, "id"),
                    "CameraId", cams.isEmpty() ? 0 : cams.get(0), "FPS", 30.0));
            return text("replay-" + str(replay, "id"));
        });
        s.route("DELETE", "api/stations/mobile/{st}/contexts/{id}/replay", r -> true);
        s.route("POST", "api/stations/mobile/multi-station-activity/stop", r -> {
            JsonObject b = r.bodyObj();
            Live.stopBroadcasts(s, o -> num(o, "stationId", -1) == num(b, "liveStationId", -2));
            return true;
        });
        s.route("PUT", "api/setup/login/{login}/admin/{user}/{grant}", r -> true);
        s.route("PUT", "api/setup/login/{login}/kick/{user}/{me}", r -> true);
        s.route("PUT", "api/setup/login/{login}/kick-all/{me}", r -> true);

        // ------------------------------------------------------------ logger
        s.route("POST", "api/issues", r -> {
            System.err.println("[stub-server] app reported a problem: " + r.text());
            return true;
        });
    }

    /** A string answer as plain text: the app reads string answers as the raw body. */
    static StubServer.Raw text(String s) {
        return new StubServer.Raw(s == null ? "" : s, "text/plain; charset=utf-8");
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static List<Long> favourites(Store db, long userId) {
        List<Long> out = new ArrayList<>();
        for (JsonObject f : db.find("favourites", o -> num(o, "userId", -1) == userId)) out.add(num(f, "facilityId", 0));
        return out;
    }

    private static List<String> values(Store db, String table, long userId, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : db.find(table, x -> num(x, "userId", -1) == userId)) if (str(o, key) != null) out.add(str(o, key));
        return out;
    }
}
