/*
 * Function object that returns a copy of the given SmartCourtSettings with durationTime set to the
 * stored hours and minutes.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.TimeHolder

internal class DurationTimeUpdate(
    private val durationHours: Int,
    private val durationMin: Int
) : (SmartCourtSettings) -> SmartCourtSettings {
    override fun invoke(settings: SmartCourtSettings) =
        settings.copy(durationTime = TimeHolder(durationHours, durationMin))
}
