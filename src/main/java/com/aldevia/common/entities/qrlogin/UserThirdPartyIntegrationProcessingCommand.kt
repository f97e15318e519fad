/*
 * Wraps a single requesterId and parcels it as exactly one int.
 * UserThirdPartyIntegrationProcessing writes it inline after a presence flag instead of using
 * writeParcelable, so adding fields here also changes that parent's parcel layout.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class UserThirdPartyIntegrationProcessingCommand(
    val requesterId: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        requesterId = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requesterId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserThirdPartyIntegrationProcessingCommand> {
        override fun createFromParcel(parcel: Parcel): UserThirdPartyIntegrationProcessingCommand {
            return UserThirdPartyIntegrationProcessingCommand(parcel)
        }

        override fun newArray(size: Int): Array<UserThirdPartyIntegrationProcessingCommand?> {
            return arrayOfNulls(size)
        }
    }
}
