package com.aldevia.common.analytics

/**
 * Sends named analytics events, either bare or with string key/value parameters.
 */
interface PSAnalytics {
    /**
     * Send a simple string event
     * @param eventName name of the event you want to send
     */
    fun sendAnalyticEvent(eventName: String)

    /**
     * Send a key value analytical event
     * @param eventName name of the event you want to send
     * @param params a map of key/value for all the params you want to send
     */
    fun sendAnalyticEvent(eventName: String, params: Map<String, String>)
}
