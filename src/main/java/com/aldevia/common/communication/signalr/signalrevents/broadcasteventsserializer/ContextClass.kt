/*
 * Declares the JSON shapes of broadcast event contexts, which kotlinx.serialization decodes from
 * and encodes to the server's payloads. The classes that extend ContextClass are the payload
 * variants. The nested classes that do not extend it (the camera settings and their parts,
 * GoCameraEventType, DismissedStrategy and TypeStrategy) appear only as property types inside
 * those variants. Nothing here picks the variant: decoding with a subclass's serializer reads that
 * shape directly. Decoding as ContextClass instead relies on the library's class discriminator for
 * sealed hierarchies, which by default holds each class's qualified name, since no class sets its
 * own SerialName. Properties with a default may be absent from the JSON, while properties without
 * one must be present.
 */
package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.items.ParticipatorEventDTO
import com.aldevia.common.communication.signalr.signalrevents.items.SmartCourtScheduleEventDTO
import com.aldevia.common.entities.BroadcastScenarioState
import com.aldevia.common.entities.OperationalState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed base of the broadcast context payloads. The server's keys are PascalCase; each property
// is read in camelCase and names its key with SerialName.
@Serializable
sealed class ContextClass {

    /**
     * ScenarioEvent is the only key here whose name differs from its property.
     * QrVideoPlayerHashCode may be absent and then reads as null, while LiveCourtId and
     * ScenarioEvent are required, so a payload missing either fails to decode.
     */
    @Serializable
    data class ContextBroadcastScenarioState(
        @SerialName("QrVideoPlayerHashCode") val qrVideoPlayerHashCode: String? = null,
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("ScenarioEvent") val broadcastScenarioState: BroadcastScenarioState
    ) : ContextClass()

    // Serializable event carrying an id, a court id, a type, a message, a priority level and an optional timestamp.
    @Serializable
    data class ContextGoCameraEvent(
        @SerialName("Id") val id: Long,
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("Type") val type: GoCameraEventType,
        @SerialName("Message") val message: String,
        @SerialName("PriorityLevel") val priorityLevel: Long,
        @SerialName("TimeStamp") val timeStamp: String? = null
    ) : ContextClass()

    /**
     * Type is a bare number here, unlike ContextGoCameraEvent, where Type is an object with Id and
     * Name, so neither payload can be read with the other's serializer. Settings must be a full
     * camera settings object; only that object's own defaulted keys may be left out.
     */
    @Serializable
    data class ContextGoCameraSettingsEvent(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("LiveStationId") val liveStationId: Long,
        @SerialName("Type") val type: Long,
        @SerialName("Settings") val settings: ContextGoMobileCameraSettings,
        @SerialName("TimeStamp") val timeStamp: String? = null,
    ) : ContextClass()

    /**
     * Not a ContextClass subtype. Property names are the JSON keys verbatim. Defaults 20 and 110
     * apply only when the key is absent.
     */
    @Serializable
    data class ContextGoMobileCameraSettings(
        val ZoomValue: Double,
        val ExposureValue: Double,
        val ExposureTimeMilliseconds: Int? = 20,
        val Gain: Int? = 110,
        val Battery: ContextGoMobileBattery? = null,
        val Preferences: ContextGoMobilePreferences? = null,
        val Mode: ContextGoMobileMode,
        val AntiFlicker: ContextGoMobileAntiFlicker,
        val Focus: ContextGoMobileFocus,
        val NoiseReduction: ContextGoMobileNoiseReduction,
        val WhiteBalance: ContextGoMobileWhiteBalance,
    ) {
        // Id and Name are both required. Focus, mode, noise reduction and white balance repeat the
        // same two-key shape, but as distinct types, so a value of one cannot be passed where
        // another is expected.
        @Serializable
        data class ContextGoMobileAntiFlicker(
            val Id: Long,
            val Name: String
        )

        // Read only when the settings carry a Battery key; Level and Charging must then both be
        // present.
        @Serializable
        data class ContextGoMobileBattery(
            val Level: Int,
            val Charging: Boolean
        )

        @Serializable
        data class ContextGoMobileFocus(
            val Id: Long,
            val Name: String
        )

        // Mode is required in the settings, so a payload without it fails to decode even though
        // Battery and Preferences may be left out.
        @Serializable
        data class ContextGoMobileMode(
            val Id: Long,
            val Name: String
        )

        @Serializable
        data class ContextGoMobileNoiseReduction(
            val Id: Long,
            val Name: String
        )

        @Serializable
        data class ContextGoMobileWhiteBalance(
            val Id: Long,
            val Name: String
        )

        // Both flags are required whenever Preferences is sent; if Preferences is absent, the
        // settings' field stays null.
        @Serializable
        data class ContextGoMobilePreferences(
            val SoundOn: Boolean,
            val ShowDebugOverlay: Boolean
        )
    }

