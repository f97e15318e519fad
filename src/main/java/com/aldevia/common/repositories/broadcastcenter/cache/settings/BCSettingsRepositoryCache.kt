/*
 * Declares the contract for caching a court's settings together with the station ids to start, the
 * QR login settings type and the settings input screen; settings can be read as a snapshot or
 * observed as a StateFlow.
 */
package com.aldevia.common.repositories.broadcastcenter.cache.settings

import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType

import kotlinx.coroutines.flow.StateFlow

interface BCSettingsRepositoryCache {
    fun clearSettingsCache()

    /************ Settings ************/
    fun saveSettingsToCache(settings: BCSmartCourtSettings)

    fun getCachedSettings(): BCSmartCourtSettings?

    fun getCachedSettingsFlow(): StateFlow<BCSmartCourtSettings?>

    /**
     * Takes and returns MutableList, so the saver and every reader can end up sharing one mutable
     * list.
     */
    fun saveStationsIdsToBeStarted(ids: MutableList<Int>)

    fun getStationsIdsToBeStarted(): MutableList<Int>

    fun saveSettingsType(settingsType: QrLoginSettingsType)

    fun getSettingsType(): QrLoginSettingsType?

    fun saveInputScreen(inputScreen: BCSettingsInputScreen)

    fun getInputScreen(): BCSettingsInputScreen?
}
