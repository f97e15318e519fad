/*
 * Builds the NavDirections for the three moves out of the settings summary screen: to the smart
 * courts list, to the smart courts detail with a court id and optional position and mobile id, and
 * to the session start failure screen with its texts. Callers use only the companion factories,
 * and the private classes pair each action id with a Bundle built anew each time arguments is
 * read.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.summary

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class BroadcastSettingsSummaryFragmentDirections private constructor() {
    /**
     * itemPosition and mobileId default to -1, and all three values are always written, so the
     * destination sees -1 rather than a missing key.
     */
    private data class BroadcastSettingsSummaryToBroadcastSmartCourtsExp(
        val smartCourtId: Int,
        val itemPosition: Int = -1,
        val mobileId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.broadcastSettingsSummary_to_broadcastSmartCourtsExp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("smartCourtId", this.smartCourtId)
                result.putInt("itemPosition", this.itemPosition)
                result.putInt("mobileId", this.mobileId)
                return result;
            }
    }

    /**
     * Only courtName may be null; it is still written under its key, so the destination finds the
     * key present with a null value.
     */
    private data class BroadcastSettingsSummaryToBroadcastSessionStartsFail(
        val toolbarTitle: String,
        val courtName: String?,
        val errorTitle: String,
        val errorText: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.broadcastSettingsSummary_to_broadcastSessionStartsFail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("toolbarTitle", this.toolbarTitle)
                result.putString("courtName", this.courtName)
                result.putString("errorTitle", this.errorTitle)
                result.putString("errorText", this.errorText)
                return result
            }
    }

    companion object {
        fun broadcastSettingsSummaryToBroadcastSessionStartsFail(toolbarTitle: String, courtName: String?, errorTitle: String, errorText: String): NavDirections = BroadcastSettingsSummaryToBroadcastSessionStartsFail(toolbarTitle, courtName, errorTitle, errorText)

        /**
         * With no arguments, ActionOnlyNavDirections supplies only the action id and an empty
         * bundle.
         */
        fun broadcastSettingsSummaryToBroadcastSmartCourts(): NavDirections = ActionOnlyNavDirections(R.id.broadcastSettingsSummary_to_broadcastSmartCourts)

        /**
         * For example, calling this with 7 navigates with smartCourtId 7, itemPosition -1 and
         * mobileId -1.
         */
        fun broadcastSettingsSummaryToBroadcastSmartCourtsExp(smartCourtId: Int, itemPosition: Int = -1, mobileId: Int = -1): NavDirections = BroadcastSettingsSummaryToBroadcastSmartCourtsExp(smartCourtId, itemPosition, mobileId)
    }
}