    /**
     * When State is missing, decoding gives Idle. With the library's default of not encoding
     * defaults, encoding an Idle value also omits State, so {"LiveCourtId": 5} and an Idle state
     * for court 5 round-trip into each other.
     */
    @Serializable
    data class ContextOperationalState(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("State") val operationalState: OperationalState = OperationalState.Idle
    ) : ContextClass()

    /**
     * PreviousDisplayName may be missing or null, while NewDisplayName is required.
     */
    @Serializable
    data class ContextNameChanged(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("PreviousDisplayName") val previousDisplayName: String? = null,
        @SerialName("NewDisplayName") val newDisplayName: String
    ) : ContextClass()

    /**
     * All three keys are required; the Participant object is decoded by ParticipatorEventDTO's own
     * serializer.
     */
    @Serializable
    data class ContextParticipant(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("ScheduleId") val scheduleId: Long,
        @SerialName("Participant") val participant: ParticipatorEventDTO,
    ) : ContextClass()

    /**
     * Both keys are optional, so an empty object {} decodes to an instance with both ids null, and
     * users must handle either id being absent.
     */
    @Serializable
    data class ContextScheduleId(
        @SerialName("LiveCourtId") val liveCourtId: Long? = null,
        @SerialName("ScheduleId") val scheduleId: Long? = null,
    ) : ContextClass()

    /**
     * TimeStamp is kept as the raw string the server sent; nothing here parses it, and it is null
     * when the key is missing.
     */
    @Serializable
    data class ContextSessionStartTime(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("SessionId") val sessionId: Long,
        @SerialName("TimeStamp") val timeStamp: String? = null
    ) : ContextClass()

    /**
     * Uses the same State key as ContextOperationalState but keeps it as a free-form String. Any
     * text decodes here, whereas under default Json settings the enum there rejects names it does
     * not declare.
     */
    @Serializable
    data class ContextState(
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("State") val state: String
    ) : ContextClass()

    /**
     * Carries no LiveCourtId of its own; Schedule is the only key, and it must be present.
     */
    @Serializable
    data class ContextScheduleUpdated(
        @SerialName("Schedule") val schedule: SmartCourtScheduleEventDTO
    ) : ContextClass()

    /**
     * Both ids are required numbers, with no defaults.
     */
    @Serializable
    data class ContextVirtualMachineOnline(
        @SerialName("VirtualMachineId") val virtualMachineId: Long,
        @SerialName("LiveStationId") val liveStationId: Long
    ) : ContextClass()

    /**
     * All ten keys are required. LiveStationsId is a JSON array of numbers, and an empty array
     * decodes to an empty list. NewVirtualMachineScheduleId and CancelledVirtualMachineScheduleId
     * are separate keys, and both are needed.
     */
    @Serializable
    data class ContextVirtualMachineCanceled(
        @SerialName("VirtualMachineId") val virtualMachineId: Long,
        @SerialName("VirtualMachineName") val virtualMachineName: String,
        @SerialName("VirtualMachineStartTime") val virtualMachineStartTime: String,
        @SerialName("VirtualMachineEndTime") val virtualMachineEndTime: String,
        @SerialName("VirtualMachineStateId") val virtualMachineStateId: Int,
        @SerialName("VirtualMachineStateName") val virtualMachineStateName: String,
        @SerialName("ZoneName") val zoneName: String,
        @SerialName("LiveStationsId") val liveStationsId: List<Long>,
        @SerialName("NewVirtualMachineScheduleId") val newVirtualMachineScheduleId: Long,
        @SerialName("CancelledVirtualMachineScheduleId") val cancelledVirtualMachineScheduleId: Long
    ) : ContextClass()

    /** Context of a broadcast event sent when a virtual machine has been rescheduled. */
    @Serializable
    class ContextVirtualMachineRescheduled(
        @SerialName("VirtualMachineId") val virtualMachineId: Long,
        @SerialName("VirtualMachineName") val virtualMachineName: String,
        @SerialName("VirtualMachineStartTime") val virtualMachineStartTime: String,
        @SerialName("VirtualMachineEndTime") val virtualMachineEndTime: String,
        @SerialName("VirtualMachineStateId") val virtualMachineStateId: Int,
        @SerialName("VirtualMachineStateName") val virtualMachineStateName: String,
        @SerialName("ZoneName") val zoneName: String,
        @SerialName("LiveStationsId") val liveStationsId: List<Long>,
        @SerialName("NewVirtualMachineScheduleId") val newVirtualMachineScheduleId: Long,
        @SerialName("PreviousVirtualMachineScheduleId") val previousVirtualMachineScheduleId: Long,
    ) : ContextClass()

