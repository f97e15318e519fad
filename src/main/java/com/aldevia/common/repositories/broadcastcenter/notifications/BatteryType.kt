/*
 * Marker interface tagging the battery kinds of GoMobileNotificationType.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

internal interface BatteryType
