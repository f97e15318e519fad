/*
 * Lets a type convert itself to TYPE through one map() call.
 */
package com.aldevia.common.networking

interface KMMMappable <TYPE> {
    fun map(): TYPE
}
