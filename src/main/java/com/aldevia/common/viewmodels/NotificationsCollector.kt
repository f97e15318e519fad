/*
 * Looks only at the first notification of each emitted list; an empty list is ignored. Highlight
 * notifications are stored and handled only when they carry both ids. Other types are treated as a
 * session start only when their liveCourtId equals the view model's live court id.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CommonNotification

import kotlinx.coroutines.flow.FlowCollector

class NotificationsCollector(private val model: QrLoginViewModel) : FlowCollector<List<CommonNotification>>  {
    override suspend fun emit(value: List<CommonNotification>) {

        if (value.isNotEmpty()) {
            val firstNotification = value[0]
            if (firstNotification.type == CommonNotification.CommonType.HIGHLIGHT_CREATED) {
                // A highlight missing either id is dropped and leaves currentNotification
                // unchanged.
                if (firstNotification.sessionId != null && firstNotification.videoId != null) {
                    model.currentNotification = firstNotification
                    model.handleNewHighlightNotification(firstNotification.message)
                } else return
            } else if (firstNotification.liveCourtId == model.idOfLiveCourt.toLong()) {
                model.currentNotification = firstNotification
                if (model.currentNotification != null) {
                    model.handleSessionStartNotification(model.currentNotification!!)
                }
            }
        }
    }

}
