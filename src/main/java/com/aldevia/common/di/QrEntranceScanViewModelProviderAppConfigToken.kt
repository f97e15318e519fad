/*
 * Captures AppConfig for the QR entrance scan provider's third lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.app.AppConfig

import org.kodein.type.TypeReference

class QrEntranceScanViewModelProviderAppConfigToken : TypeReference<AppConfig>()
