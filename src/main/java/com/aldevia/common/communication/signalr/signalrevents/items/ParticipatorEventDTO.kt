/*
 * Converts a participator event payload, decoded by kotlinx.serialization, into the Participator
 * entity through KMMMappable.map. Text fields pass through as they are, the three role flags
 * become non-null, the two timestamp strings become Unix milliseconds, and the nested type is
 * converted by its own map.
 */
package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are capitalised; each property names its key with SerialName.
 */
@Serializable
class ParticipatorEventDTO(
    @SerialName("Id") val id: Int?,
    @SerialName("Email") val email: String?,
    @SerialName("AvatarUrl") val avatarUrl: String?,
    @SerialName("FirstName") val firstName: String?,
    @SerialName("LastName") val lastName: String?,
    @SerialName("IsUmpire") val isUmpire: Boolean?,
    @SerialName("IsFacilityCoach") val isFacilityCoach: Boolean?,
    @SerialName("IsScheduleAdmin") val isScheduleAdmin: Boolean?,
    @SerialName("JoinedAtUtc") val joinedAtUtc: String?,
    @SerialName("LeftAtUtc") val leftAtUtc: String?,
    @SerialName("Type") val type: UserTypeEventDTO?,
) : KMMMappable<Participator> {

    /**
     * Nullable identity and name values keep their nulls, so a payload with every key absent still
     * maps without throwing here.
     */
    override fun map(): Participator {

        // Missing or unparsable timestamps become 0
        return Participator(
            id = id,
            email = email,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
            isUmpire = isUmpire ?: false,
            isFacilityCoach = isFacilityCoach ?: false,
            isScheduleAdmin = isScheduleAdmin ?: false,
            joinedAtUtcMs = joinedAtUtc?.let {
                // A null from validateAndParse and a missing key both end at the elvis below; a
                // parsed time one second after the Unix epoch gives 1000.
                DateFormat.validateAndParse(it)?.utc?.unixMillisLong
            } ?: 0,
            leftAtUtcMs = leftAtUtc?.let {
                // Same parse and UTC conversion as JoinedAtUtc, with the parse result held in s
                // first.
                val s = DateFormat.validateAndParse(it)
                s?.utc?.unixMillisLong
            } ?: 0,
            userType = type?.map()
        )
    }

}
