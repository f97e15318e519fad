// Stand-in for blob storage: keeps uploaded blobs (whole PUTs or blocks plus a block list) in memory and serves them back.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer.Res;

/** Any path under blob/ is a blob; the query's comp=block / comp=blocklist follow the storage REST shape. */
final class Blobs {

    private Blobs() {
    }

    static void register(StubServer s) {
        Map<String, byte[]> blocks = new ConcurrentHashMap<>();
        s.route("PUT", "blob/{rest*}", r -> put(s, blocks, r));
        s.route("GET", "blob/{rest*}", r -> get(s, r));
        s.route("HEAD", "blob/{rest*}", r -> get(s, r));
        s.route("GET", "media/{rest*}", r -> media(r));
        s.route("HEAD", "media/{rest*}", r -> media(r));
    }

    /** What the courts' cameras leave for each recorded video: a minute of 160x90 H.264 (ten frames, six seconds apart) in an MP4. */
    private static final byte[] CAMERA_VIDEO = Base64.getDecoder().decode(
            "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAOzbW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAA6mAAAQAAAQAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAAAt10cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAA6mAAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAKAAAABaAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAOpgAAAwAAABAAAAAAJVbWRpYQAAACBtZGhkAAAAAAAAAAAAAAAAAAAoAAAA8ABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAACAG1pbmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAcBzdGJsAAAAwHN0c2QAAAAAAAAAAQAAALBhdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAAKAAWgBIAAAASAAAAAAAAAABFUxhdmM1OS4zNy4xMDAgbGlieDI2NAAAAAAAAAAAAAAAGP//AAAANmF2Y0MBZAAK/+EAGWdkAAqs2UKN+TARAAADAAEAAAMAFA8SJZYBAAZo6+PLIsD9+PgAAAAAEHBhc3AAAAABAAAAAQAAABRidHJ0AAAAAAAAG6gAABuoAAAAGHN0dHMAAAAAAAAAAQAAAAoAABgAAAAAFHN0c3MAAAAAAAAAAQAAAAEAAABgY3R0cwAAAAAAAAAKAAAAAQAAMAAAAAABAAB4AAAAAAEAADAAAAAAAQAAAAAAAAABAAAYAAAAAAEAAHgAAAAAAQAAMAAAAAABAAAAAAAAAAEAABgAAAAAAQAAMAAAAAAcc3RzYwAAAAAAAAABAAAAAQAAAAoAAAABAAAAPHN0c3oAAAAAAAAAAAAAAAoAAALqAAAAEAAAAA0AAAANAAAADQAAABYAAAAPAAAADQAAAA0AAAAVAAAAFHN0Y28AAAAAAAAAAQAAA+MAAABidWR0YQAAAFptZXRhAAAAAAAAACFoZGxyAAAAAAAAAABtZGlyYXBwbAAAAAAAAAAAAAAAAC1pbHN0AAAAJal0b28AAAAdZGF0YQAAAAEAAAAATGF2ZjU5LjI3LjEwMAAAAAhmcmVlAAADfW1kYXQAAAKuBgX//6rcRem95tlIt5Ys2CDZI+7veDI2NCAtIGNvcmUgMTY0IHIzMDk1IGJhZWU0MDAgLSBILjI2NC9NUEVHLTQgQVZDIGNvZGVjIC0gQ29weWxlZnQgMjAwMy0yMDIyIC0gaHR0cDovL3d3dy52aWRlb2xhbi5vcmcveDI2NC5odG1sIC0gb3B0aW9uczogY2FiYWM9MSByZWY9MyBkZWJsb2NrPTE6MDowIGFuYWx5c2U9MHgzOjB4MTEzIG1lPWhleCBzdWJtZT03IHBzeT0xIHBzeV9yZD0xLjAwOjAuMDAgbWl4ZWRfcmVmPTEgbWVfcmFuZ2U9MTYgY2hyb21hX21lPTEgdHJlbGxpcz0xIDh4OGRjdD0xIGNxbT0wIGRlYWR6b25lPTIxLDExIGZhc3RfcHNraXA9MSBjaHJvbWFfcXBfb2Zmc2V0PS0yIHRocmVhZHM9MyBsb29rYWhlYWRfdGhyZWFkcz0xIHNsaWNlZF90aHJlYWRzPTAgbnI9MCBkZWNpbWF0ZT0xIGludGVybGFjZWQ9MCBibHVyYXlfY29tcGF0PTAgY29uc3RyYWluZWRfaW50cmE9MCBiZnJhbWVzPTMgYl9weXJhbWlkPTIgYl9hZGFwdD0xIGJfYmlhcz0wIGRpcmVjdD0xIHdlaWdodGI9MSBvcGVuX2dvcD0wIHdlaWdodHA9MiBrZXlpbnQ9MjUwIGtleWludF9taW49MTAgc2NlbmVjdXQ9NDAgaW50cmFfcmVmcmVzaD0wIHJjX2xvb2thaGVhZD00MCByYz1jcmYgbWJ0cmVlPTEgY3JmPTIzLjAgcWNvbXA9MC42MCBxcG1pbj0wIHFwbWF4PTY5IHFwc3RlcD00IGlwX3JhdGlvPTEuNDAgYXE9MToxLjAwAIAAAAA0ZYiEABH//ufj/ApdKHxNOVkA0y1tdyoujXh1cYhTyC6u2OqN+Hdwy1OBQfXYESAAXsGvrwAAAAxBmiRsQQ/+qlUAPGAAAAAJQZ5CeId/AGhBAAAACQGeYXRDfwCUgAAAAAkBnmNqQ38AlIEAAAASQZpoSahBaJlMCHf//qmWAOaBAAAAC0GehkURLDv/AGhBAAAACQGepXRDfwCUgQAAAAkBnqdqQ38AlIAAAAARQZqpSahBbJlMCG///qeEAcc=");

