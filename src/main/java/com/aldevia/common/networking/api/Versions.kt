/*
 * Enumerates API versions; each entry carries its version number as a string.
 */
package com.aldevia.common.networking.api

enum class Versions(val version: String) {
    VERSION_API_1("1"),
    VERSION_API_2("2"),
    VERSION_API_2_1("2.1"),
    VERSION_API_2_2("2.2"),
    VERSION_API_2_3("2.3"),
    VERSION_API_3("3"),
    VERSION_API_3_1("3.1"),
}
