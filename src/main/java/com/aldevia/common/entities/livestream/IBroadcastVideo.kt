/*
 * Read-only contract for a broadcast video: identifier, display fields, several stream URLs and a
 * liveness flag.
 */
package com.aldevia.common.entities.livestream

interface IBroadcastVideo {
    val id: Long
    val name: String?
    val courtDescription: String?
    val streamUrl: String?
    val thumbnail: String?
    val broadcastUrl: String?
    val previewStreamUrl: String?
    val isBroadcastAlive: Boolean
}
