package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Structure representing Court inheritance status.
 * @param courtsTree Tree structure showing the court inheritance hierarchy.
 * @param childCourtsTotalCount Total number of child courts.
 * @param angleCourtsTotalCount Total number of angle courts.
 * @param isChildCourtsDisassembled Flag indicating whether child courts are disassembled.
 * @param serviceCourtsTotalCount Total number of service courts.
 */
@Parcelize
data class BCCourtInheritanceStatus(
    val angleCourtsTotalCount: Int?,
    val childCourtsTotalCount: Int?,
    val courtsTree: List<BCCourtsTree>?,
    val isChildCourtsDisassembled: Boolean?,
    val serviceCourtsTotalCount: Int?
) : Parcelable
