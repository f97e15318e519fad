/*
 * Contract for the base URL, a per-court and per-stream flag on reusing the last stream
 * destination, time zone offsets and CDN string encoding.
 */
package com.aldevia.common.repositories

interface UtilsRepository {
    fun getBaseUrl(): String
    fun setIsUseLastStreamDestination(
        courtId: Long?,
        streamingId: Long?,
        useSavedDestination: Boolean
    )
    fun getIsUseLastStreamDestination(
        courtId: Long?,
        streamingId: Long?,
        defaultValue: Boolean
    ): Boolean
    fun getTimeOffset(timeZone: String): Int
    fun encodeCdn(cdn: String): String
}
