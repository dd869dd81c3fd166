package ai.grazie.model.llm.chat.caching

import kotlinx.serialization.Serializable

/**
 * Where in the chat the cache points stand: the indices of the messages after which the prompt
 * may be cached.
 */
@Serializable
data class LLMCachePoints(val messageIndices: List<Int>)
