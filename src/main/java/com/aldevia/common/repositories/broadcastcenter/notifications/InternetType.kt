/*
 * Marker interface tagging the internet kinds of GoMobileNotificationType, including
 * StreamingFailed.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

internal interface InternetType
