/*
 * Names the two settings screens: the smart court list and an expanded court.
 */
package com.aldevia.common.entities.broadcastcenter

enum class BCSettingsInputScreen {
    SmartCourtsListScreen,
    SmartCourtExpandedScreen
}
