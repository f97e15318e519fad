package com.aldevia.main.broadcast

import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.di.ViewModelFactory
import com.aldevia.common.viewmodels.BroadcastCenterMenuViewModel
import com.aldevia.main.AldeViaApp
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonArray
import org.junit.Test
import org.kodein.di.direct

/** A manager of two clubs switches the broadcast center to the other one from the toolbar avatar. */
class FacilitySwitchTest : BroadcastCenter() {

    @Test
    fun theManagerSwitchesClub() {
        val email = "two-clubs@example.com"
        openCenter(email) { server.setClubManager(it, 1001) }.switchClub(email)
    }

    /** The center's clubs fail to load (the club withdrew the manager meanwhile): its loader ends all the same. */
    @Test
    fun aFailedLoadEndsTheLoader() {
        signedInHome("withdrawn@example.com") { server.setClubManager(it, 1000) }
        server.db.userByEmail("withdrawn@example.com").profile.add("Facilities", JsonArray())
        val menu = ViewModelFactory(ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct).create(BroadcastCenterMenuViewModel::class.java)
        menu.loadAllFacilityInfo()
        settleUntil { menu.viewLoadingState.value == true }
        settleUntil { menu.viewLoadingState.value == false }
    }
}
