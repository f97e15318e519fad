// Stand-in for blob storage: keeps uploaded blobs (whole PUTs or blocks plus a block list) in memory and serves them back;
// a video registered at a blob's address lasts as long as its uploaded MP4 says.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import stubs.server.StubServer.Res;

import static stubs.server.StubServer.num;
import static stubs.server.StubServer.str;

/** Any path under blob/ is a blob; the query's comp=block / comp=blocklist follow the storage REST shape. */
public final class Blobs {

    private Blobs() {
    }

    static void register(StubServer s) {
        Map<String, byte[]> blocks = new ConcurrentHashMap<>();
        s.route("PUT", "blob/{rest*}", r -> put(s, blocks, r));
        s.route("GET", "blob/{rest*}", r -> get(s, r));
        s.route("HEAD", "blob/{rest*}", r -> get(s, r));
        long up = System.currentTimeMillis();
        s.route("GET", "media/{rest*}", r -> media(s, r));
        s.route("HEAD", "media/{rest*}", r -> media(s, r));
        // A court's stream on the facility destination's CDN (the broadcast center's preview): its open broadcast, else its camera since the start.
        s.route("GET", "live/court-{court}/index{rest*}", r -> {
            List<JsonObject> open = s.db.find("broadcasts", b -> num(b, "courtId", -1) == r.pl("court") && !b.has("__stopped"));
            if (s.db.get("courts", r.pl("court")) == null) return new Res(404, StubServer.msg("No court " + r.pl("court")));
            return hls(open.isEmpty() ? up : num(open.get(0), "__start", up), "index", r.p.get("rest"));
        });
    }

