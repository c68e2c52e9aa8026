package com.dortaren.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** An id that the server sends either as a JSON number or as a string; kept as a string. */
object FlexibleIdSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("FlexibleId", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String =
        if (decoder is JsonDecoder) {
            (decoder.decodeJsonElement() as? JsonPrimitive)?.contentOrNull.orEmpty()
        } else {
            decoder.decodeString()
        }

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
