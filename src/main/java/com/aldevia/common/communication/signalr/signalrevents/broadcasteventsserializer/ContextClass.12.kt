package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so subclasses are encoded polymorphically with a class discriminator.
 */
@Serializable
sealed class ContextClass {
    /**
     * Property names become the serialized keys, so renaming one changes the wire format.
     */
    @Serializable
    class ContextVirtualMachineReserved(
        val VirtualMachineId: Long,
        val VirtualMachineName: String,
        val VirtualMachineStartTime: String,
        val VirtualMachineEndTime: String,
        val VirtualMachineStateId: Int,
        val VirtualMachineStateName: String,
        val ZoneName: String,
        val LiveStationsId: List<Long>,
        val VirtualMachineScheduleId: Long
    ) :
        ContextClass()
}
