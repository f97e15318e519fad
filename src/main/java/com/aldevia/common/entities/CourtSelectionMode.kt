/*
 * Names four court-selection modes; declaration order sets each ordinal.
 */
package com.aldevia.common.entities

enum class CourtSelectionMode { All, ReadyToStart,MyActiveSessions, Occupied }
