/*
 * Carries one participant's profile, role flags and join/leave times in a serializable, parcelable
 * form, and collapses the flags into a single role.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import com.aldevia.common.entities.UserType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Participator(
    val id: Int?,
    val email: String?,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val isUmpire: Boolean,
    val isFacilityCoach: Boolean,
    val isScheduleAdmin: Boolean,
    val joinedAtUtcMs: Long,
    val leftAtUtcMs: Long,
    val userType: UserType?
) : Parcelable {
    /**
     * Recomputed on each read: isUmpire overrides everything, then isScheduleAdmin gives
     * COACH_ADMIN with isFacilityCoach or ADMIN without; a coach who is not an admin gets
     * PARTICIPANT.
     */
    val userRole: ParticipatorRole
        get() = if (isUmpire) ParticipatorRole.UMPIRE else
            (when {
                isScheduleAdmin && !isFacilityCoach -> ParticipatorRole.ADMIN
                isScheduleAdmin && isFacilityCoach -> ParticipatorRole.COACH_ADMIN
                else -> ParticipatorRole.PARTICIPANT
            })
}
