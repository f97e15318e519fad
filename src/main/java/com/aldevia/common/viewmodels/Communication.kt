/*
 * A contract for anything that can check its connection, taking and returning nothing.
 */
package com.aldevia.common.viewmodels

interface Communication {
    fun validateConnection()
}
