/*
 * Builds navigation directions for the broadcast center menu. Each factory wraps one action id in
 * an argument-free ActionOnlyNavDirections for a NavController to follow.
 */
package com.aldevia.main.ui.qr.broadcastcenter.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.aldevia.main.R

/**
 * The constructor is private, so only the companion's factories are used.
 */
class BroadcastCenterMenuFragmentDirections private constructor() {
    companion object {
        fun actionBroadcastCenterMenuToStreamingDestinations(): NavDirections =
            ActionOnlyNavDirections(R.id.action_broadcastCenterMenu_to_streamingDestinations)
        fun actionBroadcastCenterMenuToBroadcastSmartCourts(): NavDirections =
            ActionOnlyNavDirections(R.id.action_broadcastCenterMenu_to_broadcastSmartCourts)
        fun actionBroadcastCenterMenuToBroadcastScheduledSessions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_broadcastCenterMenu_to_broadcastScheduledSessions)
    }
}
