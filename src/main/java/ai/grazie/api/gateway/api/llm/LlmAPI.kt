/*
 * Declares the gateway endpoints for language-model calls as singleton objects, grouped by
 * operation (completion, chat, responses, embedding, profiles) and then by version. Each object
 * implements TypedApi or UnitTypedApi by fixing a path, an HTTP method and TypeInfo values that
 * pair a full Kotlin type from typeOf with its class. Callers pick an endpoint object and let
 * shared code read the route and the types to encode and decode from it. Streaming endpoints also
 * carry an SseConfig; completion and chat from V7 on, and responses V8, name an UnknownMetadata
 * class and expose a matching LLMDataSerializer. Every property is a val, so the objects hold no
 * mutable state and need no call order.
 */
package ai.grazie.api.gateway.api.llm

import ai.grazie.llm.api.model.ChatModels
import ai.grazie.llm.api.model.CompletionModels
import ai.grazie.llm.api.model.EmbeddingModels
import ai.grazie.llm.api.model.ProfilesModels
import ai.grazie.llm.api.model.ResponsesModels
import ai.grazie.model.cloud.HttpMethod
import ai.grazie.model.cloud.SseConfig
import ai.grazie.model.cloud.TypeInfo
import ai.grazie.model.cloud.TypedApi
import ai.grazie.model.cloud.UnitTypedApi
import ai.grazie.model.cloud.sse.continuous.ContinuousSSEEventSerializer
import ai.grazie.utils.annotations.ExperimentalAPI
import kotlin.reflect.typeOf

/**
 * Endpoints have versioned paths.
 *
 * # DEPRECATE ENDPOINT
 *  * Add @Deprecated annotation with deprecation message and where specify new API (the one that should be used by client)
 * ```
 * @Deprecated("In favor of V2")
 * object V1: TypedApi<V1.Request, V1.Response>{
 * ...
 * object V2: TypedApi<V2.Request, V2.Response>{
 * ```
 */
@Suppress("unused")
public object LlmAPI {
    /**
     * Completion endpoints, four versions in all. Each one is deprecated with the same message at
     * Kotlin's default warning level, so any use still compiles but warns and points callers to
     * Chat.
     */
    public object Complete {
        /**
         * Only streaming variants exist for completion; every version below sets an sseConfig and
         * uses POST.
         */
        public object Stream {
            @Deprecated("Usage of `complete` endpoint is discouraged. use `chat` instead to get chat completion. JBAI-11923")
            public object V3 : TypedApi<CompletionModels.Stream.V3.Request, CompletionModels.Stream.V3.Response> {
                /**
                 * Apart from the model types, the path is the only value that differs between
                 * versions. Its /vN suffix is kept in step with the object name, so a copied block
                 * needs both the path and the types changed.
                 */
                override val path: String = "/llm/complete/stream/v3"
                override val httpMethod: HttpMethod = HttpMethod.Post
                /**
                 * typeOf keeps the full type, including type arguments and nullability, while
                 * ::class keeps only the erased class. TypeInfo stores both, so the two arguments
                 * must name the same model type.
                 */
                override val requestType: TypeInfo<CompletionModels.Stream.V3.Request> =
                    TypeInfo(typeOf<CompletionModels.Stream.V3.Request>(), CompletionModels.Stream.V3.Request::class)
                override val responseType: TypeInfo<CompletionModels.Stream.V3.Response> =
                    TypeInfo(typeOf<CompletionModels.Stream.V3.Response>(), CompletionModels.Stream.V3.Response::class)
                /**
                 * The no-argument SseConfig is used where no UnknownMetadata class is named.
                 * Compare V7 and V8 below, which pass one.
                 */
                override val sseConfig: SseConfig = SseConfig()
            }
            /**
             * From V6 on, the response side is the LLMData type of the version rather than a
             * Response type, as in V3.
             */
            @Deprecated("Usage of `complete` endpoint is discouraged. use `chat` instead to get chat completion. JBAI-11923")
            public object V6 : TypedApi<CompletionModels.Stream.V6.Request, CompletionModels.Stream.V6.LLMData> {
                override val path: String = "/llm/complete/stream/v6"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<CompletionModels.Stream.V6.Request> =
                    TypeInfo(typeOf<CompletionModels.Stream.V6.Request>(), CompletionModels.Stream.V6.Request::class)
                override val responseType: TypeInfo<CompletionModels.Stream.V6.LLMData> =
                    TypeInfo(typeOf<CompletionModels.Stream.V6.LLMData>(), CompletionModels.Stream.V6.LLMData::class)
                override val sseConfig: SseConfig = SseConfig()
            }
            @Deprecated("Usage of `complete` endpoint is discouraged. use `chat` instead to get chat completion. JBAI-11923")
            public object V7 : TypedApi<CompletionModels.Stream.V7.Request, CompletionModels.Stream.V7.LLMData> {
                override val path: String = "/llm/complete/stream/v7"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<CompletionModels.Stream.V7.Request> =
                    TypeInfo(typeOf<CompletionModels.Stream.V7.Request>(), CompletionModels.Stream.V7.Request::class)
                override val responseType: TypeInfo<CompletionModels.Stream.V7.LLMData> =
                    TypeInfo(typeOf<CompletionModels.Stream.V7.LLMData>(), CompletionModels.Stream.V7.LLMData::class)
                /**
                 * Unlike V3 and V6, V7 gives SseConfig its UnknownMetadata class.
                 * LLMDataSerializer below receives that same class's serializer, so a rename of
                 * the fallback type has to touch both places.
                 */
                override val sseConfig: SseConfig = SseConfig(CompletionModels.Stream.V7.LLMData.UnknownMetadata::class)

