/*
 * Sets isSuccessful before any hook runs and calls onAnyResult last.
 */
package com.aldevia.main.web;

/**
 * Base listener of every request. onSuccess and the failures all end in onAnyResult, with
 * isSuccessful telling which one it was. A target listener, when set, hears the same outcome.
 */
public abstract class RequestListener<T> implements IRequestListener<T> {

    protected boolean isSuccessful;
    private RequestListener target;

    public RequestListener() {
    }

    public RequestListener(RequestListener target) {
        this.target = target;
    }

    public void setTarget(RequestListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(T data) {
        // The single-argument form passes null origin, user and page to the four-argument one.
        onSuccess(data, null, null, null);
    }

    public void onSuccess(T data, String origin, String user, String page) {
        isSuccessful = true;
        if (target != null) {
            target.onSuccess(data);
        }
        onAnyResult(data);
    }

    @Override
    public boolean onFailure(String message) {
        isSuccessful = false;
        onFailure(new RequestError(message));
        // Hooks run in order: onFailure(RequestError), then onFailure(), then the target. The
        // target is always asked, and either side returning true marks the failure handled.
        boolean handled = onFailure();
        if (target != null) {
            handled = target.onFailure(message) || handled;
        }
        onAnyResult(null);
        return handled;
    }

    public boolean onFailure() {
        return false;
    }

    public void onFailure(RequestError error) {
    }

    public void onAnyResult(T data) {
    }

    @Override
    public boolean onInvalidResponse() {
        isSuccessful = false;
        // Here only the target can mark the response as handled.
        boolean handled = target != null && target.onInvalidResponse();
        onAnyResult(null);
        return handled;
    }
}
