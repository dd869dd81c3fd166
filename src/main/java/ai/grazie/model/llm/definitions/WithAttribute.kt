package ai.grazie.model.llm.definitions

import ai.grazie.utils.attributes.Attributes

/**
 * A parameter that travels under an attribute key.
 */
interface WithAttribute {
    val attributeKey: Attributes.Key
}
