/*
 * Splits a list of smart courts into views for one user. The ready, offline and locked views come
 * from toCourtActivity, evaluated with the stored userId and facilityQr. The my-sessions and
 * occupied views instead check whether that user is among the participators of the court's
 * schedule. Each method filters the input list independently.
 */
package com.aldevia.common.util

import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.toCourtActivity

/**
 * userId is mutable, so changing it affects every later call.
 */
class SmartCourtFilterImpl(var userId: Int, val facilityQr: FacilityQr?) : SmartCourtFilter {

    override fun getReadyCourts(allCourts: List<SmartCourt>): List<SmartCourt> =
        allCourts.filter {
            // A role of type 100 empties the whole result. A null facilityQr or null roles list
            // does not exclude anything.
            it.toCourtActivity(userId, facilityQr) is CourtActivityStatus.ReadyToStart &&
            it.isHighlightsSupported.not() &&
            // Facilities having a role of type 100 are excluded
            facilityQr?.roles?.find { role -> role.typeId == 100 } == null
        }

    override fun getMySessionsCourts(allCourts: List<SmartCourt>): List<SmartCourt> =
        allCourts.filter {
            // A court counts only if its schedule lists this user. A null participators list
            // excludes the court.
            it.schedule != null &&
                    it.schedule?.participators?.find { user -> user.id == userId } != null &&
                    it.isHighlightsSupported.not()
        }

    override fun getOfflineCourts(allCourts: List<SmartCourt>): List<SmartCourt> =
        allCourts.filter { it.toCourtActivity(userId, facilityQr) is CourtActivityStatus.Offline }

    override fun getLockedCourts(allCourts: List<SmartCourt>): List<SmartCourt> =
        allCourts.filter { it.toCourtActivity(userId, facilityQr) is CourtActivityStatus.Locked }

    override fun getOccupiedCourts(allCourts: List<SmartCourt>): List<SmartCourt> =
        allCourts.filter {
            // This is the complement of my-sessions among scheduled courts, so a null
            // participators list counts as occupied.
            it.schedule != null &&
                    it.schedule?.participators?.find { user -> user.id == userId } == null &&
                    it.isHighlightsSupported.not()
        }
}
