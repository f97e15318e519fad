/*
 * Returns a binding lambda that builds WebUtilsRepositoryImpl around the container's
 * WebUtilsRepositoryApi, deferring that lookup until the container invokes the lambda, where a
 * missing binding would fail.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.webutils.WebUtilsRepositoryImpl
import com.aldevia.common.repositories.webutils.network.WebUtilsRepositoryApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

@Suppress("FunctionName")
internal fun WebUtilsRepositoryImplBinding(): Function1<NoArgBindingDI<Any>, WebUtilsRepositoryImpl> =
    { directKodein ->
        WebUtilsRepositoryImpl(directKodein.instance<WebUtilsRepositoryApi>())
    }
