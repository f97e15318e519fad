/*
 * Builds URL strings: fills the first "{name}" placeholder with a value, and appends repeated
 * name=value query parameters.
 */
package com.aldevia.common.repositories

open class BaseEndpoints {

    fun String.addPath(path: String, value: String): String {
        return if(this.contains("{$path}")) {
            this.replaceFirst("{$path}", value)
        } else this
    }

    /**
     * Renamed on the JVM because the extension above compiles to the same signature.
     */
    @JvmName("addPathTo")
    fun addPath(url: String, path: String, value: String): String = url.addPath(path, value)

    @JvmName("addParametersTo")
    fun addParameters(url: String, parameterName: String, parameters: List<Any>): String =
        url.addParameters(parameterName, parameters)

    fun String.addParameters(parameterName: String, parameters: List<Any>): String {
        var point = if (contains("?")) "$this&" else "$this?"
        for (parameter in parameters) {
            point += "$parameterName=$parameter&"
        }

        // "a/b", "id", [1, 2] becomes "a/b?id=1&id=2&", trimmed to "a/b?id=1&id=2"; an empty list
        // on "a/b" leaves "a/b?".
        return point
            .substringBeforeLast("&")
    }
}
