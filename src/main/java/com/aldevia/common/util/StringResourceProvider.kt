/*
 * Abstract holder of two string values that subclasses must supply.
 */
package com.aldevia.common.util

abstract class StringResourceProvider {

    abstract val testRes: String
    abstract val testSecondRes: String
}
