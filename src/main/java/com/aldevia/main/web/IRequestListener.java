package com.aldevia.main.web;

public interface IRequestListener<T> {

    void onSuccess(T data);

    /**
     * @return true when the failure was handled, so no error dialog is shown
     */
    boolean onFailure(String message);

    /**
     * @return true when the empty response was handled, so no error dialog is shown
     */
    boolean onInvalidResponse();
}