    /** What the courts' cameras leave for each recorded video: a minute of 160x90 H.264 at five frames a second in an MP4. */
    private static final byte[] CAMERA_VIDEO = Base64.getDecoder().decode(
            "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAe8bW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAA6mAAAQAAAQAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAABwt0cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAA6mAAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAKAAAABaAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAOpgAAAAAAABAAAAAAaDbWRpYQAAACBtZGhkAAAAAAAAAAAAAAAAAAAoAAAJYABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAAGLm1pbmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAABe5zdGJsAAAAwnN0c2QAAAAAAAAAAQAAALJhdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAAKAAWgBIAAAASAAAAAAAAAABDExhdmMgbGlieDI2NAAAAAAAAAAAAAAAAAAAAAAAAAAAGP//AAAAOGF2Y0MBZAAM/+EAGmdkAAysTCIUb8mAiAAAAwAIAAADAFB4oVCMAQAHaOhDA5LIsP34+AAAAAAQcGFzcAAAAAEAAAABAAAAFGJ0cnQAAAAAAAADtwAAA7cAAAAYc3R0cwAAAAAAAAABAAABLAAACAAAAAAYc3RzcwAAAAAAAAACAAAAAQAAAPsAAAAcc3RzYwAAAAAAAAABAAAAAQAAASwAAAABAAAExHN0c3oAAAAAAAAAAAAAASwAAAAwAAAADQAAABEAAAASAAAAEgAAABMAAAATAAAAFAAAABQAAAAVAAAAFQAAABYAAAAWAAAAFwAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAMwAAAA0AAAARAAAAEgAAABIAAAATAAAAEwAAABQAAAAUAAAAFQAAABUAAAAWAAAAFgAAABcAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAYAAAAGAAAABgAAAAUc3RjbwAAAAAAAAABAAAH7AAAAD11ZHRhAAAANW1ldGEAAAAAAAAAIWhkbHIAAAAAAAAAAG1kaXJhcHBsAAAAAAAAAAAAAAAACGlsc3QAAAAIZnJlZQAAG+VtZGF0AAAALGWIggI//iRHwKLpyX+3sRuYHVdHL57PNDtNKqK5Y1a3+lc6dZQGAACNhzSZAAAACUGaHYgj/wACTgAAAA1BmivwQZMphBH/AAJPAAAADkGaOTwQeTKYEEf/AAJOAAAADkGaSXwQfkymAQR/AAJPAAAAD0GaWbwQf5MpgBBH/wACTwAAAA9Bmmn8EH/kymABBH8AAk8AAAAQQZp4jwQf/kymAAQR/wACTwAAABBBmoifBB//kymAAEEfAAJOAAAAEUGamK8EH//kymAABBH/AAJOAAAAEUGaqL8EH//5MpgAAEEfAAJPAAAAEkGauM8EH//+TKYAAAQR/wACTgAAABJBmsjfBB///5MpgAAAQR8AAk4AAAATQZrY7wQf///kymAAAAQR/wACTwAAABRBmuj/BB////kymAAAAwBBHwACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAABRBm6eCD////yZTAAADAAII/wACTwAAABRBm7eCD////yZTAAADAAII/wACTgAAABRBm8eCD////yZTAAADAAII/wACTwAAABRBm9eCD////yZTAAADAAII/wACTwAAABRBm+eCD////yZTAAADAAII/wACTgAAABRBm/eCD////yZTAAADAAII/wACTgAAABRBmgeCD////yZTAAADAAII/wACTwAAABRBmheCD////yZTAAADAAII/wACTgAAABRBmieCD////yZTAAADAAII/wACTwAAABRBmjeCD////yZTAAADAAII/wACTgAAABRBmkeCD////yZTAAADAAII/wACTwAAABRBmleCD////yZTAAADAAII/wACTwAAABRBmmeCD////yZTAAADAAII/wACTwAAABRBmneCD////yZTAAADAAII/wACTwAAABRBmoeCD////yZTAAADAAII/wACTgAAABRBmpeCD////yZTAAADAAII/wACTgAAABRBmqeCD////yZTAAADAAII/wACTwAAABRBmreCD////yZTAAADAAII/wACTgAAABRBmseCD////yZTAAADAAII/wACTgAAABRBmteCD////yZTAAADAAII/wACTwAAABRBmueCD////yZTAAADAAII/wACTwAAABRBmveCD////yZTAAADAAII/wACTwAAABRBmweCD////yZTAAADAAII/wACTgAAABRBmxeCD////yZTAAADAAII/wACTgAAABRBmyeCD////yZTAAADAAII/wACTwAAABRBmzeCD////yZTAAADAAII/wACTgAAABRBm0eCD////yZTAAADAAII/wACTgAAABRBm1eCD////yZTAAADAAII/wACTwAAABRBm2eCD////yZTAAADAAII/wACTgAAABRBm3eCD////yZTAAADAAII/wACTwAAABRBm4eCD////yZTAAADAAII/wACTwAAABRBm5eCD////yZTAAADAAII/wACTgAAAC9liIEAp//+hhP5lgCcjlrwanZj9yfCuQOuR4szcm1kp68d8itMZaLAE/ABQAogUQAAAAlBmh2II/8AAk4AAAANQZor8EGTKYQR/wACTwAAAA5Bmjk8EHkymBBH/wACTwAAAA5Bmkl8EH5MpgEEfwACTgAAAA9Bmlm8EH+TKYAQR/8AAk4AAAAPQZpp/BB/5MpgAQR/AAJPAAAAEEGaeI8EH/5MpgAEEf8AAk4AAAAQQZqInwQf/5MpgABBHwACTwAAABFBmpivBB//5MpgAAQR/wACTgAAABFBmqi/BB//+TKYAABBHwACTwAAABJBmrjPBB///kymAAAEEf8AAk8AAAASQZrI3wQf//+TKYAAAEEfAAJPAAAAE0Ga2O8EH///5MpgAAAEEf8AAk8AAAAUQZro/wQf///5MpgAAAMAQR8AAk4AAAAUQZr3gg////8mUwAAAwACCP8AAk4AAAAUQZsHgg////8mUwAAAwACCP8AAk8AAAAUQZsXgg////8mUwAAAwACCP8AAk4AAAAUQZsngg////8mUwAAAwACCP8AAk4AAAAUQZs3gg////8mUwAAAwACCP8AAk8AAAAUQZtHgg////8mUwAAAwACCP8AAk8AAAAUQZtXgg////8mUwAAAwACCP8AAk8AAAAUQZtngg////8mUwAAAwACCP8AAk4AAAAUQZt3gg////8mUwAAAwACCP8AAk4AAAAUQZuHgg////8mUwAAAwACCP8AAk8AAAAUQZuXgg////8mUwAAAwACCP8AAk4AAAAUQZungg////8mUwAAAwACCP8AAk4AAAAUQZu3gg////8mUwAAAwACCP8AAk8AAAAUQZvHgg////8mUwAAAwACCP8AAk4AAAAUQZvXgg////8mUwAAAwACCP8AAk8AAAAUQZvngg////8mUwAAAwACCP8AAk8AAAAUQZv3gg////8mUwAAAwACCP8AAk4AAAAUQZoHgg////8mUwAAAwACCP8AAk8AAAAUQZoXgg////8mUwAAAwACCP8AAk4AAAAUQZongg////8mUwAAAwACCP8AAk8AAAAUQZo3gg////8mUwAAAwACCP8AAk8AAAAUQZpHgg////8mUwAAAwACCP8AAk4AAAAUQZpXgg////8mUwAAAwACCP8AAk4AAAAUQZpngg////8mUwAAAwACCP8AAk8AAAAUQZp3gg////8mUwAAAwACCP8AAk4AAAAUQZqHgg////8mUwAAAwACCP8AAk8AAAAUQZqXgg////8mUwAAAwACCP8AAk4AAAAUQZqngg////8mUwAAAwACCP8AAk8AAAAUQZq3gg////8mUwAAAwACCP8AAk8AAAAUQZrHgg////8mUwAAAwACCP8AAk8AAAAUQZrXgg////8mUwAAAwACCP8AAk8AAAAUQZrngg////8mUwAAAwACCP8AAk4AAAAUQZr3gg////8mUwAAAwACCP8AAk4AAAAUQZsHgg////8mUwAAAwACCH8ABL0AAAAUQZsXgg////8mUwAAAwACH/8ACNg=");

