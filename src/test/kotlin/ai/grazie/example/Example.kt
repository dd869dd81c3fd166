/*
 * Walks through a client's steps without calling a server. It prints the V9 chat method and path,
 * then encodes a request through the descriptor's request type. It decodes two events, and the
 * ToolCall event, a type V9 does not list, becomes UnknownMetadata. Finally it prints each
 * parameter that a config sets and writes one descriptor as its JSON key.
 */
package ai.grazie.example

import ai.grazie.api.gateway.api.llm.LlmAPI
import ai.grazie.llm.api.model.ChatModels
import ai.grazie.model.llm.definitions.LLMParameterDescriptor
import ai.grazie.model.llm.parameters.LLMConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

// What a client of the gateway does with the descriptors: no server is called.
fun main() {
    val api = LlmAPI.Chat.Stream.V9
    println("${api.httpMethod} ${api.path}")

    val request = ChatModels.Stream.V9.Request("example-model", listOf(ChatModels.Message("user", "Say hi")))
    println("request: " + Json.encodeToString(serializer(api.requestType.type), request))

    // ToolCall is not a type that V9 lists, so the second event decodes to UnknownMetadata and its
    // name field is dropped.
    for (event in listOf("""{"type":"Content","content":"Hi"}""", """{"type":"ToolCall","name":"search"}""")) {
        println("event $event -> " + Json.decodeFromString(LlmAPI.Chat.Stream.V9.LLMDataSerializer, event))
    }

    val config = LLMConfig(temperature = 0.2, length = 256, toolConfig = LLMConfig.ToolConfig(parallelToolCalls = true))
    for (parameter in LLMParameterDescriptor.all) {
        // Parameters left unset in config read null and are skipped, so only values that the
        // config sets are printed.
        parameter[config]?.let { println("${parameter.key} = $it") }
    }
    // Writes the descriptor as its bare key string, not as an object.
    println("descriptor as JSON: " + Json.encodeToString(LLMParameterDescriptor.serializer(), LLMParameterDescriptor.Temperature))
}
