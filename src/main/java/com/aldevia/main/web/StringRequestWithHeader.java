/*
 * Passes each response's headers to an optional listener before the usual string parsing, so the
 * caller can read them alongside the body.
 */
package com.aldevia.main.web;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A StringRequest that also hands the response headers to a listener.
 */
public class StringRequestWithHeader extends StringRequest {

    public interface ResponseHeaderListener {
        void headerReceived(Map<String, String> header);
    }

    private final ResponseHeaderListener headerListener;

    public StringRequestWithHeader(int method, String url, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener, ResponseHeaderListener headerListener) {
        super(method, url, listener, errorListener);
        this.headerListener = headerListener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // parseNetworkResponse runs on Volley's worker thread, so headerReceived does too, and it
        // runs before the response listener. With no listener or no headers there is no call.
        if (headerListener != null && response.headers != null) {
            headerListener.headerReceived(response.headers);
        }
        return super.parseNetworkResponse(response);
    }
}
