/*
 * Groups string keys named as navigation-result keys, for passing values back between
 * destinations.
 */
package com.aldevia.main.common.extention

object NavigationParams {
    val NAV_RESULT_QR_ENTRANCE_RESTORE = "qr_entrance_restore_"
    val NAV_RESULT_SMART_COURTS_RESTORE_FROM_EXPANDED = "qr_login_restored_from_expanded_"
    val NAV_RESULT_DELETE_INTEGRATION_CONFIRMATION = "bc_integration_confirmation_"
}