                /**
                 * Built from three arguments: the LLMData class, its kotlinx.serialization
                 * serializer and the UnknownMetadata serializer. No property of V7 refers to it,
                 * so it is reached by its qualified name,
                 * LlmAPI.Complete.Stream.V7.LLMDataSerializer.
                 */
                public object LLMDataSerializer : ContinuousSSEEventSerializer<CompletionModels.Stream.V7.LLMData>(
                    CompletionModels.Stream.V7.LLMData::class,
                    CompletionModels.Stream.V7.LLMData.serializer(),
                    CompletionModels.Stream.V7.LLMData.UnknownMetadata.serializer()
                )
            }
            @Deprecated("Usage of `complete` endpoint is discouraged. use `chat` instead to get chat completion. JBAI-11923")
            public object V8 : TypedApi<CompletionModels.Stream.V8.Request, CompletionModels.Stream.V8.LLMData> {
                override val path: String = "/llm/complete/stream/v8"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<CompletionModels.Stream.V8.Request> =
                    TypeInfo(typeOf<CompletionModels.Stream.V8.Request>(), CompletionModels.Stream.V8.Request::class)
                override val responseType: TypeInfo<CompletionModels.Stream.V8.LLMData> =
                    TypeInfo(typeOf<CompletionModels.Stream.V8.LLMData>(), CompletionModels.Stream.V8.LLMData::class)

                /**
                 * Same wiring as V7 with V8 model types. Changes to the fallback-metadata pattern
                 * apply to both versions, and to their chat counterparts.
                 */
                override val sseConfig: SseConfig = SseConfig(CompletionModels.Stream.V8.LLMData.UnknownMetadata::class)

                /**
                 * Each version keeps its own serializer object, because the generic type and all
                 * three arguments are tied to that version's LLMData.
                 */
                public object LLMDataSerializer : ContinuousSSEEventSerializer<CompletionModels.Stream.V8.LLMData>(
                    CompletionModels.Stream.V8.LLMData::class,
                    CompletionModels.Stream.V8.LLMData.serializer(),
                    CompletionModels.Stream.V8.LLMData.UnknownMetadata.serializer()
                )
            }
        }
    }
    /**
     * Chat endpoints, with six versions and none deprecated. The numbers skip V4, so object names
     * follow the path suffixes rather than a running count.
     */
    public object Chat {
        public object Stream {
            /**
             * V3, V5 and V6 use the default SseConfig and have no serializer object. V7 to V9 add
             * the UnknownMetadata fallback and an LLMDataSerializer.
             */
            public object V3 : TypedApi<ChatModels.Stream.V3.Request, ChatModels.Stream.V3.Response> {
                override val path: String = "/llm/chat/stream/v3"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V3.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V3.Request>(), ChatModels.Stream.V3.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V3.Response> =
                    TypeInfo(typeOf<ChatModels.Stream.V3.Response>(), ChatModels.Stream.V3.Response::class)
                override val sseConfig: SseConfig = SseConfig()
            }
            /**
             * From V5 on, the response side is LLMData, as with completion from V6, but this
             * version still keeps the default SseConfig.
             */
            public object V5 : TypedApi<ChatModels.Stream.V5.Request, ChatModels.Stream.V5.LLMData> {
                override val path: String = "/llm/chat/stream/v5"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V5.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V5.Request>(), ChatModels.Stream.V5.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V5.LLMData> =
                    TypeInfo(typeOf<ChatModels.Stream.V5.LLMData>(), ChatModels.Stream.V5.LLMData::class)
                override val sseConfig: SseConfig = SseConfig()
            }

