/*
 * Carries the outcome of processing a third-party integration request, optionally with the command
 * behind it, and serializes it into a Parcel. The nested command is written inline by its own
 * writeToParcel after a presence flag, and the Parcel constructor rebuilds it with the command's
 * Parcel constructor. Because of this, the field order of both classes must stay in step. Strings
 * are written directly and rely on Parcel's own null handling.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

data class UserThirdPartyIntegrationProcessing(
    val command: UserThirdPartyIntegrationProcessingCommand? = null,
    val commandType: String?,
    val content: String? = null,
    val contentObject: String? = null,
    val status: String?,
    val statusCode: Int?,
    val statusDescription: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        command = parcel.readInt().let { if (it == 0) null else UserThirdPartyIntegrationProcessingCommand(parcel) },
        commandType = parcel.readString(),
        content = parcel.readString(),
        contentObject = parcel.readString(),
        status = parcel.readString(),
        statusCode = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        statusDescription = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 here makes the reader skip the command entirely, while a 1 means the next int is
        // requesterId.
        if (command == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            command.writeToParcel(parcel, flags)
        }
        parcel.writeString(commandType)
        parcel.writeString(content)
        parcel.writeString(contentObject)
        parcel.writeString(status)
        // A statusCode of 0 is a real value: it writes 1 then 0, which reads back as 0, not null.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserThirdPartyIntegrationProcessing> {
        override fun createFromParcel(parcel: Parcel): UserThirdPartyIntegrationProcessing {
            return UserThirdPartyIntegrationProcessing(parcel)
        }

        override fun newArray(size: Int): Array<UserThirdPartyIntegrationProcessing?> {
            return arrayOfNulls(size)
        }
    }
}
