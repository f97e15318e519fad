/*
 * Exposes a single read-only token string, which may be null.
 */
package com.aldevia.common.repositories

interface TokenRepository {
    val token: String?
}
