package com.aldevia.main.web;

import org.json.JSONException;

/**
 * Adapter of the legacy requests: parses the raw response itself and forwards the outcome to
 * the wrapped listener.
 */
public abstract class RequestListenerWrapper {

    private final RequestListener listener;

    public RequestListenerWrapper(RequestListener listener) {
        this.listener = listener;
    }

    abstract void onSuccess(String response) throws JSONException;

    /**
     * Nobody waits for the result.
     */
    boolean isIgnorable() {
        return listener == null;
    }

    boolean onFailure(String message) {
        return listener != null && listener.onFailure(message);
    }

    void onFailure() {
        if (listener != null) {
            listener.onFailure((String) null);
        }
    }

    boolean onInvalidResponse() {
        return listener != null && listener.onInvalidResponse();
    }
}
