/*
 * Maps each parameter descriptor to a single JSON string and back, so a descriptor travels as a
 * short name and not as an object.
 */
package ai.grazie.model.llm.definitions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a descriptor as its key, and reads one back as the first descriptor in
 * [LLMParameterDescriptor.all] with that key.
 */
class LLMParameterDescriptorSerializer : KSerializer<LLMParameterDescriptor> {
    /**
     * A primitive string kind makes the JSON form a bare string such as "verbosity".
     */
    override val descriptor = PrimitiveSerialDescriptor("ai.grazie.model.llm.definitions.LLMParameterDescriptor", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LLMParameterDescriptor) = encoder.encodeString(value.key)

    override fun deserialize(decoder: Decoder): LLMParameterDescriptor {
        val key = decoder.decodeString()
        // The first match wins, so two descriptors with one key both decode to the earlier one. A
        // key that matches none, such as "frequencyPenalty", throws with that key in the message.
        return LLMParameterDescriptor.all.firstOrNull { it.key == key }
            ?: throw SerializationException("Unknown LLM parameter key: $key")
    }
}
