package ai.grazie.utils.annotations

/**
 * Marks API that is experimental: it may change or go away without notice. Callers must opt in.
 */
@RequiresOptIn(message = "This API is experimental and may change without notice.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@MustBeDocumented
public annotation class ExperimentalAPI
