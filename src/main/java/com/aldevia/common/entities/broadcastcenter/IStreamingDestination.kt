/*
 * A Parcelable, read-only contract for a streaming destination: an optional id, priority,
 * facility, stream key, server URL, name and CDN, and a streaming profile given both as an object
 * and as an id.
 */
package com.aldevia.common.entities.broadcastcenter

import android.os.Parcelable
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCdn
import com.aldevia.common.entities.broadcastcenter.serverdata.BCStreamingProfile

interface IStreamingDestination : Parcelable {
    val id: Int?
    val priority: Int?
    val facilityId: Int?
    val streamKey: String?
    val serverURL: String?
    val destinationName: String?
    val cdn: BCCdn?
    val streamingProfile: BCStreamingProfile?
    val streamingProfileId: Int?
}
