/*
 * Carries one highlight video clip record and makes it serializable by kotlinx.serialization and
 * passable through an Android Parcel, using a hand-written writeToParcel and a matching Creator.
 * Nullable fields are written as an int presence flag, 0 for null and 1 for present, followed by
 * the value only when present. Strings are written directly, because Parcel.writeString accepts
 * null. Nested labels, camera properties, resolutions and video type items are written inline by
 * their own writeToParcel and read back by their creators. Creator.createFromParcel must read in
 * exactly the order writeToParcel writes, or every later field is misread.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.aldevia.common.entities.ActivityVideoType
import com.aldevia.common.entities.ActivityVideoTypeItem
import kotlinx.serialization.Serializable

/**
 * The constructor's parameter order is the order of the positional arguments that
 * Creator.createFromParcel passes, so reordering parameters here changes which value lands in
 * which field.
 */
@Serializable
data class HighlightClip(
    val labels: List<HLLabel>?,
    val sourceVideoType: ActivityVideoType?,
    val cameraName: String?,
    val cameraNameId: String?,
    val cameraProperties: CameraProperties?,
    val compressedResolutions: List<ResolutionProps>?,
    val facilityLocalVideoHlsUrl: String?,
    val facilityLocalVideoUrl: String?,
    val fileSize: Double?,
    val isAppearsOnHighlightsTab: Boolean?,
    val isCoachingTabClip: Boolean,
    val isCombinedClip: Boolean?,
    val isFavorite: Boolean,
    val isGeneralClip: Boolean?,
    val isIndividualClip: Boolean,
    val isLiveStreaming: Boolean?,
    val isPreviewVideoOnCloud: Boolean?,
    val isTagMeClip: Boolean,
    val isTeamClip: Boolean?,
    val isVideoOnCloud: Boolean?,
    val previewVideoUrl: String?,
    val resolution: ResolutionProps?,
    val uploadPercent: Double?,
    val description: String?,
    val endTime: String?,
    val id: Long,
    val screenShotUrl: String?,
    val sessionId: Long?,
    val startTime: String?,
    val videoUrl: String?,
    val videoTypeItem: ActivityVideoTypeItem?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the wire format; any field added here needs a read at the same
     * position in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as flag, count, then each element. Two labels give 1, 2 and then two
        // label records. An empty list gives 1, 0 and reads back as an empty list rather than
        // null.
        if (labels == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(labels.size)
            labels.let { labels -> labels.forEach { it.writeToParcel(dest, flags) } }
        }
        // The enum is written by constant name and rebuilt with valueOf, which throws
        // IllegalArgumentException if the name no longer matches a constant.
        if (sourceVideoType == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeString(sourceVideoType?.name)
        }
        // Strings carry no separate presence flag, because Parcel encodes a null string itself.
        dest?.writeString(cameraName)
        dest?.writeString(cameraNameId)
        // A present cameraProperties is written inline after its flag, and the reader hands the
        // same parcel position to CameraProperties.CREATOR.
        if (cameraProperties == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            cameraProperties.writeToParcel(dest, flags)
        }
        // This uses the same flag, count and elements layout as labels, read back by
        // ResolutionProps.CREATOR.
        if (compressedResolutions == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(compressedResolutions.size)
            compressedResolutions.let {
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest?.writeString(facilityLocalVideoHlsUrl)
        dest?.writeString(facilityLocalVideoUrl)
        // A nullable Double takes a flag int plus a double only when present, so null costs a
        // single int.
        if (fileSize == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeDouble(fileSize)
        }
        // A nullable Boolean takes up to two ints. Null gives 0, false gives 1 then 0, and true
        // gives 1 then 1.
        if (isAppearsOnHighlightsTab == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isAppearsOnHighlightsTab) 1 else 0);
        }
        // A non-null Boolean is a single int with no flag, so the reader must not expect a
        // presence flag here.
        dest?.writeInt(if (isCoachingTabClip) 1 else 0);
        if (isCombinedClip == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isCombinedClip) 1 else 0);
        }
        dest?.writeInt(if (isFavorite) 1 else 0);
        if (isGeneralClip == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isGeneralClip) 1 else 0);
        }
        dest?.writeInt(if (isIndividualClip) 1 else 0);
        if (isLiveStreaming == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isLiveStreaming) 1 else 0);
        }
        if (isPreviewVideoOnCloud == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isPreviewVideoOnCloud) 1 else 0);
        }
        dest?.writeInt(if (isTagMeClip) 1 else 0);
        if (isTeamClip == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isTeamClip) 1 else 0);
        }
        if (isVideoOnCloud == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(if (isVideoOnCloud) 1 else 0);
        }
        dest?.writeString(previewVideoUrl)
        // resolution shares the ResolutionProps record layout with the elements of
        // compressedResolutions.
        if (resolution == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            resolution.writeToParcel(dest, flags)
        }
        if (uploadPercent == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeDouble(uploadPercent)
        }
        dest?.writeString(description)
        dest?.writeString(endTime)
        // id is non-null and is written as a bare long with no flag.
        dest?.writeLong(id)
        dest?.writeString(screenShotUrl)
        // sessionId is nullable, so it gets a flag before its long, unlike id.
        if (sessionId == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeLong(sessionId)
        }
        dest?.writeString(startTime)
        dest?.writeString(videoUrl)
        // This is the last field written; the reader ends on the matching
        // ActivityVideoTypeItem.CREATOR read.
        if (videoTypeItem == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            videoTypeItem?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightClip> = Creator()
    }

    /**
     * Each read below mirrors one write in writeToParcel. A presence-flagged field is read as null
     * when its flag int is 0.
     */
    class Creator : Parcelable.Creator<HighlightClip> {
        override fun createFromParcel(parcel: Parcel): HighlightClip {
            // The count read after the flag sizes the list, and List(size) calls the label creator
            // once per element, in order.
            val labels = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { _ -> parcelableCreator<HLLabel>().createFromParcel(parcel) }
            }
            val sourceVideoType =
                if (parcel.readInt() == 0) null else ActivityVideoType.valueOf(parcel.readString()!!)
            val cameraName = parcel.readString()
            val cameraNameId = parcel.readString()
            val cameraProperties =
                if (parcel.readInt() == 0) null else CameraProperties.CREATOR.createFromParcel(parcel)
            val compressedResolutions = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { _ -> ResolutionProps.CREATOR.createFromParcel(parcel) }
            }
            val facilityLocalVideoHlsUrl = parcel.readString()
            val facilityLocalVideoUrl = parcel.readString()
            val fileSize = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Any nonzero value int decodes as true, matching the 1 written for true.
            val isAppearsOnHighlightsTab = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isCoachingTabClip = parcel.readInt() != 0
            val isCombinedClip = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFavorite = parcel.readInt() != 0
            val isGeneralClip = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isIndividualClip = parcel.readInt() != 0
            val isLiveStreaming = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPreviewVideoOnCloud = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTagMeClip = parcel.readInt() != 0
            val isTeamClip = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isVideoOnCloud = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val previewVideoUrl = parcel.readString()
            val resolution =
                if (parcel.readInt() == 0) null else ResolutionProps.CREATOR.createFromParcel(parcel)
            val uploadPercent = if (parcel.readInt() == 0) null else parcel.readDouble()
            val description = parcel.readString()
            val endTime = parcel.readString()
            // id is read as a bare long because it was written without a flag.
            val id = parcel.readLong()
            val screenShotUrl = parcel.readString()
            // sessionId is read as null when its flag is 0; otherwise the long that follows is
            // read.
            val sessionId = if (parcel.readInt() == 0) null else parcel.readLong()
            val startTime = parcel.readString()
            val videoUrl = parcel.readString()
            val videoTypeItem =
                if (parcel.readInt() == 0) null else ActivityVideoTypeItem.CREATOR.createFromParcel(parcel)
            // The arguments are positional, and many share a type (String?, Boolean?), so swapping
            // two of them still compiles but silently moves values between fields.
            return HighlightClip(
                labels,
                sourceVideoType,
                cameraName,
                cameraNameId,
                cameraProperties,
                compressedResolutions,
                facilityLocalVideoHlsUrl,
                facilityLocalVideoUrl,
                fileSize,
                isAppearsOnHighlightsTab,
                isCoachingTabClip,
                isCombinedClip,
                isFavorite,
                isGeneralClip,
                isIndividualClip,
                isLiveStreaming,
                isPreviewVideoOnCloud,
                isTagMeClip,
                isTeamClip,
                isVideoOnCloud,
                previewVideoUrl,
                resolution,
                uploadPercent,
                description,
                endTime,
                id,
                screenShotUrl,
                sessionId,
                startTime,
                videoUrl,
                videoTypeItem
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<HighlightClip?> {
            return arrayOfNulls(size)
        }
    }
}
