package ai.grazie.llm.api.model

import kotlinx.serialization.Serializable

/**
 * The request and response models of the Embedding endpoints, one object per version.
 */
public object EmbeddingModels {
    public object V1 {
        @Serializable
        public data class Request(public val profile: String, public val texts: List<String>)

        /**
         * One vector per text of the request, in its order.
         */
        @Serializable
        public data class Response(public val embeddings: List<List<Double>>)
    }

    public object V2 {
        @Serializable
        public data class Request(public val profile: String, public val texts: List<String>)

        @Serializable
        public data class Response(public val embeddings: List<List<Double>>)
    }

    public object V9 {
        @Serializable
        public data class Request(public val profile: String, public val texts: List<String>)

        @Serializable
        public data class Response(public val embeddings: List<List<Double>>)
    }
}
