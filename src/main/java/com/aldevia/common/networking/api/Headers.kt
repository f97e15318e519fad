/*
 * Holds HTTP header names as compile-time string constants for shared use.
 */
package com.aldevia.common.networking.api

object Headers {
    const val AUTHORIZATION = "Authorization"
    const val APP_VERSION = "x-ps-client-app-version"
}
