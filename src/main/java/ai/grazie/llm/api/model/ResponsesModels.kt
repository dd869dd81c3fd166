package ai.grazie.llm.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request and response models of the Responses stream endpoint.
 */
public object ResponsesModels {
    public object Stream {
        public object V8 {
            @Serializable
            public data class Request(public val profile: String, public val input: String)

            /**
             * One streamed event, told apart by its `type`.
             */
            @Serializable
            public sealed class LLMData {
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
    }
}
