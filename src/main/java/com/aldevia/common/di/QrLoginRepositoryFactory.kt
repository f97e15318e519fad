/*
 * Gives Kodein a provider that assembles QrLoginRepositoryImpl from six container bindings: the
 * broadcast-center API, the QR-login API and cache, the user and web-utility repositories, and the
 * notifications service. Each dependency is looked up by the declared type of its local and then
 * passed positionally to the constructor.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.qrlogin.QrLoginRepositoryImpl
import com.aldevia.common.repositories.qrlogin.cache.QrLoginRepositoryCache
import com.aldevia.common.repositories.qrlogin.network.QrLoginRepositoryApi
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object QrLoginRepositoryFactory : (NoArgBindingDI<*>) -> QrLoginRepositoryImpl {
    override fun invoke(binding: NoArgBindingDI<*>): QrLoginRepositoryImpl {
        val bcApi: BroadcastCenterRepositoryApi = binding.instance()
        val qrLoginApi: QrLoginRepositoryApi = binding.instance()
        val qrLoginCache: QrLoginRepositoryCache = binding.instance()
        val userRepository: UserRepository = binding.instance()
        val webUtilsRepository: WebUtilsRepository = binding.instance()
        // This is resolved by the BCNotificationsService interface, so it receives whatever
        // implementation that type is bound to.
        val notificationsService: BCNotificationsService = binding.instance()
        // The arguments are positional, so their order must match the constructor's parameter
        // list.
        return QrLoginRepositoryImpl(
            bcApi,
            qrLoginApi,
            qrLoginCache,
            userRepository,
            webUtilsRepository,
            notificationsService
        )
    }
}
