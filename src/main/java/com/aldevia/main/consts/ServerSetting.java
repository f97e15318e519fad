package com.aldevia.main.consts;

import android.text.TextUtils;

/**
 * The one server setting: when the system property "aldevia.server" holds a base URL (for example
 * "http://127.0.0.1:8080/"), every base URL of the app points at that server. Unset, each place
 * keeps its own default URL.
 */
public final class ServerSetting {

    public static final String PROPERTY = "aldevia.server";

    private ServerSetting() {
    }

    public static void set(String baseUrl) {
        if (baseUrl == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, baseUrl);
        }
    }

    /**
     * @return the server given at start, ending with "/", or null when none was given
     */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * @return the server given at start, or defaultBaseUrl when none was given
     */
    public static String base(String defaultBaseUrl) {
        String server = get();
        return server == null ? defaultBaseUrl : server;
    }

    /**
     * @return the storage connection string, or when a server was given one whose blob endpoint
     * is "<server>blob/<AccountName>" on that server
     */
    public static String storage(String connectionString) {
        String server = get();
        if (server == null) {
            return connectionString;
        }
        String account = "";
        String key = "";
        for (String part : connectionString.split(";")) {
            if (part.startsWith("AccountName=")) {
                account = part.substring("AccountName=".length());
            } else if (part.startsWith("AccountKey=")) {
                key = part.substring("AccountKey=".length());
            }
        }
        return "DefaultEndpointsProtocol=http;AccountName=" + account + ";AccountKey=" + key
                + ";BlobEndpoint=" + server + "blob/" + account;
    }
}
