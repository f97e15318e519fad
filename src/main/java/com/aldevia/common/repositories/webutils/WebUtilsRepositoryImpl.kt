/*
 * Passes each WebUtilsRepository call straight to the injected WebUtilsRepositoryApi and returns
 * its Response unchanged, with no caching, mapping or error handling of its own.
 */
package com.aldevia.common.repositories.webutils

import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.webutils.network.WebUtilsRepositoryApi

class WebUtilsRepositoryImpl (private val webUtilsRepository: WebUtilsRepositoryApi) : WebUtilsRepository {

    override suspend fun generateDeepLink(uri: String): Response<String> =
        webUtilsRepository.generateDeepLink(uri)

    override suspend fun identityUser(): Response<UserIdentity?> =
        webUtilsRepository.identityUser()
}
