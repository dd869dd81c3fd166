package ai.grazie.model.cloud

import kotlin.reflect.typeOf

/**
 * A typed descriptor of one HTTP endpoint: where it is, how it is called, and what it takes and
 * gives back.
 */
public interface TypedApi<Req : Any, Resp : Any> {
    public val path: String
    public val httpMethod: HttpMethod
    public val requestType: TypeInfo<Req>
    public val responseType: TypeInfo<Resp>

    /**
     * The server-sent events settings of a streaming endpoint; null where the endpoint sets none.
     */
    public val sseConfig: SseConfig? get() = null
}

/**
 * An endpoint that takes no request body: its request type is [Unit].
 */
public interface UnitTypedApi<Resp : Any> : TypedApi<Unit, Resp> {
    override val requestType: TypeInfo<Unit> get() = TypeInfo(typeOf<Unit>(), Unit::class)
}
