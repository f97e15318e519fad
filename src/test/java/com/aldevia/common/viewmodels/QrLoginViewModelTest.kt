package com.aldevia.common.viewmodels

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.di.ViewModelFactory
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.main.AldeViaApp
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance

/** The court screen's session timer opens bookmarks and event tags to the session's admin after the first recorded minute (a tennis court: Riverside plays padel, which has no event tags). */
@RunWith(AppTestRunner::class)
class QrLoginViewModelTest {

    @Test
    fun bookmarksAndTagsOpenAfterTheFirstMinute() {
        signedInHome("timer-vm@example.com") { server.setCoach(it, 1000) }
        var schedule = startCourtSession("timer-vm@example.com", 2)
        try {
            val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
            val useCases = di.instance<QrLoginUseCases>()
            // The courts as the smart courts screen leaves them for the court screen: the clubs, then their running sessions.
            runBlocking { useCases.updateFacilities(QrLoginEnterType.CoachEnter); useCases.loadSchedulesAndWizards(useCases.getFacilityFlowById(1000)!!.replayCache.first()) }
            val vm = ViewModelFactory(di).create(QrLoginViewModel::class.java)
            vm.loadFacilityData(1000, 2)
            settleUntil { vm.sessionTimeLive.value in 1000..60_000 }
            assertFalse(vm.isBookmarkEnabledLive.value)
            assertFalse(vm.isTagEventEnabledLive.value)

            // The next session on the court has been running for two minutes.
            endCourtSession("timer-vm@example.com", schedule)
            schedule = startCourtSession("timer-vm@example.com", 2)
            server.db.get("schedules", schedule).addProperty("__start", System.currentTimeMillis() - 120_000)
            runBlocking { useCases.updateFullFacilityData(2) }
            settleUntil { vm.isBookmarkEnabledLive.value as Boolean? == true }
            assertTrue(vm.isTagEventEnabledLive.value)
            assertTrue(vm.sessionTimeLive.value in 120_000..180_000)
        } finally {
            endCourtSession("timer-vm@example.com", schedule)
        }
    }
}
