/*
 * Marker interface tagging the camera moving kind of GoMobileNotificationType.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

internal interface CameraMovingType
