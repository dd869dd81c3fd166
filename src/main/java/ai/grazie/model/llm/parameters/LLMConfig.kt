/*
 * Holds every setting of one LLM call in a nullable field. Tool, function and completion settings
 * sit in nested groups. In the tests, descriptors read values out of this class, and a null at any
 * level, whether a whole group or a single field inside it, reads back as unset.
 */
package ai.grazie.model.llm.parameters

import ai.grazie.model.llm.chat.caching.LLMCachePoints

/**
 * The parameters of one LLM call; a null value is unset.
 */
data class LLMConfig(
    val temperature: Double? = null,
    val length: Long? = null,
    val stopToken: String? = null,
    val seed: Long? = null,
    val topP: Double? = null,
    val topK: Long? = null,
    val dimension: Long? = null,
    val predictedOutput: String? = null,
    val reasoningEffort: String? = null,
    val verbosity: String? = null,
    val numberOfChoices: Long? = null,
    val toolConfig: ToolConfig? = null,
    val functionConfig: FunctionConfig? = null,
    val responseFormat: LLMResponseFormatDTO? = null,
    val cachePoints: LLMCachePoints? = null,
    val completionConfig: CompletionConfig? = null,
    val thinkingBudget: Long? = null
) {
    /**
     * Tool settings; a null toolChoice or tools leaves that part unset even when the group itself
     * is given.
     */
    data class ToolConfig(
        val parallelToolCalls: Boolean? = null,
        val toolChoice: ToolChoice? = null,
        val tools: List<LLMToolDTO>? = null
    )

    /**
     * Each option has its own attribute key under llm.toolChoice; named holds a tool's name, such
     * as "search" in the tests.
     */
    data class ToolChoice(
        val auto: Boolean? = null,
        val none: Boolean? = null,
        val named: String? = null,
        val required: Boolean? = null
    )

    data class FunctionConfig(
        val functionCall: LLMFunctionCallDTO? = null,
        val functions: List<LLMFunctionDTO>? = null
    )

    /**
     * Code completion context; the tests read completionCodeFilename back through the
     * CompletionCodeFilename descriptor.
     */
    data class CompletionConfig(
        val completionCodeFilename: String? = null,
        val completionCodeContext: String? = null
    )
}
