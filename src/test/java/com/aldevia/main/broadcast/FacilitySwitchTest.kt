package com.aldevia.main.broadcast

import com.aldevia.main.testing.AppTestRunner.Companion.server
import org.junit.Test

/** A manager of two clubs switches the broadcast center to the other one from the toolbar avatar. */
class FacilitySwitchTest : BroadcastCenter() {

    @Test
    fun theManagerSwitchesClub() {
        val email = "two-clubs@example.com"
        openCenter(email) { server.setClubManager(it, 1001) }.switchClub(email)
    }
}
