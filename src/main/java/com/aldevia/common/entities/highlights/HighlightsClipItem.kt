/*
 * Carries two lists of videos and a session id, both as kotlinx serialization data and as an
 * Android Parcelable. writeToParcel writes each list as a count followed by its items, then the
 * id, and Creator.createFromParcel reads them back in exactly that order.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HighlightsClipItem(
    val analyticVideos: List<AnalyticVideo>,
    val highlightsVideos: List<HighlightClip>,
    val sessionId: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsClipItem> = Creator()
    }

    class Creator : Parcelable.Creator<HighlightsClipItem> {
        override fun createFromParcel(parcel: Parcel): HighlightsClipItem {
            // Reads the count that writeToParcel wrote before the items. A count of 0 gives an
            // empty list, and each element reads its own fields from the parcel.
            val analyticSize = parcel.readInt()
            val analyticVideos = mutableListOf<AnalyticVideo>().apply {
                repeat(analyticSize) {
                    add(AnalyticVideo.CREATOR.createFromParcel(parcel))
                }
            }

            val highlightsVideoSize = parcel.readInt()
            val highlightsVideos = mutableListOf<HighlightClip>().apply {
                repeat(highlightsVideoSize) {
                    add(HighlightClip.CREATOR.createFromParcel(parcel))
                }
            }

            // The id is read last because writeToParcel writes it after both lists, and reading
            // out of order would misread the bytes.
            val sessionId = parcel.readLong()

            return HighlightsClipItem(analyticVideos, highlightsVideos, sessionId)
        }

        override fun newArray(size: Int): Array<HighlightsClipItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(analyticVideos.size)
        analyticVideos.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(highlightsVideos.size)
        highlightsVideos.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeLong(sessionId)
    }

}
