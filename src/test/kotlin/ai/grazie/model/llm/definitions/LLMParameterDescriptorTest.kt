/*
 * Tests LLMParameterDescriptor in three ways: reading values out of an LLMConfig through its
 * nested groups, checking that attribute key names are distinct, and checking that each descriptor
 * serializes as its key string. The OpenAI temperature descriptors share the temperature key with
 * Temperature, so they write the same JSON and read back as Temperature, while their attribute key
 * names still differ.
 */
package ai.grazie.model.llm.definitions

import ai.grazie.model.llm.parameters.LLMConfig
import ai.grazie.model.llm.parameters.LLMFunctionDTO
import ai.grazie.model.llm.parameters.LLMToolDTO
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotSame
import kotlin.test.assertNull

@Suppress("DEPRECATION")
class LLMParameterDescriptorTest {
    @Test
    fun `reads values from a config`() {
        val tools = listOf(LLMToolDTO(LLMFunctionDTO("search")))
        val config = LLMConfig(
            temperature = 0.5,
            verbosity = "low",
            toolConfig = LLMConfig.ToolConfig(toolChoice = LLMConfig.ToolChoice(named = "search"), tools = tools),
            completionConfig = LLMConfig.CompletionConfig(completionCodeFilename = "Main.kt")
        )
        // A single descriptor read reaches values nested inside toolConfig.toolChoice and
        // completionConfig.
        assertEquals(0.5, LLMParameterDescriptor.Temperature[config])
        assertEquals("low", LLMParameterDescriptor.Verbosity[config])
        assertEquals("search", LLMParameterDescriptor.ToolChoiceNamed[config])
        assertEquals("Main.kt", LLMParameterDescriptor.CompletionCodeFilename[config])
        // Each null read comes from a different level. ToolChoiceAuto is unset inside a choice
        // that is given, FunctionCall has no functionConfig at all, and Tools reads an empty
        // config.
        assertNull(LLMParameterDescriptor.ToolChoiceAuto[config])
        assertNull(LLMParameterDescriptor.FunctionCall[config])
        assertNull(LLMParameterDescriptor.Tools[LLMConfig()])
        val read = LLMParameterDescriptor.Tools[config]
        assertEquals(tools, read)
        // The list that comes back is equal but not the same instance, so the read does not hand
        // out the config's own list.
        assertNotSame(tools, read)
    }

    @Test
    fun `attribute keys are distinct`() {
        // The cast expects every descriptor in all to implement WithAttribute; one that does not
        // would make this test throw.
        val names = LLMParameterDescriptor.all.map { (it as WithAttribute).attributeKey.name }
        // Equal sizes mean that no two descriptors in all share an attribute key name.
        assertEquals(names.size, names.toSet().size)
        val temperature = LLMParameterDescriptor.Temperature.attributeKey.name
        assertNotEquals(temperature, LLMParameterDescriptor.OpenAIChatTemperature.attributeKey.name)
        assertNotEquals(temperature, LLMParameterDescriptor.OpenAICompletionTemperature.attributeKey.name)
    }

    @Test
    fun `serializes as the key`() {
        for (descriptor in LLMParameterDescriptor.all) {
            val json = Json.encodeToString(LLMParameterDescriptor.serializer(), descriptor)
            assertEquals("\"${descriptor.key}\"", json)
            // Decoding takes the first descriptor with a given key, so this round trip holds only
            // while keys within all are unique.
            assertEquals(descriptor, Json.decodeFromString(LLMParameterDescriptor.serializer(), json))
        }
        assertEquals(LLMParameterDescriptor.Verbosity, Json.decodeFromString(LLMParameterDescriptor.serializer(), "\"verbosity\""))
        val json = Json.encodeToString(LLMParameterDescriptor.serializer(), LLMParameterDescriptor.OpenAIChatTemperature)
        assertEquals("\"temperature\"", json)
        // OpenAIChatTemperature writes the key temperature, so it reads back as Temperature, the
        // first descriptor with that key.
        assertEquals(LLMParameterDescriptor.Temperature, Json.decodeFromString(LLMParameterDescriptor.serializer(), json))
        val error = assertFailsWith<SerializationException> { Json.decodeFromString(LLMParameterDescriptor.serializer(), "\"frequencyPenalty\"") }
        // The error message must name the unknown key.
        assertEquals(true, error.message?.contains("frequencyPenalty"))
    }
}
