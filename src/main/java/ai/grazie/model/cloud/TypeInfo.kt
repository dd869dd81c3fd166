package ai.grazie.model.cloud

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The type of a request or response body. [type] keeps type arguments and nullability, which the
 * erased [kClass] drops, so both are kept.
 */
public class TypeInfo<T : Any>(public val type: KType, public val kClass: KClass<T>)
