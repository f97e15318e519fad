/*
 * Suspending contract for turning a URI into a deep link and fetching the current user's identity,
 * both wrapped in Response.
 */
package com.aldevia.common.repositories.webutils

import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.networking.Response

interface WebUtilsRepository {

    suspend fun generateDeepLink(
        uri: String
    ): Response<String>

    suspend fun identityUser(
    ): Response<UserIdentity?>

}
