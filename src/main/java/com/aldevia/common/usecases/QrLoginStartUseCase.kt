/*
 * Decides whether a QR-login activity may start now, then requests its creation and maps the
 * response to a StartResult. The shutdown and startup window comes from the station times passed
 * in or, when those are missing or equal, from facility settings loaded with the user's last QR
 * code. If the current time in the facility zone falls in that window, only an internal user
 * proceeds; others get a shutdown error carrying both times. initCreationModel maps network
 * outcomes and splits per-court results into started and failed lists.
 */
package com.aldevia.common.usecases

import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.toMilitaryTime
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.soywiz.klock.Time
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class QrLoginStartUseCase(
    private val qrLoginUseCases: QrLoginUseCases,
    private val userRepository: UserRepository
) {
    suspend fun start(
        creationModel: ActivityCreationModel,
        stationTerminationTime: Long?,
        stationStartUpTime: Long?,
        facilityTimezone: String?,
        utilsRepository: UtilsRepository,
        facilityId: Int = -1,
        minimumDuration: Long,
        serviceTime: Long
    ): StartResult {
        // Moving the window's start earlier by totalTime blocks an activity that could not finish
        // its minimum duration plus service time before shutdown.
        val totalTime = minimumDuration + serviceTime
        // If any station value is missing, or both times are equal, the passed values cannot
        // define a window, so the facility's own settings are used instead.
        if (stationTerminationTime == null || stationStartUpTime == null
            || facilityTimezone == null || stationTerminationTime == stationStartUpTime){

            val userQrCode = userRepository.getLastUsersQrLoginCode()
            val qrCodeEnter = qrLoginUseCases.loadFacility(QrLoginEnterType.QrEnter(userQrCode))
            if (qrCodeEnter !is Response.Success) return StartResult.DataNotDisplayingError
            // With the default facilityId of -1, or any id not in the list, facility is null and
            // the call ends in UndefinedError.
            val facility = qrCodeEnter.data?.firstOrNull { it.id == facilityId }
            val settings = facility?.settings ?: return StartResult.UndefinedError
            val dailyActivityShutdown = settings.dailyActivityTerminationTime
            val dailyActivityStartup = settings.morningActivityStartUpTime
            val facilityTimeZone = settings.timeZone ?: return StartResult.UndefinedError

            // TimeZone.of throws if the last part of the split zone string is not a known zone ID.
            val timeNow = Clock.System.now()
                .toLocalDateTime(
                    TimeZone.of(
                        facilityTimeZone.split(*charArrayOf()).last()
                    )
                )
            // Only hours and minutes count, so 14:30:45 gives (14*60+30)*60000 = 52,200,000 ms.
            val timeNowMlsOfDay = (timeNow.hour * 60 + timeNow.minute) * 60000
            // Equal facility shutdown and startup times make the call end with
            // DataNotDisplayingError before any window check.
            val isDailyActivityShutdown = dailyActivityShutdown == dailyActivityStartup
            if (isDailyActivityShutdown) return StartResult.DataNotDisplayingError
            else if (isInNightTime(
                            timeNowMlsOfDay,
                            dailyActivityShutdown,
                            totalTime,
                            dailyActivityStartup
                        )
            ) {
                val response = qrLoginUseCases.identityUser()
                // A failed identity call, or a missing internal flag, counts as not internal.
                val isInternal = (response as? Response.Success)?.data?.internal ?: false
                return if (!isInternal) {
                    StartResult.FacilityShutDownTimeError(
                        Time.toMilitaryTime(dailyActivityShutdown),
                        Time.toMilitaryTime(dailyActivityStartup)
                    )
                } else initCreationModel(creationModel)
            }
        } else {
            val timeNow = Clock.System.now()
                .toLocalDateTime(
                    TimeZone.of(
                        facilityTimezone.split(*charArrayOf()).last()
                    )
                )
            val timeNowMlsOfDay = (timeNow.hour * 60 + timeNow.minute) * 60000
            // Example: termination 22:00 (79,200,000), startup 06:00 (21,600,000), totalTime
            // 3,600,000. Termination is later, so the window is 21:00 to the end of day plus 00:00
            // to 06:00, and 21:30 is blocked.
            if (isInNightTime(
                            timeNowMlsOfDay,
                            stationTerminationTime,
                            totalTime,
                            stationStartUpTime
                        )
            ) {
                val response = qrLoginUseCases.identityUser()
                val isInternal = (response as? Response.Success)?.data?.internal ?: false
                return if (!isInternal) {
                    StartResult.FacilityShutDownTimeError(
                        Time.toMilitaryTime(stationTerminationTime),
                        Time.toMilitaryTime(stationStartUpTime)
                    )
                } else initCreationModel(creationModel)
            }
        }
        // Reached whenever the current time is outside the blocked window.
        return initCreationModel(creationModel)
    }

    private suspend fun initCreationModel(creationModel: ActivityCreationModel): StartResult {
        val response = qrLoginUseCases.createNewActivity(creationModel)
        return when (response) {
            is Response.IOError -> StartResult.DataNotDisplayingError
            is Response.UndefinedError -> StartResult.DataNotDisplayingError
            is Response.Error -> StartResult.GenericError(response.message)
            is Response.Success -> {
                // A null list becomes empty; then groupedResponse[true] is null, its size never
                // equals 0, and the result is FailedToStartSessionError with two empty lists.
                val responseData = response.data ?: emptyList()
                val groupedResponse = responseData.groupBy { it.ok }
                // Success needs every returned item to have ok set to true.
                if (groupedResponse[true]?.size == responseData.size) {
                    StartResult.Success
                } else {
                    // Items without a schedule or error are dropped, and errors are kept once per
                    // liveCourtId.
                    StartResult.FailedToStartSessionError(
                        started = (groupedResponse[true]?.mapNotNull { it.smartCourtSchedule }
                            ?: emptyList()),
                        failed = (groupedResponse[false]?.mapNotNull { it.error }?.distinctBy { it.liveCourtId }
                            ?: emptyList()),
                    )
                }
            }
        }
    }

    // True when now lies between (shutdown - totalTime) and startup, wrapping past midnight if needed
    private fun isInNightTime(
        timeNowMlsOfDay: Int,
        dailyActivityShutdown: Long,
        totalTime: Long,
        dailyActivityStartup: Long
    ) = if (dailyActivityShutdown > dailyActivityStartup) {
        (dailyActivityShutdown - totalTime <= timeNowMlsOfDay && timeNowMlsOfDay <= END_OF_DAY) ||
                (START_OF_DAY <= timeNowMlsOfDay && timeNowMlsOfDay <= dailyActivityStartup)
    } else {
        (dailyActivityShutdown - totalTime <= timeNowMlsOfDay && timeNowMlsOfDay <= dailyActivityStartup) ||
                dailyActivityShutdown - totalTime + END_OF_DAY + 1000 <= timeNowMlsOfDay
    }


    sealed class StartResult {
        object DataNotDisplayingError : StartResult()
        object UndefinedError : StartResult()
        object IOError : StartResult()
        object Success : StartResult()
        data class FacilityShutDownTimeError(
            val terminationTime: String,
            val startUpTime: String
        ) : StartResult()

        data class FailedToStartSessionError(
            val started: List<SmartCourtSchedule>,
            val failed: List<CreationModelErrorResponse>
        ) : StartResult()

        data class GenericError(val message: String?) : StartResult()
    }

    companion object {
        /**
         * Together with the extra 1000 ms in isInNightTime's second branch this gives 86,400,000,
         * one full day, used to shift a window that starts before midnight.
         */
        const val END_OF_DAY = 86399000 // 23h59m59s in milliseconds
        const val START_OF_DAY = 0
    }
}
