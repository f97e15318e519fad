/*
 * Holds a login event read from JSON keys Id and StartingAt and maps it to the Login entity;
 * StartingAt falls back to null when absent.
 */
package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.qrlogin.Login
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginEventDTO(
    @SerialName("Id")
    val Id: Long?,
    @SerialName("StartingAt")
    val startingAt: String? = null
) : KMMMappable<Login> {
    override fun map(): Login {
        // Both values pass through as they are, nulls included.
        return Login(Id, startingAt)
    }
}