            public object V6 : TypedApi<ChatModels.Stream.V6.Request, ChatModels.Stream.V6.LLMData> {
                override val path: String = "/llm/chat/stream/v6"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V6.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V6.Request>(), ChatModels.Stream.V6.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V6.LLMData> =
                    TypeInfo(typeOf<ChatModels.Stream.V6.LLMData>(), ChatModels.Stream.V6.LLMData::class)
                override val sseConfig: SseConfig = SseConfig()
            }

            /**
             * First chat version that pairs the stream config with a fallback metadata class.
             */
            public object V7 : TypedApi<ChatModels.Stream.V7.Request, ChatModels.Stream.V7.LLMData> {
                override val path: String = "/llm/chat/stream/v7"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V7.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V7.Request>(), ChatModels.Stream.V7.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V7.LLMData> =
                    TypeInfo(typeOf<ChatModels.Stream.V7.LLMData>(), ChatModels.Stream.V7.LLMData::class)

                /**
                 * Ties the stream config to V7's fallback class; that class's serializer is also
                 * passed to LLMDataSerializer, which keeps config and decoder aligned.
                 */
                override val sseConfig: SseConfig = SseConfig(ChatModels.Stream.V7.LLMData.UnknownMetadata::class)

                /**
                 * Extends the same ContinuousSSEEventSerializer base as the completion
                 * serializers; only the model types differ.
                 */
                public object LLMDataSerializer : ContinuousSSEEventSerializer<ChatModels.Stream.V7.LLMData>(
                    ChatModels.Stream.V7.LLMData::class,
                    ChatModels.Stream.V7.LLMData.serializer(),
                    ChatModels.Stream.V7.LLMData.UnknownMetadata.serializer()
                )
            }

            /**
             * Repeats V7's layout with V8 chat models, including the fallback class and the
             * serializer.
             */
            public object V8 : TypedApi<ChatModels.Stream.V8.Request, ChatModels.Stream.V8.LLMData> {
                override val path: String = "/llm/chat/stream/v8"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V8.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V8.Request>(), ChatModels.Stream.V8.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V8.LLMData> =
                    TypeInfo(typeOf<ChatModels.Stream.V8.LLMData>(), ChatModels.Stream.V8.LLMData::class)

                override val sseConfig: SseConfig = SseConfig(ChatModels.Stream.V8.LLMData.UnknownMetadata::class)

                public object LLMDataSerializer : ContinuousSSEEventSerializer<ChatModels.Stream.V8.LLMData>(
                    ChatModels.Stream.V8.LLMData::class,
                    ChatModels.Stream.V8.LLMData.serializer(),
                    ChatModels.Stream.V8.LLMData.UnknownMetadata.serializer()
                )
            }

            /**
             * Newest chat version. A new version copies this block, replaces every
             * ChatModels.Stream.V9 reference and the path, and adds its own LLMDataSerializer when
             * its LLMData has an UnknownMetadata type.
             */
            public object V9 : TypedApi<ChatModels.Stream.V9.Request, ChatModels.Stream.V9.LLMData> {
                override val path: String = "/llm/chat/stream/v9"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ChatModels.Stream.V9.Request> =
                    TypeInfo(typeOf<ChatModels.Stream.V9.Request>(), ChatModels.Stream.V9.Request::class)
                override val responseType: TypeInfo<ChatModels.Stream.V9.LLMData> =
                    TypeInfo(typeOf<ChatModels.Stream.V9.LLMData>(), ChatModels.Stream.V9.LLMData::class)

