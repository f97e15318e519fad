// Stand-in for the servers' front door: takes the app's requests on the public port and hands them to the JDK HTTP server.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The app sends some paths with a literal "{name}" placeholder in them (as the real servers take them), which the JDK
 * HTTP server refuses before any route sees them (URISyntaxException). This front passes every request through to the
 * JDK server with the braces of its request line percent-encoded; the answers go back unchanged.
 */
final class Front {

    private final ServerSocket socket;

    Front(int port, int target) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Socket server = new Socket("127.0.0.1", target);
                    client.setTcpNoDelay(true);
                    server.setTcpNoDelay(true);
                    start(() -> requests(client, server));
                    start(() -> pipe(server, client));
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
    private static void requests(Socket client, Socket server) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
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
