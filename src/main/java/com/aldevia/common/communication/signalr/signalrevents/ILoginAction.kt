/*
 * Contract for types that expose a read-only Long login id.
 */
package com.aldevia.common.communication.signalr.signalrevents

interface ILoginAction {
    val loginId: Long
}
