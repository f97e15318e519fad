package com.aldevia.common.communication.signalr.signalrevents

/**
 * Statistics model event built with a broadcast id that it keeps privately.
 */
class BroadcastStatisticsModelEvent(private val BroadcastId: Long):StatisticsModelEvent()
