/*
 * Deserialized transfer object that converts itself into a BndItemModel, passing the flags through
 * unchanged and mapping the court, conflicts and schedule through their own map calls.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndItemModel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BndItemModelDTO(
    val court: BndCourtModelDTO,
    val isQR: Boolean?,
    val isEnabled: Boolean?,
    val isOk: Boolean?,
    val conflicts: List<BndScheduleConflictDTO>?,
    val schedule: BndSchedulerSessionSimpleDTO?
) : KMMMappable<BndItemModel> {
    /**
     * The court is non-null and always mapped; a null conflicts list or schedule stays null
     * instead of becoming empty.
     */
    override fun map(): BndItemModel {
        return BndItemModel(
            court = court.map(),
            isQR = isQR,
            isEnabled = isEnabled,
            isOk = isOk,
            conflicts = conflicts?.map { it.map() },
            schedule = schedule?.map()
        )
    }
}
