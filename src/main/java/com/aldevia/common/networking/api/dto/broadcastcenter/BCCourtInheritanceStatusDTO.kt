package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtInheritanceStatus
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCCourtInheritanceStatusDTO(
    val angleCourtsTotalCount: Int?,
    val childCourtsTotalCount: Int?,
    val courtsTree: List<BCCourtsTreeDTO>?,
    val isChildCourtsDisassembled: Boolean?,
    val serviceCourtsTotalCount: Int?
) : KMMMappable<BCCourtInheritanceStatus> {
    override fun map(): BCCourtInheritanceStatus {
        return BCCourtInheritanceStatus(
            angleCourtsTotalCount,
            childCourtsTotalCount,
            courtsTree?.map { it.map() },
            isChildCourtsDisassembled,
            serviceCourtsTotalCount
        )
    }
}
