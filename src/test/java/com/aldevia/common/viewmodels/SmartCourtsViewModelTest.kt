package com.aldevia.common.viewmodels

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.di.ViewModelFactory
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.main.AldeViaApp
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance

/** The smart courts screen counts and filters the club's courts by who plays on them. */
@RunWith(AppTestRunner::class)
class SmartCourtsViewModelTest {

    @Test
    fun countsAndFiltersFollowWhoPlaysOnEachCourt() {
        // A coach: the QR tab lists every court of the clubs (a player's court code opens just that court).
        signedInHome("courts-vm@example.com") { server.setCoach(it, 1001) }
        registeredUser("courts-other@example.com")
        val others = startCourtSession("courts-other@example.com", 3)
        var mine = -1L
        try {
            val di = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct
            runBlocking { di.instance<QrLoginUseCases>().updateFacilities(QrLoginEnterType.CoachEnter) }
            val vm = ViewModelFactory(di).create(SmartCourtsViewModel::class.java)
            vm.userVisibleCourtsLive.observe { }
            vm.loadFacility(1001)
            // all, ready to start, mine, occupied by others
            val counts = { listOf<Int?>(vm.allCourtsCountLive.value, vm.readyToStartCourtsCountLive.value, vm.myCourtsCountLive.value, vm.occupiedCourtsCountLive.value) }
            runCatching { settleUntil { counts() == listOf(2, 1, 0, 1) } }
            assertEquals(listOf(2, 1, 0, 1), counts())

            fun shown() = vm.userVisibleCourtsLive.value.map { it.smartCourt.id }
            vm.onFilterShowOccupiedCourtsClick()
            assertEquals(listOf(3), shown())
            vm.onFilterShowReadyCourtsClick()
            assertEquals(listOf(4), shown())
            // This user plays nowhere: the filter would show nothing, so the screen goes back to all courts.
            vm.onFilterShowMySessionsCourtsClick()
            assertEquals(CourtSelectionMode.All, vm.courtSelectionModeLive.value)
            assertEquals(listOf(3, 4), shown())

            // The other player leaves and this user takes the court.
            endCourtSession("courts-other@example.com", others)
            mine = startCourtSession("courts-vm@example.com", 3)
            vm.updateCourts()
            runCatching { settleUntil { counts() == listOf(2, 1, 1, 0) } }
            assertEquals(listOf(2, 1, 1, 0), counts())
            vm.onFilterShowMySessionsCourtsClick()
            assertEquals(listOf(3), shown())
        } finally {
            if (mine > 0) endCourtSession("courts-vm@example.com", mine) else endCourtSession("courts-other@example.com", others)
        }
    }
}
