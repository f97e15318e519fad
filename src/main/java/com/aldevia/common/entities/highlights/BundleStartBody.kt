package com.aldevia.common.entities.highlights

import kotlinx.serialization.Serializable

/**
 * Body of a highlights bundle start: the court's station, the session settings and the purchase
 * it rests on. duration is in seconds.
 */
@Serializable
data class BundleStartBody(
    val streamId: Int?,
    val isLive: Boolean,
    val startSessionDate: String?,
    val duration: Int?,
    val name: String?,
    val description: String?,
    val sessionTypeId: Int?,
    val autotracking: Boolean?,
    val permanent: Boolean,
    val isHighlight: Boolean,
    val fromBundle: Boolean,
    val isHD: Boolean,
    val isPremiumHLEnable: Boolean,
    val isVODEnable: Boolean,
    val purchaseId: Int?,
    val isAutoTrackingEnable: Boolean,
)
