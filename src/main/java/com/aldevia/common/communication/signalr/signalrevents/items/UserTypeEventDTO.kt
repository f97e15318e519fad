package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.UserType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A participant's user type as the hub sends it; an unknown id maps to Player.
 */
@Serializable
data class UserTypeEventDTO(
    @SerialName("Id") val id: Int? = null,
    @SerialName("Name") val name: String? = null,
) : KMMMappable<UserType> {
    override fun map(): UserType = UserType.getType(id)
}
