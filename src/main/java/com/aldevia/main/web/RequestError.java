package com.aldevia.main.web;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A failed request: the HTTP status (0 when no answer came) and the server's message. The legacy
 * service answers errors as {"Message": ..., "ExceptionType": ...}.
 */
public class RequestError extends Throwable {

    private int code;
    private String serverExceptionType;

    public RequestError(String message) {
        super(message);
    }

    private RequestError(String message, int code, String serverExceptionType) {
        super(message);
        this.code = code;
        this.serverExceptionType = serverExceptionType;
    }

    public static RequestError fromVolleyError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return new RequestError(error.getMessage(), 0, null);
        }
        String body = response.data == null ? null : new String(response.data, StandardCharsets.UTF_8);
        String message = body;
        String exceptionType = null;
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                message = json.optString("Message", body);
                exceptionType = json.optString("ExceptionType", null);
            } catch (JSONException e) {
                // not a JSON answer, the whole body is the message
            }
        }
        return new RequestError(message, response.statusCode, exceptionType);
    }

    public int getCode() {
        return code;
    }

    public String getServerExceptionType() {
        return serverExceptionType;
    }

    /**
     * No answer came from the server (no connection, timeout).
     */
    public boolean isUndefined() {
        return code == 0;
    }
}
