// Stand-in for the shared code's API under globalCommUrl: smart courts, schedules, broadcast center, highlights, orchestrator, web utils.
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

/**
 * Common API routes. A court runs one schedule at a time; starting one opens a session (and a broadcast when it
 * streams) and the hubs are told; stopping it closes them.
 */
final class CommonApi {

    private CommonApi() {
    }

    /** This server's port, where the courts' streams are served from. */
    private static int port;

    static void register(StubServer s) {
        Store db = s.db;
        port = s.getPort();

        // ------------------------------------------------------------ identity
        s.route("GET", "api/identity/me", r -> {
            Store.User u = r.me();
            return obj("accountActivation", null, "firstName", u.profile.get("FirstName"), "id", u.id, "internal", false,
                    "lastName", u.profile.get("LastName"), "location", null, "picture", u.profile.get("ProfileImageUrl"),
                    "type", typeName(num(u.profile, "UserType", 1)), "userName", u.email);
        });
        s.route("GET", "api/identity/my-sports", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.me().profile.getAsJsonArray("Sports")) out.add(obj("sportTypeId", e, "sportType", null));
            return out;
        });
        s.route("POST", "api/identity/my-sports/{sport}", r -> {
            JsonArray sports = r.me().profile.getAsJsonArray("Sports");
            JsonElement sport = new com.google.gson.JsonPrimitive(r.pl("sport"));
            if (!sports.contains(sport)) sports.add(sport);
            return true;
        });
        s.route("GET", "api/activities/video-types", r -> arr(List.of(
                obj("id", 1, "isAppearsOnHighlightsTab", true, "priority", 1, "uiDisplayName", "Highlights", "videoTypeName", "Highlights"),
                obj("id", 2, "isAppearsOnHighlightsTab", false, "priority", 2, "uiDisplayName", "Full session", "videoTypeName", "Analytics"))));

        // ------------------------------------------------------------ smart courts (QR login)
        s.route("GET", "api/mobile/smartCourts", r -> {
            r.me();
            String link = r.q("accessQrCode"), manual = r.q("manualQrCode");
            // A court's code read from a link (a court's link opened on the phone) is its last path segment, as the app reads a long code.
            String access = link == null ? null : link.substring(link.lastIndexOf('/') + 1);
            List<JsonObject> out = new ArrayList<>();
            if (access == null && manual == null) {
                // The coach entrance: every facility with all of its courts.
                for (JsonObject f : db.find("facilities", x -> true)) {
                    out.add(facilityQr(db, f, db.find("courts", c -> num(c, "facilityId", -1) == num(f, "id", -2))));
                }
                return arr(out);
            }
            for (JsonObject court : db.find("courts", c -> (access != null && access.equalsIgnoreCase(str(c, "accessQrCode")))
                    || (manual != null && manual.equalsIgnoreCase(str(c, "manualQrCode"))))) {
                // A court's code opens its facility, with all of the facility's courts.
                out.add(facilityQr(db, db.get("facilities", num(court, "facilityId", 0)), db.find("courts", c -> num(c, "facilityId", -1) == num(court, "facilityId", -2))));
            }
            return arr(out);
        });
        s.route("GET", "api/mobile/smartCourts/{court}", r -> {
            r.me();
            JsonObject court = court(db, r.pl("court"));
            return facilityQr(db, db.get("facilities", num(court, "facilityId", 0)), List.of(court));
        });
        s.route("GET", "api/broadcast-center/auto-coach", r -> obj("email", null, "firstName", null, "joinDate", null, "lastName", null, "userId", null));
        // A user's wallet of saved cards: this server takes no payments, so no card is ever saved in one.
        s.route("GET", "api/wallets/{wallet}", r -> obj("cards", new JsonArray()));
        s.route("POST", "api/mobile/schedules", r -> {
            Store.User u = r.me();
            JsonObject model = r.bodyObj();
            long duration = num(model, "durationInSeconds", 3600);
            JsonArray out = new JsonArray();
            JsonArray acts = model.has("activities") && model.get("activities").isJsonArray() ? model.getAsJsonArray("activities") : new JsonArray();
            for (JsonElement e : acts) {
                JsonObject a = e.getAsJsonObject();
                JsonObject court = db.get("courts", num(a, "liveCourtId", -1));
                if (court == null || active(db, num(court, "id", 0)) != null) {
                    out.add(obj("ok", false, "stuff", null, "error", obj("liveCourtId", num(a, "liveCourtId", -1), "type", court == null ? 1 : 2,
                            "description", court == null ? "No such court" : "The court is busy with another activity")));
                    continue;
                }
                List<Long> players = new ArrayList<>();
                players.add(u.id);
                JsonObject parts = a.has("participants") && a.get("participants").isJsonObject() ? a.getAsJsonObject("participants") : new JsonObject();
                if (parts.has("id") && parts.get("id").isJsonArray()) for (JsonElement p : parts.getAsJsonArray("id")) if (!players.contains(p.getAsLong())) players.add(p.getAsLong());
                Integer access = str(a, "liveStreamingAccessLevel") != null ? Integer.valueOf((int) num(a, "liveStreamingAccessLevel", 0))
                        : "true".equals(str(a, "enableExternalLivestreaming")) ? Integer.valueOf(0) : null;
                JsonObject sch = startSchedule(s, court, u, players, str(a, "name"), str(a, "description"), (int) num(a, "type", 9),
                        duration, access, "true".equals(str(a, "saveToCloud")), "true".equals(str(model, "isTest")),
                        (int) num(a, "videoOnDemandType", 2));
                out.add(obj("ok", true, "stuff", scheduleView(db, sch), "error", null));
            }
            return out;
        });
        s.route("GET", "api/mobile/schedules", r -> {
            r.me();
            long facility = r.ql("facilityId", -1), court = r.ql("liveCourtId", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sch : db.find("schedules", x -> isRunning(x) && (facility < 0 || num(x, "hostedFacilityId", -1) == facility)
                    && (court < 0 || num(x, "hostedLiveCourtId", -1) == court))) out.add(scheduleView(db, sch));
            return arr(out);
        });
        s.route("GET", "api/mobile/schedules/{id}", r -> {
            r.me();
            return scheduleView(db, schedule(db, r.pl("id")));
        });
        s.route("DELETE", "api/mobile/schedules/{id}", r -> {
            r.me();
            stopSchedule(s, schedule(db, r.pl("id")));
            return true;
        });
        s.route("DELETE", "api/broadcast-center/schedules/{id}", r -> {
            r.me();
            stopSchedule(s, schedule(db, r.pl("id")));
            return true;
        });
        s.route("PUT", "api/mobile/schedules/{id}", r -> {
            r.me();
            JsonObject sch = schedule(db, r.pl("id"));
            JsonObject b = r.bodyObj();
            if (str(b, "name") != null) sch.addProperty("__name", str(b, "name"));
            if (b.has("durationInSeconds")) sch.addProperty("__end", num(sch, "__start", 0) + num(b, "durationInSeconds", 3600) * 1000);
            JsonObject session = db.get("sessions", num(sch, "__session", -1));
            if (session != null) {
                session.addProperty("sessionName", str(sch, "__name"));
                session.addProperty("__end", num(sch, "__end", 0));
            }
            feed(s, "scheduled_session_started", obj("LiveCourtId", sch.get("hostedLiveCourtId"), "ScheduleId", sch.get("id")));
            return b;
        });
        s.route("PATCH", "api/mobile/schedules/{id}", r -> participants(s, r.me(), schedule(db, r.pl("id")), r));
        s.route("PATCH", "api/mobile/schedules/{id}/admin", r -> participants(s, r.me(), schedule(db, r.pl("id")), r));
        s.route("GET", "api/mobile/scheduleWizard", r -> arr(db.find("wizard", x -> true).stream().map(Sessions::clean).toList()));
        s.route("POST", "api/mobile/scheduleWizard", r -> {
            JsonElement b = r.body();
            db.table("wizard").clear();
            if (b.isJsonArray()) for (JsonElement e : b.getAsJsonArray()) if (e.isJsonObject()) db.put("wizard", "__id", e.getAsJsonObject());
            return arr(db.find("wizard", x -> true).stream().map(Sessions::clean).toList());
        });
        s.route("DELETE", "api/mobile/scheduleWizard", r -> {
            db.table("wizard").clear();
            return true;
        });

        // ------------------------------------------------------------ highlights and bundles: bought only by a paid user
        s.route("GET", "api/mobile/smartCourts/{court}/productTypes/HighLight", r -> {
            JsonObject court = court(db, r.pl("court"));
            return obj("productId", "highlights", "productName", "Highlights", "priceId", "highlights-price", "priceName", "Highlights",
                    "facilityId", court.get("facilityId"), "amount", 500, "currency", "usd", "type", "one_time");
        });
        s.route("GET", "api/mobile/smartCourts/{court}/productTypes/HighLight/purchases", r -> {
            // Asked without a token: the user comes in the "wallet" value, Base64 of {"userId":..,"liveCourtId":..}.
            long user = num(com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(r.q("wallet")),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject(), "userId", -1);
            if (!db.isPaid(user)) return new JsonArray();
            return arr(db.find("highlightPurchases", p -> num(p, "userId", -1) == user && num(p, "liveCourtId", -1) == r.pl("court")).stream().map(Sessions::clean).toList());
        });
        s.route("POST", "api/mobile/smartCourts/{court}/productTypes/HighLight/purchases", r -> {
            Store.User u = r.me();
            if (!db.isPaid(u.id)) return new Res(402, StubServer.msg("Payment required: this server takes no payments"));
            JsonObject court = court(db, r.pl("court"));
            JsonObject sch = active(db, r.pl("court"));
            JsonObject p = db.put("highlightPurchases", "id", obj("paymentIntentionId", "pi-" + db.nextId(), "clientSecret", null,
                    "liveCourtId", r.pl("court"), "userId", u.id, "priceId", "highlights-price", "connectedAccountId", null,
                    "scheduleId", sch == null ? null : sch.get("id"), "purchaseStateId", 2, "purchaseStateName", "Succeeded",
                    "isRecurring", false, "subscription", null, "__facility", court.get("facilityId")));
            return Sessions.clean(p);
        });
        // The web payment page the app opens (its path carries the Base64 PaymentContext): a paid user's payment goes
        // through and leaves a purchase for the court (state 0: paid, not yet used); anyone else's is declined.
        s.route("GET", "payment/{context*}", r -> {
            JsonObject ctx = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(r.p.get("context")),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            long user = num(ctx, "userId", -1), courtId = num(ctx, "liveCourtId", -1);
            JsonObject court = court(db, courtId);
            if (!"HighLight".equals(str(ctx, "type")) || !db.isPaid(user)) {
                purchaseFeed(s, user, "purchase_highlights_failed", obj("Id", -1, "UserId", user, "LiveCourtId", courtId, "Error", "Payment declined"));
                return new Res(402, new StubServer.Raw("<h1>Payment declined</h1>", "text/html"));
            }
            JsonObject p = db.put("highlightPurchases", "id", obj("paymentIntentionId", "pi-" + db.nextId(), "clientSecret", null,
                    "liveCourtId", courtId, "userId", user, "priceId", "highlights-price", "connectedAccountId", null,
                    "scheduleId", null, "purchaseStateId", 0, "purchaseStateName", "Paid",
                    "isRecurring", false, "subscription", null, "__facility", court.get("facilityId")));
            purchaseFeed(s, user, "purchase_highlights_succeeded", obj("Id", p.get("id"), "PaymentIntentionId", p.get("paymentIntentionId"),
                    "UserId", user, "PriceId", p.get("priceId"), "PurchaseStateId", 0, "PurchaseStateName", "Paid", "LiveCourtId", courtId));
            return new StubServer.Raw("<h1>Payment made</h1>", "text/html");
        });
        // A bought bundle starts a recording session on the purchase's court; when it stops, its highlights are cut.
        s.route("POST", "api/broadcast-center/bundle/start", r -> {
            Store.User u = r.me();
            JsonObject b = r.bodyObj();
            JsonObject p = db.get("highlightPurchases", num(b, "purchaseId", -1));
            List<JsonObject> courts = db.find("courts", c -> num(c, "stationId", -1) == num(b, "streamId", -2));
            if (p == null || num(p, "userId", -1) != u.id || num(p, "purchaseStateId", -1) != 0 || courts.isEmpty()
                    || num(courts.get(0), "id", -2) != num(p, "liveCourtId", -1)) {
                return new Res(402, StubServer.msg("Payment required: no paid highlights for this court"));
            }
            JsonObject court = courts.get(0);
            if (active(db, num(court, "id", 0)) != null) throw new Fail(409, "The court is busy with another activity");
            boolean live = "true".equals(str(b, "isLive"));
            JsonObject sch = startSchedule(s, court, u, List.of(u.id), str(b, "name"), str(b, "description"), (int) num(b, "sessionTypeId", 9),
                    num(b, "duration", 3600), live ? Integer.valueOf(0) : null, true, false, 2);
            sch.addProperty("isHighLight", true);
            p.add("scheduleId", sch.get("id"));
            p.addProperty("purchaseStateId", 2);
            p.addProperty("purchaseStateName", "Succeeded");
            JsonObject t = bcTask(db, sch);
            JsonArray events = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject().deepCopy();
                ev.add("messageKey", null);
                ev.add("scheduledSessionId", sch.get("id"));
                events.add(ev);
            }
            JsonObject simple = obj("batchKey", t.get("batchKey"), "creationTime", t.get("creationTime"), "debugInfo", null,
                    "enableExternalLivestreaming", false, "enableScoreboardOverlay", false, "enableSmartTracker", false, "endTime", t.get("endTime"),
                    "events", events, "facilityId", t.get("facilityId"), "id", t.get("id"), "ignoreDownTimes", false, "isDeleted", false,
                    "isHighlightsActivity", true, "isPreviewActivity", false, "isTestActivity", false, "livestreamingAccessLevel", live ? 0 : null,
                    "loginId", t.get("loginId"), "saveToCloud", true, "sessionDescription", t.get("sessionDescription"), "sessionId", t.get("sessionId"),
                    "sessionName", t.get("sessionName"), "sessionType", t.get("sessionType"), "startTime", t.get("startTime"), "stationId", t.get("stationId"),
                    "streamingPlatformProviderType", null, "streamingPlatformPullSource", null, "streamingPlatformUploadUrl", null, "tournamentId", null,
                    "users", arr(List.of(obj("isAdmin", true, "userId", u.id))), "vodType", t.get("vodType"), "virtualMachineScheduleId", null);
            JsonObject bnd = obj("courtId", court.get("id"), "adminStationId", court.get("stationId"), "qrStationId", court.get("stationId"));
            return arr(List.of(obj("court", bnd, "isQR", true, "isOk", true, "conflicts", new JsonArray(), "schedule", simple,
                    "items", arr(List.of(obj("court", bnd, "isQR", true, "isEnabled", true, "isOk", true, "conflicts", new JsonArray(), "schedule", simple))))));
        });
        s.route("DELETE", "api/broadcast-center/bundle/stop/{id}", r -> {
            r.me();
            stopSchedule(s, schedule(db, r.pl("id")));
            return true;
        });
        // Each station's bundle is ready to be offered.
        s.route("GET", "api/broadcast-center/bundle/status/{station}", r -> arr(List.of(obj("stationId", r.pl("station"), "isBundleReady", true))));
        s.route("GET", "api/wallets/{wallet}", r -> obj("cards", new JsonArray()));
        s.route("DELETE", "api/wallets/{wallet}/sources/{kind}/{id}", r -> true);
        // Highlights exist only once bought (see Highlights).
        Highlights.register(s);

        // ------------------------------------------------------------ integrations and events
        // A player's MPC events (MPCUserEventDTO, made when a pickleball session's video is ready: mpcClipReady), oldest
        // first; the app asks to leave out the dismissed and the handled ones.
        s.route("GET", "api/mpc/events", r -> {
            Store.User u = r.me();
            boolean openOnly = !"false".equals(r.q("ignoreDismissed")) && !"false".equals(r.q("ignoreHandled"));
            return arr(db.find("mpcEvents", e -> num(e, "userId", -1) == u.id
                    && !(openOnly && ("true".equals(str(e, "dismissed")) || "true".equals(str(e, "handled"))))).stream().map(Sessions::clean).toList());
        });
        s.route("GET", "api/mpc/events/{id}", r -> Sessions.clean(mpcEvent(db, r)));
        // Dismissing or handling an event closes it and answers the event with its new state.
        s.route("PUT", "api/mpc/events/{id}/{action}", r -> {
            JsonObject e = mpcEvent(db, r);
            if ("dismiss".equalsIgnoreCase(r.p.get("action"))) e.addProperty("dismissed", true);
            if ("handle".equalsIgnoreCase(r.p.get("action"))) e.addProperty("handled", true);
            e.getAsJsonObject("timeStamp").addProperty("updatedAtUtc", isoDate(System.currentTimeMillis()));
            return Sessions.clean(e);
        });
        // A player may connect My Pickleball Coach (integration 5400) and World Tennis Number (1001); the connections
        // are kept on the user (under "__integrations": id -> the WTN id, or the urls of the clips shared to MPC). The app names the integration in
        // the query (its path keeps "{integrationId}" as is); a WTN connection carries the player's WTN id ("usta-id").
        // A done connect or disconnect answers the processing status code 100, which the app waits for.
        s.route("GET", "api/integrations/thirdparty-user/connections", r -> {
            Store.User u = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (Object[] i : new Object[][]{{5400, "MPC", "My Pickleball Coach"}, {1001, "WTN", "World Tennis Number"}}) {
                out.add(obj("description", i[2] + " for your sessions", "displayName", i[2], "integrationId", i[0],
                        "isConnected", integrations(u).has(String.valueOf(i[0])), "isDisplayed", true, "name", i[1], "sport", null,
                        "userId", u.id, "wasDisconnected", false));
            }
            return arr(out);
        });
        s.route("POST", "api/integrations/thirdparty-user/connect/{id}", r -> {
            Store.User u = r.me();
            String id = r.q("integrationId") != null ? r.q("integrationId") : r.p.get("id");
            String wtn = r.header("usta-id");
            if ("1001".equals(id) && (wtn == null || db.get("wtnPlayers", Long.parseLong(wtn)) == null)) throw new Fail(404, "No WTN player " + wtn);
            if (!"5400".equals(id) && !"1001".equals(id)) throw new Fail(404, "No such integration " + id);
            if (!u.profile.has("__integrations")) u.profile.add("__integrations", new JsonObject());
            JsonObject connected = u.profile.getAsJsonObject("__integrations");
            if ("1001".equals(id)) connected.addProperty(id, wtn);
            else if (!connected.has(id)) connected.add(id, new JsonArray()); // My Pickleball Coach: the clips shared to it
            return obj("commandType", "Connect", "status", "Succeeded", "statusCode", 100, "statusDescription", "Connected");
        });
        s.route("DELETE", "api/integrations/thirdparty-user/disconnect/{id}", r -> {
            integrations(r.me()).remove(r.q("integrationId") != null ? r.q("integrationId") : r.p.get("id"));
            return obj("commandType", "Disconnect", "status", "Succeeded", "statusCode", 100, "statusDescription", "Disconnected");
        });
        // The World Tennis Number registry as this stand-in knows it: one rated player.
        db.put("wtnPlayers", "id", obj("id", 2001234567L, "uaid", "2001234567", "tennisID", "2001234567", "firstName", "Rafa", "lastName", "Court",
                "gender", "M", "birthday", "1990-05-01T00:00:00", "addresses", new JsonArray(), "wtn", arr(List.of(obj("confidence", 80,
                "ratingDate", "2026-01-01T00:00:00", "tennisNumber", 21.4, "type", "SINGLE", "gameZoneUpper", 22.0, "gameZoneLower", 20.8,
                "source", "WTN", "lastPlayed", "2026-01-01T00:00:00", "updatedAt", "2026-01-01T00:00:00")))));
        s.route("GET", "api/integrations/wtn-user/rating/{id}", r -> {
            JsonObject p = r.p.get("id").matches("\\d+") ? db.get("wtnPlayers", Long.parseLong(r.p.get("id"))) : null;
            return p == null ? new Res(404, StubServer.msg("No rating")) : Sessions.clean(p);
        });
        // A clip shared to My Pickleball Coach is kept on the player's connection; without one it is refused.
        s.route("POST", "api/integrations/my-pickleball/video/highlight", r -> {
            JsonElement mpc = integrations(r.me()).get("5400");
            if (mpc == null) throw new Fail(409, "My Pickleball Coach is not connected");
            mpc.getAsJsonArray().add(str(r.bodyObj(), "videoUrl"));
            return true;
        });

        // ------------------------------------------------------------ broadcast center (club manager) and orchestrator
        s.route("GET", "api/facility-administration/managed-facility/possible/public-info", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Long id : managed(db, r.me())) {
                JsonObject f = db.get("facilities", id);
                if (f != null) out.add(obj("alias", f.get("alias"), "backgroundImageUrl", null, "cityId", f.get("cityId"), "cityLatitude", null,
                        "cityLongitude", null, "cityName", f.get("cityName"), "cityTimeZone", "UTC", "countryISOCode", "TL", "countryId", Store.COUNTRY_ID,
                        "countryName", f.get("countryName"), "description", f.get("description"), "emailAddress", f.get("emailAddress"),
                        "googleMapsLatitude", f.get("googleMapsLatitude"), "googleMapsLongitude", f.get("googleMapsLongitude"), "id", f.get("id"),
                        "isLiveStreamingPresentedInAldeViaWebSite", true, "isVODEnabled", f.get("isVODEnabled"), "isVODSupported", f.get("isVODSupported"),
                        "logoUrl", f.get("avatarUrl"), "name", f.get("name"), "partnershipId", null, "promoVideoUrl", null, "sport", f.get("sport"),
                        "websiteUrl", f.get("websiteUrl"), "isCloudQrStation", true, "wiFiName", null, "wiFiPassword", null));
            }
            return arr(out);
        });
        s.route("GET", "api/facility-administration/managed-facility/current", r -> current(db, r.me()));
        s.route("*", "api/facility-administration/managed-facility/current/{id}", r -> {
            Store.User u = r.me();
            if (!managed(db, u).contains(r.pl("id"))) throw new Fail(403, "Not a manager of facility " + r.pl("id"));
            u.profile.addProperty("__managedFacility", r.pl("id"));
            return r.pl("id");
        });
        s.route("GET", "api/broadcast-center/courts/active-tasks", r -> {
            long facility = current(db, r.me());
            return arr(db.find("courts", c -> num(c, "facilityId", -1) == facility).stream().map(c -> {
                JsonObject v = bcCourt(db, c);
                // Each camera of the court is an angle of it (role 401); the court's QR station a service (role 1400), which the QR court holds too (bcCourt).
                JsonArray angles = new JsonArray();
                int i = 0;
                for (JsonElement cam : c.getAsJsonArray("cameraIds")) {
                    JsonObject angle = bcCourt(db, obj("id", cam, "stationId", c.get("stationId"), "name", "Camera " + (++i),
                            "description", c.get("name") + " camera " + i, "sequence", i, "facilityId", c.get("facilityId")));
                    angle.add("roles", arr(List.of(401)));
                    angles.add(obj("angleLiveCourtId", cam, "angleStationId", c.get("stationId"), "court", angle, "isDisabled", false,
                            "parentLiveCourtId", c.get("id"), "parentStationId", c.get("stationId"), "priority", i));
                }
                v.add("angles", angles);
                JsonArray services = new JsonArray();
                // The QR court's station is the court itself as the QR login knows it (its id there); other courts' stations have ids of their own.
                JsonObject qr = bcCourt(db, obj("id", c.has("__qr") ? num(c, "id", 0) : 700 + num(c, "id", 0), "stationId", c.get("stationId"), "name", "QR station",
                        "description", c.get("name") + " QR station", "sequence", 1, "facilityId", c.get("facilityId")));
                qr.add("roles", arr(List.of(1400)));
                services.add(obj("court", qr, "isDisabled", false, "parentLiveCourtId", c.get("id"), "parentStationId", c.get("stationId"),
                        "priority", 0, "serviceLiveCourtId", qr.get("id"), "serviceStationId", c.get("stationId")));
                for (JsonObject go : db.find("goCameras", g -> num(g, "parentCourtId", -1) == num(c, "id", -2))) {
                    JsonObject cam = bcCourt(db, go);
                    cam.add("roles", arr(List.of(600)));
                    services.add(obj("court", cam, "isDisabled", false, "parentLiveCourtId", c.get("id"), "parentStationId", c.get("stationId"),
                            "priority", 1, "serviceLiveCourtId", go.get("id"), "serviceStationId", go.get("stationId")));
                }
                v.add("services", services);
                return v;
            }).toList());
        });
        s.route("POST", "api/broadcast-center/schedules/batch", r -> {
            Store.User u = r.me();
            JsonObject model = r.bodyObj();
            JsonArray done = new JsonArray();
            JsonArray sessions = model.has("sessions") && model.get("sessions").isJsonArray() ? model.getAsJsonArray("sessions") : new JsonArray();
            for (JsonElement e : sessions) {
                JsonObject m = e.getAsJsonObject();
                long station = num(m, "stationId", -1);
                List<JsonObject> courts = db.find("courts", c -> num(c, "stationId", -2) == station);
                if (courts.isEmpty()) courts = db.find("goCameras", c -> num(c, "stationId", -2) == station);
                if (courts.isEmpty() || active(db, num(courts.get(0), "id", 0)) != null) continue;
                Integer access = str(m, "livestreamAccessLevel") != null ? Integer.valueOf((int) num(m, "livestreamAccessLevel", 0))
                        : "true".equals(str(m, "enableExternalLivestreaming")) ? Integer.valueOf(0) : null;
                JsonObject sch = startSchedule(s, courts.get(0), u, List.of(u.id), str(m, "sessionName"), str(m, "sessionDescription"),
                        (int) num(m, "sessionType", 9), num(model, "durationSec", 3600), access, "true".equals(str(m, "saveToCloud")),
                        "true".equals(str(model, "isTestActivity")), (int) num(m, "vodType", 2));
                // A preview activity (a GO camera being aimed) is no session of players, just the camera's picture.
                sch.addProperty("__preview", "true".equals(str(model, "isPreviewActivity")));
                sch.add("__userDestination", m.get("userStreamingDestinationId")); // the club's channel chosen for the session, if any
                JsonObject t = bcTask(db, sch);
                done.add(obj("id", t.get("id"), "ignoreDownTimes", false, "isDeleted", false, "isPreviewActivity", t.get("isPreviewActivity"),
                        "isTestActivity", t.get("isTestActivity"), "livestreamingAccessLevel", t.get("livestreamAccessLevel"), "loginId", t.get("loginId"),
                        "saveToCloud", t.get("saveToCloud"), "sessionDescription", t.get("sessionDescription"), "sessionId", t.get("sessionId"),
                        "sessionName", t.get("sessionName"), "sessionType", t.get("sessionType"), "startTime", t.get("startTime"),
                        "stationId", t.get("stationId"), "streamingPlatformProviderType", null, "streamingPlatformPullSource", null,
                        "streamingPlatformUploadUrl", null, "tournamentId", null, "vodType", t.get("vodType")));
            }
            JsonObject answer = obj("command", null, "commandType", null, "content", null, "contentObject", obj("succeededSchedules", done),
                    "status", done.size() > 0 ? 0 : 1, "statusCode", done.size() > 0 ? 200 : 409,
                    "statusDescription", done.size() > 0 ? "OK" : "No free court for these sessions");
            // Nothing started (every court busy or unknown): the start is refused.
            return done.size() > 0 ? answer : new Res(409, StubServer.msg("No free court for these sessions"));
        });
        s.route("GET", "api/broadcast-center/schedules/{id}", r -> {
            r.me();
            return bcTask(db, schedule(db, r.pl("id")));
        });
        s.route("PUT", "api/broadcast-center/schedules/{id}", r -> {
            r.me();
            JsonObject sch = schedule(db, r.pl("id"));
            JsonObject b = r.bodyObj();
            if (str(b, "sessionName") != null) sch.addProperty("__name", str(b, "sessionName"));
            if (b.has("durationSec")) sch.addProperty("__end", num(sch, "__start", 0) + num(b, "durationSec", 3600) * 1000);
            feed(s, "scheduled_session_started", obj("LiveCourtId", sch.get("hostedLiveCourtId"), "ScheduleId", sch.get("id")));
            return true;
        });
        s.route("*", "api/broadcast-center/courts/{id}/reset", r -> {
            JsonObject c = court(db, r.pl("id"));
            JsonObject sch = active(db, r.pl("id"));
            if (sch != null) stopSchedule(s, sch);
            return bcCourt(db, c);
        });
        s.route("*", "api/broadcast-center/courts/{id}/description", r -> {
            JsonObject c = court(db, r.pl("id"));
            JsonElement b = r.body();
            String name = b.isJsonPrimitive() ? b.getAsString() : str(r.bodyObj(), "description");
            String old = str(c, "name");
            if (name != null) {
                c.addProperty("description", name);
                c.addProperty("name", name);
            }
            feed(s, "live_court_display_name_changed", obj("LiveCourtId", c.get("id"), "PreviousDisplayName", old, "NewDisplayName", str(c, "name")));
            return true;
        });
        s.route("*", "api/my-clubs/{id}/settings", r -> {
            // A club's broadcasting rules and its nightly shutdown (facility-local times; the seed puts two hours half a day from the server's start).
            JsonObject f = db.get("facilities", r.pl("id"));
            if (f == null) throw new Fail(404, "No facility " + r.pl("id"));
            JsonObject rules = obj("activityPatchingTimeout", "00:05:00", "defaultType", 2, "hasPremiumLiveStreaming", f.has("__premiumLive"),
                    "maxSessionLength", "03:00:00", "minSessionLength", "00:15:00", "stationServiceTime", "00:05:00",
                    "useOnlyPremiumBroadcasting", false, "useOnlyPremiumVideoOnDemand", false, "videoOnDemandEnabled", f.get("isVODEnabled"),
                    "videoOnDemandMaxDurationInSeconds", 10800, "videoOnDemandMinDurationInSeconds", 60,
                    "videoOnDemandSupported", f.get("isVODSupported"), "videoOnDemandToggleableType", true);
            JsonObject shutdown = obj("dailyActivityTerminationTime", f.get("shutdownTime"), "dailyMaintenanceRestartTime", "04:00:00",
                    "morningActivityStartUpTime", f.get("startUpTime"), "weeklyMaintenanceRestartDayOfWeek", "0", "weeklyMaintenanceRestartTime", "04:00:00");
            return obj("broadcastingAndRecording", rules, "courtInheritanceStatus", null, "facilityId", r.pl("id"), "facilityRoles", new JsonArray(),
                    "partnershipId", null, "shutdown", shutdown, "supportedSessionTypes", arr(List.of(1, 9)));
        });
        s.route("GET", "api/broadcast-center/courts/{id}/events", r -> new JsonArray());
        s.route("*", "api/broadcast-center/events/{id}/dismiss", r -> true);
        s.route("GET", "api/report-center/events", r -> new JsonArray());
        s.route("*", "api/report-center/events/{id}/dismiss", r -> true);
        s.route("*", "api/broadcast-center/angles/{id}/is-disabled/{flag}", r -> true);
        s.route("*", "api/broadcast-center/services/{id}/is-disabled/{flag}", r -> true);
        s.route("*", "api/broadcast-center/overlapped-schedules", r -> {
            // The schedules already running on those stations: a new one there would overlap them.
            r.me();
            List<String> stations = r.qs("mobileStationIds");
            return arr(db.find("schedules", CommonApi::isRunning).stream().filter(sch -> {
                JsonObject c = db.get("courts", num(sch, "hostedLiveCourtId", -1));
                return c != null && stations.contains(str(c, "stationId"));
            }).map(sch -> bcTask(db, sch)).toList());
        });
        s.route("GET", "api/broadcast-center/push-points/facility/streaming-destinations", r -> {
            // The facility's own stream of each court (its CDN serves the HLS preview), and the club's own channels.
            long facility = current(db, r.me());
            JsonArray courts = new JsonArray();
            for (JsonObject c : db.find("courts", x -> num(x, "facilityId", -1) == facility)) courts.add(facilityDestination(c));
            JsonArray users = new JsonArray();
            for (JsonObject d : db.find("userDestinations", x -> num(x, "facilityId", -1) == facility)) users.add(userDestination(d));
            return obj("facilityStreamingDestinations", courts, "userStreamingDestinations", users);
        });
        s.route("GET", "api/broadcast-center/push-points/user/streaming-destinations/{id}/overlapped-schedules", r -> new JsonArray());
        s.route("*", "api/ui-history/{key*}", r -> {
            // Club admin UI preferences: the last value stored under the path is what a GET returns.
            String key = r.p.get("key");
            if (r.method.equalsIgnoreCase("GET")) {
                JsonObject v = db.get("uihistory", key.hashCode());
                return v == null ? null : v.get("value");
            }
            if (r.method.equalsIgnoreCase("DELETE")) db.table("uihistory").remove((long) key.hashCode());
            else db.table("uihistory").put((long) key.hashCode(), obj("value", r.body()));
            return true;
        });
        s.route("GET", "api/camera-settings", r -> new JsonArray());
        s.route("GET", "api/camera-settings/default", r -> new JsonArray());
        s.route("*", "api/camera-settings/{id}", r -> r.method.equalsIgnoreCase("GET") ? new JsonArray() : true);
        // A GO camera's settings: what it reports, and the commands the manager sends it (each answered with the new settings).
        s.route("GET", "api/liveCourts/{id}/camera-settings", r -> cameraSettings(db, r.pl("id")));
        s.route("POST", "api/liveCourts/{id}/camera-settings", r -> {
            JsonObject cam = cameraSettings(db, r.pl("id"));
            JsonObject b = r.bodyObj();
            String action = str(b, "action"), value = str(b, "value");
            if (action == null) throw new Fail(400, "No action");
            double zoom = cam.get("zoomValue").getAsDouble(), exposure = cam.get("exposureValue").getAsDouble();
            switch (action) {
                case "zoom_increase_value": cam.addProperty("zoomValue", Math.min(8.0, zoom + 0.5)); break;
                case "zoom_decrease_value": cam.addProperty("zoomValue", Math.max(1.0, zoom - 0.5)); break;
                case "exposure_increase_value": cam.addProperty("exposureValue", Math.min(2.0, exposure + 0.5)); break;
                case "exposure_decrease_value": cam.addProperty("exposureValue", Math.max(-2.0, exposure - 0.5)); break;
                case "exposure_set_value": cam.addProperty("exposureValue", Double.parseDouble(value)); break;
                case "exposure_time_milliseconds_set_value": cam.addProperty("exposureTimeMilliseconds", Integer.parseInt(value)); break;
                case "gain_set_value": cam.addProperty("gain", Integer.parseInt(value)); break;
                case "sound_on_set_value": cam.getAsJsonObject("preferences").addProperty("soundOn", Boolean.parseBoolean(value)); break;
                case "daylight_mode": cam.addProperty("modeId", 10); cam.addProperty("modeName", "Daylight"); break;
                case "nightlight_mode": cam.addProperty("modeId", 20); cam.addProperty("modeName", "Nightlight"); break;
                default:
                    String group = action.startsWith("focus_mode") ? "focus" : action.startsWith("white_balance") ? "whiteBalance"
                            : action.startsWith("anti_flicker") ? "antiFlicker" : action.startsWith("noise_reduction") ? "noiseReduction"
                            : action.contains("debug") ? "debug" : null;
                    if (group == null) throw new Fail(400, "Unknown camera action " + action);
                    if (group.equals("debug")) cam.getAsJsonObject("preferences").addProperty("showDebugOverlay", Boolean.parseBoolean(value));
                    else cam.add(group, obj("id", cam.getAsJsonObject(group).get("id").getAsLong() + 1, "name", action, "actionType", action));
            }
            return cam;
        });
        // Scoreboard overlays: each court's overlay plugin keeps the page a manager attached to it (and one per schedule).
        s.route("*", "api/integrations/web/plugin/{plugin}/attachment-data", r -> overlay(db, r, r.pl("plugin"), -1));
        s.route("*", "api/integrations/web/plugin/{plugin}/schedule-attachment-data/{schedule}", r -> overlay(db, r, r.pl("plugin"), r.pl("schedule")));
        // The club's license and debt status (BCPriorityDTO): nothing owed, no license warning, no contracts here.
        s.route("GET", "api/integrations/priority/web-admin/status", r -> obj("facilityId", current(db, r.me()), "resolvedAt", isoDate(System.currentTimeMillis()),
                "license_YellowWarning", false, "license_RedWarning", false, "license_Terminated", false, "debt_YellowWarning", false,
                "debt_RedWarning", false, "debt_Terminated", false, "currentLicense", null, "worstDebt", null, "contracts", new JsonArray()));
        // IOnCourt's live scoring as this stand-in knows it: one match, scored on its court 7 (alias: the live-scoring link).
        db.put("ioncourtMatches", "id", obj("id", 7, "alias", "court-7", "MatchUrl", "https://ioncourt.com/live-scoring/court-7", "MatchData", obj(
                "MatchInfo", obj("IsDoubles", false, "BestOfSet", 3, "GamesToWinSet", 6, "GamesToTiebreak", 6, "Status", 1,
                        "CourtNumber", 7, "CourtDisplayName", "Court 7", "IsTeamsMatch", false),
                "Players", obj("Player1Home", obj("FirstName", "Anna", "LastName", "Hart", "DisplayName", "Anna Hart"),
                        "Player1Away", obj("FirstName", "Bea", "LastName", "Stone", "DisplayName", "Bea Stone")),
                "Sets", arr(List.of(obj("SetNumber", 1, "Games", obj("Home", 6, "Away", 4), "Winner", 1, "IsOngoing", false),
                        obj("SetNumber", 2, "Games", obj("Home", 3, "Away", 2), "IsOngoing", true))),
                "PointsInfo", obj("Points", obj("Home", 30, "Away", 15)), "Server", 0, "SequenceId", 57)));
        s.route("GET", "api/integrations/plugin/ioncourt-web/attachment-reference/json", r -> {
            r.me();
            String link = r.q("alias") == null ? "" : r.q("alias");
            String alias = link.substring(link.lastIndexOf('/') + 1);
            for (JsonObject m : db.find("ioncourtMatches", x -> alias.equalsIgnoreCase(str(x, "alias")))) return obj("MatchUrl", m.get("MatchUrl"), "MatchData", m.get("MatchData"));
            throw new Fail(404, "No IOnCourt match at " + link);
        });
        s.route("*", "api/integrations/{rest*}", r -> r.method.equalsIgnoreCase("GET") ? null : true);
        s.route("GET", "api/orchestrator/admin/virtual-machines", r -> arr(db.find("vms", x -> true).stream().map(Sessions::clean).toList()));
        s.route("GET", "api/orchestrator/admin/virtual-machines/by-ids", r -> arr(db.find("vms", x -> true).stream().map(Sessions::clean).toList()));
    }

    /** The caller's MPC event named in the path. */
    private static JsonObject mpcEvent(Store db, StubServer.Req r) {
        JsonObject e = db.get("mpcEvents", r.pl("id"));
        if (e == null || num(e, "userId", -1) != r.me().id) throw new Fail(404, "No event " + r.p.get("id"));
        return e;
    }

    /** The integrations a user has connected (id -> WTN id or the clips shared to MPC); empty when none. */
    private static JsonObject integrations(Store.User u) {
        return u.profile.has("__integrations") ? u.profile.getAsJsonObject("__integrations") : new JsonObject();
    }

    // ---------------------------------------------------------------- courts

    private static JsonObject court(Store db, long id) {
        JsonObject c = db.get("courts", id);
        if (c == null) throw new Fail(404, "No court " + id);
        return c;
    }

    private static JsonObject schedule(Store db, long id) {
        JsonObject sch = db.get("schedules", id);
        if (sch == null) throw new Fail(404, "No schedule " + id);
        return sch;
    }

    private static boolean isRunning(JsonObject sch) {
        return !sch.has("__stopped") && num(sch, "__end", 0) > System.currentTimeMillis();
    }

    static JsonObject active(Store db, long courtId) {
        for (JsonObject sch : db.find("schedules", x -> num(x, "hostedLiveCourtId", -1) == courtId)) if (isRunning(sch)) return sch;
        return null;
    }

    private static JsonObject courtState(Store db, JsonObject c) {
        JsonObject sch = active(db, num(c, "id", 0));
        boolean on = sch != null;
        return obj("connectivityState", "CourtOnline", "operationalState", on ? "Active" : "Idle", "activityState", on ? "Active" : "Idle",
                "isBroadcasting", on && sch.has("__broadcast"), "isRecording", on);
    }

    private static JsonObject facilityQr(Store db, JsonObject f, List<JsonObject> courts) {
        JsonArray smart = new JsonArray();
        for (JsonObject court : courts) {
            smart.add(obj("id", court.get("id"), "accessQrCode", court.get("accessQrCode"), "manualAccessQrCode", court.get("manualQrCode"),
                    "isAllowLiveStreamByClient", true, "isMobileLoginAllowed", true, "liveStreamStationId", court.get("stationId"),
                    "mobileStationId", court.get("stationId"), "smartCourtStationId", court.get("stationId"),
                    "courtNumber", String.valueOf(num(court, "sequence", 1)), "displayName", court.get("name"),
                    "technicalDescription", court.get("description"), "state", courtState(db, court),
                    "isScoreboardOverlayAvailable", false, "isSmartTrackerAvailable", false, "roles", courtRoles(court), "isGoCamera", false));
        }
        return obj("id", f.get("id"), "facilityName", f.get("name"), "facilityLogo", f.get("avatarUrl"), "facilityAlias", f.get("alias"),
                "facilitySportType", f.get("sport"), "countryName", f.get("countryName"), "countryCode", "TL", "cityName", f.get("cityName"),
                "settings", settings(f), "smartCourts", smart, "roles", new JsonArray());
    }

    /** Court 2 of Harbour Tennis Club (1000) has the AI highlights camera role (type 2000); Lakeside's court 5 the WTN role (1500). */
    private static JsonArray courtRoles(JsonObject court) {
        if (court.has("__wtn")) return arr(List.of(obj("roleId", 2, "typeId", 1500, "typeName", "WTN", "typeUIName", "World Tennis Number", "typeTechnicalDescription", null)));
        if (num(court, "sequence", 1) != 2 || num(court, "facilityId", 0) != 1000) return new JsonArray();
        return arr(List.of(obj("roleId", 1, "typeId", 2000, "typeName", "Highlights", "typeUIName", "AI highlights", "typeTechnicalDescription", null)));
    }

    private static JsonObject settings(JsonObject f) {
        return obj("isCloudQrStation", true, "wifiName", null, "wifiPassword", null, "timeZone", "UTC", "partnershipId", 0,
                "supportedSessionTypes", arr(List.of(1, 9)), "useOnlyPremiumVideoOnDemand", false, "useOnlyPremiumBroadcasting", false,
                "hasPremiumLiveStreaming", f.has("__premiumLive"), "videoOnDemandSupported", f.get("isVODSupported"), "videoOnDemandEnabled", f.get("isVODEnabled"), "videoOnDemandDefaultType", 2,
                "videoOnDemandToggleableType", false, "videoOnDemandMinDurationInSeconds", 60, "videoOnDemandMaxDurationInSeconds", 10800,
                "stationServiceTime", "00:00:00", "activityPatchingTimeout", "00:05:00", "minSessionLength", "00:15:00",
                "maxSessionLength", "03:00:00", "minSessionLengthQr", "00:15:00", "maxSessionLengthQr", "03:00:00",
                "dailyActivityTerminationTime", f.get("shutdownTime"), "dailyMaintenanceRestartTime", "04:00:00", "weeklyMaintenanceRestartTime", "04:00:00",
                "weeklyMaintenanceRestartDayOfWeek", 0, "morningActivityStartUpTime", f.get("startUpTime"), "qrJoinStopTime", null);
    }

    /** Facilities the user manages: those on a club manager's profile. */
    static List<Long> managed(Store db, Store.User u) {
        List<Long> out = new ArrayList<>();
        if (num(u.profile, "UserType", 1) != 64) return out;
        for (JsonElement e : u.profile.getAsJsonArray("Facilities")) out.add(num(e.getAsJsonObject().getAsJsonObject("Facility"), "ID", 0));
        return out;
    }

    private static long current(Store db, Store.User u) {
        List<Long> mine = managed(db, u);
        if (mine.isEmpty()) throw new Fail(403, "The user manages no facility");
        long chosen = num(u.profile, "__managedFacility", -1);
        return mine.contains(chosen) ? chosen : mine.get(0);
    }

    private static Object overlay(Store db, StubServer.Req r, long plugin, long schedule) {
        r.me();
        long key = plugin * 1_000_000L + Math.max(schedule, 0);
        if (r.method.equalsIgnoreCase("DELETE")) {
            db.table("overlays").remove(key);
            return true;
        }
        if (!r.method.equalsIgnoreCase("GET")) {
            String url = str(r.bodyObj(), "url");
            db.table("overlays").put(key, obj("pluginId", plugin, "url", url));
        }
        JsonObject o = db.table("overlays").get(key);
        return o == null ? obj("pluginId", plugin, "url", null) : o;
    }

    /** The settings a court's GO camera reports (as it leaves the box until a manager changes them). */
    static JsonObject cameraSettings(Store db, long liveCourtId) {
        JsonObject cam = db.table("cameraSettings").get(liveCourtId);
        if (cam == null) {
            cam = obj("modeId", 10, "modeName", "Daylight", "zoomValue", 1.0, "exposureValue", 0.0, "exposureTimeMilliseconds", 20, "gain", 150,
                    "battery", obj("level", 99, "charging", true), "preferences", obj("soundOn", true, "showDebugOverlay", false),
                    "antiFlicker", obj("id", 1, "name", "Auto", "actionType", "anti_flicker_auto"),
                    "focus", obj("id", 1, "name", "Auto", "actionType", "focus_mode_auto"),
                    "noiseReduction", obj("id", 1, "name", "Minimal", "actionType", "noise_reduction_minimal"),
                    "whiteBalance", obj("id", 1, "name", "Auto", "actionType", "white_balance_auto"));
            db.table("cameraSettings").put(liveCourtId, cam);
        }
        return cam;
    }

    /** The facility's own streaming destination of a court: its stream on this server's CDN. */
    static JsonObject facilityDestination(JsonObject c) {
        long court = num(c, "id", 0);
        JsonObject cdn = obj("cdn", "//127.0.0.1:" + port + "/live/court-" + court + "/index.m3u8", "createUserId", null, "deleteUserId", null,
                "facilityId", c.get("facilityId"), "id", 8000 + court, "isDeleted", false, "isAldeVia", true, "overridedCDN", null,
                "restreamServerURL", null, "restreamStreamKey", null);
        return obj("cdn", cdn, "cdnId", 8000 + court, "courtId", court, "deleteUserId", null, "destinationName", "AldeVia Live",
                "facilityId", c.get("facilityId"), "id", 9000 + court, "isDeleted", false, "isDynamicStreamKey", false, "isAldeViaNetwork", true,
                "isPreview", false, "overrideBitrate", null, "priority", 0, "serverURL", "rtmp://127.0.0.1/live/", "streamKey", "court-" + court,
                "streamingProfile", streamingProfile(c.get("facilityId")), "streamingProfileId", 1);
    }

    /** The one video profile every destination here streams with. */
    static JsonObject streamingProfile(JsonElement facility) {
        return obj("bitrate", 4500, "bitrateHighLimit", 6000, "bitrateLowLimit", 3000, "facilityId", facility, "fps", 30.0,
                "friendlyName", "1080p 30 fps", "id", 1, "isAvailable", true, "profileDescription", "Full HD", "resolution", 1080);
    }

    /** A court in the broadcast center's shape (BCCourtDTO / BCSmartCourtDTO). */
    private static JsonObject bcCourt(Store db, JsonObject c) {
        JsonObject sch = active(db, num(c, "id", 0));
        return obj("activeTask", sch == null ? null : bcTask(db, sch), "adminMobileStation", null, "adminMobileStationId", c.get("stationId"),
                "courtNumber", String.valueOf(num(c, "sequence", 1)), "displayName", c.get("name"), "id", c.get("id"),
                "isAttachScoreboardEnabled", true, "isGO", false, "isScoreboardOverlayAvailable", true, "isSmartTrackerAvailable", false,
                "isUtrIntegrationEnabled", false, "livestreamPlayers", c.has("cameraIds") ? arr(List.of(livestreamPlayer(db, c))) : new JsonArray(), "livestreamStationId", c.get("stationId"),
                "operationalState", sch == null ? "Idle" : "Active", "plugins", arr(List.of(obj("id", 500 + num(c, "id", 0), "pluginType", pluginType(c)))), "qrMobileStation", null,
                "qrMobileStationId", c.get("stationId"), "roles", c.has("__qr") ? arr(List.of(1400)) : new JsonArray(), "smartCourtStationId", c.get("stationId"),
                "state", "CourtOnline", "technicalDescription", c.get("description"), "isOrchestratable", false);
    }

    /**
     * The player that streams a court's (or GO camera's) cameras (BCLivestreamPlayerDTO), under the hash its stream link is kept by.
     * It has no roles and does not save to the cloud itself, so the court's streaming and cloud choices stay as the center offers them.
     */
    private static JsonObject livestreamPlayer(Store db, JsonObject c) {
        return obj("hashCode", Live.playerHash(c), "isAllowedSaveToCloud", false, "isAutoDirectorAvailable", false, "isAutoDirectorEnabled", false,
                "isOpen", true, "isStreaming", Live.onAir(db, c) != null, "liveStationId", c.get("stationId"), "mobileStationId", c.get("stationId"),
                "roles", new JsonArray(), "streamingPlatformProviderType", 1, "streamingPlatformPullSource", null,
                "streamingPlatformUploadServerUrls", new JsonArray(), "videoPlayerId", 7000 + num(c, "id", 0));
    }

    /** Court 2 of Harbour Tennis Club keeps its score with IOnCourt (plugin type 101); every other court with an SB overlay (100). */
    private static int pluginType(JsonObject c) {
        return num(c, "sequence", 1) == 2 && num(c, "facilityId", 0) == 1000 ? 101 : 100;
    }

    /** A schedule in the broadcast center's shape (BCActiveTaskDTO). */
    private static JsonObject bcTask(Store db, JsonObject sch) {
        JsonObject court = db.get("courts", num(sch, "hostedLiveCourtId", 0));
        if (court == null) court = db.get("goCameras", num(sch, "hostedLiveCourtId", 0));
        long start = num(sch, "__start", 0);
        return obj("batchKey", sch.get("batchKey"), "creationTime", isoDate(start), "enableExternalLivestreaming", false,
                "enableScoreboardOverlay", false, "enableSmartTracker", false, "endTime", isoDate(num(sch, "__end", start)),
                "events", sch.has("__events") ? sch.getAsJsonArray("__events").deepCopy() : new JsonArray(),
                "facilityId", sch.get("hostedFacilityId"), "id", sch.get("id"), "ignoreDownTimes", false, "isPreviewActivity", sch.has("__preview") && sch.get("__preview").getAsBoolean(),
                "isTestActivity", sch.get("isTest"), "livestreamAccessLevel", sch.get("__access"), "login", null,
                "loginId", sch.get("__login"), "multiStreamId", null, "saveToCloud", sch.get("saveToCloud"), "session", null,
                "sessionDescription", sch.get("__description"), "sessionId", sch.get("__session"), "sessionName", sch.get("__name"),
                "sessionType", sch.get("__type"), "startTime", isoDate(start), "stationId", court == null ? null : court.get("stationId"),
                "streamingDestination", court == null ? null : streamingDestination(db, sch, court),
                "streamingPlatformProviderType", null, "streamingPlatformPullSource", null,
                "streamingPlatformUploadUrl", null, "tournament", null, "tournamentId", null, "users", new JsonArray(), "vodType", sch.get("__vod"));
    }

    /** A club's own channel (BCUserStreamingDestinationDTO). */
    private static JsonObject userDestination(JsonObject d) {
        JsonObject u = Sessions.clean(d);
        u.add("streamingProfile", streamingProfile(d.get("facilityId")));
        u.addProperty("streamingProfileId", 1);
        return u;
    }

    /** Where a schedule streams: the club's channel chosen for it, else the facility's own stream of the court. */
    private static JsonObject streamingDestination(Store db, JsonObject sch, JsonObject court) {
        JsonObject user = db.get("userDestinations", num(sch, "__userDestination", -1));
        if (user != null) {
            return obj("courtId", court.get("id"), "facilityStreamingDestination", null, "facilityStreamingDestinationId", null,
                    "id", 9000 + num(court, "id", 0), "isDeleted", false, "stationId", court.get("stationId"),
                    "userStreamingDestination", userDestination(user), "userStreamingDestinationId", user.get("id"));
        }
        return obj("courtId", court.get("id"), "facilityStreamingDestination", facilityDestination(court),
                "facilityStreamingDestinationId", 9000 + num(court, "id", 0), "id", 9000 + num(court, "id", 0), "isDeleted", false,
                "stationId", court.get("stationId"), "userStreamingDestination", null, "userStreamingDestinationId", null);
    }

    // ---------------------------------------------------------------- schedules

    static JsonObject startSchedule(StubServer s, JsonObject court, Store.User owner, List<Long> players, String name, String description,
                                            int type, long durationSec, Integer access, boolean saveToCloud, boolean isTest, int vodType) {
        Store db = s.db;
        // The access level the app asked for: null streams nothing, 0 a free stream, 1 a premium one.
        boolean streams = access != null;
        long now = System.currentTimeMillis();
        long end = now + Math.max(60, durationSec) * 1000;
        JsonObject session = Sessions.create(db, owner, 0, court, name == null || name.isEmpty() ? "Court session" : name, now, end);
        session.addProperty("sessionDescription", description);
        session.addProperty("sessionType", type);
        JsonArray parts = new JsonArray();
        for (Long p : players) {
            Store.User u = db.user(p);
            if (u == null) continue;
            Sessions.join(db, session, u);
            parts.add(participant(u, now, p == owner.id));
        }
        JsonObject sch = db.put("schedules", "id", obj("batchKey", "b" + now, "hostedFacilityId", court.get("facilityId"),
                "hostedLiveCourtId", court.get("id"), "ignoreDownTimes", false, "saveToCloud", saveToCloud, "useLiveStreaming", streams, "__access", access,
                "enableSmartTracker", false, "isTest", isTest, "isHighLight", false, "__name", session.get("sessionName"),
                "__description", description, "__type", type, "__vod", vodType, "__start", now, "__end", end,
                "__session", session.get("id"), "__login", db.nextId(), "__participants", parts));
        if (streams) sch.addProperty("__broadcast", num(Live.startBroadcast(s, court, str(session, "sessionName"), description, access != null && access == 1), "id", 0));
        // What the court reports as it starts (event types as the broadcast center numbers them).
        JsonArray events = new JsonArray();
        for (int kind : streams ? new int[]{1, 2, 4, 19, 6, 18} : new int[]{1, 2, 4, 19}) {
            events.add(obj("creationTime", isoDate(now), "eventType", kind, "id", db.nextId(), "isAutomaticEvent", true,
                    "isDeleted", false, "requesterUserId", owner.id));
        }
        sch.add("__events", events);
        JsonObject view = scheduleView(db, sch);
        JsonObject ids = obj("LiveCourtId", court.get("id"), "ScheduleId", sch.get("id"));
        s.hubs.push("OverviewFacilityStationsHub", "loginGoing", obj("MobileStationId", court.get("stationId")));
        s.hubs.push("OverviewFacilityStationsHub", "dvrGoing", obj("MobileStationId", court.get("stationId")));
        feed(s, "scheduled_session_starting", ids);
        feed(s, "live_court_operation_active", obj("LiveCourtId", court.get("id"), "State", "Active"));
        feed(s, "scheduled_session_started", ids);
        if (streams) feed(s, "broadcasting_activated", obj("QrVideoPlayerHashCode", "qr" + str(sch, "__session"),
                "LiveCourtId", court.get("id"), "ScenarioEvent", "Active"));
        return sch;
    }

    /** Ends the schedules whose time is up, as the court would, with the same events as a stop. */
    static void expire(StubServer s) {
        long now = System.currentTimeMillis();
        for (JsonObject sch : s.db.find("schedules", x -> !x.has("__stopped") && num(x, "__end", 0) <= now)) stopSchedule(s, sch);
    }

    static synchronized void stopSchedule(StubServer s, JsonObject sch) {
        if (sch.has("__stopped")) return;
        long now = System.currentTimeMillis();
        sch.addProperty("__stopped", now);
        sch.addProperty("__end", Math.min(num(sch, "__end", now), now));
        JsonObject session = s.db.get("sessions", num(sch, "__session", -1));
        JsonObject court = s.db.get("courts", num(sch, "hostedLiveCourtId", 0));
        if (session != null) {
            session.addProperty("__end", num(sch, "__end", now));
            // What the court's cameras recorded: one full-session video per camera.
            if ("true".equals(str(sch, "saveToCloud")) && court != null) {
                int i = 0;
                for (JsonElement cam : court.getAsJsonArray("cameraIds")) {
                    JsonObject clip = Sessions.addClip(s.db, num(session, "id", 0), 0, 1, num(session, "creatorId", 0),
                            s.baseUrl() + "media/sessions/" + str(session, "id") + "/" + cam + ".mp4");
                    if (i == 0 && num(court, "sport", 0) == 54) mpcClipReady(s, sch, session, clip);
                    clip.addProperty("cameraName", "Camera " + (i + 1));
                    clip.add("cameraProperties", obj("id", cam, "name", "Camera " + (i + 1), "index", i, "type", i++));
                    // Recorded in 1080p; the cloud keeps a 720p copy beside it (<video>_1280x720.mp4).
                    JsonObject res = obj("aspectRatio", "16:9", "fileSize", 0, "height", 1080, "resolutionId", 0,
                            "resolutionName", "1080p", "videoId", clip.get("id"), "width", 1920);
                    clip.add("resolution", res);
                    JsonObject compressed = obj("aspectRatio", "16:9", "fileSize", 0, "height", 720, "resolutionId", 1,
                            "resolutionName", "720p", "videoId", clip.get("id"), "width", 1280);
                    compressed.addProperty("isOnCloud", true);
                    compressed.addProperty("uploadPercent", 100);
                    clip.add("compressedResolutions", arr(List.of(compressed)));
                    // A VOD session's video has its short preview beside it (<video>_preview.mp4), which a buyer may watch first.
                    if (num(session, "__vod", 0) != 0) {
                        clip.addProperty("previewVideoUrl", s.baseUrl() + "media/sessions/" + str(session, "id") + "/" + cam + "_preview.mp4");
                        clip.addProperty("isPreviewVideoOnCloud", true);
                    }
                }
            }
            Highlights.produce(s, sch, session);
        }
        long broadcast = num(sch, "__broadcast", -1);
        Live.stopBroadcasts(s, b -> num(b, "id", -2) == broadcast);
        JsonObject ids = obj("LiveCourtId", sch.get("hostedLiveCourtId"), "ScheduleId", sch.get("id"));
        JsonObject station = obj("MobileStationId", court == null ? null : court.get("stationId"));
        s.hubs.push("OverviewFacilityStationsHub", "dvrStopped", station);
        s.hubs.push("OverviewFacilityStationsHub", "loginStopped", station);
        // The court's login ends with it: the phones of its players still in it hear the stop on the login hub.
        JsonObject stopped = obj("CourtId", sch.get("hostedLiveCourtId"), "MobileStationId", station.get("MobileStationId"), "LoginId", sch.get("__login"));
        for (JsonElement p : sch.getAsJsonArray("__participants")) {
            if (p.getAsJsonObject().get("leftAtUtc").isJsonNull()) s.hubs.pushToUser(num(p.getAsJsonObject(), "id", -1), "MobileApplicationsHub", "liveLoginStopAck", stopped);
        }
        feed(s, "scheduled_session_stopping", ids);
        feed(s, "scheduled_session_stopped", ids);
        if (broadcast > 0) feed(s, "broadcasting_inactivated", obj("QrVideoPlayerHashCode", "qr" + str(sch, "__session"),
                "LiveCourtId", sch.get("hostedLiveCourtId"), "ScenarioEvent", "Inactive"));
        feed(s, "live_court_operation_idle", obj("LiveCourtId", sch.get("hostedLiveCourtId"), "State", "Idle"));
    }

    /**
     * A pickleball (sport 54) session's video is ready: each of its players gets an MPC event for it, open until dismissed
     * or handled, and an mpc_video_created push ({"type":"mpc_video_created","timeStamp":..,"context":{"id":<event>,
     * "message":..,"videoAbsoluteUrl":<video>}}).
     */
    private static void mpcClipReady(StubServer s, JsonObject sch, JsonObject session, JsonObject video) {
        long now = System.currentTimeMillis();
        String message = "Your clip of " + str(session, "sessionName") + " is ready to share with My Pickleball Coach";
        for (JsonElement m : session.getAsJsonArray("users")) {
            long user = num(m.getAsJsonObject(), "id", 0);
            JsonObject e = s.db.put("mpcEvents", "id", obj("userId", user, "message", message, "dismissed", false, "handled", false,
                    "type", obj("id", 1, "name", "mpc_video_created", "description", "A session's video is ready", "priorityLevel", 1),
                    "schedule", obj("scheduleId", sch.get("id"), "sessionId", session.get("id"), "sessionName", session.get("sessionName")),
                    "video", obj("id", video.get("id"), "url", video.get("videoUrl")),
                    "timeStamp", obj("createdAtUtc", isoDate(now), "updatedAtUtc", isoDate(now), "dueTimeAtUtc", isoDate(now + 7 * 86_400_000L)),
                    "__order", now));
            s.hubs.pushNotification(user, obj("type", "mpc_video_created", "timeStamp", isoDate(now),
                    "context", obj("id", e.get("id"), "message", message, "videoAbsoluteUrl", video.get("videoUrl"))));
        }
    }

    private static Object participants(StubServer s, Store.User me, JsonObject sch, StubServer.Req r) {
        Store db = s.db;
        Store.User who = db.user(num(r.bodyObj(), "playerId", -1));
        if (who == null) throw new Fail(404, "No such player");
        boolean join = !"Leave".equalsIgnoreCase(r.q("comp"));
        JsonArray parts = sch.getAsJsonArray("__participants");
        JsonObject found = null;
        for (JsonElement e : parts) if (num(e.getAsJsonObject(), "id", -1) == who.id && e.getAsJsonObject().get("leftAtUtc").isJsonNull()) found = e.getAsJsonObject();
        JsonObject session = db.get("sessions", num(sch, "__session", -1));
        if (join && found == null) {
            found = participant(who, System.currentTimeMillis(), r.path.endsWith("/admin"));
            parts.add(found);
            if (session != null) Sessions.join(db, session, who);
            feed(s, "participant_joined", obj("LiveCourtId", sch.get("hostedLiveCourtId"), "ScheduleId", sch.get("id"), "Participant", pascal(found)));
        } else if (!join && found != null) {
            found.addProperty("leftAtUtc", isoDate(System.currentTimeMillis()));
            feed(s, "participant_left", obj("LiveCourtId", sch.get("hostedLiveCourtId"), "ScheduleId", sch.get("id"), "Participant", pascal(found)));
            boolean anyone = false;
            for (JsonElement e : parts) anyone |= e.getAsJsonObject().get("leftAtUtc").isJsonNull();
            if (!anyone) stopSchedule(s, sch);
        }
        return "ok";
    }

    /** A participant as the hubs send it: the same keys, capitalised. */
    private static JsonObject pascal(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : o.keySet()) {
            JsonElement v = o.get(k);
            out.add(Character.toUpperCase(k.charAt(0)) + k.substring(1), v.isJsonObject() ? pascal(v.getAsJsonObject()) : v.deepCopy());
        }
        return out;
    }

    private static JsonObject participant(Store.User u, long at, boolean admin) {
        return obj("id", u.id, "email", u.email, "avatarUrl", u.profile.get("ProfileImageUrl"), "firstName", u.profile.get("FirstName"),
                "lastName", u.profile.get("LastName"), "isUmpire", false, "isFacilityCoach", false, "isScheduleAdmin", admin,
                "joinedAtUtc", isoDate(at), "leftAtUtc", null,
                "type", obj("id", num(u.profile, "UserType", 1), "name", typeName(num(u.profile, "UserType", 1))));
    }

    static JsonObject scheduleView(Store db, JsonObject sch) {
        long start = num(sch, "__start", 0);
        return obj("id", sch.get("id"), "batchKey", sch.get("batchKey"), "hostedFacilityId", sch.get("hostedFacilityId"),
                "hostedLiveCourtId", sch.get("hostedLiveCourtId"), "startTime", isoDate(start), "endTime", isoDate(num(sch, "__end", start)),
                "ignoreDownTimes", sch.get("ignoreDownTimes"), "saveToCloud", sch.get("saveToCloud"), "useLiveStreaming", sch.get("useLiveStreaming"),
                "enableSmartTracker", sch.get("enableSmartTracker"), "isTest", sch.get("isTest"),
                "login", obj("id", sch.get("__login"), "startingAt", isoDate(start)),
                "session", obj("id", sch.get("__session"), "name", sch.get("__name"), "description", sch.get("__description"),
                        "type", sch.get("__type"), "videoOnDemandTypeId", sch.get("__vod"), "qrVideoPlayerHashCode", "qr" + str(sch, "__session"),
                        "goingAt", isoDate(start), "startedAt", isoDate(start)),
                "participators", sch.getAsJsonArray("__participants").deepCopy(), "isHighLight", sch.get("isHighLight"));
    }

    /** The time stamp of the last "feed" message: the app keys each message by its time stamp, so no two share one. */
    private static long lastFeed;

    /** A "feed" event as the hubs send court and schedule changes. */
    static synchronized void feed(StubServer s, String type, JsonObject context) {
        for (String hub : new String[]{"MobileApplicationsHub", "BroadcastCenterHub"}) {
            lastFeed = Math.max(lastFeed + 1, System.currentTimeMillis());
            s.hubs.push(hub, "feed", obj("Type", type, "Context", context, "TimeStamp", isoDate(lastFeed)));
        }
    }

    /** The payment's outcome, to the paying user's PurchaseHub connection (a failed one carries the id -1). */
    private static synchronized void purchaseFeed(StubServer s, long user, String type, JsonObject context) {
        lastFeed = Math.max(lastFeed + 1, System.currentTimeMillis());
        s.hubs.pushToUser(user, "PurchaseHub", "feed", obj("Version", 1, "Type", type, "Context", context, "TimeStamp", isoDate(lastFeed)));
    }

    private static String typeName(long type) {
        switch ((int) type) {
            case 4: return "Coach";
            case 64: return "ClubManager";
            case 2: return "Follower";
            default: return "Player";
        }
    }
}
