// Stand-in for Azure Notification Hubs: registers the device's push handle with the stand-in hub over plain HTTP (loopback only).
package com.microsoft.windowsazure.messaging;

/*
 * Wire protocol (also in /work/brief/signalr-protocol.md). <endpoint> is the Endpoint= part of the
 * connection string with sb:// read as http://.
 *   register:   POST   <endpoint>/<hub>/registrations  {"pnsHandle":"..","tags":[..]} -> {"registrationId":".."}
 *   unregister: DELETE <endpoint>/<hub>/registrations/<registrationId>               -> 200 or 404
 */

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends registrations as JSON over plain HTTP to the connection string's Endpoint. The Azure SDK
 * signs HTTPS requests with the shared access key and keeps registrations in the app's
 * preferences. This stub ignores the key and the Context and holds the registration id only in
 * this object's memory.
 */
public class NotificationHub {

    private final String hubPath;
    private final String connectionString;
    private String registrationId;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        this.hubPath = notificationHubPath;
        this.connectionString = connectionString;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("pnsHandle", pnsHandle);
        JsonArray tagArray = new JsonArray();
        if (tags != null) {
            for (String tag : tags) {
                tagArray.add(tag);
            }
        }
        body.add("tags", tagArray);
        String answer = execute("POST", "/" + URLEncoder.encode(hubPath, "UTF-8") + "/registrations", body.toString());
        JsonElement parsed = JsonParser.parseString(answer);
        if (!parsed.isJsonObject() || !parsed.getAsJsonObject().has("registrationId")) {
            throw new IOException("register answered without a registrationId");
        }
        registrationId = parsed.getAsJsonObject().get("registrationId").getAsString();
        return new Registration(registrationId);
    }

    public void unregister() throws Exception {
        if (registrationId == null) {
            return;
        }
        execute("DELETE", "/" + URLEncoder.encode(hubPath, "UTF-8") + "/registrations/" + URLEncoder.encode(registrationId, "UTF-8"), null);
        registrationId = null;
    }

    private String endpoint() throws IOException {
        for (String part : connectionString.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase("Endpoint")) {
                String value = part.substring(eq + 1).trim();
                if (value.startsWith("sb://")) {
                    value = "http://" + value.substring("sb://".length());
                }
                return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
            }
        }
        throw new IOException("No Endpoint in the connection string");
    }

    private String execute(String verb, String path, String body) throws IOException {
        URL url = new URL(endpoint() + path);
        String host = url.getHost();
        // Any host other than loopback is refused, so an Azure connection string whose Endpoint
        // names a real namespace throws here instead of registering.
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host) && !"::1".equals(host) && !"[::1]".equals(host)) {
            throw new IOException("The notification hub stand-in connects to loopback only, not to " + host);
        }
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try {
            http.setRequestMethod(verb);
            http.setConnectTimeout(10000);
            http.setReadTimeout(15000);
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
            if ("DELETE".equals(verb) && code == 404) {
                return "";
            }
            if (code < 200 || code >= 300) {
                throw new IOException(verb + " " + path + " answered " + code);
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
}
