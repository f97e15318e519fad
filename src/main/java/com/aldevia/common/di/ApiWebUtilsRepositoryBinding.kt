/*
 * Returns a binding lambda that builds an ApiWebUtilsRepository around the RestClient the
 * container resolves each time the lambda runs.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import com.aldevia.common.repositories.webutils.network.ApiWebUtilsRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

@Suppress("FunctionName")
internal fun ApiWebUtilsRepositoryBinding(): Function1<NoArgBindingDI<Any>, ApiWebUtilsRepository> =
    { directKodein ->
        ApiWebUtilsRepository(directKodein.instance<RestClient>())
    }
