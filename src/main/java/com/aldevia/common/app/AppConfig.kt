/*
 * Read-only app settings: several service URLs, one deprecated, and the version name.
 */
package com.aldevia.common.app

interface AppConfig {
    @Deprecated(message = "Outdated server for the old requests. Will be removed in teh future.")
    val dataServiceUrl: String

    val aldeViaHomeUrl: String

    val globalCommUrl: String

    val userHomeUrl: String

    val versionName: String
}
