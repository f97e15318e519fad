/*
 * Lets a String property hold any JSON value as compact text; reading needs a Json decoder, while
 * writing emits the text as a quoted string.
 */
package com.aldevia.common.communication.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

// Reads any JSON value as its raw JSON text.
object RawJsonStringSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("RawJson", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        // Writes the text as a string literal, not inline JSON, so {"a":1} comes out as
        // "{\"a\":1}".
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        val jsonDecoder = (decoder as? JsonDecoder)
            ?: throw SerializationException("This class can be loaded only by Json")
        // The element is printed compactly, so {"a": 1} becomes {"a":1} and a string keeps its
        // quotes.
        return jsonDecoder.decodeJsonElement().toString()
    }
}
