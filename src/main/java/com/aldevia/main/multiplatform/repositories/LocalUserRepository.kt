package com.aldevia.main.multiplatform.repositories

import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.repositories.UserRepository
import com.aldevia.main.consts.enums.UserType
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager

class LocalUserRepository: UserRepository {
    /**
     * 0 when there is no current profile or no userID.
     */
    override val userId: Int
        get() = AldeViaUtils.getCurrentProfile()?.userID?.toInt() ?: 0

    override val isAllowedByParents: Boolean
        get() = !AldeViaUtils.checkParental()

    override fun saveLastUsersQrLoginCode(stationQrCode: String?) {
        SharedPreferencesManager.setLastStationQrCode(stationQrCode?: "")
    }

    override val lastUsersQrLoginCode: String
        get() = SharedPreferencesManager.getLastStationQrCode()

    /**
     * With no profile, getType receives null.
     */
    override val userType: com.aldevia.common.entities.UserType?
        get() = com.aldevia.common.entities.UserType.getType(AldeViaUtils.getCurrentProfile()?.userType?.value)

    /**
     * Fixed to false in this implementation.
     */
    override val isStagingServer: Boolean
        get() = false

    override fun getUserSessionType(facilityId: Long): SportSessionType {
        return SharedPreferencesManager.getUsersSessionMode(facilityId)
    }

    override fun saveUserSessionType(facilityId: Long, sessionMode: SportSessionType) {
        SharedPreferencesManager.setSessionMode(facilityId, sessionMode)
    }


    override val isClubManager: Boolean
        get() = userType == com.aldevia.common.entities.UserType.ClubManager

    override val isAthlete: Boolean
        get() = userType == com.aldevia.common.entities.UserType.Player

    override val isCoach: Boolean
        get() = userType == com.aldevia.common.entities.UserType.Coach

    override val userFirstName: String?
        get() = AldeViaUtils.getCurrentProfile()?.firstName

    override val userEmail: String?
        get() = AldeViaUtils.getCurrentProfile()?.email

    override fun addSportToUser(sportId: Int) {
        // Appends to a copy of the profile's sports with no duplicate check, so a sport already
        // present is added again. With no profile or no sports list, setSports is never called.
        AldeViaUtils.setSports(AldeViaUtils.getCurrentProfile()?.sports?.toMutableList()?.apply {
            add(com.aldevia.main.consts.enums.SportType.getSport(sportId))
        } as ArrayList<com.aldevia.main.consts.enums.SportType>? ?: return)
    }

    override fun isUserFacilityCoach(facilityId: Int): Boolean {
        return AldeViaUtils.isUserFacilityCoach(facilityId)
    }

    override val isUserHasFacilities: Boolean
        get() = AldeViaUtils.getCoachFacilities().let {
            AldeViaUtils.getCurrentProfile()?.userType == UserType.Coach &&
            it != null && it.isNotEmpty()
        }
}
