/*
 * Declares four log levels, each with an optional tag; error also takes an optional throwable
 * cause.
 */
package com.aldevia.common.logging

interface Logger {
    fun debug(tag: String? = null, message: String)
    fun info(tag: String? = null, message: String)
    fun warn(tag: String? = null, message: String)
    fun error(tag: String? = null, message: String, cause: Throwable? = null)
}
