/*
 * Checks how the app's broadcast center Json configuration decodes hub "feed" events. feed builds
 * each event with PascalCase keys plus an extra Extra key, so decoding must accept keys it does
 * not model. The tests check three things. The Type string selects the Context class, and an
 * unknown type falls back to the stop-fault type with null ids. One raw event decodes both as the
 * envelope class registered for "feed" and as a typed SignalRMessage. parseOrNull yields null when
 * Type or a required context key is missing.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.SignalREvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.Message
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.parse
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.parseOrNull
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterEventDTO
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import com.aldevia.common.entities.OperationalState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Hub "feed" events, as the hub client hands them to the communication use cases. */
class HubEventParsingTest {

    /**
     * Built with broadcastCenterJsonBuilder, so the rules tested are the app's decoding settings
     * rather than the library defaults.
     */
    private val json = Json { broadcastCenterJsonBuilder() }

    /**
     * Only Type and Context vary between events; Context is spliced in unquoted, so it stays a
     * JSON object.
     */
    private fun feed(type: String, context: String) =
        """{"Version":1,"Type":"$type","Context":$context,"TimeStamp":"2026-12-14T10:00:00.000Z","Extra":0}"""

    @Test
    fun theTypeChoosesTheContextWhosePascalCaseKeysAreRead() {
        val active = json.parse<Message>(feed("live_court_operation_active", """{"LiveCourtId":5,"State":"Active"}"""))
        assertEquals(BroadcastCenterMessageType.LIVE_COURT_OPERATION_ACTIVE, active.type)
        assertEquals(ContextClass.ContextOperationalState(5, OperationalState.Active), active.context)
        val renamed = json.parse<Message>(feed("live_court_display_name_changed", """{"LiveCourtId":5,"PreviousDisplayName":"A","NewDisplayName":"B"}"""))
        assertEquals(ContextClass.ContextNameChanged(5, "A", "B"), renamed.context)
        // A type this app does not know is read as a stop fault, whose ids may be absent.
        val unknown = json.parse<Message>(feed("court_repainted", "{}"))
        assertEquals(BroadcastCenterMessageType.LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED, unknown.type)
        assertEquals(ContextClass.ContextScheduleId(null, null), unknown.context)
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun theUseCasesReadTheEnvelopeOfTheirHubThenTheTypedMessage() {
        val raw = feed("participant_joined",
            """{"LiveCourtId":5,"ScheduleId":9,"Participant":{"Id":3,"Email":"a@b.c","AvatarUrl":null,"FirstName":"A","LastName":"B","IsUmpire":false,"IsFacilityCoach":false,"IsScheduleAdmin":true,"JoinedAtUtc":null,"LeftAtUtc":null,"Type":null}}""")
        // getFromName("feed") must find a registered event or the !! fails the test; the
        // serializer of its representationClass decodes the envelope, whose context keeps the
        // PascalCase field names.
        val envelope = json.decodeFromString(SignalREvent.getFromName("feed")!!.representationClass.serializer(), raw)
        assertEquals(9, (envelope as BroadcastCenterEventDTO).context?.ScheduleId)
        assertEquals(3, envelope.context?.Participant?.id)
        val joined = json.decodeFromString<SignalRMessage<ContextClass.ContextParticipant>>(raw).context
        assertEquals("5 9 3", "${joined.liveCourtId} ${joined.scheduleId} ${joined.participant.id}")
    }

    @Test
    fun anEventWithoutItsTypeOrARequiredKeyIsDropped() {
        // The first string has no Type at all. The second has a display-name type but lacks
        // PreviousDisplayName and NewDisplayName. Both come back as null rather than throwing.
        assertNull(json.parseOrNull<Message>("""{"Context":{"LiveCourtId":5},"TimeStamp":"t"}"""))
        assertNull(json.parseOrNull<Message>(feed("live_court_display_name_changed", """{"LiveCourtId":5}""")))
    }
}
