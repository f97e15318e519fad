/*
 * Builds an ApiQrLoginRepository from the container's untagged RestClient binding, the same
 * dependency the broadcast center API binding resolves.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import com.aldevia.common.repositories.qrlogin.network.ApiQrLoginRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object QrLoginRepositoryBinding : (NoArgBindingDI<Any>) -> ApiQrLoginRepository {
    override fun invoke(singleton: NoArgBindingDI<Any>): ApiQrLoginRepository {
        // Passing tag = null selects the untagged RestClient binding.
        val restClient: RestClient = singleton.directDI.Instance(generic(), tag = null)
        return ApiQrLoginRepository(
            restClient = restClient
        )
    }
}
