/*
 * Collects a facility's server data and related orchestrator virtual machines into one immutable
 * value, so they can be passed around as a single unit.
 */
package com.aldevia.common.entities.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine

/**
 * Every field defaults to null, so a bundle can be built with only some parts and data class copy
 * can replace single parts; readers must null-check each field.
 */
data class BCFacilityBundle(
        val currentFacilityInfo: BCFacilityInfo? = null,
        val currentSmartCourts: List<BCSmartCourt>? = null,
        val currentFacilitySettings: BCFacilitySettings? = null,
        val currentBCClubStreamingDestinations: BCClubStreamingDestinations? = null,
        val courtsSettingsWizards: List<BCSettingsWizard>? = null,
        val overlayIntegrations: List<BCOverlayIntegration>? = null,
        val virtualMachines: List<VirtualMachine>? = null
)
