// Stand-in for the ASP.NET SignalR Java client: the transport, here plain HTTP long-poll (protocol in HubConnection), loopback only.
package microsoft.aspnet.signalr.client.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.Request;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

public class ServerSentEventsTransport {

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int POLL_TIMEOUT_MS = 60000;
    private static final int CALL_TIMEOUT_MS = 15000;

    private final Logger logger;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    /** GET url/connect?hubs=..; returns the body ({"ConnectionId":..}). */
    public String connect(HubConnection connection, String hubs) throws IOException {
        return execute(connection, "GET", "/connect?hubs=" + encode(hubs), null, CALL_TIMEOUT_MS);
    }

    /** GET url/poll?connectionId=..; returns zero or more JSON lines. */
    public String poll(HubConnection connection) throws IOException {
        return execute(connection, "GET", "/poll?connectionId=" + encode(connection.getConnectionId()), null, POLL_TIMEOUT_MS);
    }

    /** POST url/send?connectionId=.. with {"H","M","A","I"}; returns {"I","R"} or {"I","E"}. */
    public String send(HubConnection connection, String message) throws IOException {
        return execute(connection, "POST", "/send?connectionId=" + encode(connection.getConnectionId()), message, CALL_TIMEOUT_MS);
    }

    /** POST url/abort?connectionId=.. */
    public void abort(HubConnection connection) throws IOException {
        execute(connection, "POST", "/abort?connectionId=" + encode(connection.getConnectionId()), "", CALL_TIMEOUT_MS);
    }

    private String execute(HubConnection connection, String verb, String pathAndQuery, String body, int readTimeoutMs) throws IOException {
        Request request = new Request(connection.getUrl() + pathAndQuery);
        request.addHeader("User-Agent", Platform.getUserAgent());
        connection.prepareRequest(request);

        URL url = new URL(request.getUrl());
        String host = url.getHost();
        // Any host but these loopback names is refused before a socket is opened, while the
        // client's transport connects to whatever host the connection URL names.
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host) && !"::1".equals(host) && !"[::1]".equals(host)) {
            throw new IOException("The SignalR stand-in connects to loopback only, not to " + host);
        }
        logger.log(verb + " " + request.getUrl());

        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try {
            http.setRequestMethod(verb);
            http.setConnectTimeout(CONNECT_TIMEOUT_MS);
            http.setReadTimeout(readTimeoutMs);
            http.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                http.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                http.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = http.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException(verb + " " + pathAndQuery + " answered " + code);
            }
            try (InputStream in = http.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            http.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