                override val sseConfig: SseConfig = SseConfig(ChatModels.Stream.V9.LLMData.UnknownMetadata::class)

                public object LLMDataSerializer : ContinuousSSEEventSerializer<ChatModels.Stream.V9.LLMData>(
                    ChatModels.Stream.V9.LLMData::class,
                    ChatModels.Stream.V9.LLMData.serializer(),
                    ChatModels.Stream.V9.LLMData.UnknownMetadata.serializer()
                )
            }
        }
    }

    /**
     * ExperimentalAPI sits on this group only; no other group in LlmAPI carries it.
     */
    @ExperimentalAPI
    public object Responses {
        /**
         * Streaming is the only kind of responses call defined here.
         */
        public object Stream {
            /**
             * The only version in this group. It is numbered V8 and follows the same
             * fallback-metadata pattern as chat V7 to V9.
             */
            public object V8 : TypedApi<ResponsesModels.Stream.V8.Request, ResponsesModels.Stream.V8.LLMData> {
                override val path: String = "/llm/responses/stream/v8"
                override val httpMethod: HttpMethod = HttpMethod.Post
                override val requestType: TypeInfo<ResponsesModels.Stream.V8.Request> =
                    TypeInfo(typeOf<ResponsesModels.Stream.V8.Request>(), ResponsesModels.Stream.V8.Request::class)
                override val responseType: TypeInfo<ResponsesModels.Stream.V8.LLMData> =
                    TypeInfo(typeOf<ResponsesModels.Stream.V8.LLMData>(), ResponsesModels.Stream.V8.LLMData::class)

                /**
                 * The UnknownMetadata class here belongs to ResponsesModels, not ChatModels, so
                 * the responses stream has its own fallback type.
                 */
                override val sseConfig: SseConfig = SseConfig(ResponsesModels.Stream.V8.LLMData.UnknownMetadata::class)

                /**
                 * Mirrors the chat serializers with ResponsesModels types, so the responses stream
                 * decodes through its own serializer object.
                 */
                public object LLMDataSerializer : ContinuousSSEEventSerializer<ResponsesModels.Stream.V8.LLMData>(
                    ResponsesModels.Stream.V8.LLMData::class,
                    ResponsesModels.Stream.V8.LLMData.serializer(),
                    ResponsesModels.Stream.V8.LLMData.UnknownMetadata.serializer()
                )
            }
        }
    }

    /**
     * Embedding endpoints are request-response calls: none of them overrides sseConfig, unlike
     * every streaming object above.
     */
    public object Embedding {
        /**
         * V1 points callers to V2 through its deprecation message, following the convention in the
         * LlmAPI doc comment.
         */
        @Deprecated("In favor of V2")
        public object V1 : TypedApi<EmbeddingModels.V1.Request, EmbeddingModels.V1.Response> {
            /**
             * The first version uses an unversioned path, so here the object name and the path
             * suffix do not line up as they do for V2 and V9.
             */
            override val path: String = "/llm/embedding"
            override val httpMethod: HttpMethod = HttpMethod.Post
            override val requestType: TypeInfo<EmbeddingModels.V1.Request> =
                TypeInfo(typeOf<EmbeddingModels.V1.Request>(), EmbeddingModels.V1.Request::class)
            override val responseType: TypeInfo<EmbeddingModels.V1.Response> =
                TypeInfo(typeOf<EmbeddingModels.V1.Response>(), EmbeddingModels.V1.Response::class)
        }

        /**
         * V2 is the version named in V1's deprecation message.
         */
        public object V2 : TypedApi<EmbeddingModels.V2.Request, EmbeddingModels.V2.Response> {
            override val path: String = "/llm/embedding/v2"
            override val httpMethod: HttpMethod = HttpMethod.Post
            override val requestType: TypeInfo<EmbeddingModels.V2.Request> =
                TypeInfo(typeOf<EmbeddingModels.V2.Request>(), EmbeddingModels.V2.Request::class)
            override val responseType: TypeInfo<EmbeddingModels.V2.Response> =
                TypeInfo(typeOf<EmbeddingModels.V2.Response>(), EmbeddingModels.V2.Response::class)
        }

