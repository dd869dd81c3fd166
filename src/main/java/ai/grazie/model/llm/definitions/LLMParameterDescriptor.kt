/*
 * Models each LLM request parameter as a singleton that ties together a string key, a typed
 * attribute key from LLMParameters (or OpenAILLMParameters for the deprecated entries), and a
 * reader that pulls the matching value out of an LLMConfig. Because get is declared on the base
 * class with an Any? result, a caller can read one config through any descriptor without knowing
 * its value type, and null means the parameter is not set. Descriptors for nested settings reach
 * through toolConfig, toolChoice, functionConfig or completionConfig with safe calls, so a missing
 * section also yields null. The companion's all list gathers the current descriptors, and
 * serialization is delegated to LLMParameterDescriptorSerializer.
 */
package ai.grazie.model.llm.definitions

import ai.grazie.model.llm.chat.caching.LLMCachePoints
import ai.grazie.model.llm.parameters.LLMConfig
import ai.grazie.model.llm.parameters.LLMFunctionCallDTO
import ai.grazie.model.llm.parameters.LLMFunctionDTO
import ai.grazie.model.llm.parameters.LLMParameters
import ai.grazie.model.llm.parameters.LLMResponseFormatDTO
import ai.grazie.model.llm.parameters.LLMToolDTO
import ai.grazie.model.llm.parameters.OpenAILLMParameters
import ai.grazie.utils.attributes.Attributes
import kotlinx.serialization.Serializable

/**
 * The constructor is private, so the nested objects are the only subclasses. key is a plain
 * string, dotted where the value sits inside a nested config section: toolConfig.toolChoice.auto
 * is read as llmConfig.toolConfig?.toolChoice?.auto.
 */
@Serializable(with = LLMParameterDescriptorSerializer::class)
sealed class LLMParameterDescriptor private constructor(val key: String) {
    /**
     * Each override narrows the return type to match the kind of its attributeKey: Double keys
     * return Double?, Long keys Long?, Text keys String?, Bool keys Boolean?, and Json keys a DTO,
     * a list or LLMCachePoints.
     */
    abstract operator fun get(llmConfig: LLMConfig): Any?

    object Temperature : LLMParameterDescriptor("temperature"), WithAttribute {
        // Declared with the exact key subtype, so code holding the object itself gets a Double key
        // rather than a general one.
        override val attributeKey: Attributes.Key.Double = LLMParameters.temperature
        override fun get(llmConfig: LLMConfig): Double? = llmConfig.temperature
    }

    object Length : LLMParameterDescriptor("length"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.length
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.length
    }

    object StopToken : LLMParameterDescriptor("stopToken"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.stopToken
        override fun get(llmConfig: LLMConfig): String? = llmConfig.stopToken
    }

    object Seed : LLMParameterDescriptor("seed"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.seed
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.seed
    }

    object TopP : LLMParameterDescriptor("topP"), WithAttribute {
        override val attributeKey: Attributes.Key.Double = LLMParameters.topP
        override fun get(llmConfig: LLMConfig): Double? = llmConfig.topP
    }

    object TopK : LLMParameterDescriptor("topK"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.topK
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.topK
    }

    object Dimension : LLMParameterDescriptor("dimension"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.dimension
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.dimension
    }

    object PredictedOutput : LLMParameterDescriptor("predictedOutput"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.predictedOutput
        override fun get(llmConfig: LLMConfig): String? = llmConfig.predictedOutput
    }

    object ReasoningEffort : LLMParameterDescriptor("reasoningEffort"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.reasoningEffort
        override fun get(llmConfig: LLMConfig): String? = llmConfig.reasoningEffort
    }

    object Verbosity : LLMParameterDescriptor("verbosity"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.verbosity
        override fun get(llmConfig: LLMConfig): String? = llmConfig.verbosity
    }

    object NumberOfChoices : LLMParameterDescriptor("numberOfChoices"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.numberOfChoices
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.numberOfChoices
    }

    /**
     * Returns null both when toolConfig is absent and when it is present but parallelToolCalls is
     * unset; the result does not tell these cases apart.
     */
    object ParallelToolCalls : LLMParameterDescriptor("toolConfig.parallelToolCalls"), WithAttribute {
        override val attributeKey: Attributes.Key.Bool = LLMParameters.parallelToolCalls
        override fun get(llmConfig: LLMConfig): Boolean? = llmConfig.toolConfig?.parallelToolCalls
    }

    /**
     * The four tool-choice descriptors each read one field of the same toolChoice object, so all
     * four are null whenever toolConfig or toolChoice is null.
     */
    object ToolChoiceAuto : LLMParameterDescriptor("toolConfig.toolChoice.auto"), WithAttribute {
        override val attributeKey: Attributes.Key.Bool = LLMParameters.ToolChoice.auto
        override fun get(llmConfig: LLMConfig): Boolean? = llmConfig.toolConfig?.toolChoice?.auto
    }

    object ToolChoiceNone : LLMParameterDescriptor("toolConfig.toolChoice.none"), WithAttribute {
        override val attributeKey: Attributes.Key.Bool = LLMParameters.ToolChoice.none
        override fun get(llmConfig: LLMConfig): Boolean? = llmConfig.toolConfig?.toolChoice?.none
    }

    object ToolChoiceNamed : LLMParameterDescriptor("toolConfig.toolChoice.named"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.ToolChoice.named
        override fun get(llmConfig: LLMConfig): String? = llmConfig.toolConfig?.toolChoice?.named
    }

