/*
 * Its generic superclass records PSAnalytics, the QR entrance scan provider's last dependency.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics

import org.kodein.type.TypeReference

class QrEntranceScanViewModelProviderPSAnalyticsToken : TypeReference<PSAnalytics>()
