package com.aldevia.common.viewmodels

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.di.ViewModelFactory
import com.aldevia.common.entities.TimeHolder
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.usecases.QrLoginStartUseCase
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.main.AldeViaApp
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance

/** The session settings let only a named session within the club's duration limits start, and start it as set. */
@RunWith(AppTestRunner::class)
class QrLoginSettingsViewModelTest {

    @Test
    fun aSessionStartsOnlyNamedAndWithinTheClubsDuration() {
        signedInHome("settings-vm@example.com")
        val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
        runBlocking { di.instance<QrLoginUseCases>().updateFacilities(QrLoginEnterType.ManualEnter("MANUALCODE02")) }
        val vm = ViewModelFactory(di).create(QrLoginSettingsViewModel::class.java)
        vm.loadFacilityData(1000, intArrayOf(2), QrLoginSettingsType.SessionSettingsType)
        settleUntil { vm.isReadyToStartLive.value == true }

        vm.setSessionName("   ")
        assertFalse(vm.isReadyToStartLive.value)
        vm.setSessionName("x".repeat(65))
        assertFalse(vm.isReadyToStartLive.value)
        vm.setSessionName("Evening doubles")
        assertTrue(vm.isReadyToStartLive.value)

        // The club allows 0:15 to 3:00; at the top hour no minutes are left to pick.
        vm.setDurationTime(0, 5)
        assertEquals(TimeHolder(0, 15), vm.courtSettingsLive.value.durationTime)
        vm.setDurationTime(5, 10)
        assertEquals(TimeHolder(3, 0), vm.courtSettingsLive.value.durationTime)
        assertEquals(listOf(0), vm.validMinutesListToSelect)

        vm.onSaveAndStartBtnClick(false)
        var started: com.google.gson.JsonObject? = null
        settleUntil { started = server.db.find("schedules") { it["hostedLiveCourtId"].asLong == 2L && !it.has("__stopped") }.firstOrNull(); started != null }
        started!!.addProperty("__stopped", true) // the court is free again for later tests
        assertEquals("Evening doubles", started!!["__name"].asString)
        assertEquals(3 * 3600_000L, started!!["__end"].asLong - started!!["__start"].asLong)
    }

    /** Late in the evening, a club that closes just after midnight refuses a session that would run into its closing. */
    @Test
    fun aSessionRunningIntoAClosingJustAfterMidnightIsRefused() = runBlocking {
        signedInHome("late-vm@example.com")
        val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
        // The club's zone is where it is 23:55 now; it closes at 00:05 and opens at 06:00; a session lasts 15 minutes at least.
        val now = java.time.LocalTime.now(java.time.ZoneOffset.UTC)
        val offset = ((23 * 60 + 55 - now.hour * 60 - now.minute) % 1440 + 1440 + 720) % 1440 - 720
        val result = QrLoginStartUseCase(di.instance(), di.instance()).start(
            ActivityCreationModel(false, "", 900, true, false, emptyList()), 5 * 60_000L, 6 * 3600_000L,
            java.time.ZoneOffset.ofTotalSeconds(offset * 60).id, di.instance(), 1000, 15 * 60_000L, 0
        )
        assertTrue(result.toString(), result is QrLoginStartUseCase.StartResult.FacilityShutDownTimeError)
    }
}
