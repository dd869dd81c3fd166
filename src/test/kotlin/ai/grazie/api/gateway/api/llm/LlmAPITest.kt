/*
 * Checks each endpoint descriptor of LlmAPI against the path, HTTP method and body types it must
 * have. assertEndpoint round-trips a request through the serializer built from the descriptor's
 * request type and decodes a canned body through its response type, so any mismatch between a
 * descriptor and its model classes fails here. assertStream checks the server-sent events
 * settings. Flat chunk versions name no unknown-metadata class, sealed event versions name their
 * own UnknownMetadata, and embedding and profiles endpoints have no stream settings at all.
 */
package ai.grazie.api.gateway.api.llm

import ai.grazie.api.gateway.api.llm.LlmAPI.Chat.Stream as Chat
import ai.grazie.api.gateway.api.llm.LlmAPI.Complete.Stream as Complete
import ai.grazie.api.gateway.api.llm.LlmAPI.Embedding
import ai.grazie.api.gateway.api.llm.LlmAPI.Profiles
import ai.grazie.llm.api.model.ChatModels
import ai.grazie.llm.api.model.ChatModels.Stream as ChatModel
import ai.grazie.llm.api.model.CompletionModels.Stream as CompleteModel
import ai.grazie.llm.api.model.EmbeddingModels
import ai.grazie.llm.api.model.ProfilesModels
import ai.grazie.llm.api.model.ResponsesModels
import ai.grazie.model.cloud.HttpMethod
import ai.grazie.model.cloud.TypedApi
import ai.grazie.utils.annotations.ExperimentalAPI
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * Turns off deprecation warnings for the whole class, so references to any deprecated endpoint
 * below stay quiet.
 */
@Suppress("DEPRECATION")
class LlmAPITest {
    /**
     * A flat chunk with no type field, the body shape of the V3, V5 and V6 streams.
     */
    private val chunk = """{"content":"Hi"}"""
    /**
     * A typed event; its type value must equal the Content serial name for the sealed versions to
     * decode it.
     */
    private val event = """{"type":"Content","content":"Hi"}"""

    private fun <Req : Any, Resp : Any> assertEndpoint(
        api: TypedApi<Req, Resp>, path: String, method: HttpMethod, request: Req, response: String, expected: Resp
    ) {
        assertEquals(path, api.path)
        assertEquals(method, api.httpMethod)
        // Builds the serializer from the full KType and not the KClass, so generic arguments such
        // as List<Message> are kept.
        val requestSerializer = serializer(api.requestType.type)
        // Encoding and then decoding must give back an equal request, and data class equality
        // compares it field by field.
        assertEquals(request, Json.decodeFromString(requestSerializer, Json.encodeToString(requestSerializer, request)))
        // The body is decoded through the response type, so for V7 and later versions the text
        // must carry a type that the sealed class lists.
        assertEquals(expected, Json.decodeFromString(serializer(api.responseType.type), response))
    }

    private fun assertStream(api: TypedApi<*, *>, unknownMetadata: KClass<*>?) {
        // assertNotNull fails first when the endpoint has no stream settings. Only then is the
        // unknown-metadata class compared, including null.
        assertEquals(unknownMetadata, assertNotNull(api.sseConfig).unknownMetadataClass)
    }

    @Test
    fun `complete stream endpoints`() {
        val post = HttpMethod.Post
        assertEndpoint(Complete.V3, "/llm/complete/stream/v3", post, CompleteModel.V3.Request("p", "Say"), chunk, CompleteModel.V3.Response("Hi"))
        // Flat chunk versions stream but name no class for unknown events.
        assertStream(Complete.V3, null)
        assertEndpoint(Complete.V6, "/llm/complete/stream/v6", post, CompleteModel.V6.Request("p", "Say"), chunk, CompleteModel.V6.LLMData("Hi"))
        assertStream(Complete.V6, null)
        assertEndpoint(Complete.V7, "/llm/complete/stream/v7", post, CompleteModel.V7.Request("p", "Say"), event, CompleteModel.V7.LLMData.Content("Hi"))
        // From V7 on, each stream names its own version's UnknownMetadata for event types it does
        // not know.
        assertStream(Complete.V7, CompleteModel.V7.LLMData.UnknownMetadata::class)
        assertEndpoint(Complete.V8, "/llm/complete/stream/v8", post, CompleteModel.V8.Request("p", "Say"), event, CompleteModel.V8.LLMData.Content("Hi"))
        assertStream(Complete.V8, CompleteModel.V8.LLMData.UnknownMetadata::class)
    }

