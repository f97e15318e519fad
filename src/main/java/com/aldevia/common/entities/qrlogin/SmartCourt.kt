/*
 * Carries a court record between Android components through hand-written Parcelable code.
 * writeToParcel writes the fields in constructor order: most nullable fields get an int flag first
 * (0 for null, 1 for present), and Booleans are written as 0/1 ints. Creator.createFromParcel
 * reads the same sequence back and rebuilds the object. Adding, removing or reordering a field
 * means changing both methods the same way, or every later read is shifted and gets wrong values.
 * displayName and the two role checks are computed from stored fields and are never written to the
 * parcel.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportType

/**
 * schedule is the only var, so it can be replaced after construction; whatever value it holds at
 * write time is what goes into the parcel.
 */
data class SmartCourt(
    val id: Int,
    val accessQrCode: String?,
    val manualAccessQrCode: String?,
    val isAllowLiveStreamByClient: Boolean?,
    val isMobileLoginAllowed: Boolean?,
    val liveStreamStationId: Int?,
    val mobileStationId: Int?,
    val smartCourtStationId: Int?,
    val courtNumber: String,
    private val courtName: String?,
    val technicalDescription: String?,
    val state: State?,
    val isScoreboardOverlayAvailable: Boolean?,
    val isSmartTrackerAvailable: Boolean?,
    val sportType: SportType?,
    val roles: List<CourtRole>?,
    val isGoCamera: Boolean,
    var schedule: SmartCourtSchedule? = null,
    val scheduleWizard: ScheduleWizard? = null,
    val settings: SmartCourtSettings? = null) : Parcelable {

    /**
     * A null, empty or whitespace courtName falls back to the number. For example, courtNumber "3"
     * with courtName " " gives "SmartCourt 3". Because courtName is private, callers see the name
     * only through this property.
     */
    val displayName
        get() = if (courtName.isNullOrBlank()) "SmartCourt $courtNumber" else courtName

    // a role with type id 2000 marks highlights support
    val isHighlightsSupported
        get() = roles?.find { it.typeId != null && it.typeId.toInt() == 2000 } != null

    // a role with type id 1500 marks a WTN court
    val isWTNCourt
        get() = roles?.find { it.typeId != null && it.typeId.toInt() == 1500 } != null

    /**
     * Returning 0 means no special objects such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(accessQrCode)
            writeString(manualAccessQrCode)
            // A null Boolean takes one int (0). A present one takes two: true is written as 1,1
            // and false as 1,0.
            if (isAllowLiveStreamByClient == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAllowLiveStreamByClient) 1 else 0)
            }
            if (isMobileLoginAllowed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isMobileLoginAllowed) 1 else 0)
            }
            if (liveStreamStationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(liveStreamStationId)
            }
            if (mobileStationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mobileStationId)
            }
            if (smartCourtStationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(smartCourtStationId)
            }
            // courtNumber is non-null, so it has no flag; the reader asserts non-null with !!.
            writeString(courtNumber)
            writeString(courtName)
            writeString(technicalDescription)
            if (state == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // State writes its own fields right after the flag, so its read order must match
                // what State.CREATOR consumes.
                state.writeToParcel(out, flags)
            }
            if (isScoreboardOverlayAvailable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isScoreboardOverlayAvailable) 1 else 0)
            }
            if (isSmartTrackerAvailable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSmartTrackerAvailable) 1 else 0)
            }
            if (sportType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by name. SportType.valueOf on the read side throws
                // IllegalArgumentException if the reader does not know that name.
                writeString(sportType.name)
            }
            if (roles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the elements so the reader knows how many CourtRole
                // entries follow.
                writeInt(roles.size)
                roles.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // isGoCamera is non-null, so it is a single 0/1 int with no presence flag.
            writeInt(if (isGoCamera) 1 else 0)
            if (schedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because schedule is a var, and Kotlin will not smart-cast it
                // after the null check.
                schedule!!.writeToParcel(out, flags)
            }
            if (scheduleWizard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                scheduleWizard.writeToParcel(out, flags)
            }
            if (settings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                settings.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SmartCourt> = Creator()
    }

    class Creator : Parcelable.Creator<SmartCourt> {
        override fun createFromParcel(parcel: Parcel): SmartCourt {
            return parcel.run {
                val id = readInt()
                val accessQrCode = readString()
                val manualAccessQrCode = readString()
                // The flag int is read first, and the value int is read only when the flag is
                // nonzero, mirroring the write side.
                val isAllowLiveStreamByClient =
                    if (readInt() == 0) null else readInt() != 0
                val isMobileLoginAllowed =
                    if (readInt() == 0) null else readInt() != 0
                val liveStreamStationId = if (readInt() == 0) null else readInt()
                val mobileStationId = if (readInt() == 0) null else readInt()
                val smartCourtStationId = if (readInt() == 0) null else readInt()
                // If the parcel holds null at this position, the !! throws NullPointerException.
                val courtNumber = readString()!!
                val courtName = readString()
                val technicalDescription = readString()
                val state =
                    if (readInt() == 0) null else State.CREATOR.createFromParcel(parcel)
                val isScoreboardOverlayAvailable =
                    if (readInt() == 0) null else readInt() != 0
                val isSmartTrackerAvailable =
                    if (readInt() == 0) null else readInt() != 0
                val sportType = if (readInt() == 0) null else {
                    SportType.valueOf(readString()!!)
                }
                val roles = if (readInt() == 0) null else {
                    ArrayList<CourtRole>().apply {
                        // The range is built once, so the count is read a single time; after that,
                        // each iteration reads one CourtRole.
                        for (i in 0 until readInt()) {
                            add(CourtRole.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val isGoCamera = readInt() != 0
                // parcelableCreator finds the CREATOR declared for SmartCourtSchedule. Its layout
                // must match what schedule.writeToParcel wrote; the same applies to settings
                // below.
                val schedule =
                    if (readInt() == 0) null else parcelableCreator<SmartCourtSchedule>().createFromParcel(parcel)
                val scheduleWizard =
                    if (readInt() == 0) null else ScheduleWizard.CREATOR.createFromParcel(parcel)
                val settings =
                    if (readInt() == 0) null else parcelableCreator<SmartCourtSettings>().createFromParcel(parcel)


                // Positional arguments must follow the constructor's parameter order, which is
                // also the parcel order.
                return@run SmartCourt(
                    id, accessQrCode, manualAccessQrCode,
                    isAllowLiveStreamByClient,
                    isMobileLoginAllowed,
                    liveStreamStationId,
                    mobileStationId,
                    smartCourtStationId,
                    courtNumber,
                    courtName,
                    technicalDescription,
                    state,
                    isScoreboardOverlayAvailable,
                    isSmartTrackerAvailable,
                    sportType,
                    roles,
                    isGoCamera,
                    schedule,
                    scheduleWizard,
                    settings)
            }
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<SmartCourt?> {
            return arrayOfNulls(size)
        }
    }
}
