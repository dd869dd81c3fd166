package ai.grazie.model.llm.parameters

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A function that the model may call: its name, what it does, and the JSON schema of its
 * parameters.
 */
@Serializable
data class LLMFunctionDTO(val name: String, val description: String? = null, val parameters: JsonObject? = null)

@Serializable
data class LLMToolDTO(val function: LLMFunctionDTO)

/**
 * The function that the model is asked to call, by name.
 */
@Serializable
data class LLMFunctionCallDTO(val name: String)
