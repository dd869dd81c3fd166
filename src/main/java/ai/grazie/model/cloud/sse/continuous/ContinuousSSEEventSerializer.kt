package ai.grazie.model.cloud.sse.continuous

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.reflect.KClass

/**
 * Serializer of one streamed event: a JSON object whose class discriminator (`type`) names the
 * subclass of the sealed [eventClass]. An event of a type that [eventSerializer] does not list
 * decodes through [unknownMetadataSerializer] instead of failing, so a stream goes on past events
 * newer than the client. Encoding goes through [eventSerializer].
 */
public abstract class ContinuousSSEEventSerializer<T : Any>(
    private val eventClass: KClass<T>,
    private val eventSerializer: KSerializer<T>,
    private val unknownMetadataSerializer: KSerializer<out T>
) : KSerializer<T> {
    override val descriptor: SerialDescriptor get() = eventSerializer.descriptor

    // A sealed class descriptor holds the discriminator and then one element per subclass name.
    private val knownTypes: Set<String> by lazy { eventSerializer.descriptor.getElementDescriptor(1).elementNames.toSet() }
    private val unknownFields: Set<String> by lazy { unknownMetadataSerializer.descriptor.elementNames.toSet() }

    override fun serialize(encoder: Encoder, value: T): Unit = encoder.encodeSerializableValue(eventSerializer, value)

    override fun deserialize(decoder: Decoder): T {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("${eventClass.simpleName} can be decoded only from JSON")
        val event = input.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("${eventClass.simpleName} expects a JSON object")
        val type = (event[input.json.configuration.classDiscriminator] as? JsonPrimitive)?.content
        if (type in knownTypes) return input.json.decodeFromJsonElement(eventSerializer, event)
        return input.json.decodeFromJsonElement(unknownMetadataSerializer, JsonObject(event.filterKeys { it in unknownFields }))
    }
}
