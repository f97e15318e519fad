package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

/**
 * Property names keep their capitalised form because kotlinx.serialization uses them as the JSON
 * keys, so renaming one changes the expected field.
 */
@Serializable
class ParticipatorEventDTO(
    val Id: Int?,
    val Email: String?,
    val AvatarUrl: String?,
    val FirstName: String?,
    val LastName: String?,
    val IsUmpire: Boolean?,
    val IsFacilityCoach: Boolean?,
    val IsScheduleAdmin: Boolean?,
    val JoinedAtUtc: String?,
    val LeftAtUtc: String?,
    val Type: UserTypeEventDTO?,
) : KMMMappable<Participator> {

    /**
     * Null role flags become false, while id, email, avatar, names and type stay null.
     */
    override fun map(): Participator {

        // Missing or unparsable timestamps become 0
        return Participator(
            id = Id,
            email = Email,
            avatarUrl = AvatarUrl,
            firstName = FirstName,
            lastName = LastName,
            isUmpire = IsUmpire ?: false,
            isFacilityCoach = IsFacilityCoach ?: false,
            isScheduleAdmin = IsScheduleAdmin ?: false,
            joinedAtUtc = JoinedAtUtc?.let {
                // Converted to UTC before taking epoch milliseconds.
                DateFormat.FORMAT1.validateAndParse(it)?.utc?.unixMillisLong
            } ?: 0,
            leftAtUtc = LeftAtUtc?.let {
                val s = DateFormat.FORMAT1.validateAndParse(it)
                s?.utc?.unixMillisLong
            } ?: 0,
            type = Type?.map()
        )
    }

}
