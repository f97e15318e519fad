/*
 * Gives each streaming provider an integer code; toProviderType returns the matching constant, or
 * null when the code is null or matches none.
 */
package com.aldevia.common.entities.broadcastcenter

enum class StreamingPlatformProviderType(val value: Int) {
    Youtube(0),
    Akamai(1),
    Facebook(2),
    Neulion(3),
    DaCastPAC12(4),
    DaCast(5),
    DaCastHTML5(6),
    Teridion(7),
    SIDEARM(8),
    ESPN(9),
    NEWPRovoder(10);

    companion object {
        fun toProviderType(value: Int?): StreamingPlatformProviderType? {
            return values().find { it.value == value }
        }
    }
}
