package com.aldevia.common.networking

/**
 * Out-variance lets the failure cases, typed Nothing, stand for any Response<T>.
 */
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val message: String?) : Response<Nothing>()
    data class UndefinedError(val throwable: Throwable) : Response<Nothing>()
    data class IOError(val throwable: Throwable) : Response<Nothing>()
}
