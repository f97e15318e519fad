/*
 * Holds the API version query or request parameter name as a constant.
 */
package com.aldevia.common.networking.api

object Parameters {
    const val API_VERSION = "api-version"
}
