/*
 * Captures BCNotificationsService as a TypeReference subclass, so Kodein can key bindings and
 * lookups on that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindBCNotificationsServiceTypeRef : TypeReference<BCNotificationsService>()
