/*
 * Lists the outcomes of an immediate or scheduled session start, plus NOTHING.
 */
package com.aldevia.common.entities.broadcastcenter

enum class SessionStartWarningType {
    IMMEDIATE_SUCCEED, IMMEDIATE_FAILED, SCHEDULED_FAILED, SCHEDULED_SUCCEED, NOTHING
}
