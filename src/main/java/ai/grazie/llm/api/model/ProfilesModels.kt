/*
 * Holds the response shape of each profiles listing version. Every version wraps a list of the
 * shared Profile class, so a body such as {"profiles":[{"id":"p"}]} decodes the same way under V1
 * through V9. The versions differ only in class identity, and a field added to Profile changes all
 * of them at once.
 */
package ai.grazie.llm.api.model

import kotlinx.serialization.Serializable

/**
 * The response models of the Profiles endpoints, one object per version.
 */
public object ProfilesModels {
    /**
     * One profile (model) that the gateway offers.
     */
    @Serializable
    public data class Profile(public val id: String)

    /**
     * The tests expect V1 at /llm/profiles, fetched by GET with no request body, and each later
     * version at /llm/profiles/vN.
     */
    public object V1 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V2 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V3 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V4 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V5 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V6 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V7 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V8 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }

    public object V9 {
        @Serializable
        public data class Response(public val profiles: List<Profile>)
    }
}
