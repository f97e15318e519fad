/*
 * Captures PSAnalytics as a full generic type that Kodein reads from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import org.kodein.type.TypeReference

class PSAnalyticsTypeRef : TypeReference<PSAnalytics>()
