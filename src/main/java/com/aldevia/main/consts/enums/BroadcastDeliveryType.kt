package com.aldevia.main.consts.enums

import com.aldevia.main.AldeViaApp
import com.aldevia.main.R

enum class BroadcastDeliveryType(resourceNameId: Int) {
    FREE(R.string.delivery_type_free),
    PREMIUM(R.string.delivery_type_premium),
    ALREADY_SUBSCRIBED(R.string.delivery_type_alreadysubscriber),
    NOT_AVAILABLE(R.string.delivery_type_notavailable);

    /**
     * Resolved once when the enum loads, so AldeViaApp.context must be set before first use.
     */
    val typeName = AldeViaApp.context!!.getString(resourceNameId)

    companion object {
        fun getTypeByName(typeName: String): BroadcastDeliveryType {
            values().forEach {
                if (it.typeName == typeName) return it
            }
            // Any unmatched name maps to FREE.
            return FREE
        }
    }
}
