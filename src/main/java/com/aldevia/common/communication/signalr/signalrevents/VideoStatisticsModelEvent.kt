/*
 * Statistics event for one video, timestamped with UTC time when constructed.
 */
package com.aldevia.common.communication.signalr.signalrevents

data class VideoStatisticsModelEvent(private val VideoId: Long) : StatisticsModelEvent()
