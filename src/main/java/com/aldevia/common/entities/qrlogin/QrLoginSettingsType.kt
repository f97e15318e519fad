/*
 * Fixed set of three settings kinds: session, batch and edit.
 */
package com.aldevia.common.entities.qrlogin

enum class QrLoginSettingsType(){
    SessionSettingsType,
    BatchSettingsType,
    EditSettingsType
}
