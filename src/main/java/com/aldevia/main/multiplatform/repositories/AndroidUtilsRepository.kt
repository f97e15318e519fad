/*
 * Android-side UtilsRepository that computes time zone offsets with java.util.TimeZone, stores a
 * per court and stream flag through SharedPreferencesManager, and supplies a fixed base URL and
 * URL encoding.
 */
package com.aldevia.main.multiplatform.repositories

import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.main.utils.SharedPreferencesManager
import java.net.URLEncoder
import java.util.TimeZone

class AndroidUtilsRepository: UtilsRepository {
    override fun getTimeOffset(timeZone: String): Int {
        if (timeZone == null) {
            return 0
        }

        // Only the text after the first '#' is used, and a string without '#' is used whole.
        // getOffset includes daylight saving, but the device side uses rawOffset, so a UTC+2
        // summer zone on a UTC+1 device gives 3600000 ms.
        return TimeZone.getTimeZone(timeZone.substringAfter('#')).run {
            getOffset(System.currentTimeMillis()) - TimeZone.getDefault().rawOffset
        }
    }

    override fun getIsUseLastStreamDestination(
        courtId: Long?,
        streamingId: Long?,
        defaultValue: Boolean
    ): Boolean {
        // The key is the two ids written side by side: court 12 and stream 345 give 12345. A null
        // id yields "null" text, so the key becomes null. The setter builds the key the same way,
        // and the two must stay in step.
        return SharedPreferencesManager.getIsUseLastStreamDestination(
            "$courtId$streamingId".toLongOrNull(), defaultValue
        )
    }

    override fun setIsUseLastStreamDestination(
        courtId: Long?,
        streamingId: Long?,
        useSavedDestination: Boolean
    ) {
        SharedPreferencesManager.setIsUseLastStreamDestination(
            "$courtId$streamingId".toLongOrNull(), useSavedDestination
        )
    }

    override fun getBaseUrl(): String {
        return "https://web.sportcam.example/"
    }

    override fun encodeCdn(cdn: String): String {
        // Form encoding, so a space becomes "+" rather than "%20".
        return URLEncoder.encode(cdn, "UTF-8")
    }
}