        /**
         * Numbering jumps from V2 to V9, and the path suffix follows the object name.
         */
        public object V9 : TypedApi<EmbeddingModels.V9.Request, EmbeddingModels.V9.Response> {
            override val path: String = "/llm/embedding/v9"
            override val httpMethod: HttpMethod = HttpMethod.Post
            override val requestType: TypeInfo<EmbeddingModels.V9.Request> =
                TypeInfo(typeOf<EmbeddingModels.V9.Request>(), EmbeddingModels.V9.Request::class)
            override val responseType: TypeInfo<EmbeddingModels.V9.Response> =
                TypeInfo(typeOf<EmbeddingModels.V9.Response>(), EmbeddingModels.V9.Response::class)
        }
    }

    /**
     * Profile endpoints use GET and UnitTypedApi, which here sets only a response type and no
     * requestType. No request model is declared for these calls.
     */
    public object Profiles {
        @Deprecated("In favor of V2")
        public object V1 : UnitTypedApi<ProfilesModels.V1.Response> {
            /**
             * Like Embedding V1, the first profiles version has a path without a version suffix.
             */
            override val path: String = "/llm/profiles"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V1.Response> =
                TypeInfo(typeOf<ProfilesModels.V1.Response>(), ProfilesModels.V1.Response::class)
        }
        /**
         * Deprecated in favour of V3, whose path and response type follow the /vN pattern.
         */
        @Deprecated("In favor of V3")
        public object V2 : UnitTypedApi<ProfilesModels.V2.Response> {
            override val path: String = "/llm/profiles/v2"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V2.Response> =
                TypeInfo(typeOf<ProfilesModels.V2.Response>(), ProfilesModels.V2.Response::class)
        }

        /**
         * No version from V3 onward is deprecated, and each path suffix equals the version number
         * of the object.
         */
        public object V3 : UnitTypedApi<ProfilesModels.V3.Response> {
            override val path: String = "/llm/profiles/v3"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V3.Response> =
                TypeInfo(typeOf<ProfilesModels.V3.Response>(), ProfilesModels.V3.Response::class)
        }
        /**
         * Differs from V3 only in the version number carried by the path and by ProfilesModels.
         */
        public object V4 : UnitTypedApi<ProfilesModels.V4.Response> {
            override val path: String = "/llm/profiles/v4"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V4.Response> =
                TypeInfo(typeOf<ProfilesModels.V4.Response>(), ProfilesModels.V4.Response::class)
        }
        public object V5 : UnitTypedApi<ProfilesModels.V5.Response> {
            override val path: String = "/llm/profiles/v5"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V5.Response> =
                TypeInfo(typeOf<ProfilesModels.V5.Response>(), ProfilesModels.V5.Response::class)
        }
        public object V6 : UnitTypedApi<ProfilesModels.V6.Response> {
            override val path: String = "/llm/profiles/v6"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V6.Response> =
                TypeInfo(typeOf<ProfilesModels.V6.Response>(), ProfilesModels.V6.Response::class)
        }
        public object V7 : UnitTypedApi<ProfilesModels.V7.Response> {
            override val path: String = "/llm/profiles/v7"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V7.Response> =
                TypeInfo(typeOf<ProfilesModels.V7.Response>(), ProfilesModels.V7.Response::class)
        }
        public object V8 : UnitTypedApi<ProfilesModels.V8.Response> {
            override val path: String = "/llm/profiles/v8"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V8.Response> =
                TypeInfo(typeOf<ProfilesModels.V8.Response>(), ProfilesModels.V8.Response::class)
        }
        /**
         * Newest profiles version. A new one repeats this pattern with its own ProfilesModels
         * response type and path; no request type is needed.
         */
        public object V9 : UnitTypedApi<ProfilesModels.V9.Response> {
            override val path: String = "/llm/profiles/v9"
            override val httpMethod: HttpMethod = HttpMethod.Get
            override val responseType: TypeInfo<ProfilesModels.V9.Response> =
                TypeInfo(typeOf<ProfilesModels.V9.Response>(), ProfilesModels.V9.Response::class)
        }
    }
}