    /** Media the server hands out for its recordings and clips (media/.../*.mp4): the cameras' video. */
    private static Object media(StubServer.Req r) {
        if (!r.path.endsWith(".mp4")) return new Res(404, StubServer.msg("No media " + r.path));
        return new Res(200, CAMERA_VIDEO).header("Content-Type", "video/mp4");
    }

    private static Object put(StubServer s, Map<String, byte[]> blocks, StubServer.Req r) throws Exception {
        String path = StubServer.decode(r.path);
        String comp = r.q("comp");
        if ("block".equals(comp)) {
            blocks.put(path + "#" + r.q("blockid"), r.raw);
        } else if ("blocklist".equals(comp)) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = Pattern.compile("<(?:Latest|Committed|Uncommitted)>([^<]*)</").matcher(r.text());
            while (m.find()) {
                byte[] b = blocks.remove(path + "#" + m.group(1));
                if (b != null) all.write(b);
            }
            s.db.blobs.put(path, all.toByteArray());
        } else if ("container".equals(r.q("restype"))) {
            return stored(new Res(201, null), r.raw);
        } else {
            s.db.blobs.put(path, r.raw);
        }
        return stored(new Res(201, null), r.raw);
    }

    private static Res stored(Res res, byte[] body) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
        return res.header("ETag", "\"0x" + Long.toHexString(System.nanoTime()) + "\"")
                .header("Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)))
                .header("Content-MD5", Base64.getEncoder().encodeToString(md5))
                .header("x-ms-request-server-encrypted", "false")
                .header("x-ms-version", "2017-04-17");
    }

    private static Object get(StubServer s, StubServer.Req r) throws Exception {
        byte[] b = s.db.blobs.get(StubServer.decode(r.path));
        if (b == null) return new Res(404, new StubServer.Raw("<Error><Code>BlobNotFound</Code></Error>", "application/xml"));
        return stored(new Res(200, b), b).header("x-ms-blob-type", "BlockBlob").header("Content-Type", "application/octet-stream");
    }
}
