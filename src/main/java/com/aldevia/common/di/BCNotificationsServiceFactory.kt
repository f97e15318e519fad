/*
 * Gives Kodein a provider that constructs BCNotificationsServiceImpl without dependencies.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsServiceImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object BCNotificationsServiceFactory : (NoArgBindingDI<*>) -> BCNotificationsServiceImpl {
    /**
     * Each invoke builds a fresh instance, and whether it is reused depends on the binding's
     * scope.
     */
    override fun invoke(binding: NoArgBindingDI<*>): BCNotificationsServiceImpl {
        return BCNotificationsServiceImpl()
    }
}
