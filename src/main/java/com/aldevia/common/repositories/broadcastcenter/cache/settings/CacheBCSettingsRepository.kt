/*
 * Keeps the settings cache in the fields of one instance. Settings live in a MutableStateFlow, so
 * getCachedSettings and getCachedSettingsFlow always read the same value, while the other values
 * are plain fields.
 */
package com.aldevia.common.repositories.broadcastcenter.cache.settings

import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CacheBCSettingsRepository : BCSettingsRepositoryCache {

    /**
     * StateFlow skips a value equal to the current one, so saving equal settings twice notifies
     * collectors only once.
     */
    private val courtSettings = MutableStateFlow<BCSmartCourtSettings?>(value = null)

    private var stationIdsToBeStarted: MutableList<Int> = arrayListOf()

    private var settingsType: QrLoginSettingsType? = null

    private var inputScreen: BCSettingsInputScreen? = null

    override fun clearSettingsCache() {
        // Assigns a fresh list instead of clearing the old one, so a list handed out earlier keeps
        // its ids; settingsType and inputScreen are not reset here.
        stationIdsToBeStarted = arrayListOf()
        courtSettings.value = null
    }

    override fun saveSettingsToCache(settings: BCSmartCourtSettings) {
        courtSettings.value = settings
    }

    override fun getCachedSettings(): BCSmartCourtSettings? {
        return courtSettings.value
    }

    override fun getCachedSettingsFlow(): StateFlow<BCSmartCourtSettings?> {
        return courtSettings
    }

    override fun saveStationsIdsToBeStarted(ids: MutableList<Int>) {
        // Stores the caller's list itself, so later changes to that list show through
        // getStationsIdsToBeStarted.
        stationIdsToBeStarted = ids
    }

    override fun getStationsIdsToBeStarted(): MutableList<Int> {
        return stationIdsToBeStarted
    }

    override fun saveSettingsType(settingsType: QrLoginSettingsType) {
        this.settingsType = settingsType
    }

    override fun getSettingsType(): QrLoginSettingsType? {
        return this.settingsType
    }

    override fun saveInputScreen(inputScreen: BCSettingsInputScreen) {
        this.inputScreen = inputScreen
    }

    override fun getInputScreen(): BCSettingsInputScreen? {
        return this.inputScreen
    }
}
