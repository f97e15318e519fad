/*
 * Gives each livestream player role a fixed integer code, with lookup back from a code.
 */
package com.aldevia.common.entities

enum class LivestreamPlayerRoles(val value:Int) {
    DVR(0),STREAM(1),STREAM_NoHUB(2),AldeViaGO(3),VideoPaddingOnIdle(4),GenericVideoPadder(5),DVR_NoHUB(6),FrameBooster(7),StreamUsedAsInputForParent(8),WebScoreboardManagement(100),UTR(101),StaticNetworkAddress(300),DynamicStreamKeyForbidden(403);
    companion object {
        /**
         * Returns null for an unlisted code such as 9; all codes are distinct.
         */
        fun getRole(value: Int): LivestreamPlayerRoles? = values().find { it.value == value }
    }
}
