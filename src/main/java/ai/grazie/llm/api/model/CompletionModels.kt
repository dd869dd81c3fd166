/*
 * Holds the serializable request and event shapes of each completion stream version, where a
 * Request pairs a profile with one prompt string instead of chat messages. V3 and V6 stream flat
 * chunks with a content field; V3 calls its chunk Response and V6 calls it LLMData. V7 and V8
 * stream sealed LLMData events whose type field selects Content or UnknownMetadata, the same event
 * shape that the sealed chat versions use.
 */
package ai.grazie.llm.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request and response models of the Complete stream endpoints, one object per version.
 */
public object CompletionModels {
    public object Stream {
        public object V3 {
            /**
             * Encodes as {"profile":"p","prompt":"Say"}; the tests round-trip it through JSON and
             * expect an equal value back.
             */
            @Serializable
            public data class Request(public val profile: String, public val prompt: String)

            @Serializable
            public data class Response(public val content: String)
        }

        public object V6 {
            @Serializable
            public data class Request(public val profile: String, public val prompt: String)

            @Serializable
            public data class LLMData(public val content: String)
        }

        public object V7 {
            @Serializable
            public data class Request(public val profile: String, public val prompt: String)

            /**
             * One streamed event, told apart by its `type`.
             */
            @Serializable
            public sealed class LLMData {
                /**
                 * Matches type "Content": {"type":"Content","content":"Hi"} decodes to
                 * Content("Hi").
                 */
                @Serializable
                @SerialName("Content")
                public data class Content(public val content: String) : LLMData()

                /**
                 * An event of a type that this client does not know.
                 */
                @Serializable
                @SerialName("UnknownMetadata")
                public data object UnknownMetadata : LLMData()
            }
        }

        public object V8 {
            @Serializable
            public data class Request(public val profile: String, public val prompt: String)

            @Serializable
            public sealed class LLMData {
                @Serializable
                @SerialName("Content")
                public data class Content(public val content: String) : LLMData()

                @Serializable
                @SerialName("UnknownMetadata")
                public data object UnknownMetadata : LLMData()
            }
        }
    }
}
