// Stand-in for the servers' front door: takes the app's requests (http or https) on the public port and hands them to the JDK HTTP server.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app sends some paths with a literal "{name}" placeholder in them (as the real servers take them), which the JDK
 * HTTP server refuses before any route sees them (URISyntaxException). This front passes every request through to the
 * JDK server with the braces of its request line percent-encoded; the answers go back unchanged.
 */
final class Front {

    private final ServerSocket socket;

    Front(int port, int target) throws IOException {
        try {
            KeyStore key = selfSigned();
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(key, "stand-in".toCharArray());
            tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            certificate = key.getCertificate("stand-in");
            // The JDK's TLS reads its named curves once; here, before the phone's security provider (Conscrypt, which
            // refuses some of them) is put first.
            tls.getSocketFactory().createSocket().close();
        } catch (Exception e) {
            throw new IOException("no TLS key for the stand-in", e);
        }
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    start(() -> accepted(client, target));
                } catch (IOException e) {
                    // closed, or one connection failed: the next one is taken
                }
            }
        }, "stub-front");
        accept.setDaemon(true);
        accept.start();
    }

    int getPort() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void start(Runnable r) {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        t.start();
    }

    /** A connection that opens with a TLS handshake (https) speaks through the stand-in's own key; any other, plain HTTP. */
    private void accepted(Socket plain, int target) {
        try {
            Socket server = new Socket("127.0.0.1", target);
            plain.setTcpNoDelay(true);
            server.setTcpNoDelay(true);
            PushbackInputStream peek = new PushbackInputStream(plain.getInputStream());
            int first = peek.read();
            Socket client = first == 0x16 ? tls.getSocketFactory().createSocket(plain, new ByteArrayInputStream(new byte[]{0x16}), true) : plain;
            if (first >= 0 && client == plain) peek.unread(first);
            start(() -> pipe(server, client));
            requests(client, client == plain ? peek : client.getInputStream(), server);
        } catch (IOException e) {
            try {
                plain.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The stand-in's key and self-signed certificate for 127.0.0.1, made by keytool when the server starts; the phone
     * (the start command and the tests) trusts the certificate as a device trusts an installed one.
     */
    private final SSLContext tls;
    final Certificate certificate;

    private static KeyStore selfSigned() throws Exception {
        Path file = Files.createTempDirectory("stand-in-tls").resolve("key.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", "stand-in", "-alias", "stand-in", "-keyalg", "EC",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "30").redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + said);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, "stand-in".toCharArray());
        }
        return store;
    }

    /** Answers go back as they come. */
    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /** Each request in turn: its head with the request line's braces encoded, then its body (by length or in chunks). */
    private static void requests(Socket client, InputStream from, Socket server) {
        try {
            InputStream in = new BufferedInputStream(from);
            OutputStream out = server.getOutputStream();
            while (true) {
                String line = line(in);
                if (line == null) {
                    // The client has said all: the server still answers, then the answer's pipe closes both.
                    server.shutdownOutput();
                    return;
                }
                if (line.isEmpty()) continue;
                StringBuilder head = new StringBuilder(line.replace("{", "%7B").replace("}", "%7D")).append("\r\n");
                long length = 0;
                boolean chunked = false;
                for (String h; !(h = line(in)).isEmpty(); ) {
                    head.append(h).append("\r\n");
                    String name = h.substring(0, Math.max(0, h.indexOf(':'))).trim();
                    String value = h.substring(h.indexOf(':') + 1).trim();
                    if (name.equalsIgnoreCase("Content-Length")) length = Long.parseLong(value);
                    if (name.equalsIgnoreCase("Transfer-Encoding") && value.toLowerCase().contains("chunked")) chunked = true;
                }
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                if (chunked) {
                    for (long size; ; ) {
                        String sizeLine = line(in);
                        out.write((sizeLine + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        size = Long.parseLong(sizeLine.split(";")[0].trim(), 16);
                        if (size == 0) break;
                        copy(in, out, size + 2);
                    }
                    for (String t; !(t = line(in)).isEmpty(); ) out.write((t + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            try {
                client.close();
                server.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[65536];
        while (n > 0) {
            int got = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (got < 0) throw new IOException("closed");
            out.write(buf, 0, got);
            n -= got;
        }
    }

    /** One CRLF-ended line, or null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0; ) {
            if (c == '\n') {
                String s = b.toString(StandardCharsets.ISO_8859_1);
                return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
            }
            b.write(c);
        }
        if (b.size() == 0) return null;
        throw new IOException("closed");
    }
}
