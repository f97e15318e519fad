/*
 * Answers the shared UserRepository from the current profile held by AldeViaUtils and from values
 * in SharedPreferencesManager. Nothing is cached here, so the role checks call getUserType each
 * time and follow whichever profile is current. With no profile, the string getters return empty
 * text and getUserId returns 0.
 */
package com.aldevia.main.multiplatform.repositories

import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.repositories.UserRepository
import com.aldevia.main.consts.enums.UserType
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager

class LocalUserRepository: UserRepository {
    /**
     * With no current profile, the id is 0.
     */
    override fun getUserId(): Int =
        AldeViaUtils.getCurrentProfile()?.userID?.toInt() ?: 0

    /**
     * Inverts checkParental, so a true result there means the user is not allowed.
     */
    override fun isAllowedByParents(): Boolean =
        !AldeViaUtils.checkParental()

    override fun saveLastUsersQrLoginCode(stationQrCode: String) {
        SharedPreferencesManager.setLastStationQrCode(stationQrCode?: "")
    }

    override fun getLastUsersQrLoginCode(): String =
        SharedPreferencesManager.getLastStationQrCode()

    /**
     * With no profile, a null value goes to getType, and the result depends on how getType handles
     * null.
     */
    override fun getUserType(): com.aldevia.common.entities.UserType =
        com.aldevia.common.entities.UserType.getType(AldeViaUtils.getCurrentProfile()?.userType?.value)

    /**
     * Always false in this implementation.
     */
    override fun isStagingServer(): Boolean =
        false

    override fun getUserSessionType(facilityId: Long): SportSessionType? {
        return SharedPreferencesManager.getUsersSessionMode(facilityId)
    }

    override fun saveUserSessionType(facilityId: Long, sessionMode: SportSessionType) {
        SharedPreferencesManager.setSessionMode(facilityId, sessionMode)
    }


    /**
     * This is a single equality check on the type, so one user matches at most one of the three
     * role checks.
     */
    override fun isClubManager(): Boolean =
        getUserType() == com.aldevia.common.entities.UserType.ClubManager

    override fun isAthlete(): Boolean =
        getUserType() == com.aldevia.common.entities.UserType.Player

    override fun isCoach(): Boolean =
        getUserType() == com.aldevia.common.entities.UserType.Coach

    override fun getUserFirstName(): String =
        AldeViaUtils.getCurrentProfile()?.firstName.orEmpty()

    override fun getUserEmail(): String =
        AldeViaUtils.getCurrentProfile()?.email.orEmpty()

    override fun addSportToUser(sportId: Int) {
        // Copies the profile's sports, appends the sport looked up by id, and saves the list. No
        // duplicate check is made, and without a profile or sports list the method returns without
        // saving.
        AldeViaUtils.setSports(AldeViaUtils.getCurrentProfile()?.sports?.toMutableList()?.apply {
            add(com.aldevia.main.consts.enums.SportType.getSport(sportId))
        } as ArrayList<com.aldevia.main.consts.enums.SportType>? ?: return)
    }

    override fun isUserFacilityCoach(facilityId: Int): Boolean {
        return AldeViaUtils.isUserFacilityCoach(facilityId)
    }

    override fun isUserHasFacilities(): Boolean =
        AldeViaUtils.getCoachFacilities().let {
            AldeViaUtils.getCurrentProfile()?.userType == UserType.Coach &&
            it != null && it.isNotEmpty()
        }
}
