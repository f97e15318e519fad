/*
 * Defines a settings record and packs it into an Android Parcel and back, so it can travel in
 * Intents or Bundles. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order, because a Parcel holds values by position, not by name. Each nullable number, flag
 * or list is preceded by an int presence marker (0 for null, 1 for present), and a value follows
 * only when the marker is 1. The three non-null Long fields are written bare, and strings rely on
 * Parcel's own null handling. CREATOR is how the platform finds Creator when it rebuilds an
 * instance.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

/**
 * Most fields are nullable so that an absent setting stays distinct from false or zero through a
 * round trip. dailyActivityTerminationTime, morningActivityStartUpTime and qrJoinStopTime are the
 * only non-null fields, and they are encoded without a marker.
 */
data class Settings(val isCloudQrStation: Boolean?,
                    val wifiName: String?,
                    val wifiPassword: String?,
                    val timeZone: String?,
                    val partnershipId: Int?,
                    val supportedSessionTypes: List<Int>?,
                    val useOnlyPremiumVideoOnDemand: Boolean?,
                    val useOnlyPremiumBroadcasting: Boolean?,
                    val hasPremiumLiveStreaming: Boolean?,
                    val videoOnDemandSupported: Boolean?,
                    val videoOnDemandEnabled: Boolean?,
                    val videoOnDemandDefaultType: Int?,
                    val videoOnDemandToggleableType: Boolean?,
                    val videoOnDemandMinDurationInSeconds: Int?,
                    val videoOnDemandMaxDurationInSeconds: Int?,
                    val stationServiceTime: Long?,
                    val activityPatchingTimeout: Long?,
                    val minSessionLength: Long?,
                    val maxSessionLength: Long?,
                    val dailyActivityTerminationTime: Long,
                    val dailyMaintenanceRestartTime: Long?,
                    val weeklyMaintenanceRestartTime: Long?,
                    val weeklyMaintenanceRestartDayOfWeek: Int?,
                    val morningActivityStartUpTime: Long,
                    val qrJoinStopTime: Long) : Parcelable {

    /**
     * 0 means no special contents, such as file descriptors, are flagged in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored. For a nullable Boolean, false is written as the ints 1, 0 and null as the
     * single int 0, so records with different nulls take different numbers of slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isCloudQrStation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCloudQrStation) 1 else 0)
        }

        // writeString accepts null and records it itself, so these three strings need no marker;
        // the reader gets null back from readString.
        out.writeString(wifiName)
        out.writeString(wifiPassword)

        out.writeString(timeZone)

        if (partnershipId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(partnershipId)
        }

        if (supportedSessionTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many ints to consume. [2,
            // 5] is written as 1, 2, 2, 5; an empty list is written as 1, 0 and reads back as an
            // empty list rather than null.
            out.writeInt(supportedSessionTypes.size)
            supportedSessionTypes.forEach { out.writeInt(it) }
        }

        if (useOnlyPremiumVideoOnDemand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (useOnlyPremiumVideoOnDemand) 1 else 0)
        }

        if (useOnlyPremiumBroadcasting == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (useOnlyPremiumBroadcasting) 1 else 0)
        }

        if (hasPremiumLiveStreaming == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasPremiumLiveStreaming) 1 else 0)
        }

        if (videoOnDemandSupported == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (videoOnDemandSupported) 1 else 0)
        }

        if (videoOnDemandEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (videoOnDemandEnabled) 1 else 0)
        }

        if (videoOnDemandDefaultType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoOnDemandDefaultType)
        }

        if (videoOnDemandToggleableType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (videoOnDemandToggleableType) 1 else 0)
        }

        if (videoOnDemandMinDurationInSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoOnDemandMinDurationInSeconds)
        }

        if (videoOnDemandMaxDurationInSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoOnDemandMaxDurationInSeconds)
        }

        // The time and length fields use writeLong after the int marker, so the reader must pair
        // each marker with readLong, not readInt, or every later field shifts.
        if (stationServiceTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(stationServiceTime)
        }

        if (activityPatchingTimeout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(activityPatchingTimeout)
        }

        if (minSessionLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(minSessionLength)
        }

        if (maxSessionLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(maxSessionLength)
        }

        // No marker here because the property is non-null; adding one on this side alone would
        // misalign the reader.
        out.writeLong(dailyActivityTerminationTime)

        if (dailyMaintenanceRestartTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dailyMaintenanceRestartTime)
        }

        if (weeklyMaintenanceRestartTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(weeklyMaintenanceRestartTime)
        }

        if (weeklyMaintenanceRestartDayOfWeek == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weeklyMaintenanceRestartDayOfWeek)
        }

        // These last two longs close the record. A field added after them must be appended to
        // createFromParcel at the matching position too.
        out.writeLong(morningActivityStartUpTime)

        out.writeLong(qrJoinStopTime)
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it. It can only check presence
     * markers, so any ordering mismatch yields wrong values or a failed read rather than a clear
     * error.
     */
    class Creator : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            // The first int is the presence marker. Any non-zero second int reads as true, so 1, 0
            // gives false and 1, 1 gives true.
            val isCloudQrStation = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            // readString returns null where writeString stored null, which matches the nullable
            // String? properties.
            val wifiName = parcel.readString()
            val wifiPassword = parcel.readString()

            val timeZone = parcel.readString()

            val partnershipId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Mirrors the size-prefixed encoding. A marker of 0 consumes one int and yields null;
            // otherwise the size int is read, then that many element ints.
            val supportedSessionTypes = if (parcel.readInt() == 0) {
                null
            } else {
                val supportedSessionTypesSize = parcel.readInt()
                // The size is only a starting capacity; the loop below fills the list one readInt
                // per element.
                val supportedSessionTypes = ArrayList<Int>(supportedSessionTypesSize)

                for (i in 0 until supportedSessionTypesSize) {
                    supportedSessionTypes += parcel.readInt()
                }

                supportedSessionTypes
            }

            val useOnlyPremiumVideoOnDemand = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val useOnlyPremiumBroadcasting = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val hasPremiumLiveStreaming = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val videoOnDemandSupported = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val videoOnDemandEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val videoOnDemandDefaultType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val videoOnDemandToggleableType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val videoOnDemandMinDurationInSeconds = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val videoOnDemandMaxDurationInSeconds = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val stationServiceTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val activityPatchingTimeout = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val minSessionLength = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val maxSessionLength = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            // This is read directly because the writer put a bare long here between
            // maxSessionLength and dailyMaintenanceRestartTime.
            val dailyActivityTerminationTime = parcel.readLong()

            val dailyMaintenanceRestartTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val weeklyMaintenanceRestartTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val weeklyMaintenanceRestartDayOfWeek = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Both trailing longs are read without markers, matching the last two writes.
            val morningActivityStartUpTime = parcel.readLong()
            val qrJoinStopTime = parcel.readLong()

            // Arguments are passed by position in constructor order, so swapping two same-typed
            // values, such as the Long times, would compile but assign the wrong fields.
            return Settings(isCloudQrStation, wifiName, wifiPassword, timeZone, partnershipId, supportedSessionTypes, useOnlyPremiumVideoOnDemand, useOnlyPremiumBroadcasting, hasPremiumLiveStreaming, videoOnDemandSupported, videoOnDemandEnabled, videoOnDemandDefaultType, videoOnDemandToggleableType, videoOnDemandMinDurationInSeconds, videoOnDemandMaxDurationInSeconds, stationServiceTime, activityPatchingTimeout, minSessionLength, maxSessionLength, dailyActivityTerminationTime, dailyMaintenanceRestartTime, weeklyMaintenanceRestartTime, weeklyMaintenanceRestartDayOfWeek, morningActivityStartUpTime, qrJoinStopTime)
        }

        /**
         * Gives a typed array of the requested size with every slot null, as the
         * Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }
}