    /**
     * A plain class rather than a data class, like the rescheduled and state-changed contexts.
     * Equality is therefore by reference and toString shows no fields, so two decodes of the same
     * payload are not equal. It carries a single VirtualMachineScheduleId, where the cancelled and
     * rescheduled contexts carry a pair.
     */
    @Serializable
    class ContextVirtualMachineReserved(
        @SerialName("VirtualMachineId") val virtualMachineId: Long,
        @SerialName("VirtualMachineName") val virtualMachineName: String,
        @SerialName("VirtualMachineStartTime") val virtualMachineStartTime: String,
        @SerialName("VirtualMachineEndTime") val virtualMachineEndTime: String,
        @SerialName("VirtualMachineStateId") val virtualMachineStateId: Int,
        @SerialName("VirtualMachineStateName") val virtualMachineStateName: String,
        @SerialName("ZoneName") val zoneName: String,
        @SerialName("LiveStationsId") val liveStationsId: List<Long>,
        @SerialName("VirtualMachineScheduleId") val virtualMachineScheduleId: Long
    ) : ContextClass()

    /**
     * Has the eight keys shared by every virtual machine context here and no schedule id at all.
     */
    @Serializable
    class ContextVirtualMachineStateChanged(
        @SerialName("VirtualMachineId") val virtualMachineId: Long,
        @SerialName("VirtualMachineName") val virtualMachineName: String,
        @SerialName("VirtualMachineStartTime") val virtualMachineStartTime: String,
        @SerialName("VirtualMachineEndTime") val virtualMachineEndTime: String,
        @SerialName("VirtualMachineStateId") val virtualMachineStateId: Int,
        @SerialName("VirtualMachineStateName") val virtualMachineStateName: String,
        @SerialName("ZoneName") val zoneName: String,
        @SerialName("LiveStationsId") val liveStationsId: List<Long>,
    ) : ContextClass()

    /**
     * Not a ContextClass subtype. Without defaults, both keys must be present even when null.
     */
    @Serializable
    data class DismissedStrategy(
        val DismissedBy: Long?,
        val DismissedAt: String?
    )

    /**
     * Not a ContextClass subtype.
     */
    @Serializable
    data class GoCameraEventType(
        @SerialName("Id") val id: Long,
        @SerialName("Name") val name: String
    )

    /**
     * Ids here are Int rather than Long, so a number above 2147483647 fails to decode.
     * VideoAbsoluteUrl and Message may be null, but because they have no defaults, their keys must
     * still appear under the default Json settings.
     */
    @Serializable
    data class HighlightsCreatedEventContext(
        @SerialName("Id")
        val id: Int,
        @SerialName("SessionId")
        val sessionId: Int,
        @SerialName("VideoId")
        val videoId: Int,
        @SerialName("VideoAbsoluteUrl")
        val videoAbsoluteUrl: String?,
        @SerialName("Message")
        val message: String?
    ) : ContextClass()

    /**
     * Every key is optional and nullable, so {} decodes to an instance with all fields null. With
     * defaults not encoded, encoding such an instance writes only the keys whose values are not
     * null.
     */
    @Serializable
    data class PurchaseEventContext(
        @SerialName("Id")
        val id: Int?=null,
        @SerialName("PaymentIntentionId")
        val paymentIntentionId: String? = null,
        @SerialName("ClientSecret")
        val clientSecret: String? = null,
        @SerialName("UserId")
        val userId: Int? = null,
        @SerialName("PriceId")
        val priceId: String? = null,
        @SerialName("ConnectedAccountId")
        val connectedAccountId: String? = null,
        @SerialName("ScheduleId")
        val scheduleId: Int? = null,
        @SerialName("PurchaseStateId")
        val purchaseStateId: Int? = null,
        @SerialName("PurchaseStateName")
        val purchaseStateName: String? = null,
        @SerialName("Error")
        val error: String? = null,
        @SerialName("LiveCourtId")
        val liveCourtId: Int? = null
    ) : ContextClass()

    /**
     * Type is a TypeStrategy object, and Dismissed is a DismissedStrategy object or null.
     * CreatedBy and Dismissed have no defaults, so their keys are required even when null, while
     * the other eleven keys must hold non-null values.
     */
    @Serializable
    data class ScheduledSession(
        @SerialName("Id") val id: Long,
        @SerialName("Type") val type: TypeStrategy,
        @SerialName("ScheduleId") val scheduleId: Long,
        @SerialName("ScheduleName") val scheduleName: String,
        @SerialName("ScheduleStartTime") val scheduleStartTime: String,
        @SerialName("LiveCourtId") val liveCourtId: Long,
        @SerialName("LiveCourtName") val liveCourtName: String,
        @SerialName("MobileStationId") val mobileStationId: Long,
        @SerialName("PriorityLevel") val priorityLevel: Int,
        @SerialName("Message") val message: String,
        @SerialName("CreatedBy") val createdBy: String?,
        @SerialName("CreatedAt") val createdAt: String,
        @SerialName("Dismissed") val dismissed: DismissedStrategy?,
    ) : ContextClass()

    /**
     * Not a ContextClass subtype. With no SerialName, its keys are exactly Id and Name, and both
     * are required.
     */
    @Serializable
    data class TypeStrategy(val Id: Long, val Name: String)
}