    @Test
    fun `chat stream endpoints`() {
        val post = HttpMethod.Post
        val messages = listOf(ChatModels.Message("user", "Say"))
        assertEndpoint(Chat.V3, "/llm/chat/stream/v3", post, ChatModel.V3.Request("p", messages), chunk, ChatModel.V3.Response("Hi"))
        assertStream(Chat.V3, null)
        assertEndpoint(Chat.V5, "/llm/chat/stream/v5", post, ChatModel.V5.Request("p", messages), chunk, ChatModel.V5.LLMData("Hi"))
        assertStream(Chat.V5, null)
        assertEndpoint(Chat.V6, "/llm/chat/stream/v6", post, ChatModel.V6.Request("p", messages), chunk, ChatModel.V6.LLMData("Hi"))
        assertStream(Chat.V6, null)
        assertEndpoint(Chat.V7, "/llm/chat/stream/v7", post, ChatModel.V7.Request("p", messages), event, ChatModel.V7.LLMData.Content("Hi"))
        assertStream(Chat.V7, ChatModel.V7.LLMData.UnknownMetadata::class)
        assertEndpoint(Chat.V8, "/llm/chat/stream/v8", post, ChatModel.V8.Request("p", messages), event, ChatModel.V8.LLMData.Content("Hi"))
        assertStream(Chat.V8, ChatModel.V8.LLMData.UnknownMetadata::class)
        assertEndpoint(Chat.V9, "/llm/chat/stream/v9", post, ChatModel.V9.Request("p", messages), event, ChatModel.V9.LLMData.Content("Hi"))
        assertStream(Chat.V9, ChatModel.V9.LLMData.UnknownMetadata::class)
    }

    /**
     * Opts in to ExperimentalAPI, which code marked with that annotation requires of its callers.
     */
    @OptIn(ExperimentalAPI::class)
    @Test
    fun `responses stream endpoint`() {
        val api = LlmAPI.Responses.Stream.V8
        assertEndpoint(api, "/llm/responses/stream/v8", HttpMethod.Post, ResponsesModels.Stream.V8.Request("p", "Say"), event, ResponsesModels.Stream.V8.LLMData.Content("Hi"))
        assertStream(api, ResponsesModels.Stream.V8.LLMData.UnknownMetadata::class)
    }

    @Test
    fun `embedding endpoints`() {
        val post = HttpMethod.Post
        val texts = listOf("a", "b")
        // Two vectors of two numbers each, in the same order as the texts a and b.
        val vectors = """{"embeddings":[[0.5,1.0],[2.0,0.25]]}"""
        val expected = listOf(listOf(0.5, 1.0), listOf(2.0, 0.25))
        // V1 has no version suffix in its path, unlike V2 and V9.
        assertEndpoint(Embedding.V1, "/llm/embedding", post, EmbeddingModels.V1.Request("p", texts), vectors, EmbeddingModels.V1.Response(expected))
        assertEndpoint(Embedding.V2, "/llm/embedding/v2", post, EmbeddingModels.V2.Request("p", texts), vectors, EmbeddingModels.V2.Response(expected))
        assertEndpoint(Embedding.V9, "/llm/embedding/v9", post, EmbeddingModels.V9.Request("p", texts), vectors, EmbeddingModels.V9.Response(expected))
        // Embedding is a plain request and response, so no stream settings are expected.
        listOf(Embedding.V1, Embedding.V2, Embedding.V9).forEach { assertNull(it.sseConfig) }
    }

    @Test
    fun `profiles endpoints`() {
        val get = HttpMethod.Get
        val body = """{"profiles":[{"id":"p"}]}"""
        val profiles = listOf(ProfilesModels.Profile("p"))
        // Profiles take no body, so the request is Unit; it must round-trip as Unit while the same
        // body decodes under every version.
        assertEndpoint(Profiles.V1, "/llm/profiles", get, Unit, body, ProfilesModels.V1.Response(profiles))
        assertEndpoint(Profiles.V2, "/llm/profiles/v2", get, Unit, body, ProfilesModels.V2.Response(profiles))
        assertEndpoint(Profiles.V3, "/llm/profiles/v3", get, Unit, body, ProfilesModels.V3.Response(profiles))
        assertEndpoint(Profiles.V4, "/llm/profiles/v4", get, Unit, body, ProfilesModels.V4.Response(profiles))
        assertEndpoint(Profiles.V5, "/llm/profiles/v5", get, Unit, body, ProfilesModels.V5.Response(profiles))
        assertEndpoint(Profiles.V6, "/llm/profiles/v6", get, Unit, body, ProfilesModels.V6.Response(profiles))
        assertEndpoint(Profiles.V7, "/llm/profiles/v7", get, Unit, body, ProfilesModels.V7.Response(profiles))
        assertEndpoint(Profiles.V8, "/llm/profiles/v8", get, Unit, body, ProfilesModels.V8.Response(profiles))
        assertEndpoint(Profiles.V9, "/llm/profiles/v9", get, Unit, body, ProfilesModels.V9.Response(profiles))
        // All nine profiles versions are plain GETs with no stream settings.
        listOf(Profiles.V1, Profiles.V2, Profiles.V3, Profiles.V4, Profiles.V5, Profiles.V6, Profiles.V7, Profiles.V8, Profiles.V9).forEach { assertNull(it.sseConfig) }
    }
}
