package ai.grazie.model.llm.parameters

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The form the model answers in, such as "text" or "json_schema", with the schema where it has one.
 */
@Serializable
data class LLMResponseFormatDTO(val type: String, val schema: JsonObject? = null)
