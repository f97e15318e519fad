/*
 * Subscription status strings, exposed to Java as HighlightsPurchaseKt statics.
 */
@file:JvmName("HighlightsPurchaseKt")

package com.aldevia.common.entities.qrlogin

const val SUBSCRIPTION_ACTIVE = "active"

//includes cancelled
const val SUBSCRIPTION_ACTIVE_CANCELLED = "activebutcancelatperiodend"
