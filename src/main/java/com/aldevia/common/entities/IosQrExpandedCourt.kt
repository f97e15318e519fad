/*
 * Pairs a court's activity status with a flag marking it highlighted.
 */
package com.aldevia.common.entities

data  class IosQrExpandedCourt (val court: CourtActivityStatus,val isHighlight:Boolean)
