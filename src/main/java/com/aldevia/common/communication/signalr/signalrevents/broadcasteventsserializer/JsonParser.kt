/*
 * Decodes broadcast-center SignalR messages whose JSON "Type" string decides the concrete shape of
 * their "context" payload. ProjectSerializer reads "Type" from the raw JSON object and builds a
 * ContextSerializer bound to that string. It then passes that serializer as the type-argument
 * serializer to SignalRMessage.serializer, so the context is decoded with it. ContextSerializer
 * turns the string into a BroadcastCenterMessageType and picks the matching ContextClass subtype
 * serializer. MessageTypeSerializable separately maps the enum to and from its key string.
 */
package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Has no state of its own and only groups the nested serializers.
 */
@Suppress("ClassName")
class JsonParser {

    /*
       Each message type has a different context, the following class is used to select
       for each message type the matching context sub class.
        */
    class ContextSerializer(private val type: String) : JsonContentPolymorphicSerializer<ContextClass>(ContextClass::class) {
        /**
         * The choice ignores the element's content and depends only on the type string given to
         * the constructor, so each message needs its own instance; for example, the key of
         * LIVE_COURT_ONLINE yields ContextState.serializer().
         */
        override fun selectDeserializer(element: JsonElement): KSerializer<out ContextClass> {
            // Any constant returned here that no branch lists falls to the else branch, which
            // throws a RuntimeException naming the raw type string.
            return when (BroadcastCenterMessageType.messageTypeByKey(type)) {
                BroadcastCenterMessageType.LIVE_COURT_ONLINE, BroadcastCenterMessageType.LIVE_COURT_OFFLINE -> ContextClass.ContextState.serializer()
                BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_DELAYED_START_FAILED, BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_DELAYED_START_SUCCEEDED, BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED, BroadcastCenterMessageType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_SUCCEEDED -> ContextClass.ScheduledSession.serializer()
                BroadcastCenterMessageType.LIVE_COURT_OPERATION_IDLE, BroadcastCenterMessageType.LIVE_COURT_OPERATION_ACTIVE, BroadcastCenterMessageType.LIVE_COURT_OPERATION_FAULTED -> ContextClass.ContextOperationalState.serializer()
                BroadcastCenterMessageType.LIVE_COURT_BROADCASTING_ACTIVATED, BroadcastCenterMessageType.LIVE_COURT_BROADCASTING_INACTIVATED -> ContextClass.ContextBroadcastScenarioState.serializer()
                // BC_LIVE_COURT_SCHEDULED_SESSION_UPDATED is decoded as ContextScheduleId, while
                // the similarly named LIVE_COURT_SCHEDULED_SESSION_UPDATED below uses
                // ContextScheduleUpdated, so the two carry different context shapes.
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STARTING, BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STARTED, BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_START_FAULTED, BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOPPING, BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOPPED, BroadcastCenterMessageType.BC_LIVE_COURT_SCHEDULED_SESSION_UPDATED, BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED -> ContextClass.ContextScheduleId.serializer()
                BroadcastCenterMessageType.LIVE_COURT_PARTICIPANT_LEFT, BroadcastCenterMessageType.LIVE_COURT_PARTICIPANT_JOINED -> ContextClass.ContextParticipant.serializer()
                BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_UPDATED -> ContextClass.ContextScheduleUpdated.serializer()
                BroadcastCenterMessageType.LIVE_COURT_RECORDING_INACTIVATED, BroadcastCenterMessageType.LIVE_COURT_RECORDING_ACTIVATED -> ContextClass.ContextSessionStartTime.serializer()
                BroadcastCenterMessageType.LIVE_COURT_DISPLAY_NAME_CHANGED -> ContextClass.ContextNameChanged.serializer()
                BroadcastCenterMessageType.GO_CAMERA_BATTERY_LOW_EVENT, BroadcastCenterMessageType.GO_CAMERA_BATTERY_ENDING_EVENT, BroadcastCenterMessageType.GO_CAMERA_BATTERY_ENDED_EVENT, BroadcastCenterMessageType.GO_CAMERA_INTERNET_LOW_EVENT, BroadcastCenterMessageType.GO_CAMERA_INTERNET_NONE_EVENT, BroadcastCenterMessageType.GO_CAMERA_CAMERA_MOVING_EVENT, BroadcastCenterMessageType.GO_CAMERA_LIVESTREAM_FAILED_EVENT -> ContextClass.ContextGoCameraEvent.serializer()
                // Every camera setting command in this branch, from zoom through anti-flicker to
                // day and night mode, shares the single ContextGoCameraSettingsEvent shape.
                BroadcastCenterMessageType.ZOOM_INCREASE_VALUE, BroadcastCenterMessageType.ZOOM_DECREASE_VALUE, BroadcastCenterMessageType.EXPOSURE_INCREASE_VALUE, BroadcastCenterMessageType.EXPOSURE_DECREASE_VALUE, BroadcastCenterMessageType.FOCUS_MODE_AUTO, BroadcastCenterMessageType.FOCUS_MODE_OFF, BroadcastCenterMessageType.WHITE_BALANCE_AUTO, BroadcastCenterMessageType.WHITE_BALANCE_OFF, BroadcastCenterMessageType.WHITE_BALANCE_DAYLIGHT, BroadcastCenterMessageType.WHITE_BALANCE_SHADE, BroadcastCenterMessageType.WHITE_BALANCE_TWILIGHT, BroadcastCenterMessageType.WHITE_BALANCE_FLUORESCENT, BroadcastCenterMessageType.WHITE_BALANCE_INCANDESCENT, BroadcastCenterMessageType.ANTI_FLICKER_OFF, BroadcastCenterMessageType.ANTI_FLICKER_AUTO, BroadcastCenterMessageType.ANTI_FLICKER_50HZ, BroadcastCenterMessageType.ANTI_FLICKER_60HZ, BroadcastCenterMessageType.NOISE_REDUCTION_OFF, BroadcastCenterMessageType.NOISE_REDUCTION_MINIMAL, BroadcastCenterMessageType.NOISE_REDUCTION_HIGH_QUALITY, BroadcastCenterMessageType.DAYLIGHT_MODE, BroadcastCenterMessageType.NIGHTLIGHT_MODE -> ContextClass.ContextGoCameraSettingsEvent.serializer()
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_CREATING, BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_DELETED, BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_ACTIVE, BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_SWEEPING -> ContextClass.ContextVirtualMachineStateChanged.serializer()
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_RESERVED -> ContextClass.ContextVirtualMachineReserved.serializer()
                BroadcastCenterMessageType.VIRTUAL_MACHINE_LIVE_STATION_ONLINE -> ContextClass.ContextVirtualMachineOnline.serializer()
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_CANCELLED -> ContextClass.ContextVirtualMachineCanceled.serializer()
                BroadcastCenterMessageType.GOOGLE_CLOUD_VIRTUAL_MACHINE_RESCHEDULED -> ContextClass.ContextVirtualMachineRescheduled.serializer()
                BroadcastCenterMessageType.HIGHLIGHT_VIDEO_CREATION_SUCCEEDED -> ContextClass.HighlightsCreatedEventContext.serializer()
                else -> throw RuntimeException("Add Context serializer for type: $type")
            }
        }
    }

    /**
     * Writes the enum as its key string rather than its constant name, which the STRING primitive
     * descriptor declares.
     */
    object MessageTypeSerializable : KSerializer<BroadcastCenterMessageType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("Type", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: BroadcastCenterMessageType) {
            encoder.encodeString(value.key)
        }

        override fun deserialize(decoder: Decoder): BroadcastCenterMessageType {

            // Round-trips with serialize only if messageTypeByKey accepts the same key that
            // value.key produced.
            return BroadcastCenterMessageType.messageTypeByKey(decoder.decodeString())
        }
    }

    object ProjectSerializer : JsonContentPolymorphicSerializer<Message>(Message::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Message> {
            // The field name "Type" is matched exactly. A non-object element, or a missing or
            // non-primitive "Type", throws before any choice is made. A JSON null gives
            // contentOrNull null, and toString() turns it into the string "null", which is then
            // passed on as the type.
            val type: String =
                (element.jsonObject["Type"] as JsonPrimitive).contentOrNull.toString()
            // A fresh ContextSerializer is built for every message, because it holds the type
            // string of that one message.
            return SignalRMessage.serializer(ContextSerializer(type))
        }
    }
}
