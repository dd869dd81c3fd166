package ai.grazie.model.cloud

/**
 * The HTTP method that an endpoint is called with.
 */
public enum class HttpMethod {
    Get,
    Post
}
