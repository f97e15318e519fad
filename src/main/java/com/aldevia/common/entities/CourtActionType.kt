/*
 * Lists the actions that can be requested on a court session.
 */
package com.aldevia.common.entities

enum class CourtActionType {
    StartSession,
    JoinToSession,
    StopSession,
}
