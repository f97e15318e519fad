/*
 * Builds a BroadcastCenterMenuViewModel from five dependencies, each fetched from the Kodein
 * container with an untagged lookup. For each dependency, a matching TypeRef subclass is created
 * only to read its captured superType, and typeToken turns that into the key for
 * directDI.Instance. The object is a function from the binding context to the view model, so it
 * can serve as a no-argument binding creator.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.BroadcastCenterMenuViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Silences the warnings on the casts that narrow each typeToken result to the concrete TypeToken
 * for its lookup.
 */
@Suppress("UNCHECKED_CAST")
internal object BroadcastCenterMenuViewModelProvider : (NoArgBindingDI<*>) -> BroadcastCenterMenuViewModel {
    override fun invoke(provider: NoArgBindingDI<*>): BroadcastCenterMenuViewModel {
        // The provider argument is used only through its DirectDIAware side, which exposes
        // directDI.
        val aware: DirectDIAware = provider
        // The null second argument means an untagged binding, so only a binding registered without
        // a tag matches.
        val broadcastCenterUseCases: BroadcastCenterUseCases =
            aware.directDI.Instance(
                typeToken(BroadcastCenterUseCasesTypeRef().superType) as TypeToken<BroadcastCenterUseCases>, null)
        val broadcastCenterCommunicationUseCase: BroadcastCenterCommunicationUseCase =
            aware.directDI.Instance(
                typeToken(BroadcastCenterCommunicationUseCaseTypeRef().superType)
                    as TypeToken<BroadcastCenterCommunicationUseCase>, null)
        val orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase =
            aware.directDI.Instance(
                typeToken(OrchestratorCommunicationUseCaseTypeRef().superType)
                    as TypeToken<OrchestratorCommunicationUseCase>, null)
        val analytics: PSAnalytics = aware.directDI.Instance(
            typeToken(PSAnalyticsTypeRef().superType) as TypeToken<PSAnalytics>, null)
        val userRepository: UserRepository = aware.directDI.Instance(
            typeToken(UserRepositoryTypeRef().superType) as TypeToken<UserRepository>, null)
        // Constructor order differs from lookup order here: analytics comes before userRepository,
        // so keep that order if the constructor changes.
        return BroadcastCenterMenuViewModel(broadcastCenterUseCases, broadcastCenterCommunicationUseCase, orchestratorCommunicationUseCase,analytics,userRepository)
    }
}
