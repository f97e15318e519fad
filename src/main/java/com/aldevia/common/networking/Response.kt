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

/**
 * Runs action with the data of a Success; returns this response so calls can chain.
 */
inline fun <T> Response<T>.onSuccess(action: (T) -> Unit): Response<T> {
    if (this is Response.Success) action(data)
    return this
}

/**
 * Runs action for any failure; returns this response so calls can chain.
 */
inline fun <T> Response<T>.onError(action: (Response<T>) -> Unit): Response<T> {
    if (this !is Response.Success) action(this)
    return this
}
