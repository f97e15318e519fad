/*
 * AnalyticVideo is a video clip record whose properties are all nullable. It can be serialized
 * with kotlinx.serialization and can also be sent through an Android Parcel. writeToParcel writes
 * the properties in declaration order. Creator.createFromParcel reads them back in exactly that
 * order and passes them to the constructor. The two sequences share no field tags, so a field
 * added, removed or moved in one must be changed at the same position in the other. If they
 * differ, every later value is read from the wrong bytes. CameraProperties and ResolutionProps
 * values are written by their own writeToParcel and read back by their own CREATOR.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds a serializer from the constructor properties, so
 * CameraProperties and ResolutionProps must also be serializable. The data class derives equals,
 * hashCode and copy from every property listed here.
 */
@Serializable
data class AnalyticVideo(
    val cameraName: String?,
    val cameraNameId: String?,
    val cameraProperties: CameraProperties?,
    val compressedResolutions: List<ResolutionProps>?,
    val facilityLocalVideoHlsUrl: String?,
    val facilityLocalVideoUrl: String?,
    val fileSize: Double?,
    val isAppearsOnHighlightsTab: Boolean?,
    val isCoachingTabClip: Boolean?,
    val isCombinedClip: Boolean?,
    val isGeneralClip: Boolean?,
    val isIndividualClip: Boolean?,
    val isLiveStreaming: Boolean?,
    val isPreviewVideoOnCloud: Boolean?,
    val isTagMeClip: Boolean?,
    val isTeamClip: Boolean?,
    val isVideoOnCloud: Boolean?,
    val previewVideoUrl: String?,
    val resolution: ResolutionProps?,
    val uploadPercent: Double?,
    val description: String?,
    val endTime: String?,
    val id: Long?,
    val screenShotUrl: String?,
    val sessionId: Long?,
    val startTime: String?,
    val videoUrl: String?
) : Parcelable {
    /**
     * Returns 0 because nothing written by this class is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings take no presence flag because writeString records null itself and readString
        // returns it. This is why only non-string properties get the flag described above.
        dest.writeString(cameraName)
        dest.writeString(cameraNameId)
        if (cameraProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's bytes go inline between its flag and the next field. The reader
            // must consume them with CameraProperties.CREATOR before it reads
            // facilityLocalVideoHlsUrl.
            cameraProperties.writeToParcel(dest, flags)
        }
        if (compressedResolutions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count comes before the elements so the reader knows how many to read.
            // For example, a list of two gives the ints 1 and 2, then two ResolutionProps blocks.
            // An empty list gives 1 and 0, so it comes back as an empty list, not as null.
            dest.writeInt(compressedResolutions.size)
            for (resolutionProps in compressedResolutions) {
                resolutionProps.writeToParcel(dest, flags)
            }
        }
        dest.writeString(facilityLocalVideoHlsUrl)
        dest.writeString(facilityLocalVideoUrl)
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The double follows its flag directly. A null fileSize writes only the flag int, so
            // the next value starts sooner in the parcel.
            dest.writeDouble(fileSize)
        }
        if (isAppearsOnHighlightsTab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each nullable Boolean uses one or two ints. For example, true is written as 1, 1;
            // false as 1, 0; and null as a single 0. The reader turns the second int back into a
            // Boolean by testing it for non-zero.
            dest.writeInt(if (isAppearsOnHighlightsTab) 1 else 0)
        }
        if (isCoachingTabClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCoachingTabClip) 1 else 0)
        }
        if (isCombinedClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCombinedClip) 1 else 0)
        }
        if (isGeneralClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isGeneralClip) 1 else 0)
        }
        if (isIndividualClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isIndividualClip) 1 else 0)
        }
        if (isLiveStreaming == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLiveStreaming) 1 else 0)
        }
        if (isPreviewVideoOnCloud == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPreviewVideoOnCloud) 1 else 0)
        }
        if (isTagMeClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTagMeClip) 1 else 0)
        }
        if (isTeamClip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTeamClip) 1 else 0)
        }
        if (isVideoOnCloud == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVideoOnCloud) 1 else 0)
        }
        dest.writeString(previewVideoUrl)
        if (resolution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written the same way as cameraProperties: a flag, then the object's own bytes, which
            // ResolutionProps.CREATOR reads back.
            resolution.writeToParcel(dest, flags)
        }
        if (uploadPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(uploadPercent)
        }
        dest.writeString(description)
        dest.writeString(endTime)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // id and sessionId are written as longs after their flags. The reader must use
            // readLong at these positions, or the byte offsets after them shift.
            dest.writeLong(id)
        }
        dest.writeString(screenShotUrl)
        if (sessionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sessionId)
        }
        dest.writeString(startTime)
        // This is the last value written. The reader's final readString must be videoUrl, and
        // nothing may follow it in the record.
        dest.writeString(videoUrl)
    }

    /**
     * Rebuilds an AnalyticVideo by reading the parcel strictly forward, one value at a time, in
     * the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<AnalyticVideo> {
        override fun createFromParcel(parcel: Parcel): AnalyticVideo {
            val cameraName: String? = parcel.readString()
            val cameraNameId: String? = parcel.readString()
            val cameraProperties: CameraProperties?
            cameraProperties = if (parcel.readInt() != 0) {
                CameraProperties.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val compressedResolutions: ArrayList<ResolutionProps>?
            compressedResolutions = if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                // Capacity is set to the written count. The restored list is always an ArrayList,
                // whatever List type the sender held.
                val arrayList = ArrayList<ResolutionProps>(size)
                for (i in 0 until size) {
                    // Each element consumes its own bytes, so this loop must run exactly size
                    // times to leave the parcel at facilityLocalVideoHlsUrl.
                    arrayList.add(ResolutionProps.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }
            val facilityLocalVideoHlsUrl: String? = parcel.readString()
            val facilityLocalVideoUrl: String? = parcel.readString()
            val fileSize: Double?
            fileSize = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }
            val isAppearsOnHighlightsTab: Boolean?
            isAppearsOnHighlightsTab = if (parcel.readInt() != 0) {
                // The flag was non-zero, so a second int holds the value. Any non-zero value reads
                // as true.
                parcel.readInt() != 0
            } else {
                null
            }
            val isCoachingTabClip: Boolean?
            isCoachingTabClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isCombinedClip: Boolean?
            isCombinedClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isGeneralClip: Boolean?
            isGeneralClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isIndividualClip: Boolean?
            isIndividualClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isLiveStreaming: Boolean?
            isLiveStreaming = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isPreviewVideoOnCloud: Boolean?
            isPreviewVideoOnCloud = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isTagMeClip: Boolean?
            isTagMeClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isTeamClip: Boolean?
            isTeamClip = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val isVideoOnCloud: Boolean?
            isVideoOnCloud = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val previewVideoUrl: String? = parcel.readString()
            val resolution: ResolutionProps?
            resolution = if (parcel.readInt() != 0) {
                // This is read after previewVideoUrl and before uploadPercent, matching where
                // writeToParcel wrote it.
                ResolutionProps.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val uploadPercent: Double?
            uploadPercent = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }
            val description: String? = parcel.readString()
            val endTime: String? = parcel.readString()
            val id: Long?
            id = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            }
            val screenShotUrl: String? = parcel.readString()
            val sessionId: Long?
            sessionId = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            }
            val startTime: String? = parcel.readString()
            val videoUrl: String? = parcel.readString()
            // The constructor arguments are positional and must follow the declaration order.
            // Several neighbouring arguments share a type, so a swap here would still compile but
            // assign values to the wrong properties.
            return AnalyticVideo(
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
                videoUrl
            )
        }

        /**
         * Supplies a null-filled array of the requested size for parcel code that reads arrays of
         * AnalyticVideo.
         */
        override fun newArray(size: Int): Array<AnalyticVideo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticVideo> = Creator()
    }
}
