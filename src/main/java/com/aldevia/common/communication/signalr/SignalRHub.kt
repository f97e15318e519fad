/*
 * Names the server hubs that SignalR events belong to. Each hub here sets the special-headers
 * flag, and SignalREvent matches its hub lookups against hubName.
 */
package com.aldevia.common.communication.signalr

enum class SignalRHub(val hubName: String, val isRequireSpecialHeaders: Boolean = false) {

    LOGIN("MobileApplicationsHub", true),
    FACILITY("OverviewFacilityStationsHub", true),
    BROADCASTS("BroadcastsHub", true),
    BROADCASTS_CENTER("BroadcastCenterHub", true),
    ANALYTICS("AnalyticsHub", true),
    ORCHESTRATOR("OrchestratorHub", true),
    PURCHASE("PurchaseHub", true)
}
