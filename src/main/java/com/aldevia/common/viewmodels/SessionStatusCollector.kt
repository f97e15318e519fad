/*
 * Reacts to a schedule id. If a session is running, it picks a regular join or an admin join based
 * on how long ago the session started, then clears the stored purchase id.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.extensions.currentTimeMillis
import com.soywiz.klock.DateTime

import kotlinx.coroutines.flow.FlowCollector

class SessionStatusCollector(private val model: QrLoginViewModel) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value?.let { scheduleId ->
            if (value != -1) {
                // Any status other than Running returns here, so the purchase id is not cleared.
                when (model.courtActivityStatusLive.value) {
                    is CourtActivityStatus.Running -> {
                        //we have a match/training running - checking if enough time has passed
                        val nowTimeMillis: Long = DateTime.currentTimeMillis()

                        // A missing start time counts as 0, which makes the elapsed time huge and
                        // sends the flow to the admin join.
                        val startedAtMillis = (model.courtActivityStatusLive.value as? CourtActivityStatus.Running)?.realSessionStartTime ?: 0L
                        val millisFromStart = nowTimeMillis - startedAtMillis

                        // The default window is 25 minutes (1,500,000 ms). For example, a start 10
                        // minutes ago gives a regular join, and a start 30 minutes ago gives an
                        // admin join.
                        val timeForQrJoin = model.facilityQrLiveMutable.value?.settings?.qrJoinStopTime ?: (25 * 60 * 1000).toLong()

                        val schedule = (model.courtActivityStatusLive.value as? CourtActivityStatus)?.smartCourt?.schedule

                        if (millisFromStart < timeForQrJoin) {
                            schedule?.let {
                                model.onJoinToSessionClick(it, model.courtActivityStatusLive.value!!.smartCourt)
                            }
                        } else {
                            schedule?.let {
                                model.onJoinToSessionAsAdminClick(it, model.courtActivityStatusLive.value!!.smartCourt)
                            }
                        }
                    }
                    else -> return
                }
            }
            model.useCases.clearPurchaseId()
        }
    }

}
