/*
 * Closed set of ways to enter, so a when-expression over it can cover every case.
 */
package com.aldevia.common.entities.qrlogin

sealed class QrLoginEnterType() {
    object CoachEnter : QrLoginEnterType()
    data class ManualEnter(val code: String) : QrLoginEnterType()
    data class QrEnter(val qrCode: String) : QrLoginEnterType()

}
