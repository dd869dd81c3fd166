/*
 * Names the attribute key of each LLM parameter, one typed key per setting. Tool choice and
 * completion keys sit in nested objects under their own name prefixes. The Key subclass fixes the
 * kind of value: Double, Long, Text, Bool, or Json for structured values. OpenAILLMParameters
 * keeps its own temperature keys under openai. names, so they never share a name with
 * llm.temperature.
 */
package ai.grazie.model.llm.parameters

import ai.grazie.utils.attributes.Attributes

/**
 * The attribute key of each LLM parameter. Every key's name is distinct.
 */
object LLMParameters {
    val temperature = Attributes.Key.Double("llm.temperature")
    val length = Attributes.Key.Long("llm.length")
    val stopToken = Attributes.Key.Text("llm.stopToken")
    val seed = Attributes.Key.Long("llm.seed")
    val topP = Attributes.Key.Double("llm.topP")
    val topK = Attributes.Key.Long("llm.topK")
    val dimension = Attributes.Key.Long("llm.dimension")
    val predictedOutput = Attributes.Key.Text("llm.predictedOutput")
    val reasoningEffort = Attributes.Key.Text("llm.reasoningEffort")
    val verbosity = Attributes.Key.Text("llm.verbosity")
    val numberOfChoices = Attributes.Key.Long("llm.numberOfChoices")
    val parallelToolCalls = Attributes.Key.Bool("llm.parallelToolCalls")
    /**
     * Tools, function calls, functions, response format and cache points are lists or objects with
     * no scalar form, so they take Json keys.
     */
    val tools = Attributes.Key.Json("llm.tools")
    val functionCall = Attributes.Key.Json("llm.functionCall")
    val functions = Attributes.Key.Json("llm.functions")
    val responseFormat = Attributes.Key.Json("llm.responseFormat")
    val cachePoints = Attributes.Key.Json("llm.cachePoints")
    val thinkingBudget = Attributes.Key.Long("llm.thinkingBudget")
    val noRepeat = Attributes.Key.Long("llm.noRepeat")

    /**
     * Each tool choice option is a separate key, so each can be read or left unset on its own.
     */
    object ToolChoice {
        val auto = Attributes.Key.Bool("llm.toolChoice.auto")
        val none = Attributes.Key.Bool("llm.toolChoice.none")
        val named = Attributes.Key.Text("llm.toolChoice.named")
        val required = Attributes.Key.Bool("llm.toolChoice.required")
    }

    object Completion {
        val codeFilename = Attributes.Key.Text("llm.completion.codeFilename")
        val codeContext = Attributes.Key.Text("llm.completion.codeContext")
    }
}

/**
 * Provider-specific keys; the tests check that their names differ from llm.temperature even though
 * both OpenAI descriptors serialize under the key temperature.
 */
object OpenAILLMParameters {
    object Chat {
        val temperature = Attributes.Key.Double("openai.chat.temperature")
    }

    object Completion {
        val temperature = Attributes.Key.Double("openai.completion.temperature")
    }
}
