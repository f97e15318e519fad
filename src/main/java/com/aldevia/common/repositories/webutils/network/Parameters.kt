/*
 * Keys for the deep-link request body.
 */
package com.aldevia.common.repositories.webutils.network

object Parameters {
    const val URI = "uri"
    const val USE_FALLBACK = "useFallback"
}
