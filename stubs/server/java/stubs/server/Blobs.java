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
