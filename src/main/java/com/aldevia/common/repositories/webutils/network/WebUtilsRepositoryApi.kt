/*
 * Network-layer contract that the repository delegates to, implemented by ApiWebUtilsRepository
 * through RestClient calls.
 */
package com.aldevia.common.repositories.webutils.network

import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.networking.Response

interface WebUtilsRepositoryApi {

    suspend fun generateDeepLink(
        uri: String
    ): Response<String>

    suspend fun identityUser(): Response<UserIdentity?>
}
