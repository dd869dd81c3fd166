/*
 * Tests the V9 chat event serializer. A known type decodes to its class, an unknown type decodes
 * to UnknownMetadata, and encoding writes the type discriminator. Input that is not an object
 * fails, and so does a known type that lacks a required field.
 */
package ai.grazie.model.cloud.sse.continuous

import ai.grazie.api.gateway.api.llm.LlmAPI
import ai.grazie.llm.api.model.ChatModels.Stream.V9.LLMData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ContinuousSSEEventSerializerTest {
    private val serializer = LlmAPI.Chat.Stream.V9.LLMDataSerializer

    @Test
    fun `decodes known and unknown events and encodes the type`() {
        assertEquals(LLMData.Content("Hi"), Json.decodeFromString(serializer, """{"type":"Content","content":"Hi"}"""))
        // Citation is not a known type, so its url field is dropped and UnknownMetadata comes
        // back.
        assertEquals(LLMData.UnknownMetadata, Json.decodeFromString(serializer, """{"type":"Citation","url":"u"}"""))
        // Encoding goes through the sealed serializer, which puts the type field first.
        assertEquals("""{"type":"Content","content":"Hi"}""", Json.encodeToString(serializer, LLMData.Content("Hi")))
    }

    @Test
    fun `fails on input that is not an object and on a known type with a field missing`() {
        assertFailsWith<SerializationException> { Json.decodeFromString(serializer, "[1]") }
        // A known type still needs its fields; only unknown types fall back without failing.
        assertFailsWith<SerializationException> { Json.decodeFromString(serializer, """{"type":"Content"}""") }
    }
}
