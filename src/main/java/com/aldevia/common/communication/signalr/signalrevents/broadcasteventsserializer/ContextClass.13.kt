package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

/*
 * Among its nested serializable types: ContextVirtualMachineStateChanged, which
 * carries virtual machine state and its live station ids, and DismissedStrategy,
 * which carries the id and time of a dismissal.
 */
@Serializable
abstract class ContextClass {

    /**
     * Property names double as JSON keys exactly. Decoding it as ContextClass needs polymorphic
     * registration.
     */
    @Serializable
    class ContextVirtualMachineStateChanged(
        val VirtualMachineId: Long,
        val VirtualMachineName: String,
        val VirtualMachineStartTime: String,
        val VirtualMachineEndTime: String,
        val VirtualMachineStateId: Int,
        val VirtualMachineStateName: String,
        val ZoneName: String,
        val LiveStationsId: List<Long>,
    ) :
        ContextClass()

    /**
     * Unlike its sibling, this does not extend ContextClass. Without defaults, both keys must be
     * present even when null.
     */
    @Serializable
    data class DismissedStrategy(
        val DismissedBy: Long?,
        val DismissedAt: String?
    )
}
