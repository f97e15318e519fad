/*
 * Exception that wraps the underlying failure cause and can carry the decoded server Error body,
 * which defaults to null.
 */
package com.aldevia.common.networking.api.dto.errors

class ServerError(cause: Throwable, val error: Error? = null) : Exception(cause)
