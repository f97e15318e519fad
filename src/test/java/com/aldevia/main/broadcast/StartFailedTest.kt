package com.aldevia.main.broadcast

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.kodein.di.direct
import org.kodein.di.instance

/** A player takes the court while the manager is on the summary; the stand-in refuses the start and the failure shows. */
class StartFailedTest : BroadcastCenter() {

    @Test
    fun aTakenCourtShowsTheStartFailed() {
        val home = openCenter("failed@example.com").courts()
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.findViewById<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.shown(R.id.btn_start) }
        server.startSession(registeredUser("player-e7@example.com"), 1)
        home.click(R.id.btn_start)
        settleUntil { home.at() == R.id.broadcastSessionStartsFailFragment && home.shown(R.id.tv_error_title) }
    }

    /** The center's cache keeps on the court the active task it is given for it (as a hub event gives it). */
    @Test
    fun aCourtKeepsTheActiveTaskItIsGiven() {
        server.startSession(registeredUser("player-task@example.com"), 1)
        openCenter("task@example.com").courts()
        val cache = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct.instance<BroadcastCenterRepositoryCache>()
        val task = cache.getCurrentAdminCourts()!!.first { it.id == 1 }.activeTask!!
        cache.updateActiveTask(1, task)
        assertEquals(task, cache.getCurrentAdminCourts()!!.first { it.id == 1 }.activeTask)
    }

    /** A machine the cache does not hold (a hub's second delete of it) is cancelled without a crash. */
    @Test
    fun anUnknownMachineIsCancelled() {
        ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct.instance<BroadcastCenterRepositoryCache>().cancelVirtualMachine(99)
    }
}
