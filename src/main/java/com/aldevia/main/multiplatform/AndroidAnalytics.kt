package com.aldevia.main.multiplatform

import android.os.Bundle
import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.main.utils.logging.Analytics

/**
 * Sends the shared code's analytic events to Firebase through the app's Analytics helper.
 */
class AndroidAnalytics : PSAnalytics {
    override fun sendAnalyticEvent(eventName: String) {
        Analytics.sendFBEvent(eventName)
    }

    override fun sendAnalyticEvent(eventName: String, params: Map<String, String>) {
        Analytics.sendFBEvent(eventName, Bundle().apply {
            params.forEach { (key, value) -> putString(key, value) }
        })
    }
}
