package com.aldevia.main.web;

import android.net.Uri;

import com.google.gson.Gson;
import com.aldevia.main.models.json.params.CredentialsRequestParam;
import com.aldevia.main.utils.gson.GsonHelper;

import java.util.Locale;

/**
 * Builds request URLs. With a data service method name the URL is
 * DS + "AldeViaData/AldeViaDataService/Mobile/<method>?credentials=<json>&name=<json>..." and each
 * value is sent as URI-encoded JSON. With a base and a path the values are sent as plain text.
 */
public class URLBuilder {

    private final StringBuilder url = new StringBuilder();
    private final boolean jsonValues;
    private Gson gson;
    private boolean hasQuery;

    public URLBuilder(String dsMethod) {
        this(dsMethod, true);
    }

    public URLBuilder(String dsMethod, boolean withCredentials) {
        jsonValues = true;
        gson = new GsonHelper().build();
        url.append(AldeViaApi.getURL()).append("AldeViaData/AldeViaDataService/Mobile/").append(dsMethod);
        if (withCredentials) {
            url.append("?credentials=").append(Uri.encode(new Gson().toJson(new CredentialsRequestParam())));
            hasQuery = true;
        }
    }

    public URLBuilder(String base, String path, Gson gson) {
        jsonValues = false;
        this.gson = gson == null ? new GsonHelper().build() : gson;
        url.append(base).append(path);
        hasQuery = path.contains("?");
    }

    /**
     * A COMM (api version 2) URL: the path is formatted with args.
     */
    public static String V2(String format, Object... args) {
        return AldeViaApi.getUrl_apiV2() + String.format(Locale.US, format, args);
    }

    public URLBuilder useCustomBuilder(Gson gson) {
        this.gson = gson;
        return this;
    }

    public URLBuilder addParam(String name, Object value) {
        return append(name, toText(value));
    }

    /**
     * @param asString the value's own text is sent, as a JSON string for the data service
     */
    public URLBuilder addParam(String name, Object value, boolean asString) {
        if (!asString) {
            return addParam(name, value);
        }
        String text = String.valueOf(value);
        return append(name, jsonValues ? new Gson().toJson(text) : text);
    }

    /**
     * Repeats name=value for each value.
     */
    public <T> URLBuilder addArray(String name, T[] values) {
        for (T value : values) {
            append(name, String.valueOf(value));
        }
        return this;
    }

    public String build() {
        return url.toString();
    }

    private String toText(Object value) {
        if (!jsonValues && (value instanceof CharSequence || value instanceof Number || value instanceof Boolean)) {
            return String.valueOf(value);
        }
        String json = gson.toJson(value);
        if (!jsonValues && json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
            json = json.substring(1, json.length() - 1);
        }
        return json;
    }

    private URLBuilder append(String name, String text) {
        url.append(hasQuery ? "&" : "?").append(name).append("=").append(Uri.encode(text));
        hasQuery = true;
        return this;
    }
}