    object ToolChoiceRequired : LLMParameterDescriptor("toolConfig.toolChoice.required"), WithAttribute {
        override val attributeKey: Attributes.Key.Bool = LLMParameters.ToolChoice.required
        override fun get(llmConfig: LLMConfig): Boolean? = llmConfig.toolConfig?.toolChoice?.required
    }

    object Tools : LLMParameterDescriptor("toolConfig.tools"), WithAttribute {
        override val attributeKey: Attributes.Key.Json = LLMParameters.tools
        /**
         * toList turns the tools value into a List to match the declared return type; a null
         * toolConfig or tools gives null, not an empty list.
         */
        override fun get(llmConfig: LLMConfig): List<LLMToolDTO>? {
            return llmConfig.toolConfig?.tools?.toList()
        }
    }

    /**
     * Reads from functionConfig, a section separate from toolConfig, so function-calling settings
     * are reported independently of tool settings.
     */
    object FunctionCall : LLMParameterDescriptor("functionCall"), WithAttribute {
        override val attributeKey: Attributes.Key.Json = LLMParameters.functionCall
        override fun get(llmConfig: LLMConfig): LLMFunctionCallDTO? = llmConfig.functionConfig?.functionCall
    }

    object Functions : LLMParameterDescriptor("functions"), WithAttribute {
        override val attributeKey: Attributes.Key.Json = LLMParameters.functions
        /**
         * Same shape as Tools: null when functionConfig or functions is null, otherwise a List.
         */
        override fun get(llmConfig: LLMConfig): List<LLMFunctionDTO>? {
            return llmConfig.functionConfig?.functions?.toList()
        }
    }

    object ResponseFormat : LLMParameterDescriptor("responseFormat"), WithAttribute {
        override val attributeKey: Attributes.Key.Json = LLMParameters.responseFormat
        override fun get(llmConfig: LLMConfig): LLMResponseFormatDTO? = llmConfig.responseFormat
    }

    /**
     * A Json attribute key, like Tools and ResponseFormat, since the value is a structured object
     * rather than a scalar.
     */
    object CachePoints : LLMParameterDescriptor("cachePoints"), WithAttribute {
        override val attributeKey: Attributes.Key.Json = LLMParameters.cachePoints
        override fun get(llmConfig: LLMConfig): LLMCachePoints? = llmConfig.cachePoints
    }

    /**
     * The key uses completionConfig.codeFilename while the config field is completionCodeFilename,
     * so key strings need not match LLMConfig property names.
     */
    object CompletionCodeFilename : LLMParameterDescriptor("completionConfig.codeFilename"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.Completion.codeFilename
        override fun get(llmConfig: LLMConfig): String? = llmConfig.completionConfig?.completionCodeFilename
    }

    object CompletionCodeContext : LLMParameterDescriptor("completionConfig.codeContext"), WithAttribute {
        override val attributeKey: Attributes.Key.Text = LLMParameters.Completion.codeContext
        override fun get(llmConfig: LLMConfig): String? = llmConfig.completionConfig?.completionCodeContext
    }

    object ThinkingBudget : LLMParameterDescriptor("thinkingBudget"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.thinkingBudget
        override fun get(llmConfig: LLMConfig): Long? = llmConfig.thinkingBudget
    }

    // Deprecated

    @Deprecated(message = "Use ParameterDefinition.Temperature instead", ReplaceWith("ParameterDefinition.Temperature"))
    object OpenAIChatTemperature : LLMParameterDescriptor("temperature"), WithAttribute {
        /**
         * Shares the key temperature with Temperature and reads the same llmConfig.temperature,
         * but carries the OpenAI chat attribute key. Once deprecated objects are counted, key
         * alone no longer identifies a descriptor.
         */
        override val attributeKey: Attributes.Key.Double = OpenAILLMParameters.Chat.temperature
        override fun get(llmConfig: LLMConfig): Double? = llmConfig.temperature
    }

    /**
     * Same key and reader as OpenAIChatTemperature, differing only in using the OpenAI completion
     * attribute key.
     */
    @Deprecated(message = "Use ParameterDefinition.Temperature instead", ReplaceWith("ParameterDefinition.Temperature"))
    object OpenAICompletionTemperature : LLMParameterDescriptor("temperature"), WithAttribute {
        override val attributeKey: Attributes.Key.Double = OpenAILLMParameters.Completion.temperature
        override fun get(llmConfig: LLMConfig): Double? = llmConfig.temperature
    }

    /**
     * get is typed Nothing? and returns null for every config, so this descriptor never reports a
     * value, though it still exposes an attribute key.
     */
    @Deprecated(message = "This parameter is no longer supported by any provider")
    object NoRepeat : LLMParameterDescriptor("noRepeat"), WithAttribute {
        override val attributeKey: Attributes.Key.Long = LLMParameters.noRepeat
        override fun get(llmConfig: LLMConfig): Nothing? = null
    }

    companion object {
        /**
         * Holds the 24 current descriptors and leaves out the three deprecated ones, so every key
         * in it is distinct, with temperature appearing once. by lazy builds the list on first
         * read rather than while the companion object is being initialized.
         */
        val all: List<LLMParameterDescriptor> by lazy {
            listOf(
                Temperature,
                Length,
                StopToken,
                Seed,
                TopP,
                TopK,
                Dimension,
                PredictedOutput,
                ReasoningEffort,
                Verbosity,
                NumberOfChoices,
                ParallelToolCalls,
                ToolChoiceAuto,
                ToolChoiceNone,
                ToolChoiceNamed,
                ToolChoiceRequired,
                Tools,
                FunctionCall,
                Functions,
                ResponseFormat,
                CachePoints,
                CompletionCodeFilename,
                CompletionCodeContext,
                ThinkingBudget
            )
        }
    }
}
