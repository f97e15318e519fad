/*
 * Holds one user's third-party integration record and lets Android pass it between components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order, so the two must always be edited together.
 * Booleans travel as ints, and integrationType travels as its constant name.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class UserThirdPartyIntegration(
    val description: String,
    val displayName: String?,
    val integrationId: Int,
    val isConnected: Boolean?,
    val isDisplayed: Boolean?,
    val name: String?,
    val sport: Int?,
    val userId: Long?,
    val wasDisconnected: Boolean?,
    val integrationType: UserThirdPartyIntegrationType,
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        description = parcel.readString()!!,
        displayName = parcel.readString(),
        integrationId = parcel.readInt(),

        isConnected = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        isDisplayed = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        name = parcel.readString(),
        sport = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        userId = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        wasDisconnected = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        integrationType = UserThirdPartyIntegrationType.valueOf(parcel.readString()!!)
    )

    /**
     * Each write must line up with the matching read in the Parcel constructor, since one missing
     * or swapped write shifts every later read. For example, isConnected = true writes 1 then 1,
     * while null writes only a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeInt(integrationId)
        if (isConnected == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isConnected) 1 else 0) }
        if (isDisplayed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isDisplayed) 1 else 0) }
        parcel.writeString(name)
        if (sport == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sport) }
        // The flag is an int but the value is a long, so the constructor must read it with readInt
        // and then readLong to stay aligned.
        if (userId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(userId) }
        if (wasDisconnected == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (wasDisconnected) 1 else 0) }
        // Because the constant is stored by name, valueOf in the constructor throws
        // IllegalArgumentException for any parcel holding a name that no longer exists.
        parcel.writeString(integrationType.name)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this CREATOR object to rebuild instances, and newArray returns an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserThirdPartyIntegration> {
        override fun createFromParcel(parcel: Parcel): UserThirdPartyIntegration {
            return UserThirdPartyIntegration(parcel)
        }

        override fun newArray(size: Int): Array<UserThirdPartyIntegration?> {
            return arrayOfNulls(size)
        }
    }
}
