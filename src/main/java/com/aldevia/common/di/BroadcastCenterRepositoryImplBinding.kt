/*
 * Assembles a BroadcastCenterRepositoryImpl by pulling its eight collaborators out of the Kodein
 * container and passing them to its constructor by name. Each dependency is looked up untagged,
 * and generic() takes the type from the declared local variable, so changing a variable's type
 * changes which binding is fetched. Every lookup runs on each invoke call, before the constructor
 * does. Whether the result is shared depends on how the binding that uses this object is scoped.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepositoryImpl
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.cache.settings.BCSettingsRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object BroadcastCenterRepositoryImplBinding :
    (NoArgBindingDI<Any>) -> BroadcastCenterRepositoryImpl {
    override fun invoke(singleton: NoArgBindingDI<Any>): BroadcastCenterRepositoryImpl {
        // This resolves the binding registered for the BroadcastCenterRepositoryApi type, not the
        // ApiBroadcastCenterRepository type. If no untagged binding of that type exists, Kodein
        // throws and nothing is constructed.
        val api: BroadcastCenterRepositoryApi = singleton.directDI.Instance(generic(), tag = null)
        val cache: BroadcastCenterRepositoryCache = singleton.directDI.Instance(generic(), tag = null)
        val bCSettings: BCSettingsRepositoryCache = singleton.directDI.Instance(generic(), tag = null)
        val webUtilsRepository: WebUtilsRepository = singleton.directDI.Instance(generic(), tag = null)
        val utilsRepository: UtilsRepository = singleton.directDI.Instance(generic(), tag = null)
        val notificationsService: BCNotificationsService = singleton.directDI.Instance(generic(), tag = null)
        val virtualMachinesRepository: VirtualMachinesRepository =
            singleton.directDI.Instance(generic(), tag = null)
        val qrLoginRepository: QrLoginRepository = singleton.directDI.Instance(generic(), tag = null)

        // Named arguments keep each value matched to the right parameter even if the constructor's
        // parameter order changes.
        return BroadcastCenterRepositoryImpl(
            repositoryApi = api,
            repositoryBCCache = cache,
            repositoryBCSettingsCache = bCSettings,
            webUtilsRepository = webUtilsRepository,
            utilsRepository = utilsRepository,
            notificationService = notificationsService,
            virtualMachinesRepository = virtualMachinesRepository,
            qrLoginRepository = qrLoginRepository,
        )
    }
}
