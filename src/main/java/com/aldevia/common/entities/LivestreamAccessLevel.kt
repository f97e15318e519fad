/*
 * Maps livestream access tiers to integer codes and serialized names.
 */
package com.aldevia.common.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LivestreamAccessLevel(val value: Int) {
    @SerialName("null")
    LIVESTREAM_OFF(-1),
    @SerialName("0")
    FREE_LIVESTREAM(0),
    @SerialName("1")
    PREMIUM_LIVESTREAM(1);

    companion object {
        /**
         * A null or unmatched code, such as 5, falls back to LIVESTREAM_OFF.
         */
        fun toAccessLevel(integer: Int?) = values().find { integer != null && it.value == integer } ?: LIVESTREAM_OFF
    }
}
