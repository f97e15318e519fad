// Stand-in for the comm API's tagging part: session tags, tag type views with custom/hidden types, team labels, court lookup.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer.Fail;

import static stubs.server.StubServer.isoDate;
import static stubs.server.StubServer.num;
import static stubs.server.StubServer.obj;

/** Tags keep the app's own keys (Id, SessionId, TagType, ...); views are kept per user and sport. */
final class Tagging {

    private Tagging() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("GET", "api/tagging/tags/{sessionId}/{sport}", r -> {
            r.me();
            return tagsOf(db, r.pl("sessionId"));
        });
        s.route("PATCH", "api/tagging/tags/add-or-update", r -> {
            Store.User u = r.me();
            JsonObject b = r.bodyObj();
            JsonArray tags = b.has("tags") && b.get("tags").isJsonArray() ? b.getAsJsonArray("tags") : new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : tags) {
                if (!e.isJsonObject()) continue;
                JsonObject t = e.getAsJsonObject();
                long id = either(t, "Id", "id");
                JsonObject old = id > 0 ? db.get("tags", id) : null;
                if (old == null) {
                    id = db.nextId();
                    t.addProperty("CreationDateTime", isoDate(System.currentTimeMillis()));
                    if (either(t, "CreatorUserId", "creatorUserId") <= 0) t.addProperty("CreatorUserId", u.id);
                    Store.User creator = db.user(either(t, "CreatorUserId", "creatorUserId"));
                    if (creator != null) t.add("CreatorUser", Sessions.userView(db, creator));
                } else {
                    // A tag sent with a native type (a custom one is sent as 1000) no longer keeps its old custom type.
                    boolean isNative = t.has("TagType") && t.get("TagType").isJsonPrimitive() && t.get("TagType").getAsLong() != 1000;
                    for (String k : old.keySet()) if (!t.has(k) && !(isNative && k.startsWith("CustomTagType"))) t.add(k, old.get(k));
                }
                t.remove("id");
                t.addProperty("Id", id);
                t.addProperty("__session", either(t, "SessionId", "sessionId"));
                t.add("__sport", b.get("sport"));
                named(db, t);
                db.table("tags").put(id, t);
                out.add(Sessions.clean(t));
            }
            return out;
        });
        s.route("DELETE", "api/tagging/tags/delete", r -> {
            r.me();
            for (String id : r.qs("tagIds")) db.table("tags").remove(CommApi.parse(id));
            return true;
        });

        s.route("GET", "api/tagging/tag-types/view/{sport}", r -> Sessions.clean(view(db, r.me().id, r.pl("sport"))));
        s.route("POST", "api/tagging/tag-types/view", r -> {
            JsonObject b = r.bodyObj();
            long user = r.me().id, sport = either(b, "Sport", "sport");
            JsonObject v = view(db, user, sport);
            JsonElement items = b.has("ViewItems") ? b.get("ViewItems") : b.get("viewItems");
            if (items != null && items.isJsonArray()) {
                // The app sends only the order and hidden flags: what it leaves out stays as stored (custom types' descriptions).
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject old = item(v, "Id", num(e.getAsJsonObject(), "Id", -1));
                    if (old != null) for (String k : old.keySet()) if (!e.getAsJsonObject().has(k)) e.getAsJsonObject().add(k, old.get(k));
                }
                v.add("ViewItems", items);
            }
            return Sessions.clean(v);
        });
        s.route("PATCH", "api/tagging/tag-types/custom-tag-type/add-or-update/{id}/{sport}", r -> {
            JsonObject v = view(db, r.me().id, r.pl("sport"));
            JsonObject type = r.bodyObj();
            long id = num(type, "Id", 0) > 0 ? num(type, "Id", 0) : db.nextId();
            type.addProperty("Id", id);
            type.addProperty("UserId", r.me().id);
            JsonObject item = item(v, "CustomTagTypeId", id);
            if (item == null) {
                item = obj("Id", db.nextId(), "CustomTagTypeId", id, "IsCustom", true,
                        "SortOrder", r.pl("id"), "TagTypeId", 1000, "TagTypeDescription", null);
                v.getAsJsonArray("ViewItems").add(item);
            }
            item.add("CustomTagTypeDescription", type);
            return Sessions.clean(v);
        });
        s.route("DELETE", "api/tagging/tag-types/custom-tag-type/delete/{id}/{sport}", r -> {
            JsonObject v = view(db, r.me().id, r.pl("sport"));
            JsonObject item = item(v, "CustomTagTypeId", r.pl("id"));
            if (item == null) throw new Fail(404, "No custom tag type " + r.pl("id"));
            item.addProperty("IsCustomTagTypeDeleted", true);
            item.addProperty("IsHiddenOrDeleted", true);
            return Sessions.clean(v);
        });
        s.route("*", "api/tagging/tag-types/native-tag-type/{action}/{id}/{sport}", r -> {
            JsonObject v = view(db, r.me().id, r.pl("sport"));
            boolean hide = "hide".equalsIgnoreCase(r.p.get("action"));
            JsonObject item = item(v, "TagTypeId", r.pl("id"));
            if (item == null) {
                item = obj("Id", db.nextId(), "TagTypeId", r.pl("id"), "IsCustom", false, "SortOrder", v.getAsJsonArray("ViewItems").size(),
                        "CustomTagTypeId", null, "CustomTagTypeDescription", null, "TagTypeDescription", null);
                v.getAsJsonArray("ViewItems").add(item);
            }
            item.addProperty("IsNativeTagTypeHidden", hide);
            item.addProperty("IsHiddenOrDeleted", hide);
            return Sessions.clean(v);
        });

        s.route("POST", "api/tagging/labels/team/add", r -> {
            r.me();
            JsonObject b = r.bodyObj();
            JsonArray out = new JsonArray();
            if (b.has("labels") && b.get("labels").isJsonArray()) for (JsonElement e : b.getAsJsonArray("labels")) {
                JsonObject l = e.getAsJsonObject();
                long id = either(l, "Id", "id");
                if (id <= 0 || db.get("labels", id) == null) id = db.nextId();
                l.remove("id");
                l.addProperty("Id", id);
                l.addProperty("__session", num(b, "sessionId", -1));
                db.table("labels").put(id, l);
                out.add(Sessions.clean(l));
            }
            return out;
        });
        s.route("GET", "api/tagging/labels/team/{owner}/{sport}", r ->
                StubServer.arr(db.find("labels", l -> num(l, "__session", -1) == r.pl("owner")).stream().map(Sessions::clean).toList()));
        s.route("GET", "api/tagging/helpers/court/{cameraId}", r -> {
            for (JsonObject c : db.find("courts", o -> true)) {
                for (JsonElement cam : c.getAsJsonArray("cameraIds")) if (cam.getAsLong() == r.pl("cameraId")) {
                    JsonObject sch = CommonApi.active(db, num(c, "id", 0));
                    JsonObject station = obj("Id", c.get("stationId"), "OngoingLoginId", sch == null ? 0 : sch.get("__login"));
                    return obj("QRMobileStation", station, "AdminMobileStation", station.deepCopy(), "DisplayName", c.get("name"),
                            "CourtNumber", c.get("sequence"));
                }
            }
            throw new Fail(404, "No court for camera " + r.pl("cameraId"));
        });
    }

    static JsonArray tagsOf(Store db, long sessionId) {
        return StubServer.arr(db.find("tags", t -> num(t, "__session", -1) == sessionId).stream().map(Sessions::clean).toList());
    }

    /** A tag as the API answers it: the ids the app sends (tag type, custom tag type, team label) as their objects. */
    private static void named(Store db, JsonObject t) {
        long custom = num(t, "CustomTagTypeId", 0);
        JsonElement type = t.get("TagType");
        if (custom > 0) t.add("TagType", obj("Id", 1000));
        else if (type != null && type.isJsonPrimitive()) t.add("TagType", obj("Id", type.getAsLong()));
        for (JsonObject v : db.find("tagviews", o -> custom > 0)) {
            JsonObject item = item(v, "CustomTagTypeId", custom);
            if (item != null) t.add("CustomTagType", item.get("CustomTagTypeDescription").deepCopy());
        }
        for (String k : new String[]{"TagType", "CustomTagType"}) if (t.has(k) && t.get(k).isJsonObject()) offsets(t.getAsJsonObject(k));
        JsonObject label = db.get("labels", num(t, "ActionTeamLabelId", 0));
        if (label != null) t.add("ActionTeamLabel", Sessions.clean(label));
    }

    /** A tag type's window around its tag: 5 s before and 2 s after the moment tagged (a type's own offsets, when set, stay). */
    private static void offsets(JsonObject type) {
        if (either(type, "StartTimeOffsetMilSec", "startTimeOffsetMilSec") > 0 || either(type, "EndTimeOffsetMilSec", "endTimeOffsetMilSec") > 0) return;
        type.remove("startTimeOffsetMilSec");
        type.remove("endTimeOffsetMilSec");
        type.addProperty("StartTimeOffsetMilSec", 5000);
        type.addProperty("EndTimeOffsetMilSec", 2000);
    }

    private static long either(JsonObject o, String a, String b) {
        return num(o, a, num(o, b, 0));
    }

    private static JsonObject view(Store db, long user, long sport) {
        long key = user * 1000 + sport;
        JsonObject v = db.get("tagviews", key);
        if (v == null) {
            v = obj("UserId", user, "Sport", sport, "ViewItems", new JsonArray());
            db.table("tagviews").put(key, v);
        }
        return v;
    }

    private static JsonObject item(JsonObject view, String key, long id) {
        for (JsonElement e : view.getAsJsonArray("ViewItems")) if (num(e.getAsJsonObject(), key, -1) == id) return e.getAsJsonObject();
        return null;
    }
}
