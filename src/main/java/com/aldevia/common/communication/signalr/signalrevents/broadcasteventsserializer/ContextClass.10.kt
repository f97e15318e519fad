package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

/*
 * Base of the broadcast context events. The nested subclasses describe a
 * virtual machine being cancelled and a virtual machine coming online, each
 * carrying its identifying values as properties.
 */
@Serializable
sealed class ContextClass {
    /**
     * Property names serve as the serialized keys, so renaming one changes the wire format.
     */
    @Serializable
    data class ContextVirtualMachineOnline(
        val VirtualMachineId : Long,
        val LiveStationId : Long
    ) : ContextClass()

    @Serializable
    data class ContextVirtualMachineCanceled(
        val VirtualMachineId: Long,
        val VirtualMachineName: String,
        val VirtualMachineStartTime: String,
        val VirtualMachineEndTime: String,
        val VirtualMachineStateId: Int,
        val VirtualMachineStateName: String,
        val ZoneName: String,
        val LiveStationsId: List<Long>,
        val NewVirtualMachineScheduleId: Long,
        val CancelledVirtualMachineScheduleId: Long
    ) : ContextClass()
}
