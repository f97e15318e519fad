/*
 * Contract for reading the current user's profile, role checks and facility links, and for saving
 * a QR login code, per-facility session types and added sports.
 */
package com.aldevia.common.repositories

import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.UserType

interface UserRepository {
    fun getLastUsersQrLoginCode(): String
    fun getUserEmail(): String
    fun getUserFirstName(): String
    fun getUserId(): Int
    /**
     * Pairs with saveUserSessionType under the same Long facility id; callers must handle a null
     * result.
     */
    fun getUserSessionType(facilityId: Long): SportSessionType?
    fun getUserType(): UserType
    fun isAllowedByParents(): Boolean
    fun isAthlete(): Boolean
    fun isClubManager(): Boolean
    fun isCoach(): Boolean
    fun isStagingServer(): Boolean
    fun isUserFacilityCoach(facilityId: Int): Boolean
    fun isUserHasFacilities(): Boolean
    fun saveLastUsersQrLoginCode(stationQrCode: String)
    fun saveUserSessionType(facilityId: Long, sessionMode: SportSessionType)
    fun addSportToUser(sportId: Int)
}
