package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization tags each subclass with its qualified class name by default, so renaming
 * or moving a subclass changes the encoded type.
 */
@Serializable
sealed class ContextClass{

    /** Context of a broadcast event sent when a virtual machine has been rescheduled. */
    @Serializable
    class ContextVirtualMachineRescheduled(
        val VirtualMachineId: Long,
        val VirtualMachineName: String,
        val VirtualMachineStartTime: String,
        val VirtualMachineEndTime: String,
        val VirtualMachineStateId: Int,
        val VirtualMachineStateName: String,
        val ZoneName: String,
        val LiveStationsId: List<Long>,
        val NewVirtualMachineScheduleId: Long,
        val PreviousVirtualMachineScheduleId: Long,
    ) : ContextClass()

}
