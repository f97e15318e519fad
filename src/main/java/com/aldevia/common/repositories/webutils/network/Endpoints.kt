/*
 * Relative endpoint paths for the deep-link and identity requests, built on BaseEndpoints.
 */
package com.aldevia.common.repositories.webutils.network

import com.aldevia.common.repositories.BaseEndpoints

object Endpoints : BaseEndpoints() {
    const val DEEP_LINK = "api/utils/deep-linking"

    const val IDENTITY_USER = "api/identity/me"
}
