/*
 * Pay type enum serialized by its numeric string name, with a lookup from Int that falls back to
 * FREE.
 */
package com.aldevia.common.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VODPayTypeCommon(val value: Int) {
    @SerialName("0")
    OFF(0),
    @SerialName("1")
    PREMIUM(1),
    @SerialName("2")
    FREE(2);

    companion object {
        /**
         * For example, 5 matches no value and yields FREE, not OFF.
         */
        fun toVodType(i: Int): VODPayTypeCommon {
            for (vodType in VODPayTypeCommon.values()) {
                if (vodType.value == i) return vodType
            }
            return FREE
        }
    }
}
