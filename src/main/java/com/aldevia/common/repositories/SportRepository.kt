/*
 * Contract that lists a sport's session types and builds session name strings from a session type,
 * one variant also taking the sport.
 */
package com.aldevia.common.repositories

import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType

interface SportRepository {
    fun getSessionTypes(sportType: SportType): List<SportSessionType>
    fun createSessionName(sessionMode: SportSessionType): String
    fun createBCSessionName(sessionMode: SportSessionType, sportType: SportType): String
}
