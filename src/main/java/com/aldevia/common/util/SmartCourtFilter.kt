/*
 * Declares five ways to pick a subset of smart courts from one full list. Each method returns only
 * the matching courts, and SmartCourtFilterImpl supplies the rules.
 */
package com.aldevia.common.util

import com.aldevia.common.entities.qrlogin.SmartCourt

interface SmartCourtFilter {

    fun getReadyCourts(allCourts: List<SmartCourt>): List<SmartCourt>
    fun getMySessionsCourts(allCourts: List<SmartCourt>): List<SmartCourt>
    fun getOfflineCourts(allCourts: List<SmartCourt>): List<SmartCourt>
    fun getLockedCourts(allCourts: List<SmartCourt>): List<SmartCourt>
    fun getOccupiedCourts(allCourts: List<SmartCourt>): List<SmartCourt>
}
