/*
 * Names the four roles that Participator.userRole can yield from a participant's flags.
 */
package com.aldevia.common.entities.qrlogin

enum class ParticipatorRole {
    UMPIRE, ADMIN, COACH_ADMIN, PARTICIPANT
}
