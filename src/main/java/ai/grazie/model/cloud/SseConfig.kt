package ai.grazie.model.cloud

import kotlin.reflect.KClass

/**
 * The settings of a server-sent events stream. [unknownMetadataClass] is the event class that
 * stands for events of a type the client does not know, or null where the stream names none.
 */
public class SseConfig(public val unknownMetadataClass: KClass<*>? = null)
