/*
 * Contract exposing a single read-only Long identifier named ID.
 */
package com.aldevia.common.entities.livestream

interface IEventIdentificator {
    val ID: Long
}
