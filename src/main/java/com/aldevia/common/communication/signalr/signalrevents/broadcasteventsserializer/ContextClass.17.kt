package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

@Serializable()
abstract class ContextClass 
{
    // Serialized keys are "Id" and "Name", matching the property names' capitalization.
    @Serializable()
    data class TypeStrategy(val Id: Long, val Name: String) 
}
