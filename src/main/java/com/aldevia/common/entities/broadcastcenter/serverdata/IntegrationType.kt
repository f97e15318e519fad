/*
 * Names the two kinds of integration: schedule and court.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

enum class IntegrationType {
    SCHEDULE_INTEGRATION,
    COURT_INTEGRATION
}