    /** A placeholder face for the analytic players' avatars (*.png): one solid disc. */
    private static final byte[] FACE = face();

    private static byte[] face() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x5C6BC0));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final Pattern LIVE = Pattern.compile("/?media/live/(\\d+)/(\\d+)(.*)");

    /**
     * Media the server hands out for its recordings and clips (media/.../*.mp4): the cameras' video; the players' faces
     * (*.png); a broadcast's cameras live (media/live/<broadcast>/<camera>.m3u8): HLS of that video.
     */
    private static Object media(StubServer s, StubServer.Req r) {
        if (r.path.endsWith(".png")) return new Res(200, FACE).header("Content-Type", "image/png");
        Matcher live = LIVE.matcher(r.path);
        if (live.matches() && s.db.get("broadcasts", Long.parseLong(live.group(1))) != null) {
            return hls(num(s.db.get("broadcasts", Long.parseLong(live.group(1))), "__start", 0), live.group(2), live.group(3));
        }
        if (!r.path.endsWith(".mp4")) return new Res(404, StubServer.msg("No media " + r.path));
        return new Res(200, CAMERA_VIDEO).header("Content-Type", "video/mp4");
    }

    /**
     * A camera live since [start]: each minute of it one MPEG-TS segment of the cameras' video (it starts on a key frame), the
     * playlist ([name].m3u8) lists the last three minutes up to now, a segment is [name]/<minute>.ts.
     */
    private static Object hls(long start, String name, String rest) {
        long minute = Math.max(0, System.currentTimeMillis() - start) / 60000;
        if (".m3u8".equals(rest)) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:60\n#EXT-X-MEDIA-SEQUENCE:" + Math.max(0, minute - 2) + "\n");
            for (long n = Math.max(0, minute - 2); n <= minute; n++) m.append("#EXTINF:60.0,\n").append(name).append('/').append(n).append(".ts\n");
            return new StubServer.Raw(m.toString(), "application/vnd.apple.mpegurl");
        }
        Matcher seg = Pattern.compile("/(\\d+)\\.ts").matcher(rest);
        if (!seg.matches() || Long.parseLong(seg.group(1)) > minute) return new Res(404, StubServer.msg("No segment " + rest));
        return new Res(200, ts(Long.parseLong(seg.group(1)) * 60 * 90000)).header("Content-Type", "video/mp2t");
    }

    /** The cameras' video as MPEG-TS: its H.264 frames with start codes (parameter sets before each key frame), five a second from [base] (90 kHz). */
    private static byte[] ts(long base) {
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.wrap(CAMERA_VIDEO);
        int avcC = box("avcC") + 8, sps = mp4.getShort(avcC + 6), pps = mp4.getShort(avcC + 9 + sps);
        int stsz = box("stsz"), count = mp4.getInt(stsz + 16), stss = box("stss");
        int offset = mp4.getInt(box("stco") + 16);
        java.util.Set<Integer> keys = new java.util.HashSet<>();
        for (int i = 0; i < mp4.getInt(stss + 12); i++) keys.add(mp4.getInt(stss + 16 + 4 * i) - 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Integer, Integer> cc = new java.util.HashMap<>();
        packets(out, cc, 0, section(0x00, 0x00, 0x01, 0xC1, 0, 0, 0x00, 0x01, 0xF0, 0x00));
        packets(out, cc, 0x1000, section(0x02, 0x00, 0x01, 0xC1, 0, 0, 0xE1, 0x00, 0xF0, 0x00, 0x1B, 0xE1, 0x00, 0xF0, 0x00));
        for (int i = 0; i < count; i++) {
            long pts = (base + 18000L * i) & 0x1FFFFFFFFL;
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            pes.writeBytes(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | (pts >> 29) & 0x0E),
                    (byte) (pts >> 22), (byte) ((pts >> 14) | 1), (byte) (pts >> 7), (byte) ((pts << 1) | 1), 0, 0, 0, 1, 9, (byte) 0xF0});
            if (keys.contains(i)) {
                pes.writeBytes(new byte[]{0, 0, 0, 1});
                pes.write(CAMERA_VIDEO, avcC + 8, sps);
                pes.writeBytes(new byte[]{0, 0, 0, 1});
                pes.write(CAMERA_VIDEO, avcC + 11 + sps, pps);
            }
            int end = offset + mp4.getInt(stsz + 20 + 4 * i);
            for (int nal = offset; nal < end; nal += 4 + mp4.getInt(nal)) {
                pes.writeBytes(new byte[]{0, 0, 0, 1});
                pes.write(CAMERA_VIDEO, nal + 4, mp4.getInt(nal));
            }
            offset = end;
            packets(out, cc, 0x100, pes.toByteArray());
        }
        return out.toByteArray();
    }

    /** An MP4's length in millis from its movie header (moov/mvhd), -1 when it has none (the phone's metadata reader reads it too). */
    public static long duration(byte[] mp4) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(mp4 == null ? new byte[0] : mp4);
        for (int at = 0, end = b.limit(); at + 16 <= end; ) {
            long size = b.getInt(at) & 0xFFFFFFFFL;
            int head = size == 1 ? 16 : 8;
            if (size == 1) size = b.getLong(at + 8);
            if (size == 0) size = end - at;
            if (size < head || at + size > end) return -1;
            String type = new String(mp4, at + 4, 4, java.nio.charset.StandardCharsets.US_ASCII);
            if (type.equals("moov")) {
                end = (int) Math.min(end, at + size);
                at += head;
            } else if (type.equals("mvhd")) {
                boolean wide = mp4[at + head] == 1; // version 1: 64-bit times
                int scale = b.getInt(at + head + (wide ? 20 : 12));
                long length = wide ? b.getLong(at + head + 24) : b.getInt(at + head + 16) & 0xFFFFFFFFL;
                return scale <= 0 ? -1 : length * 1000 / scale;
            } else {
                at += (int) size;
            }
        }
        return -1;
    }

    /** Where a box of the camera video begins (its size field). */
    private static int box(String type) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int i = 4; ; i++) if (java.util.Arrays.equals(CAMERA_VIDEO, i, i + 4, t, 0, 4)) return i - 4;
    }

    /** A PSI section (table id, then the bytes after its length) behind its pointer field, with its length and CRC. */
    private static byte[] section(int table, int... rest) {
        byte[] b = new byte[4 + rest.length + 4];
        b[1] = (byte) table;
        b[2] = (byte) 0xB0;
        b[3] = (byte) (rest.length + 4);
        for (int i = 0; i < rest.length; i++) b[4 + i] = (byte) rest[i];
        int crc = -1;
        for (int i = 1; i < b.length - 4; i++) {
            crc ^= (b[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        java.nio.ByteBuffer.wrap(b).putInt(b.length - 4, crc);
        return b;
    }

    /** A payload in 188-byte transport packets of one PID, the last filled out by its adaptation field. */
    private static void packets(ByteArrayOutputStream out, Map<Integer, Integer> cc, int pid, byte[] payload) {
        for (int pos = 0; pos < payload.length; pos += 184) {
            int stuffing = Math.max(0, 184 - (payload.length - pos));
            out.writeBytes(new byte[]{0x47, (byte) ((pos == 0 ? 0x40 : 0) | pid >> 8), (byte) pid,
                    (byte) ((stuffing > 0 ? 0x30 : 0x10) | (cc.merge(pid, 1, Integer::sum) - 1) & 0x0F)});
            if (stuffing > 0) out.write(stuffing - 1);
            if (stuffing > 1) out.write(0);
            for (int i = 2; i < stuffing; i++) out.write(0xFF);
            out.write(payload, pos, 184 - stuffing);
        }
    }

    private static Object put(StubServer s, Map<String, byte[]> blocks, StubServer.Req r) throws Exception {
        String path = StubServer.decode(r.path);
        String comp = r.q("comp");
        if ("block".equals(comp)) {
            // Any block id is stored as given. Blob storage rejects a block id that is not valid
            // Base64 or whose length differs from the blob's other block ids.
            blocks.put(path + "#" + r.q("blockid"), r.raw);
        } else if ("blocklist".equals(comp)) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            // Latest, Committed and Uncommitted entries are all looked up in the one map of
            // uploaded blocks. Blob storage takes Committed ids from the blob's committed list and
            // Latest from either list, so here re-listing an already committed id adds nothing.
            Matcher m = Pattern.compile("<(?:Latest|Committed|Uncommitted)>([^<]*)</").matcher(r.text());
            while (m.find()) {
                // Listed ids with no uploaded block are skipped and the rest are joined in list
                // order. Blob storage fails the whole Put Block List with a 400 when a listed
                // block cannot be found.
                byte[] b = blocks.remove(path + "#" + m.group(1));
                if (b != null) all.write(b);
            }
            s.db.blobs.put(path, all.toByteArray());
            lasts(s.db, path, s.db.blobs.get(path));
        } else if ("container".equals(r.q("restype"))) {
            // Creating a container always answers 201 and stores nothing, where blob storage
            // answers 409 for a container that already exists.
            return stored(new Res(201, null), r.raw);
        } else {
            // A whole-blob PUT is stored whatever its x-ms-blob-type header says, or without one.
            // Blob storage requires that header on Put Blob and answers 400 without it.
            s.db.blobs.put(path, r.raw);
            lasts(s.db, path, r.raw);
        }
        return stored(new Res(201, null), r.raw);
    }

    /** A video registered at this blob's address (the app registers an uploaded video before it uploads it) lasts as long as the file says. */
    private static void lasts(Store db, String path, byte[] file) {
        long length = duration(file);
        if (length < 0) return;
        for (JsonObject c : db.find("clips", c -> str(c, "videoUrl") != null && str(c, "videoUrl").endsWith(path))) {
            c.addProperty("__end", num(c, "__start", 0) + length);
        }
    }

    private static Res stored(Res res, byte[] body) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
        // The ETag comes from the clock, so two reads of an unchanged blob get different ETags.
        // Blob storage keeps a blob's ETag until the blob is written again.
        return res.header("ETag", "\"0x" + Long.toHexString(System.nanoTime()) + "\"")
                .header("Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)))
                .header("Content-MD5", Base64.getEncoder().encodeToString(md5))
                .header("x-ms-request-server-encrypted", "false")
                .header("x-ms-version", "2017-04-17");
    }

    private static Object get(StubServer s, StubServer.Req r) throws Exception {
        // The whole blob is always returned with a 200, since a Range header is not read. Blob
        // storage answers a ranged read with 206 and just those bytes.
        byte[] b = s.db.blobs.get(StubServer.decode(r.path));
        if (b == null) return new Res(404, new StubServer.Raw("<Error><Code>BlobNotFound</Code></Error>", "application/xml"));
        return stored(new Res(200, b), b).header("x-ms-blob-type", "BlockBlob").header("Content-Type", "application/octet-stream");
    }
}
